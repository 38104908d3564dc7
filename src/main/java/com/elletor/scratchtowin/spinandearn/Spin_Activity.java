/*
 * Runs the daily spin-the-wheel screen. onCreate may post a package-name request, loads a banner
 * ad, and resets the daily spin count in "mypref1" to 25 on a new day. It then loads the wheel
 * images from assets and wires the spin button to SpinClickListener. spin() clears the static
 * canSpin flag and turns the wheel by a random six to nine turns with a decelerating animation. It
 * hands the end of the animation to SpinAnimationListener. getPrizeForAngle maps a wheel angle to
 * one of twelve prize slices.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.elletor.scratchtowin.utils.ApplicationClass;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;

public class Spin_Activity extends android.support.v7.app.AppCompatActivity {
    private static final Random RANDOM = new Random();
    final private String TAG = Spin_Activity.class.getSimpleName();
    MediaPlayer spinSound, lossSound, rewardSound, jackpotSound;
    InterstitialAd interstitialAd;

    /**
     * Shares the "ad" preference with Scratch_Activity. A stored 5 is changed to 10 and loads
     * interstitialAdId; any other value is changed to 5 and loads secondaryAdId.
     */
    public void loadInterstitialAd() {
        if (ApplicationClass.adPreferences.getInt("ad", 0) == 5) {
            ApplicationClass.adPreferencesEditor.putInt("ad", 10);
            ApplicationClass.adPreferencesEditor.apply();
            interstitialAd = new InterstitialAd(this, ApplicationClass.interstitialAdId);
        } else {
            ApplicationClass.adPreferencesEditor.putInt("ad", 5);
            ApplicationClass.adPreferencesEditor.apply();
            interstitialAd = new InterstitialAd(this, ApplicationClass.secondaryAdId);
        }
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new SpinAdLogListener(this));
    }

    ImageView spinButton, wheelView, ringView, imageView;
    Toolbar toolbar;
    TextView leftView, msgView;
    KonfettiView konfettiView;

    private AdView adView;
    private LinearLayout bottomSheetView;
    BottomSheetBehavior bottomSheetBehavior;

    public static boolean canSpin = true;
    public static int spinsLeft;

    /**
     * There are twelve labels, one per slice, in the order getPrizeForAngle checks them; "00"
     * marks the slices worth nothing.
     */
    private static final String[] prizeValues = new String[]{
            "10", "20", "30", "00",
            "40", "20", "10", "30",
            "50", "00", "100", "00"
    };

    /**
     * Posts a form request to the url_plus_one resource through the app-wide Volley queue.
     * StatusResponseListener receives the response and StatusErrorListener any failure. onCreate
     * calls it only while "isadd_indownload" is 0.
     */
    public void fetchPlusOne() {
        String urlPlusOne = getResources().getString(R.string.url_plus_one);

        SpinPackageRequest packageNameRequest = new SpinPackageRequest(this, Request.Method.POST,
                urlPlusOne, new StatusResponseListener(this),
                new StatusErrorListener(this));

        ApplicationClass.getInstance().addToRequestQueue(packageNameRequest);
    }

    // Each prize covers a 30-degree slice, the first one starting at 15 degrees
    final String getPrizeForAngle(int angle) {
        String value = null;

        for (int i = 0; i < prizeValues.length; i++) {
            // Slice i covers [(2i+1)*15, (2i+3)*15). For example, angle 100 misses i=0 (15–45) and
            // i=1 (45–75), then matches i=2 (75–105) and returns "30". Angles below 15, or 375 and
            // above, match no slice and give null.
            if (angle >= (i * 2 + 1) * 15 && angle < (i * 2 + 3) * 15) {
                value = prizeValues[i];
            }

            // The first matching slice ends the search; since the ranges don't overlap, at most
            // one can match.
            if (value != null) {
                break;
            }
        }

        return value;
    }

    /**
     * Starts MainActivity and finishes this screen, so it does not stay on the back stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Spin_Activity.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);
        SharedPreferences preferences = getSharedPreferences("my_pref", MODE_PRIVATE);
        int diFlag = preferences.getInt("isadd_indownload", 0);
        if (diFlag == 0) {
            fetchPlusOne();
        }
        // The banner is created in code and added to the banner_container layout, so onDestroy can
        // destroy it directly.
        adView = new AdView(this, ApplicationClass.spinBannerAdId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        // Daily spin state lives in "mypref1", apart from the scratch screen's "mypref2".
        SharedPreferences mPrefs = getSharedPreferences("mypref1", MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String date = df.format(new Date());
        String d = mPrefs.getString("date", "Aa");
        if (d == "Aa") {
            editor.putString("date", date);
            editor.putInt("left", 25);
            editor.apply();
        }

        // Any stored date other than today's, including the "Aa" default on first run, records
        // today and sets the allowance back to 25.
        if (!d.equals(date)) {
            editor.putString("date", date);
            editor.putInt("left", 25);
            editor.apply();
        }

        // apply() updates the in-memory preferences at once, so this read already sees a freshly
        // written 25.
        spinsLeft = mPrefs.getInt("left", -1);

        bottomSheetView = findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);

        leftView = findViewById(R.id.left);
        imageView = findViewById(R.id.image);
        msgView = findViewById(R.id.msg);
        spinButton = findViewById(R.id.spinBtn);
        wheelView = findViewById(R.id.wheel);
        ringView = findViewById(R.id.ring);
        // Glide loads the wheel images from the APK's assets folder by file URI.
        com.bumptech.glide.Glide.with(this).load("file:///android_asset/triangle.png").into(spinButton);
        com.bumptech.glide.Glide.with(this).load("file:///android_asset/spinner_sp.png").into(wheelView);
        com.bumptech.glide.Glide.with(this).load("file:///android_asset/ring.png").into(ringView);
        konfettiView = findViewById(R.id.viewKonfetti);

        spinButton.setOnClickListener(new SpinClickListener(this));

        TextView leftText = findViewById(R.id.left);
        leftText.setText("" + spinsLeft);

        toolbar = findViewById(R.id.toolb);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new SpinToMainClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // adView is always created in onCreate, so it is destroyed without a null check.
        adView.destroy();
    }

    /**
     * currentRotation is the end angle of the last spin and is not reduced. lastRotation is that
     * angle mod 360 and becomes the start of the next animation, so the wheel continues from where
     * it visibly stopped. For example, a previous end of 2500 makes the next spin start at 2500 %
     * 360 = 340.
     */
    int currentRotation = 0;
    private int lastRotation = 0;

    public void spin(View view) {
        canSpin = false;
        lastRotation = currentRotation % 360;
        // nextInt(1080) + 2160 gives an end angle from 2160 to 3239 degrees, which is six to just
        // under nine full turns.
        currentRotation = RANDOM.nextInt(1080) + 2160;
        RotateAnimation rotateAnimation = new RotateAnimation(lastRotation, currentRotation, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // 10 × 480 = 4800 ms for the whole turn, slowing down toward the end because of the
        // decelerate interpolator.
        rotateAnimation.setDuration(10 * 480);
        // fillAfter keeps the wheel drawn at its final angle after the animation ends instead of
        // jumping back to the start.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        rotateAnimation.setAnimationListener(new SpinAnimationListener(this));
        wheelView.startAnimation(rotateAnimation);
    }
}
