/*
 * Shows an information screen with a native ad and a share card, and keeps a once-a-day share
 * allowance in the "mypref4n" preferences. onCreate resets the stored count to 1 whenever the
 * saved date is not today. It then reads the count into sharesLeft and passes the same preference
 * editor to ShareImageClickListener, which handles the card's clicks. The back key returns to
 * MainActivity instead of the previous screen.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;

import com.facebook.ads.NativeAdLayout;
import com.elletor.scratchtowin.utils.AdManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Information extends AppCompatActivity {

    private Toolbar toolbar;

    private CardView shareCard;

    /**
     * Returns true when writing to external storage is allowed. On API 23 and above a missing
     * grant starts a runtime request with request code 1 and returns false for now, so the caller
     * must try again after the user answers. Older versions count as granted.
     */
    public boolean checkStoragePermission() {
        boolean isPermissionOn;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                isPermissionOn = true;
            } else {
                isPermissionOn = false;
            }
            if (!isPermissionOn) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        } else {
            isPermissionOn = true;
        }
        return isPermissionOn;
    }

    /**
     * Remaining shares for today as read in onCreate; it is -1 only if the "left" key is absent.
     */
    int sharesLeft;

    @Override
    public void onBackPressed() {
        // Starts MainActivity in place of the default back action and finishes this screen.
        startActivity(new Intent(Information.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_information);

        NativeAdLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        AdManager adManager = new AdManager(this);
        adManager.loadNativeAd(nativeAdContainer);

        toolbar = findViewById(R.id.toolb);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new OpenMainClickListener(this));

        shareCard = findViewById(R.id.share);

        SharedPreferences mypref = getSharedPreferences("mypref4n", MODE_PRIVATE);
        SharedPreferences.Editor pref = mypref.edit();

        // reset the daily count when the saved date is missing or differs from today
        String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        String savedDate = mypref.getString("date", "Aa");
        if (savedDate == "Aa") {
            pref.putString("date", date);
            pref.putInt("left", 1);
            pref.commit();
        }
        // Any saved value other than today's date resets the count, including the "Aa" default, so
        // each new day starts with exactly one share.
        if (!savedDate.equals(date)) {
            pref.putString("date", date);
            pref.putInt("left", 1);
            pref.commit();
        }

        // Read after the commits above, so a reset made during this call is already reflected.
        sharesLeft = mypref.getInt("left", -1);

        // The listener gets the editor used for the reset, so its writes go through that same
        // editor.
        shareCard.setOnClickListener(new ShareImageClickListener(this, pref));
    }


}
