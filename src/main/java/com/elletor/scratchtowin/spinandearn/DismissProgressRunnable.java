/*
 * Runnable that dismisses the given progress dialog and then shows the interstitial ad held by the
 * owner's activity, in that order.
 */
package com.elletor.scratchtowin.spinandearn;

import android.app.ProgressDialog;

class DismissProgressRunnable implements Runnable {
    final ScratchRevealListener owner;
    final ProgressDialog dialog;

    DismissProgressRunnable(ScratchRevealListener owner, ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void run() {
        dialog.dismiss();
        owner.activity.interstitialAd.show();
    }
}
