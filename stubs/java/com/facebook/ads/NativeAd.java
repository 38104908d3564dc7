// Stand-in for the Audience Network SDK's NativeAd (see NativeAdBase). Registering views for
// interaction does nothing here: the placeholder ad has nowhere to go.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
    }

    /**
     * Empty: the SDK wires up clicks and impressions here.
     */
    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView,
                                           List<View> clickableViews) {
    }
}
