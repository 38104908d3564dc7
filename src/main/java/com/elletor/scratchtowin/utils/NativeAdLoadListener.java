package com.elletor.scratchtowin.utils;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

/**
 * Listener for the first native ad load. Its failure starts the retry chain, and this failure is
 * not added to retryCount.
 */
class NativeAdLoadListener implements NativeAdListener {
    final AdManager adManager;
    final NativeAdLayout layout;

    NativeAdLoadListener(AdManager adManager, NativeAdLayout layout) {
        this.adManager = adManager;
        this.layout = layout;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

        // Native ad finished downloading all assets.
        Log.e(adManager.logTag, "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
        Log.e(adManager.logTag, "Native ad failed to load: " + adError.getErrorMessage());
        // Only NativeAdRetryListener caps and counts the retries that follow.
        adManager.loadNativeAdWithRetry(layout);
    }

    @Override
    public void onAdLoaded(Ad ad) {

        adManager.retryCount = 0;
        // Native ad is loaded and ready to be displayed
        Log.e(adManager.logTag, "Native ad is loaded and ready to be displayed!");
        // Stale callbacks are dropped when loadNativeAd or a retry has already replaced nativeAd.
        if (adManager.nativeAd == null || adManager.nativeAd != ad) {
            return;
        }
        adManager.inflateNativeAd(adManager.nativeAd, layout);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
        Log.e(adManager.logTag, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
        Log.e(adManager.logTag, "Native ad impression logged!");
    }
}
