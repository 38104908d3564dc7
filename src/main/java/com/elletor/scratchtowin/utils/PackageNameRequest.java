package com.elletor.scratchtowin.utils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends this app's package name as the only parameter, under the key package_name.
 */
class PackageNameRequest extends StringRequest {
    final ApplicationClass application;

    PackageNameRequest(ApplicationClass application, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.application = application;
    }

    // Request parameters
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package_name", application.getPackageName());
        return params;
    }
}
