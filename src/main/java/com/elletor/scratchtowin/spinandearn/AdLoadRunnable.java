/*
 * Runs when a spin animation finishes: it collapses the activity's bottom sheet, sets the static
 * canSpin flag so spinning is allowed again, then shows an interstitial ad behind a wait dialog.
 * If the activity's ad is missing or not yet loaded, an existing ad is destroyed,
 * loadInterstitialAd is called and SpinInterstitialAdListener is attached to finish the job once
 * loading ends. If the ad is ready, ShowAdRunnable shows it after a delay.
 */
package com.elletor.scratchtowin.spinandearn;

import android.app.ProgressDialog;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;

import com.facebook.ads.InterstitialAd;

class AdLoadRunnable implements Runnable {
    final SpinAnimationListener owner;

    AdLoadRunnable(SpinAnimationListener spinAnimationListener) {
        this.owner = spinAnimationListener;
    }

    @Override
    public void run() {
        owner.activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The flag is set before the ad appears, so SpinClickListener accepts taps again while the
        // ad loads or shows.
        Spin_Activity.canSpin = true;
        InterstitialAd interstitialAd = this.owner.activity.interstitialAd;
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            this.owner.activity.loadInterstitialAd();
            ProgressDialog progressDialog = new ProgressDialog(this.owner.activity);
            progressDialog.setMessage("Please wait ad is loading");
            // Not cancelable, so only SpinInterstitialAdListener or ShowAdRunnable can close this
            // dialog.
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
            // The activity field is read again instead of the local, so the listener goes on
            // whatever ad the activity holds after loadInterstitialAd.
            this.owner.activity.interstitialAd.setAdListener(new SpinInterstitialAdListener(this, progressDialog));
            return;
        }
        final ProgressDialog progressDialog2 = new ProgressDialog(this.owner.activity);
        progressDialog2.setMessage("Please wait ad is loading");
        progressDialog2.setCancelable(false);
        progressDialog2.setIndeterminate(true);
        progressDialog2.show();
        // Even a loaded ad waits 1000 ms on a Handler tied to this thread's looper before the
        // dialog is dismissed and the ad shown.
        new Handler().postDelayed(new ShowAdRunnable(this, progressDialog2), 1000L);
    }
}
