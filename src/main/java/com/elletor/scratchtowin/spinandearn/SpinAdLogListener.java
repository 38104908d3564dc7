/*
 * Interstitial ad listener for Spin_Activity that only logs each ad event under tag "aaa", marked
 * "1". SpinInterstitialAdListener uses "2", so the marker shows which listener received an event.
 * It never shows or reloads an ad and changes no state.
 */
package com.elletor.scratchtowin.spinandearn;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class SpinAdLogListener implements InterstitialAdListener {
    final Spin_Activity activity;

    SpinAdLogListener(Spin_Activity spin_Activity) {
        this.activity = spin_Activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("aaa", "onAdClicked: 1");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("aaa", "onAdLoaded: 1");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only the error event includes detail: the SDK's error message follows the marker.
        Log.e("aaa", "onError: 1   " + adError.getErrorMessage());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("aaa", "onInterstitialDismissed: 1");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("aaa", "onInterstitialDisplayed: 1");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("aaa", "onLoggingImpression: 1");
    }
}
