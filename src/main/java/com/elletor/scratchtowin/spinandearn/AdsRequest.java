package com.elletor.scratchtowin.spinandearn;

import java.util.HashMap;
import java.util.Map;

class AdsRequest extends b.a.a.a.m {
    final Splash_Activity activity;

    AdsRequest(Splash_Activity splashActivity, int method, String url,
               b.a.a.r.b_2<String> listener, b.a.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);

        activity = splashActivity;

    }

    /**
     * Built on each call. Its single entry is package_name, set to this app's package name.
     */
    @Override
    protected Map<String, String> g() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("package_name", activity.getPackageName());

        return params;
    }
}
