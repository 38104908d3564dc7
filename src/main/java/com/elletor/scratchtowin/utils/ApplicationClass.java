package com.elletor.scratchtowin.utils;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.onesignal.OneSignal;
import com.elletor.scratchtowin.spinandearn.R;

/**
 * Process-wide singleton. getInstance and the static ad preferences stay null until onCreate has
 * run.
 */
public class ApplicationClass extends Application {
    private static ApplicationClass instance;
    public static String spinBannerAdId = "     ";
    /**
     * Placement IDs read by AdManager each time it creates a native or banner ad.
     */
    public static String bannerAdId = "YOUR_BANNER_PLACEMENT_ID";
    public static String nativeAdId = "YOUR_NATIVE_PLACEMENT_ID";
    public static String interstitialAdId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static String secondaryAdId="YOUR_SECONDARY_PLACEMENT_ID";


    public static SharedPreferences adPreferences;
    public static SharedPreferences.Editor adPreferencesEditor;


    public static synchronized ApplicationClass getInstance() {
        return instance;
    }

    /**
     * Shares an image URI together with a promo text that ends with this app's store link. If no
     * app can take the share, a toast is shown instead.
     */
    public static void shareImage(Context context, String link) {
        Uri myUri = Uri.parse(link);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("image/png");
        sendIntent.putExtra(android.content.Intent.EXTRA_STREAM, myUri);

        sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "\n" +
                        "*Spin And Earn Money*"+"\n" +
                        "\n" +
                        "1.Spin And Earn\n" +
                        "2.Scratch And Earn\n" +
                        "3.Share And Earn\n4" +
                        ".Withdraw Money"+"\n\n"+

                                  "*Earn Now From This App*"+"\n"+"\n"
                        +"\uD83D\uDC47    \uD83D\uDC47    " +
                                "\uD83D\uDC47   \uD83D\uDC47"+"\n"+
                                "*https://play.google.com/store/apps/details?id="+context.getPackageName() + "*");


        try {
            context.startActivity(Intent.createChooser(sendIntent, "Share via"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(
                    context,
                    " Sorry, Not able to Share!",
                    Toast.LENGTH_SHORT).show();
        }
    }


    private RequestQueue requestQueue;

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    /**
     * Created on first use, then the same queue is returned for the rest of the process.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Posts this app's package name to the url_plus_one endpoint. The answer is handled by
     * AdDownloadStatusListener.
     */
    void checkAdDownloadStatus() {

        String url = getResources().getString(R.string.url_plus_one);

// Request a string response from the provided URL.
        PackageNameRequest stringRequest = new PackageNameRequest(this, Request.Method.POST, url,
                new AdDownloadStatusListener(this), new AdDownloadErrorListener(this));

// Add the request to the RequestQueue.
        ApplicationClass.getInstance().addToRequestQueue(stringRequest);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;


        adPreferences = getSharedPreferences("ad_pref", Context.MODE_PRIVATE);
        adPreferencesEditor = adPreferences.edit();

        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();

        SharedPreferences sharedPreferences = getSharedPreferences("my_pref", Context.MODE_PRIVATE);
        // The check is sent on every start until the server has once answered a status of "true".
        // After that the flag stays 1 and the request is skipped.
        int isAddDownloaded = sharedPreferences.getInt("isadd_indownload", 0);

        if (isAddDownloaded == 0) {
            checkAdDownloadStatus();
        }

    }
}
