/*
 * Volley string request that sends this app's package name under the form key "package_name";
 * Scratch_Activity supplies the method, URL and callbacks.
 */
package com.elletor.scratchtowin.spinandearn;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class PackageNameRequest extends StringRequest {
    final Scratch_Activity activity;

    PackageNameRequest(Scratch_Activity activity, int i, String str, Response.Listener listener, Response.ErrorListener errorListener) {
        super(i, str, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("package_name", activity.getPackageName());
        return hashMap;
    }
}
