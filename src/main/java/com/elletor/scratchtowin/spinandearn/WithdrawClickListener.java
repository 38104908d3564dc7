/*
 * Click handler that opens the Withdraw_money screen when the activity reports a network
 * connection. Otherwise it shows an alert asking the user to check their internet connectivity.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

class WithdrawClickListener implements View.OnClickListener {
    final MainActivity activity;

    WithdrawClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.isNetworkConnected()) {
            Intent intent = new Intent(activity, Withdraw_money.class);
            activity.startActivity(intent);
        } else {
            AlertDialog.Builder builder
                    = new AlertDialog.Builder(
                    activity);

            // Title and message of the alert
            builder.setTitle("Alert");
            builder.setMessage("Please check your internet connectivity.");

            // Because the alert cannot be cancelled, back presses and outside taps do not close
            // it, and OK is the only way to dismiss it.
            builder.setCancelable(false);

            // "OK" button
            builder
                    .setPositiveButton(
                            "OK",
                            new WithdrawAlertOkListener(this));

            // With no connection the withdraw screen is not opened. The user has to tap again once
            // connected.
            builder.show();
        }
    }
}
