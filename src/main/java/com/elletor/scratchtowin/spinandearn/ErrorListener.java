package com.elletor.scratchtowin.spinandearn;

/**
 * Failures of MainActivity requests end here with no retry and no message to the user.
 */
final class ErrorListener implements b.a.a.r.a_2 {
    final MainActivity activity;

    ErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.a.a.w error) {
        // Errors are ignored
    }
}
