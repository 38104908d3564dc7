/*
 * Click handler that passes a view tap to the given Start_Activity's back-press handling, as if
 * Back were pressed.
 */
package com.elletor.scratchtowin.spinandearn;

import android.view.View;

final class BackPressClickListener implements View.OnClickListener {
    final Start_Activity activity;

    BackPressClickListener(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
