package com.elletor.scratchtowin.utils;

import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

/**
 * Listener for the first banner load. The card is shown only after the media has downloaded, and a
 * single failure falls back to one more load.
 */
class NativeBannerAdListener implements NativeAdListener {
    final AdManager adManager;
    final CardView cardView;
    final NativeAdLayout layout;

    NativeBannerAdListener(AdManager adManager, CardView cardView, NativeAdLayout layout) {
        this.adManager = adManager;
        this.cardView = cardView;
        this.layout = layout;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

        // Native ad finished downloading all assets.

        Log.e(adManager.logTag, "Native ad finished downloading all assets.");
        // The card is made visible here and not on load, so it appears only together with a
        // rendered ad.
        cardView.setVisibility(View.VISIBLE);
        adManager.inflateNativeBannerAd(adManager.nativeBannerAd, layout);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load

        Log.e(adManager.logTag, "Ad failed to load  : " + adError.getErrorMessage());
        // The fallback listener does nothing on error, so there is at most one extra attempt.
        adManager.loadFallbackNativeBannerAd(layout, cardView);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Native ad is loaded and ready to be displayed

        Log.e(adManager.logTag, "Native ad is loaded and ready to be displayed!");
        // Callbacks from a banner that has since been replaced are dropped.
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
