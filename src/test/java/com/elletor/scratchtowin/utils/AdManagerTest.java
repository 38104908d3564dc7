/*
 * Tests AdManager's native and native-banner loading on the com.facebook.ads classes, where a load
 * fills when the main looper next idles unless it was failed first. fail() takes the ad's private
 * listener, detaches it and reports an error; this is how each test drives AdManager's retry,
 * fallback and replacement paths. AdManager's nativeAd and nativeBannerAd fields are read directly
 * to find the ad in flight after each step.
 */
package com.elletor.scratchtowin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elletor.scratchtowin.spinandearn.MainActivity;
import com.elletor.scratchtowin.spinandearn.R;
import com.elletor.scratchtowin.spinandearn.Withdraw_money;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * A plain Activity with no app layout is enough to host AdManager.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fails the ad's load as the SDK would: its listener gets onError and the ad never answers. */
    private static void fail(NativeAdBase ad) {
        // The listener is read before it is cleared, so the error can still reach AdManager, while
        // the ad can no longer report a fill when the looper later idles.
        NativeAdListener listener = ReflectionHelpers.getField(ad, "listener");
        ad.setAdListener(null);
        listener.onError(ad, new AdError("No fill"));
    }

    /** Starts a native load and fails it and every retry it brings; returns the retries made. */
    private static int retriesUntilGivenUp(AdManager manager, NativeAdLayout layout) {
        // Each failure makes AdManager put a new ad into nativeAd for its retry. The loop ends
        // when a failure leaves nativeAd unchanged. The count starts at -1 because the first
        // failure belongs to the initial load: with six retries, seven ads fail and the count ends
        // at 6.
        manager.loadNativeAd(layout);
        int retries = -1;
        for (NativeAd ad = null; manager.nativeAd != ad; retries++) {
            ad = manager.nativeAd;
            fail(ad);
        }
        return retries;
    }

    @Test
    public void screensShowTheirAds() {
        // Both screens request their ads as they are built; the idle lets those loads fill.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Withdraw_money withdraw = Robolectric.buildActivity(Withdraw_money.class).setup().get();
        idle();

        NativeAdLayout nativeLayout = main.findViewById(R.id.mainLayout);
        // The filled native ad adds one inflated view to the layout, with its title and media
        // shown.
        assertEquals(1, nativeLayout.getChildCount());
        assertEquals("Advertiser", ((TextView) nativeLayout.findViewById(R.id.native_ad_title)).getText());
        assertEquals(View.VISIBLE, nativeLayout.findViewById(R.id.native_ad_media).getVisibility());
        LinearLayout banner = withdraw.findViewById(R.id.banner_container);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText());
    }

    @Test
    public void nativeRetriesStopAfterSixAndResetOnSuccess() {
        AdManager manager = new AdManager(activity);
        NativeAdLayout layout = new NativeAdLayout(activity);
        manager.loadNativeAd(layout);
        fail(manager.nativeAd);
        fail(manager.nativeAd);
        fail(manager.nativeAd);
        idle(); // the third retry fills, after two failed retries
        assertEquals(1, layout.getChildCount());
        // The fill reset the retry count, so the next load again gets the full six retries.
        assertEquals(6, retriesUntilGivenUp(manager, layout));
    }

    @Test
    public void bannerFailureFallsBackToOneMoreLoadOnly() {
        AdManager manager = new AdManager(activity);
        NativeAdLayout layout = new NativeAdLayout(activity);
        CardView card = new CardView(activity);
        card.setVisibility(View.GONE);
        manager.loadNativeBannerAd(layout, card);
        // The first banner failure starts one fallback load, which then fills, makes the card
        // visible and adds the ad's view.
        fail(manager.nativeBannerAd);
        idle(); // the fallback fills
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(1, layout.getChildCount());

        AdManager failing = new AdManager(activity);
        NativeAdLayout emptyLayout = new NativeAdLayout(activity);
        CardView hidden = new CardView(activity);
        hidden.setVisibility(View.GONE);
        failing.loadNativeBannerAd(emptyLayout, hidden);
        fail(failing.nativeBannerAd);
        NativeBannerAd fallback = failing.nativeBannerAd;
        fail(fallback);
        idle();
        // After the fallback fails, no further ad is made, the card stays hidden and nothing is
        // added.
        assertSame(fallback, failing.nativeBannerAd);
        assertEquals(View.GONE, hidden.getVisibility());
        assertEquals(0, emptyLayout.getChildCount());
    }

    @Test
    public void callbacksFromReplacedAdsAreDropped() {
        AdManager manager = new AdManager(activity);
        NativeAdLayout nativeLayout = new NativeAdLayout(activity);
        NativeAdLayout bannerLayout = new NativeAdLayout(activity);
        CardView card = new CardView(activity);
        manager.loadNativeAd(nativeLayout);
        // A second load replaces the first ad; its callbacks are ignored, so each layout gets one
        // child, not two.
        manager.loadNativeAd(nativeLayout);
        manager.loadNativeBannerAd(bannerLayout, card);
        manager.loadNativeBannerAd(bannerLayout, card);
        idle();
        assertEquals(1, nativeLayout.getChildCount());
        assertEquals(1, bannerLayout.getChildCount());
    }
}
