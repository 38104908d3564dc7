package com.elletor.scratchtowin.spinandearn;

/**
 * Request errors are ignored, so adsJson stays as it was.
 */
class AdsErrorListener implements b.a.a.r.a_2 {
    final Splash_Activity activity;

    AdsErrorListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.a.a.w error) {

    }
}
