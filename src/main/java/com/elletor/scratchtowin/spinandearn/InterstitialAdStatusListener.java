package com.elletor.scratchtowin.spinandearn;

import android.app.ProgressDialog;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Listener for a freshly requested interstitial. It must dismiss the loading dialog on both error
 * and load, because that dialog cannot be cancelled by the user.
 */
class InterstitialAdStatusListener implements InterstitialAdListener {
    final ScratchRevealListener scratchListener;
    final ProgressDialog dialog;

    InterstitialAdStatusListener(ScratchRevealListener scratchListener, ProgressDialog dialog) {
        this.scratchListener = scratchListener;
        this.dialog = dialog;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        dialog.dismiss();
        // Ad error callback

        Log.e("aaa", "Interstitial ad failed to load: " + adError.getErrorMessage());

    }

    @Override
    public void onAdLoaded(Ad ad) {
        dialog.dismiss();
        // The ad is shown as soon as it loads, after the dialog is gone.
        scratchListener.activity.interstitialAd.show();

    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback

        Log.d("aaa", "Interstitial ad clicked!");

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback

        Log.d("aaa", "Interstitial ad impression logged!");

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback

        Log.e("aaa", "Interstitial ad displayed.");

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback

        Log.e("aaa", "Interstitial ad dismissed.");

    }
}
