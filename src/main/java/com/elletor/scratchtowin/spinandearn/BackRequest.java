package com.elletor.scratchtowin.spinandearn;

import java.util.HashMap;
import java.util.Map;

class BackRequest extends b.a.a.a.m {
    final backactivity activity;

    BackRequest(backactivity activity, int method, String url,
                b.a.a.r.b_2<String> listener, b.a.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);

        this.activity = activity;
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
