/*
 * Volley string request that Splash_Activity posts to fetch the ads configuration. It sends the
 * app's own package name as the form field "package_name". Volley reads getParams() to build the
 * body of POST and PUT requests.
 */
package com.elletor.scratchtowin.spinandearn;

import java.util.HashMap;
import java.util.Map;

class AdsRequest extends com.android.volley.toolbox.StringRequest {
    final Splash_Activity activity;

    AdsRequest(Splash_Activity splashActivity, int method, String url,
               com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

        activity = splashActivity;

    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // The value is the package of the running app, taken from the activity, so each app build
        // identifies itself to the server.
        params.put("package_name", activity.getPackageName());

        return params;
    }
}
