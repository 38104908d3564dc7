package com.elletor.scratchtowin.utils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

/**
 * Listener for reloads after a failure. A new load starts only while retryCount is below 6, so at
 * most six retries follow. Any successful load resets the count.
 */
class NativeAdRetryListener implements NativeAdListener {
    final AdManager adManager;
    final NativeAdLayout layout;

    NativeAdRetryListener(AdManager adManager, NativeAdLayout layout) {
        this.adManager = adManager;
        this.layout = layout;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adManager.retryCount++;
        if (adManager.retryCount < 6) {
            adManager.loadNativeAdWithRetry(layout);
        }
        // Native ad failed to load

    }

    @Override
    public void onAdLoaded(Ad ad) {

        adManager.retryCount = 0;
        // Callbacks from an ad that has since been replaced in nativeAd are dropped.
        if (adManager.nativeAd == null || adManager.nativeAd != ad) {
            return;
        }
        adManager.inflateNativeAd(adManager.nativeAd, layout);


    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
    }
}
