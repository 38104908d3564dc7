// Stand-in for the Audience Network SDK's NativeAdBase: what NativeAd and NativeBannerAd share. No
// network: loadAd() answers later on the main looper with onAdLoaded, downloadMedia() with
// onMediaDownloaded; the texts are fixed placeholders.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private NativeAdListener listener;

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        post(false);
    }

    public void downloadMedia() {
        post(true);
    }

    private void post(final boolean media) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (media) {
                    listener.onMediaDownloaded(NativeAdBase.this);
                } else {
                    listener.onAdLoaded(NativeAdBase.this);
                }
            }
        });
    }

    /**
     * Empty, unlike the SDK, which stops the views' click and impression tracking.
     */
    public void unregisterView() {
    }

    /**
     * The SDK returns the loaded ad's texts; these are fixed.
     */
    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdBodyText() {
        return "Ad text";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }
}
