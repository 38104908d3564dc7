package com.elletor.scratchtowin.utils;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.elletor.scratchtowin.spinandearn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads and renders native and native banner ads. nativeAd and nativeBannerAd always hold the
 * latest request, and the listeners compare against them to drop callbacks from ads that were
 * replaced.
 */
public class AdManager {
    Context context;

    public AdManager(Context context) {
        this.context = context;
    }

    String logTag = "Ad_manager";
    /**
     * Shared by the native retry chain. It is reset to 0 on any successful load and incremented on
     * each failed retry.
     */
    int retryCount = 0;

    NativeAd nativeAd;
    NativeBannerAd nativeBannerAd;


    /**
     * Earlier children of layout are not removed, so each call adds one more ad view.
     */
    void inflateNativeAd(NativeAd nativeAd, NativeAdLayout layout) {
        // Unregister last ad
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Add the Ad view into the ad container.
        View adView = inflater.inflate(R.layout.nativ_custom, layout, false);

        layout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, layout);
        // Cleared first so the container holds a single options view, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Retrieve nativ_custom ad elements from the inflated view and set their values
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdSocialContext);

        // Register the clickable views for interaction.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Same steps as inflateNativeAd, but for the compact layout. It also appends to layout on
     * every call.
     */
    void inflateNativeBannerAd(final NativeBannerAd nativeBannerAd, NativeAdLayout layout) {


        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(context);
        View adView = inflater.inflate(R.layout.nativ_ad_bottem, layout, false);

        layout.addView(adView);


        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, layout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);

        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        TextView nativeAdCallToAction = adView.findViewById(R.id.b_name);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        // This view shows the ad body text, not the social context.
        nativeAdSocialContext.setText(nativeBannerAd.getAdBodyText());


        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdIconView);
        clickableViews.add(nativeAdSocialContext);

        // Register the clickable views for interaction.
        nativeBannerAd.registerViewForInteraction(

                adView,
                nativeAdIconView,
                clickableViews);

    }

    /**
     * Starts a new native load. Replacing nativeAd makes callbacks from any earlier ad stale.
     */
    public void loadNativeAd(NativeAdLayout nativeAdLayout) {

        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(context, ApplicationClass.nativeAdId);
        nativeAd.setAdListener(new NativeAdLoadListener(this, nativeAdLayout));

        nativeAd.loadAd();


    }

    /**
     * Starts a new banner load. Replacing nativeBannerAd makes callbacks from any earlier banner
     * stale.
     */
    public void loadNativeBannerAd(NativeAdLayout layout, CardView cardView) {
        nativeBannerAd = new NativeBannerAd(context, ApplicationClass.bannerAdId);
        nativeBannerAd.setAdListener(new NativeBannerAdListener(this, cardView, layout));

        nativeBannerAd.loadAd();

    }


    /**
     * Called only from the native listeners after a failure. retryCount limits how long this chain
     * runs.
     */
    void loadNativeAdWithRetry(NativeAdLayout nativeAdLayout) {

        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(context, ApplicationClass.nativeAdId);
        nativeAd.setAdListener(new NativeAdRetryListener(this, nativeAdLayout));

        nativeAd.loadAd();


    }

    /**
     * Called after one failed banner load. Its listener starts no further load on error.
     */
    public void loadFallbackNativeBannerAd(NativeAdLayout layout, CardView cardView) {
        nativeBannerAd = new NativeBannerAd(context, ApplicationClass.bannerAdId);
        nativeBannerAd.setAdListener(new NativeBannerAdSilentListener(this, cardView, layout));

        nativeBannerAd.loadAd();
    }


}
