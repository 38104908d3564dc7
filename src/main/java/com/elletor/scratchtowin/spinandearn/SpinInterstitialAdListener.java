/*
 * Listener that AdLoadRunnable attaches after reloading the ad; it holds the blocking wait dialog.
 * A successful load dismisses the dialog and shows the activity's interstitial ad. A load error
 * dismisses the dialog and logs the message. The other events only log under tag "aaa", marked
 * "2".
 */
package com.elletor.scratchtowin.spinandearn;

import android.app.ProgressDialog;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class SpinInterstitialAdListener implements InterstitialAdListener {
    final AdLoadRunnable owner;
    final ProgressDialog progressDialog;

    SpinInterstitialAdListener(AdLoadRunnable adLoadRunnable, ProgressDialog progressDialog) {
        this.owner = adLoadRunnable;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("aaa", "Interstitial ad clicked! 2");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.progressDialog.dismiss();
        // Shows the ad held in the activity field rather than the Ad passed to this callback.
        this.owner.owner.activity.interstitialAd.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The dialog cannot be cancelled by the user, so without this dismissal a failed load
        // would leave it on screen.
        this.progressDialog.dismiss();
        Log.e("aaa", "Interstitial ad failed to load: 2  " + adError.getErrorMessage());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("aaa", "Interstitial ad dismissed.2");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("aaa", "onInterstitialDisplayed: 2");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("aaa", "Interstitial ad impression logged! 2");
    }
}
