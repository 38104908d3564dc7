/*
 * Handles taps on the spin button. While the static canSpin flag is false, taps are ignored. With
 * no spins left, an alert is shown. Otherwise an ad load starts, the remaining count is shown and
 * the wheel spins.
 */
package com.elletor.scratchtowin.spinandearn;

import android.support.v7.app.AlertDialog;
import android.view.View;

class SpinClickListener implements View.OnClickListener {
    final Spin_Activity activity;

    SpinClickListener(Spin_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (Spin_Activity.canSpin) {
            // Only a count of exactly zero triggers the alert.
            if (Spin_Activity.spinsLeft == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle("Alert");
                builder.setMessage("Today Your Spin Limit Is Over , Better Luck Tomorrow.");
                builder.setPositiveButton("OK", new SpinLimitDialogClickListener(this));
                builder.show();
                return;
            }
            this.activity.loadInterstitialAd();
            // Shows spinsLeft as it stands before spin runs.
            this.activity.leftView.setText("" + Spin_Activity.spinsLeft);
            this.activity.spin(this.activity.wheelView);
        }
    }
}
