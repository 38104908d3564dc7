/*
 * Volley error callback for MainActivity requests that discards every error, with no logging and
 * no retry.
 */
package com.elletor.scratchtowin.spinandearn;

final class ErrorListener implements com.android.volley.Response.ErrorListener {
    final MainActivity activity;

    ErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Errors are ignored
    }
}
