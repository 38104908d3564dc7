package com.elletor.scratchtowin.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors are ignored, so the flag stays 0 and the next start asks again.
 */
class AdDownloadErrorListener implements Response.ErrorListener {
    final ApplicationClass application;

    AdDownloadErrorListener(ApplicationClass application) {
        this.application = application;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
