package com.elletor.scratchtowin.utils;

import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

/**
 * Fallback banner listener used after one failed load. It behaves like NativeBannerAdListener,
 * except that errors stop the chain.
 */
class NativeBannerAdSilentListener implements NativeAdListener {
    final AdManager adManager;
    final CardView cardView;
    final NativeAdLayout layout;

    NativeBannerAdSilentListener(AdManager adManager, CardView cardView, NativeAdLayout layout) {
        this.adManager = adManager;
        this.cardView = cardView;
        this.layout = layout;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

        // Native ad finished downloading all assets.

        Log.e(adManager.logTag, "Native ad finished downloading all assets.");
        cardView.setVisibility(View.VISIBLE);
        adManager.inflateNativeBannerAd(adManager.nativeBannerAd, layout);
    }

    /**
     * Empty, so no further load is started and the card's visibility is left unchanged.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load


    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Native ad is loaded and ready to be displayed

        Log.e(adManager.logTag, "Native ad is loaded and ready to be displayed!");
        if (adManager.nativeBannerAd == null || adManager.nativeBannerAd != ad) {
            return;
        }

        // Download the media; the ad is shown once it has finished
        adManager.nativeBannerAd.downloadMedia();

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
