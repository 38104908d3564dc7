/*
 * Volley error callback for backactivity's app-list request; it does nothing, so appList stays as
 * it was.
 */
package com.elletor.scratchtowin.spinandearn;

class BackErrorListener implements com.android.volley.Response.ErrorListener {
    final backactivity activity;

    BackErrorListener(backactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
