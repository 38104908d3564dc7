/*
 * Runs the daily scratch-card screen. onCreate may post a package-name request, loads an
 * interstitial and a native ad, and resets the stored daily scratch count to 25 when the saved
 * date is not today. It then shows a card that hides a randomly drawn entry of prize. Revealing
 * the card is handled by ScratchRevealListener, which receives the same preference editor and the
 * counter view so it can save and redraw the count. The remaining count lives both in the
 * "mypref2" preferences and in the public static field scratchesLeft.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.cooltechworks.views.ScratchTextView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.elletor.scratchtowin.utils.AdManager;
import com.elletor.scratchtowin.utils.ApplicationClass;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class Scratch_Activity extends android.support.v7.app.AppCompatActivity {
    private Toolbar toolbar;
    TextView redeemCoinView;

    private CardView retryCard;
    public static int scratchesLeft;
    MediaPlayer mediaPlayer;

    InterstitialAd interstitialAd;

    /**
     * Alternates between two interstitial placements through the shared "ad" preference. A stored
     * 5 is changed to 10 and loads interstitialAdId. Any other value, including the default 0 on
     * first run, is changed to 5 and loads secondaryAdId. So the first call loads the secondary
     * placement, the next the primary, and so on. Spin_Activity writes the same key, so the
     * alternation runs across both screens.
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
        interstitialAd.setAdListener(new ScratchAdLogListener(this));
    }

    /**
     * Posts a form request to the url_plus_one string resource through the app-wide Volley queue.
     * onCreate calls it only while "isadd_indownload" in "my_pref" is still 0.
     * PrefFlagResponseListener receives the response and ScratchErrorListener any failure.
     */
    void fetchPlusOne() {
        String urlPlusOne = getResources().getString(R.string.url_plus_one);

        PackageNameRequest packageNameRequest = new PackageNameRequest(this, Request.Method.POST,
                urlPlusOne, new PrefFlagResponseListener(this),
                new ScratchErrorListener(this));

        ApplicationClass.getInstance().addToRequestQueue(packageNameRequest);
    }

    @Override
    public void onBackPressed() {
        // Back starts MainActivity and finishes this screen, so the scratch screen is not left on
        // the back stack.
        startActivity(new Intent(Scratch_Activity.this, MainActivity.class));
        finish();
    }

    /**
     * Holds 320 labels, which matches the random index range 0–319 used in onCreate. Every block
     * of eight starts with "Better Luck Next Time", so a losing card comes up with probability
     * 40/320, or 1 in 8. Every other entry is a number stored as text.
     */
    String[] prize = {"Better Luck Next Time", "21", "22", "24", "21", "22", "50", "100", "Better Luck Next Time", "54", "23", "24", "54", "23", "29", "25", "Better Luck Next Time", "78", "15", "24", "78", "15", "29", "25"
            , "Better Luck Next Time", "23", "18", "24", "23", "18", "50", "100", "Better Luck Next Time", "14", "19", "24", "14", "19", "29", "25", "Better Luck Next Time", "15", "17", "24", "15", "17", "29", "25"
            , "Better Luck Next Time", "13", "17", "24", "13", "17", "50", "100", "Better Luck Next Time", "11", "17", "24", "11", "17", "29", "25", "Better Luck Next Time", "9", "17", "24", "9", "17", "29", "25"
            , "Better Luck Next Time", "21", "17", "24", "21", "17", "50", "100", "Better Luck Next Time", "22", "17", "24", "22", "17", "29", "25", "Better Luck Next Time", "25", "24", "24", "25", "24", "29", "25"
            , "Better Luck Next Time", "27", "24", "24", "27", "24", "50", "100", "Better Luck Next Time", "13", "24", "24", "13", "24", "29", "25", "Better Luck Next Time", "24", "24", "24", "24", "24", "29", "25"
            , "Better Luck Next Time", "26", "24", "24", "26", "24", "50", "100", "Better Luck Next Time", "28", "18", "24", "28", "18", "29", "25", "Better Luck Next Time", "29", "18", "24", "29", "18", "29", "25"
            , "Better Luck Next Time", "28", "18", "24", "28", "18", "50", "100", "Better Luck Next Time", "25", "18", "24", "25", "18", "29", "25", "Better Luck Next Time", "25", "12", "24", "25", "12", "29", "25"
            , "Better Luck Next Time", "25", "12", "24", "25", "12", "50", "100", "Better Luck Next Time", "25", "12", "24", "25", "12", "29", "25", "Better Luck Next Time", "25", "12", "24", "25", "12", "29", "25"
            , "Better Luck Next Time", "15", "12", "24", "15", "12", "50", "100", "Better Luck Next Time", "15", "12", "24", "15", "12", "29", "25", "Better Luck Next Time", "15", "20", "24", "15", "20", "29", "25"
            , "Better Luck Next Time", "15", "20", "24", "15", "20", "50", "100", "Better Luck Next Time", "15", "20", "24", "15", "20", "29", "25", "Better Luck Next Time", "10", "20", "24", "10", "20", "29", "25"
            , "Better Luck Next Time", "10", "20", "24", "10", "20", "50", "100", "Better Luck Next Time", "10", "17", "24", "10", "17", "29", "25", "Better Luck Next Time", "18", "17", "24", "18", "17", "29", "25"
            , "Better Luck Next Time", "18", "17", "24", "18", "17", "50", "100", "Better Luck Next Time", "18", "17", "24", "18", "17", "29", "25", "Better Luck Next Time", "20", "17", "24", "20", "17", "29", "25"
            , "Better Luck Next Time", "20", "17", "24", "20", "17", "50", "100", "Better Luck Next Time", "20", "17", "24", "20", "17", "29", "25", "Better Luck Next Time", "20", "17", "24", "20", "17", "29", "25"
            , "Better Luck Next Time", "20", "17", "24", "20", "17", "50", "100"


    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scretch);
        SharedPreferences preferences = getSharedPreferences("my_pref", MODE_PRIVATE);
        int flag = preferences.getInt("isadd_indownload", 0);
        if (flag == 0) {
            fetchPlusOne();
        }
        loadInterstitialAd();
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        new AdManager(this).loadNativeAd(nativeAdLayout);

        redeemCoinView = findViewById(R.id.reedem_coin);
        redeemCoinView.setVisibility(View.GONE);
        // The date and remaining count are kept in "mypref2", apart from the "mypref1" file
        // Spin_Activity uses, so scratches and spins have separate daily allowances.
        SharedPreferences mPrefs1 = getSharedPreferences("mypref2", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = mPrefs1.edit();
        // Dates are compared as "dd-MM-yyyy" strings from the device clock and default time zone,
        // so the allowance resets once per local calendar day.
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String date = df.format(new Date());
        String d = mPrefs1.getString("date", "Aa");
        if (d == "Aa") {
            editor1.putString("date", date);
            editor1.putInt("left", 25);
            editor1.apply();
        }

        // Any stored date other than today's, including the "Aa" default on first run, records
        // today and sets the allowance back to 25.
        if (!(d.equals(date))) {
            editor1.putString("date", date);
            editor1.putInt("left", 25);
            editor1.apply();
        }

        // apply() updates the in-memory preferences at once, so this read already sees a 25
        // written just above. The reset branches above always write "left" together with the date.
        scratchesLeft = mPrefs1.getInt("left", -1);

        // With no scratches left, a dialog that cannot be cancelled is shown, and its OK button is
        // handled by ScratchExitDialogListener. The rest of onCreate still runs, so the card is
        // set up behind the dialog.
        if (scratchesLeft == 0) {
            android.support.v7.app.AlertDialog.Builder alertBuilder = new android.support.v7.app.AlertDialog.Builder(this);
            alertBuilder.setTitle("Alert");
            alertBuilder.setCancelable(false);
            alertBuilder.setPositiveButton("OK", new ScratchExitDialogListener(this));
            alertBuilder.setMessage("Today Your Scratch Limit Is Over , Better Luck Tomorrow.");
            alertBuilder.show();
        }

        final TextView leftText = findViewById(R.id.left);
        leftText.setText("" + scratchesLeft);
        int min = 0;
        int max = 320;
        Random r = new Random();
        // nextInt(320) + 0 gives an index from 0 to 319, exactly the valid positions of prize.
        int prizeIndex = r.nextInt(max - min) + min;

        toolbar = findViewById(R.id.toolb);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new ScratchHomeClickListener(this));
        final ScratchTextView textView = findViewById(R.id.aa);

        textView.setText(prize[prizeIndex]);
        // The listener gets editor1 and leftText so that, on reveal, it can store the new count in
        // "mypref2" and show it on screen.
        textView.setRevealListener(new ScratchRevealListener(this, editor1, leftText));

        retryCard = findViewById(R.id.retry);
        retryCard.setOnClickListener(new ScratchRestartClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate ended before loadInterstitialAd assigned
        // the field.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
