/*
 * Click handler for MainActivity that checks the activity's network state. It either sends the
 * user to this app's own store listing or shows a blocking offline alert.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

class RateCardListener implements View.OnClickListener {
    final MainActivity activity;

    RateCardListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens this app's store listing only when the activity reports a network connection. When
     * offline, nothing is opened and a single-button alert with the connectivity message is shown.
     */
    public void onClick(View v) {
        if (activity.isNetworkConnected()) {
            // "market:" needs an installed store app. Without one, the same listing opens as a web
            // page.
            try {
                // getPackageName gives the running app's own id, so this listing is this app's,
                // not one of the promoted ones.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        } else {
            // The builder wraps the activity, so the alert appears over that activity's window.
            AlertDialog.Builder builder
                    = new AlertDialog.Builder(
                    activity);

            // Title and message of the alert
            builder.setTitle("Alert");
            builder.setMessage("Please check your internet connectivity.");

            // With cancel disabled, back presses and outside taps leave the alert open until OK is
            // pressed.
            builder.setCancelable(false);

            // "OK" button
            builder
                    .setPositiveButton(
                            "OK",
                            new ScratchAlertOkListener(this));

            // The alert is built fresh on every offline tap.
            builder.show();
        }
    }
}
