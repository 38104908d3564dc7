/*
 * Checks how Spin_Activity and Scratch_Activity use the com.facebook.ads InterstitialAd. After a
 * spin ends, a wait dialog covers the screen until the loaded ad is shown, and a failed load
 * closes that dialog; the two screens also take turns writing a shared "ad" value in
 * ApplicationClass.adPreferences. setUp gives every MediaPlayer an empty media info so sounds can
 * be prepared, and it resets the static Spin_Activity.canSpin, which would otherwise carry over
 * between tests. Time is moved by idling the main looper for set periods, so the wheel animation
 * and posted delays run in a fixed order.
 */
package com.elletor.scratchtowin.spinandearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elletor.scratchtowin.utils.ApplicationClass;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Before
    public void setUp() {
        // Robolectric's ShadowMediaPlayer needs media info for a data source before that source
        // can be prepared; an empty MediaInfo is enough here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // canSpin is static, so a spin left unfinished by an earlier test would otherwise leave
        // spinButton blocked.
        Spin_Activity.canSpin = true;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The SDK fails the ad's load: its listener gets onError and the ad never fills. */
    private static void fail(InterstitialAd ad) {
        // The listener comes from the ad's "listener" field by reflection, so the test can deliver
        // the error callback itself; the ad is destroyed before onError so it cannot also report a
        // load.
        InterstitialAdListener listener = ReflectionHelpers.getField(ad, "listener");
        ad.destroy();
        listener.onError(ad, new AdError("No fill"));
    }

    /** Zigzags across the whole card in one stroke. */
    private static void scratchOff(View card) {
        // Every event shares one timestamp, since only the touch positions matter for scratching.
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Eleven MOVE events alternate between the right and left edges while stepping down a
        // tenth of the height each time: row 0 is at (width, 0), row 1 at (0, height/10), and row
        // 10 at (width, height).
        for (int row = 0; row <= 10; row++) {
            float x = row % 2 == 0 ? card.getWidth() : 0;
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, card.getHeight() * row / 10f, 0));
        }
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, card.getHeight(), 0));
    }

    @Test
    public void spinShowsInterstitialBehindWaitDialogThenWheelSpinsAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.spin).performClick();
        Spin_Activity spin = Robolectric.buildActivity(Spin_Activity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        spin.spinButton.performClick();
        InterstitialAd ad = spin.interstitialAd;
        // After 7000 ms the wait dialog is up and the ad is loaded but not yet shown.
        idleFor(7000); // the wheel stops, the result sheet stays 2 s
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertTrue(ad.isAdLoaded());
        // One more second lets the dialog close and the ad be shown, and showing it clears
        // isAdLoaded.
        idleFor(1000);
        assertFalse(wait.isShowing());
        assertFalse(ad.isAdLoaded()); // shown
        assertTrue(Spin_Activity.canSpin);

        // A second click must start a new spin, which sets canSpin to false while the wheel turns.
        spin.spinButton.performClick();
        assertFalse(Spin_Activity.canSpin);
    }

    @Test
    public void spinEndingBeforeAnyAdWasAskedForAsksForOne() {
        Spin_Activity spin = Robolectric.buildActivity(Spin_Activity.class).setup().get();
        // Calls spin directly instead of clicking the button, so no ad is requested at the start;
        // the end of the spin must then ask for one and show it.
        spin.spin(spin.wheelView);
        idleFor(8000);
        assertFalse(spin.interstitialAd.isAdLoaded()); // asked for, loaded and shown
        assertTrue(Spin_Activity.canSpin);
    }

    @Test
    public void placementsAlternateAcrossSpinAndScratch() {
        Robolectric.buildActivity(Scratch_Activity.class).setup();
        // The value goes 5, 10, 5 as the scratch screen opens, a spin is clicked and the scratch
        // screen opens again, so each placement writes its own value.
        assertEquals(5, ApplicationClass.adPreferences.getInt("ad", 0));
        Robolectric.buildActivity(Spin_Activity.class).setup().get().spinButton.performClick();
        assertEquals(10, ApplicationClass.adPreferences.getInt("ad", 0));
        Robolectric.buildActivity(Scratch_Activity.class).setup();
        assertEquals(5, ApplicationClass.adPreferences.getInt("ad", 0));
    }

    @Test
    public void waitDialogClosesWhenTheAdFails() {
        Spin_Activity spin = Robolectric.buildActivity(Spin_Activity.class).setup().get();
        spin.spinButton.performClick();
        // The ad requested at the click is destroyed, so it never fills and the wait dialog stays
        // until the test reports a failure.
        spin.interstitialAd.destroy(); // the ad asked for at the click never fills
        // Runs main-looper tasks one at a time, at most 2000, until a dialog appears, so the test
        // stops as soon as the wait dialog shows instead of running later work too.
        for (int i = 0; i < 2000 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        Dialog spinWait = ShadowDialog.getLatestDialog();
        assertTrue(spinWait.isShowing());
        // onError must dismiss the wait dialog and leave canSpin true, so the user can spin again.
        fail(spin.interstitialAd);
        assertFalse(spinWait.isShowing());
        assertTrue(Spin_Activity.canSpin);

        Scratch_Activity scratch = Robolectric.buildActivity(Scratch_Activity.class).setup().get();
        scratch.interstitialAd.destroy(); // the ad asked for on opening never fills
        // A full scratch finishes the card and shows the scratch screen's wait dialog for the ad
        // it requested when it opened.
        scratchOff(scratch.findViewById(R.id.aa));
        Dialog scratchWait = ShadowDialog.getLatestDialog();
        assertTrue(scratchWait.isShowing());
        fail(scratch.interstitialAd);
        assertFalse(scratchWait.isShowing());
    }
}
