/*
 * Delayed step that AdLoadRunnable posts when the ad is already loaded: it closes the wait dialog,
 * then shows whatever interstitial ad the activity currently holds.
 */
package com.elletor.scratchtowin.spinandearn;

import android.app.ProgressDialog;

class ShowAdRunnable implements Runnable {
    final AdLoadRunnable owner;
    final ProgressDialog progressDialog;

    ShowAdRunnable(AdLoadRunnable adLoadRunnable, ProgressDialog progressDialog) {
        this.owner = adLoadRunnable;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        this.progressDialog.dismiss();
        this.owner.owner.activity.interstitialAd.show();
    }
}
