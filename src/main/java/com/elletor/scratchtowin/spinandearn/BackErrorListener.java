package com.elletor.scratchtowin.spinandearn;

/**
 * Request errors are ignored, so the app list stays as it is.
 */
class BackErrorListener implements b.a.a.r.a_2 {
    final backactivity activity;

    BackErrorListener(backactivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.a.a.w error) {

    }
}
