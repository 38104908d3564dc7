package com.elletor.scratchtowin.utils;

import b.a.a.r;
import b.a.a.w;

/**
 * Errors are ignored, so the flag stays 0 and the next start asks again.
 */
class AdDownloadErrorListener implements r.a_2 {
    final ApplicationClass application;

    AdDownloadErrorListener(ApplicationClass application) {
        this.application = application;
    }

    @Override
    public void a(w error) {

    }
}
