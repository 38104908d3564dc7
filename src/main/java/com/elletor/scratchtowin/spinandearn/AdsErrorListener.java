/*
 * Volley error callback for the splash screen's ads request; it does nothing, so
 * Splash_Activity.adsJson keeps whatever value it already had.
 */
package com.elletor.scratchtowin.spinandearn;

class AdsErrorListener implements com.android.volley.Response.ErrorListener {
    final Splash_Activity activity;

    AdsErrorListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
