/*
 * Volley error callback for Start_Activity: on failure it hides the activity's loader image and
 * shows its wrongLabel view in place of it.
 */
package com.elletor.scratchtowin.spinandearn;

import android.view.View;

class StartErrorListener implements com.android.volley.Response.ErrorListener {
    final Start_Activity activity;

    StartErrorListener(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.loaderImage.setVisibility(View.GONE);
        activity.wrongLabel.setVisibility(View.VISIBLE);

    }
}
