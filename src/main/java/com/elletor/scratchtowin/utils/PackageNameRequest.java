package com.elletor.scratchtowin.utils;

import b.a.a.a.m;
import b.a.a.r;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends this app's package name as the only parameter, under the key package_name.
 */
class PackageNameRequest extends m {
    final ApplicationClass application;

    PackageNameRequest(ApplicationClass application, int method, String url, r.b_2<String> listener, r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.application = application;
    }

    // Request parameters
    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<>();
        params.put("package_name", application.getPackageName());
        return params;
    }
}
