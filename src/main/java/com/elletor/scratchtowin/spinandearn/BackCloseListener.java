/*
 * Click handler that finishes the given backactivity, so one tap closes that screen.
 */
package com.elletor.scratchtowin.spinandearn;

import android.view.View;

class BackCloseListener implements View.OnClickListener {
    final backactivity activity;

    BackCloseListener(backactivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
