/*
 * Volley string request tied to a Spin_Activity that supplies its form parameters. Volley asks
 * getParams for the body of methods that carry one, such as POST.
 */
package com.elletor.scratchtowin.spinandearn;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * String request for Spin_Activity that carries only the app's package name.
 */
class SpinPackageRequest extends StringRequest {
    final Spin_Activity activity;

    SpinPackageRequest(Spin_Activity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The activity is stored after super returns. It is read only later, when Volley calls
        // getParams.
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Builds a new map on each call, with the package name under "package_name".
     */
    protected Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("package_name", this.activity.getPackageName());

        return hashMap;
    }
}
