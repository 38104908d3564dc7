/*
 * Volley string request that backactivity uses for its app list. It sends the app's package name
 * as the form field "package_name", which Volley reads through getParams() for POST and PUT
 * bodies.
 */
package com.elletor.scratchtowin.spinandearn;

import java.util.HashMap;
import java.util.Map;

class BackRequest extends com.android.volley.toolbox.StringRequest {
    final backactivity activity;

    BackRequest(backactivity activity, int method, String url,
                com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("package_name", activity.getPackageName());

        return params;
    }

}
