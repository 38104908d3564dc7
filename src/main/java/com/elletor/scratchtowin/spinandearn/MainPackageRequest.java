/*
 * Volley string request for MainActivity whose form parameters hold one field, package_name, set
 * to the app's own package name. Method, URL and callbacks pass straight to StringRequest, and
 * Volley reads getParams when it builds a POST or PUT body.
 */
package com.elletor.scratchtowin.spinandearn;

import java.util.HashMap;
import java.util.Map;

final class MainPackageRequest extends com.android.volley.toolbox.StringRequest {
    final MainActivity activity;

    MainPackageRequest(MainActivity activity, int i, String s, com.android.volley.Response.Listener<String> listener,
            com.android.volley.Response.ErrorListener errorListener) {
        super(i, s, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("package_name", activity.getPackageName());
        return hashMap;
    }
}
