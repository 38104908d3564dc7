/*
 * Volley error handler for Spin_Activity's request; it discards every error, so a failed request
 * changes no state.
 */
package com.elletor.scratchtowin.spinandearn;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StatusErrorListener implements Response.ErrorListener {
    final Spin_Activity activity;

    StatusErrorListener(Spin_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
