package com.elletor.scratchtowin.spinandearn;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for MainActivity whose parameter map holds only package_name, set to this app's package.
 */
final class MainPackageRequest extends b.a.a.a.m {
    final MainActivity activity;

    MainPackageRequest(MainActivity activity, int i, String s, b.a.a.r.b_2<String> listener,
            b.a.a.r.a_2 errorListener) {
        super(i, s, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> g() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("package_name", activity.getPackageName());
        return hashMap;
    }
}
