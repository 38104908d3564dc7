/*
 * Swipe-button listener that starts MainActivity on every state change; the active flag is never
 * read, so turning on and turning off both open it.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;

final class SwipeListener implements com.ebanx.swipebtn.OnStateChangeListener {
    final Start_Activity activity;

    SwipeListener(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChange(boolean active) {
        Intent mainIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(mainIntent);
    }
}
