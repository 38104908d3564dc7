/*
 * Shows a full-screen splash. It starts a POST for the ads configuration and plays a zoom-out on
 * the logo. After 600 ms it runs DelayedRotateRunnable on the progress view, loads a loader GIF,
 * and after 3000 ms posts SplashNavigateRunnable. The ads response is written to the static
 * adsJson field, which outlives this activity.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.android.volley.Request;
import com.elletor.scratchtowin.utils.ApplicationClass;

public class Splash_Activity extends android.support.v7.app.AppCompatActivity {
    private ImageView loaderView;

    /**
     * Returns true only when there is an active network and it reports connected; with no active
     * network the result is false.
     */
    final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Raw ads JSON text; it stays null until AdsResponseListener gets a body that parses.
     */
    public static String adsJson;

    /**
     * The URL comes from the url_ads string resource. The request sends this app's package name
     * through AdsRequest.
     */
    public void fetchAds(Context context) {
        String urlAd = context.getResources().getString(R.string.url_ads);

        AdsRequest adsRequest = new AdsRequest(this, Request.Method.POST,
                urlAd, new AdsResponseListener(this),
                new AdsErrorListener(this));

        ApplicationClass.getInstance().addToRequestQueue(adsRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        fetchAds(this);

        final ImageView progress = findViewById(R.id.progress);
        final ImageView imageView2 = findViewById(R.id.img);
        // The progress view starts hidden and is passed to DelayedRotateRunnable, which gets it
        // 600 ms later.
        progress.setVisibility(View.GONE);

        Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        startAnimation.setFillAfter(false);
        imageView2.startAnimation(startAnimation);

        new Handler().postDelayed(new DelayedRotateRunnable(this, progress), 600);

        loaderView = findViewById(R.id.loader);
        com.bumptech.glide.Glide.with(this).load("file:///android_asset/loader.gif").into(loaderView);

        // The 3-second navigation does not wait for the ads request; a later response still fills
        // adsJson after the splash has moved on.
        new Handler().postDelayed(new SplashNavigateRunnable(this), 3000);
    }
}
