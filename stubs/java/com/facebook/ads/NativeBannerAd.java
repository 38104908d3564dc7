// Stand-in for the Audience Network SDK's NativeBannerAd (see NativeAdBase). Registering views for
// interaction does nothing here: the placeholder ad has nowhere to go.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
    }

    /**
     * Empty; the SDK tracks clicks here.
     */
    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews) {
    }
}
