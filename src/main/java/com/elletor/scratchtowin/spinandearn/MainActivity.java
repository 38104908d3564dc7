/*
 * Main hub screen: on creation it loads a native ad, may send a one-time POST, resets the daily
 * allowance in preferences, shows the coin balance from the transaction database with its
 * converted value, wires the feature cards to click listeners and sets up the toolbar drawer.
 * Drawer choices come back through onNavigationItemSelected, which routes to the transactions
 * screen, store pages, a feedback mail chooser or an image share. The allowance is exposed through
 * the static remainingSpins field, which is filled only during onCreate.
 */
package com.elletor.scratchtowin.spinandearn;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.facebook.ads.NativeAdLayout;
import com.elletor.scratchtowin.utils.AdManager;
import com.elletor.scratchtowin.utils.ApplicationClass;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Spins left today as read from mypref3 in onCreate; being static, it keeps the last value
     * read by any instance.
     */
    public static int remainingSpins;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private Toolbar toolbar;
    private NativeAdLayout adLayout;
    /**
     * Transaction total parsed as a number; stays null when reading or parsing fails.
     */
    Double balance;
    TextView coinText;
    TextView rupeeText;
    CardView spinCard;
    CardView scratchCard;
    CardView rateCard;
    CardView shareCard;
    CardView withdrawCard;
    ImageView infoImage;
    /**
     * Raw total string from TransactionDbHelper, shown unchanged in coinText.
     */
    private String balanceText;

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The toolbar home button opens the drawer rather than being treated as a drawer entry.
        if (menuItem.getItemId() == android.R.id.home) {
            this.drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }

        if (id == R.id.Home) {

            this.drawerLayout.closeDrawers();
        } else if (id == R.id.Transaction) {

            this.drawerLayout.closeDrawers();
            startActivity(new Intent(this, Tranjection.class));
        } else if (id == R.id.rate_us) {

            this.drawerLayout.closeDrawers();
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else if (id == R.id.more_app) {

            this.drawerLayout.closeDrawers();
            // A missing handler is ignored, so the tap only closes the drawer.
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.devloper_name)));
                startActivity(intent);
            } catch (ActivityNotFoundException e2) {
            }
        } else if (id == R.id.feedback) {

            this.drawerLayout.closeDrawers();
            try {
                Intent intent2 = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "feedback@mail.example", null));
                intent2.putExtra("android.intent.extra.SUBJECT", "Spin And Earn : Earn Money");
                startActivity(Intent.createChooser(intent2, null));
            } catch (Exception e3) {
            }
            // This branch returns early, so it skips the shared drawer close at the end; errors
            // starting the mail chooser are swallowed.
            return true;

        } else if (id == R.id.send_link) {

            this.drawerLayout.closeDrawers();
            // The share runs only when write permission is already held at tap time; otherwise
            // checkStoragePermission raises the system request and nothing is shared on this tap.
            if (!checkStoragePermission()) {

                checkStoragePermission();
            } else {

                try {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.banner);
                    ContentResolver contentResolver = getContentResolver();
                    // The banner bitmap is saved to the media store so it gets a content URI that
                    // the receiving app can read.
                    Uri parse = Uri.parse(MediaStore.Images.Media.insertImage(contentResolver, bitmap, "title", null));
                    Intent intent3 = new Intent("android.intent.action.SEND");
                    intent3.setType("image/png");
                    intent3.putExtra("android.intent.extra.STREAM", parse);
                    intent3.putExtra("android.intent.extra.TEXT", "*Spin And Earn Money*\n\n1.Spin And Earn\n2.Scratch And Earn\n3.Share And Earn\n4.Withdraw Money\n\n*Earn Now From This App*\n\ud83d\udc47    \ud83d\udc47    \ud83d\udc47   \ud83d\udc47\n*https://play.google.com/store/apps/details?id=" + getPackageName() + "*");
                    startActivity(Intent.createChooser(intent3, "Share"));
                } catch (Exception e4) {
                }
            }
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // Every branch apart from home and feedback ends here, closing the drawer and reporting
        // the item as handled.
        return true;
    }

    public boolean isNetworkConnected() {
        // True whenever the system reports an active network, whatever its connection state.
        return ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    public boolean checkStoragePermission() {
        // Runtime permissions exist only from API 23; on older versions they are granted at
        // install, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            // Shows the system prompt with request code 1 and returns false at once, before the
            // user answers.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            return false;
        }
        return true;
    }


    /**
     * Sends a POST to the url_plus_one address through the app-wide Volley queue, with
     * MainStatusResponseListener and ErrorListener bound to this activity as handlers.
     */
    void requestPlusOne() {
        String url_packagee = this.getResources().getString(R.string.url_plus_one);
        MainPackageRequest packageNameRequest = new MainPackageRequest(this, Request.Method.POST, url_packagee, new MainStatusResponseListener(this), new ErrorListener(this));
        ApplicationClass.getInstance().addToRequestQueue(packageNameRequest);
    }


    @Override
    public void onBackPressed() {

        // Back never exits directly; it always shows a three-button dialog whose choices are
        // handled by the attached listeners.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Exit");
        builder.setMessage("Are You Sure To Exit Or Not ?");
        builder.setNeutralButton("OK", new BackActivityDialogListener(this));

        builder.setNegativeButton("Cancel", new MainExitAlertListener(this));
        builder.setPositiveButton("Rate Us", new ExitPositiveListener(this));
        builder.show();
    }


    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        adLayout = findViewById(R.id.mainLayout);
        AdManager ad = new AdManager(this);
        ad.loadNativeAd(adLayout);


        // The POST is sent on every creation until isadd_indownload in my_pref holds a non-zero
        // value.
        SharedPreferences isadd = this.getSharedPreferences("my_pref", MODE_PRIVATE);
        int isaddd = isadd.getInt("isadd_indownload", 0);
        if (isaddd == 0) {
            requestPlusOne();
        }


        SharedPreferences sharedPref = this.getSharedPreferences("mypref3", Context.MODE_PRIVATE);

        final SharedPreferences.Editor editor = sharedPref.edit();
        // Today's date as day-month-year text; a change in it marks a new day.
        String strDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());


        // Aa is the default for a missing date, so a first launch takes the reset branch.
        String strname1 = sharedPref.getString("date", "Aa");
        if (strname1 == "Aa") {
            editor.putString("date", strDate);
            editor.putInt("left", 8);
            editor.commit();
        }

        // Any stored date other than today, the Aa default included, resets the allowance to 8 and
        // stores today, so the count renews once per calendar day; commit writes before the value
        // is read back below.
        if (!strname1.equals(strDate)) {
            editor.putString("date", strDate);
            editor.putInt("left", 8);
            editor.commit();
        }
        remainingSpins = sharedPref.getInt("left", -1);


        coinText = findViewById(R.id.coin);
        rupeeText = findViewById(R.id.rupee);

        TransactionDbHelper transactionDbHelper = new TransactionDbHelper(this);

        try {

            this.balanceText = transactionDbHelper.getTotalAmount();
            // If the total is null, Double.valueOf throws and the catch leaves both labels with
            // their layout text.
            this.balance = Double.valueOf(this.balanceText);
            if (this.balanceText != null) {

                this.coinText.setText(this.balanceText);
            }
            Log.e("incom", "onCreate: " + this.balanceText);

            // Converts 20000 coins to 500, which is a division by 40: a balance of 4000 shows
            // 100.0.
            Double withdrawAmount = (this.balance * 500) / 20000;
            this.rupeeText.setText(String.valueOf(withdrawAmount));
        } catch (Exception e) {

        }


        spinCard = findViewById(R.id.spin);
        scratchCard = findViewById(R.id.screatch);
        rateCard = findViewById(R.id.rateus);
        shareCard = findViewById(R.id.share);
        withdrawCard = findViewById(R.id.withdraw);
        infoImage = findViewById(R.id.info);

        // Each card gets its own listener object holding this activity; what a tap does is decided
        // in those classes.
        infoImage.setOnClickListener(new MainNoOpClickListener(this));
        spinCard.setOnClickListener(new MainSpinClickListener(this));
        scratchCard.setOnClickListener(new MainScratchClickListener(this));
        rateCard.setOnClickListener(new RateCardListener(this));
        shareCard.setOnClickListener(new InformationClickListener(this));
        withdrawCard.setOnClickListener(new WithdrawClickListener(this));


        this.toolbar = findViewById(R.id.toolb);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        this.drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle puts the drawer icon in the toolbar; syncState matches the icon to the
        // drawer's current open or closed state.
        this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.open, R.string.close);
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        this.drawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item taps are delivered to onNavigationItemSelected above.
        navigationView.setNavigationItemSelectedListener(this);

    }

}
