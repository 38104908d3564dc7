/*
 * Click listener bound to the one backactivity instance passed in at construction.
 */
package com.elletor.scratchtowin.spinandearn;

import android.view.View;

/**
 * Closes every activity of the app from the back screen's exit text.
 */
class ExitClickListener implements View.OnClickListener {
    final backactivity activity;

    ExitClickListener(backactivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Also finishes the activities beneath it that share its affinity, not just this one.
        this.activity.finishAffinity();
    }
}
