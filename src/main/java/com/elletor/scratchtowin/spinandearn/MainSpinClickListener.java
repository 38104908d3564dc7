/*
 * Tap handler on MainActivity that lets the user into Spin_Activity only if the activity's own
 * network check passes. Otherwise it falls back to a blocking alert.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.view.View;

final class MainSpinClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainSpinClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Spin_Activity opens only when isNetworkConnected returns true. Otherwise an alert with a
     * single OK button appears and nothing else happens.
     */
    @Override
    public void onClick(View v) {
        if (activity.isNetworkConnected()) {
            Intent intent = new Intent(activity, Spin_Activity.class);
            activity.startActivity(intent);
        } else {
            android.support.v7.app.AlertDialog.Builder dlgAlert = new android.support.v7.app.AlertDialog.Builder(activity);
            dlgAlert.setTitle("Alert");
            dlgAlert.setMessage("Please check your internet connectivity.");
            // Because the alert cannot be cancelled, back presses and outside taps leave it open;
            // only the OK button closes it.
            dlgAlert.setCancelable(false);
            // DialogOkListener is given this listener, not the activity.
            dlgAlert.setPositiveButton("OK", new DialogOkListener(this));
            dlgAlert.show();
        }
    }
}
