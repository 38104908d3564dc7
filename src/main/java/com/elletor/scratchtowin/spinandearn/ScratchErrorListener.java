/*
 * Volley error callback for Scratch_Activity requests; it ignores every failure, so a failed
 * request changes nothing on screen or in storage.
 */
package com.elletor.scratchtowin.spinandearn;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ScratchErrorListener implements Response.ErrorListener {
    final Scratch_Activity activity;

    ScratchErrorListener(Scratch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
