/*
 * Shows up to five promoted apps, each with a name, a description, an icon and a horizontally
 * snapping strip of banner images, plus a native ad slot for each of them. onCreate binds every
 * view and attaches an empty adapter to each banner list. It then either parses the cached
 * Splash_Activity.adsJson payload directly or requests the payload with fetchAppList, whose
 * response listener is handed this activity. populateApps fills bannerUrls0 to bannerUrls4, which
 * the five adapters read by position, and sets card visibility and native ad loads from the entry
 * count. It also appends the data1 entries to the static moreApps list and finally schedules a
 * SliderRunnable on a Handler that onDestroy removes.
 */
package com.elletor.scratchtowin.spinandearn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.ebanx.swipebtn.SwipeButton;
import com.facebook.ads.NativeAdLayout;
import com.elletor.scratchtowin.utils.AdManager;
import com.elletor.scratchtowin.utils.AppInfo;
import com.elletor.scratchtowin.utils.ApplicationClass;
import com.elletor.scratchtowin.utils.CenterSnapHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Start_Activity extends AppCompatActivity {

    /**
     * Tag for the request-URL log line in fetchAppList.
     */
    String logTag = "start_activity";
    /**
     * Static, so it outlives this activity instance; in this class it is cleared only in
     * onCreate's cached-payload branch, just before populateApps appends the data1 entries to it.
     */
    public static List<AppInfo> moreApps = new ArrayList<>();
    public static int key = 1, adIndexA = 1, adIndexB = 1, adIndexC = 1, adIndexD = 1, adIndexE = 1;

    /**
     * One AppInfo per data2 entry, appended in payload order; populateApps reads element 0's ad
     * count to decide how many cards show.
     */
    List<AppInfo> appList = new ArrayList<>();

    /**
     * adCard1 to adCard5 are shown or hidden by populateApps according to the number of data2
     * entries, and get their click listeners only after the whole payload parses.
     */
    CardView installCard0, installCard1, installCard2, installCard3, installCard4, adCard1, adCard2, adCard3, adCard4, adCard5;
    CardView fbAdCard1, fbAdCard2, fbAdCard3, fbAdCard4, fbAdCard5;
    TextView appName0, appName1, appName2, appName3, appName4, appDesc0, appDesc1, appDesc2, appDesc3, appDesc4, wrongLabel;
    /**
     * loaderImage plays an animated GIF from onCreate until populateApps hides it as the first
     * step of parsing.
     */
    ImageView logoImage0, logoImage1, logoImage2, logoImage3, logoImage4, moreButton, loaderImage;
    private ImageView backButton;
    /**
     * Numbering matches the data2 index: bannerList0 shows bannerUrls0, which holds the banners of
     * entry 0, and so on up to index 4.
     */
    RecyclerView bannerList0, bannerList1, bannerList2, bannerList3, bannerList4;
    List<String> bannerUrls0 = new ArrayList<>();
    List<String> bannerUrls1 = new ArrayList<>();
    List<String> bannerUrls2 = new ArrayList<>();
    List<String> bannerUrls3 = new ArrayList<>();
    List<String> bannerUrls4 = new ArrayList<>();
    /**
     * Each adapter reads only its own URL list, so adding a sixth slot needs a new list, adapter,
     * RecyclerView and populateApps branch.
     */
    Banner0Adapter bannerAdapter0;
    Banner1Adapter bannerAdapter1;
    Banner2Adapter bannerAdapter2;
    Banner3Adapter bannerAdapter3;
    Banner4Adapter bannerAdapter4;
    /**
     * Both stay null until populateApps finishes parsing without a JSONException, so onDestroy
     * must tolerate a null handler.
     */
    Handler handler;
    Runnable pendingTask;
    /**
     * nativeAdContainerN is paired with fbAdCardN and loaded through adHelper(N-1), for example
     * nativeAdContainer3 with fbAdCard3 through adHelper2.
     */
    NativeAdLayout nativeAdContainer1, nativeAdContainer2, nativeAdContainer3, nativeAdContainer4, nativeAdContainer5;
    AdManager adHelper0, adHelper1, adHelper2, adHelper3, adHelper4;
    /**
     * Each of these five images gets its own listener class in onCreate.
     */
    private ImageView adCoichImage1, adCoichImage2, adCoichImage3, adCoichImage4, adCoichImage5;

    /////////////////////////////---- storage permission request ----///////////////////////////
    void requestStoragePermission(com.ornach.bitpermission.PermissionListener listener) {
        // The listener and the permission list must be set on the builder before
        // build().request(); the outcome is reported only through the given listener.
        com.ornach.bitpermission.BitPermission.Builder builder = com.ornach.bitpermission.BitPermission.with(this);
        builder.setPermissionListener(listener);
        builder.setPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        builder.build().request();
    }

    /////////////////////////////---- network check ----///////////////////////////
    private boolean isNetworkAvailable() {
        // Returns true only when there is an active network that reports itself connected; a null
        // active network, as with no connection at all, gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Order matters here: the window feature and flags go before setContentView, the views must
     * exist before listeners and adapters are attached, and the adapters must be attached before
     * populateApps notifies them.
     */
    @Override
    @SuppressLint("ObsoleteSdkInt")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because the platform rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start_);

        SwipeButton swipeButton = findViewById(R.id.swipe_btn);
        // The swipe button's listener receives this activity as its only argument.
        swipeButton.setOnStateChangeListener(new SwipeListener(this));

        wrongLabel = findViewById(R.id.wrong);
        loaderImage = findViewById(R.id.loader);

        // Glide decodes the asset loader.gif as an animated drawable; it keeps playing until
        // populateApps sets loaderImage to GONE.
        com.bumptech.glide.RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> requestBuilder = com.bumptech.glide.Glide.with(this).asGif();
        requestBuilder.load(Uri.parse("file:///android_asset/loader.gif"));
        requestBuilder.into(loaderImage);
        backButton = findViewById(R.id.back);
        moreButton = findViewById(R.id.more);
        // Both listeners are given the activity rather than any view state, so they act on it when
        // clicked.
        backButton.setOnClickListener(new BackPressClickListener(this));
        moreButton.setOnClickListener(new StartMenuClickListener(this));
        fbAdCard1 = findViewById(R.id.fb_ad1);
        fbAdCard2 = findViewById(R.id.fb_ad2);
        fbAdCard3 = findViewById(R.id.fb_ad3);
        fbAdCard4 = findViewById(R.id.fb_ad4);
        fbAdCard5 = findViewById(R.id.fb_ad5);
        nativeAdContainer1 = findViewById(R.id.native_ad_container);
        nativeAdContainer2 = findViewById(R.id.native_ad_container2);
        nativeAdContainer3 = findViewById(R.id.native_ad_container3);
        nativeAdContainer4 = findViewById(R.id.native_ad_container4);
        nativeAdContainer5 = findViewById(R.id.native_ad_container5);
        adCard1 = findViewById(R.id.ad_1);
        adCard2 = findViewById(R.id.ad_2);
        adCard3 = findViewById(R.id.ad_3);
        adCard4 = findViewById(R.id.ad_4);
        adCard5 = findViewById(R.id.ad_5);
        appName0 = findViewById(R.id.app_name);
        appDesc0 = findViewById(R.id.app_desc);
        installCard0 = findViewById(R.id.install);
        logoImage0 = findViewById(R.id.logo);
        bannerList0 = findViewById(R.id.viewpager);
        appName2 = findViewById(R.id.app_name2);
        appDesc2 = findViewById(R.id.app_desc2);
        installCard2 = findViewById(R.id.install2);
        logoImage2 = findViewById(R.id.logo2);
        bannerList2 = findViewById(R.id.viewpager2);
        appName3 = findViewById(R.id.app_name3);
        appDesc3 = findViewById(R.id.app_desc3);
        installCard3 = findViewById(R.id.install3);
        logoImage3 = findViewById(R.id.logo3);
        bannerList3 = findViewById(R.id.viewpager3);
        appName4 = findViewById(R.id.app_name4);
        appDesc4 = findViewById(R.id.app_desc4);
        installCard4 = findViewById(R.id.install4);
        logoImage4 = findViewById(R.id.logo4);
        bannerList4 = findViewById(R.id.viewpager4);
        appName1 = findViewById(R.id.app_name1);
        appDesc1 = findViewById(R.id.app_desc1);
        installCard1 = findViewById(R.id.install1);
        logoImage1 = findViewById(R.id.logo1);
        bannerList1 = findViewById(R.id.viewpager1);
        adCoichImage1 = findViewById(R.id.ad_coich_container1);
        adCoichImage2 = findViewById(R.id.ad_coich_container2);
        adCoichImage3 = findViewById(R.id.ad_coich_container3);
        adCoichImage4 = findViewById(R.id.ad_coich_container4);
        adCoichImage5 = findViewById(R.id.ad_coich_container5);

        // Each ad-choice image has a separate listener class, all constructed with this activity.
        adCoichImage1.setOnClickListener(new PrivacyPolicyButtonListener(this));
        adCoichImage2.setOnClickListener(new PrivacyPolicyOpenListener(this));
        adCoichImage3.setOnClickListener(new PrivacyPolicyLinkListener(this));
        adCoichImage4.setOnClickListener(new PrivacyPolicyViewListener(this));
        adCoichImage5.setOnClickListener(new PrivacyPolicyTapListener(this));
        // The adapters start with empty URL lists, so getItemCount is zero and the strips stay
        // blank until populateApps fills the lists and calls notifyDataSetChanged.
        bannerAdapter0 = new Banner0Adapter();
        bannerAdapter1 = new Banner1Adapter();
        bannerAdapter2 = new Banner2Adapter();
        bannerAdapter3 = new Banner3Adapter();
        bannerAdapter4 = new Banner4Adapter();
        // Every RecyclerView gets its own LinearLayoutManager, since a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager layoutManager0 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bannerList0.setLayoutManager(layoutManager0);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bannerList1.setLayoutManager(layoutManager1);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bannerList2.setLayoutManager(layoutManager2);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bannerList3.setLayoutManager(layoutManager3);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bannerList4.setLayoutManager(layoutManager4);
        bannerList0.setAdapter(bannerAdapter0);
        bannerList1.setAdapter(bannerAdapter1);
        bannerList2.setAdapter(bannerAdapter2);
        bannerList3.setAdapter(bannerAdapter3);
        bannerList4.setAdapter(bannerAdapter4);
        // Only the first three strips turn off nested scrolling; bannerList3 and bannerList4 keep
        // the default.
        bannerList0.setNestedScrollingEnabled(false);
        bannerList1.setNestedScrollingEnabled(false);
        bannerList2.setNestedScrollingEnabled(false);
        // Each strip gets its own CenterSnapHelper instance, one per RecyclerView.
        CenterSnapHelper snapHelper0 = new CenterSnapHelper();
        snapHelper0.attachToRecyclerView(bannerList0);
        CenterSnapHelper snapHelper1 = new CenterSnapHelper();
        snapHelper1.attachToRecyclerView(bannerList1);
        CenterSnapHelper snapHelper2 = new CenterSnapHelper();
        snapHelper2.attachToRecyclerView(bannerList2);
        CenterSnapHelper snapHelper3 = new CenterSnapHelper();
        snapHelper3.attachToRecyclerView(bannerList3);
        CenterSnapHelper snapHelper4 = new CenterSnapHelper();
        snapHelper4.attachToRecyclerView(bannerList4);
        // With a cached payload, every list is cleared first because populateApps only appends;
        // without the clears, the same entries would be added again each time the activity is
        // created.
        if (Splash_Activity.adsJson != null) {
            appList.clear();
            bannerUrls0.clear();
            bannerUrls1.clear();
            bannerUrls2.clear();
            bannerUrls3.clear();
            bannerUrls4.clear();
            moreApps.clear();
            populateApps(Splash_Activity.adsJson);
        } else {
            // Without a cached payload the data comes from the network, and the loader stays
            // visible until the response reaches populateApps.
            fetchAppList();
        }
    }

    /////////////////////////////---- banner ad list ----///////////////////////////
    class Banner0Adapter extends RecyclerView.Adapter<Banner0Adapter.Banner0ViewHolder> {
        /**
         * Holds the outer activity; the adapter itself is what gets passed to
         * PlayStoreLinkClickListener0 on each bind.
         */
        final Start_Activity activity = Start_Activity.this;

        @Override
        public Banner0ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the item view itself once the
            // holder is returned.
            View view = getLayoutInflater().inflate(R.layout.ad_banner_custom, parent, false);
            return new Banner0ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(Banner0Adapter.Banner0ViewHolder holder, int position) {
            // The same URL is loaded twice: once as-is into image, and once through a radius-20
            // blur into blurImage behind it; default_image covers both loading and failure.
            RequestCreator requestBuilder0 = Picasso.with(getApplicationContext()).load(bannerUrls0.get(position));
            requestBuilder0.placeholder(R.drawable.default_image);
            requestBuilder0.error(R.drawable.default_image);
            requestBuilder0.into(holder.image);
            RequestCreator requestBuilderblur0 = Picasso.with(getApplicationContext()).load(bannerUrls0.get(position));
            requestBuilderblur0.placeholder(R.drawable.default_image);
            requestBuilderblur0.error(R.drawable.default_image);
            requestBuilderblur0.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(Start_Activity.this, 20));
            requestBuilderblur0.into(holder.blurImage);
            // A new listener object is created on every bind and is given the adapter, not the
            // position.
            holder.itemView.setOnClickListener(new PlayStoreLinkClickListener0(this));
        }

        @Override
        public int getItemCount() {
            // Zero until populateApps adds URLs, so the list draws nothing before then.
            return bannerUrls0.size();
        }

        public class Banner0ViewHolder extends RecyclerView.ViewHolder {
            ImageView image, blurImage;

            public Banner0ViewHolder(View itemView) {
                super(itemView);
                // Marking the holder not recyclable keeps each bound item view out of the reuse
                // pool, so its two image loads are not rebound to another position.
                setIsRecyclable(false);
                image = itemView.findViewById(R.id.img);
                blurImage = itemView.findViewById(R.id.blure_img);
            }
        }
    }

    /////////////////////////////---- banner ad list ----///////////////////////////
    class Banner1Adapter extends RecyclerView.Adapter<Start_Activity.Banner1Adapter.Banner1ViewHolder> {
        /**
         * Outer activity reference, in the same form as Banner0Adapter's.
         */
        final Start_Activity activity = Start_Activity.this;

        @Override
        public Banner1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.ad_banner_custom, parent, false);
            return new Banner1ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(Banner1Adapter.Banner1ViewHolder holder, int position) {
            // Unlike Banner0Adapter, neither load here sets an error drawable, only the
            // default_image placeholder.
            RequestCreator requestBuilder1 = Picasso.with(getApplicationContext()).load(bannerUrls1.get(position));
            requestBuilder1.placeholder(R.drawable.default_image);
            requestBuilder1.into(holder.image);
            RequestCreator requestBuilderblur1 = Picasso.with(getApplicationContext()).load(bannerUrls1.get(position));
            requestBuilderblur1.placeholder(R.drawable.default_image);
            requestBuilderblur1.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(Start_Activity.this, 20));
            requestBuilderblur1.into(holder.blurImage);
            // Clicks go to PlayStoreLinkClickListener1, which receives this adapter.
            holder.itemView.setOnClickListener(new PlayStoreLinkClickListener1(this));
        }

        @Override
        public int getItemCount() {
            // Size of bannerUrls1, filled from data2 entry 1.
            return bannerUrls1.size();
        }

        public class Banner1ViewHolder extends RecyclerView.ViewHolder {
            ImageView image, blurImage;

            public Banner1ViewHolder(View itemView) {
                super(itemView);
                // Same non-recyclable holder as in Banner0Adapter, inflated from the shared
                // ad_banner_custom layout.
                setIsRecyclable(false);
                image = itemView.findViewById(R.id.img);
                blurImage = itemView.findViewById(R.id.blure_img);
            }
        }
    }

    /////////////////////////////---- banner ad list ----///////////////////////////
    class Banner2Adapter extends RecyclerView.Adapter<Start_Activity.Banner2Adapter.Banner2ViewHolder> {
        /**
         * Reads bannerUrls2, which holds the banners of data2 entry 2.
         */
        final Start_Activity activity = Start_Activity.this;

        @Override
        public Banner2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.ad_banner_custom, parent, false);
            return new Banner2ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(Banner2Adapter.Banner2ViewHolder holder, int position) {
            // Plain and blurred loads of the same URL, with only the placeholder set.
            RequestCreator requestBuilder2 = Picasso.with(getApplicationContext()).load(bannerUrls2.get(position));
            requestBuilder2.placeholder(R.drawable.default_image);
            requestBuilder2.into(holder.image);
            RequestCreator requestBuilderblur2 = Picasso.with(getApplicationContext()).load(bannerUrls2.get(position));
            requestBuilderblur2.placeholder(R.drawable.default_image);
            requestBuilderblur2.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(Start_Activity.this, 20));
            requestBuilderblur2.into(holder.blurImage);
            // Clicks go to PlayStoreLinkClickListener2 with this adapter as its argument.
            holder.itemView.setOnClickListener(new PlayStoreLinkClickListener2(this));
        }

        @Override
        public int getItemCount() {
            return bannerUrls2.size();
        }

        public class Banner2ViewHolder extends RecyclerView.ViewHolder {
            ImageView image, blurImage;

            public Banner2ViewHolder(View itemView) {
                super(itemView);
                setIsRecyclable(false);
                image = itemView.findViewById(R.id.img);
                blurImage = itemView.findViewById(R.id.blure_img);
            }
        }
    }

    /////////////////////////////---- banner ad list ----///////////////////////////
    class Banner3Adapter extends RecyclerView.Adapter<Start_Activity.Banner3Adapter.Banner3ViewHolder> {
        /**
         * Reads bannerUrls3, which holds the banners of data2 entry 3.
         */
        final Start_Activity activity = Start_Activity.this;

        @Override
        public Banner3ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.ad_banner_custom, parent, false);
            return new Banner3ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(Banner3Adapter.Banner3ViewHolder holder, int position) {
            // Plain and blurred loads of the same URL, with only the placeholder set.
            RequestCreator requestBuilder3 = Picasso.with(getApplicationContext()).load(bannerUrls3.get(position));
            requestBuilder3.placeholder(R.drawable.default_image);
            requestBuilder3.into(holder.image);
            RequestCreator requestBuilderblur3 = Picasso.with(getApplicationContext()).load(bannerUrls3.get(position));
            requestBuilderblur3.placeholder(R.drawable.default_image);
            requestBuilderblur3.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(Start_Activity.this, 20));
            requestBuilderblur3.into(holder.blurImage);
            // Clicks go to PlayStoreLinkClickListener3 with this adapter as its argument.
            holder.itemView.setOnClickListener(new PlayStoreLinkClickListener3(this));
        }

        @Override
        public int getItemCount() {
            return bannerUrls3.size();
        }

        public class Banner3ViewHolder extends RecyclerView.ViewHolder {
            ImageView image, blurImage;

            public Banner3ViewHolder(View itemView) {
                super(itemView);
                setIsRecyclable(false);
                image = itemView.findViewById(R.id.img);
                blurImage = itemView.findViewById(R.id.blure_img);
            }
        }
    }

    /////////////////////////////---- banner ad list ----///////////////////////////
    class Banner4Adapter extends RecyclerView.Adapter<Banner4Adapter.Banner4ViewHolder> {
        /**
         * Reads bannerUrls4, which holds the banners of data2 entry 4, the last one that gets a
         * strip.
         */
        final Start_Activity activity = Start_Activity.this;
        @Override
        public Banner4ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.ad_banner_custom, parent, false);
            return new Banner4ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(Banner4Adapter.Banner4ViewHolder holder, int position) {
            // Same binding as the other banner adapters, reading from bannerUrls4. Clicks on these
            // items go to PlayStoreLinkClickListener4.
            RequestCreator requestBuildercutom4 = Picasso.with(getApplicationContext()).load(bannerUrls4.get(position));
            requestBuildercutom4.placeholder(R.drawable.default_image);
            requestBuildercutom4.into(holder.image);
            RequestCreator requestBuilderblur4 = Picasso.with(getApplicationContext()).load(bannerUrls4.get(position));
            requestBuilderblur4.placeholder(R.drawable.default_image);
            requestBuilderblur4.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(Start_Activity.this, 20));
            requestBuilderblur4.into(holder.blurImage);
            holder.itemView.setOnClickListener(new PlayStoreLinkClickListener4(this));
        }

        @Override
        public int getItemCount() {
            // Stays zero when the payload has fewer than five data2 entries, so this strip stays
            // empty.
            return bannerUrls4.size();
        }

        public class Banner4ViewHolder extends RecyclerView.ViewHolder {
            ImageView image, blurImage;

            public Banner4ViewHolder(View itemView) {
                super(itemView);
                setIsRecyclable(false);
                image = itemView.findViewById(R.id.img);
                blurImage = itemView.findViewById(R.id.blure_img);
            }
        }
    }

    /////////////////////////////---- on destroy ----///////////////////////////
    @Override
    public void onDestroy() {
        // handler is null if populateApps never reached its scheduling step, for example while the
        // network request is still pending or after a JSON error; the catch absorbs the resulting
        // NullPointerException so the teardown below still runs.
        try {
            handler.removeCallbacks(pendingTask);
        } catch (Exception ignored) {
        }
        // These run unconditionally, so all five ad cards must have been found in onCreate.
        adCard1.destroyDrawingCache();
        adCard2.destroyDrawingCache();
        adCard3.destroyDrawingCache();
        adCard4.destroyDrawingCache();
        adCard5.destroyDrawingCache();
        // super.onDestroy is called after this class's own teardown.
        super.onDestroy();
    }

    /////////////////////////////---- on back press ----///////////////////////////
    @Override
    public void onBackPressed() {
        // When online, back opens backactivity without finishing this one, so this screen stays on
        // the back stack beneath it; when offline, the activity finishes.
        if (isNetworkAvailable()) {
            Intent it = new Intent(this, backactivity.class);
            startActivity(it);
        } else {
            finish();
            super.onBackPressed();
        }
    }

    /////////////////////////////---- api fetch apps ad ----///////////////////////////
    void fetchAppList() {
        // The endpoint comes from the url_ads string resource, so the address can change without a
        // code change.
        String getAd = getResources().getString(R.string.url_ads);
        Log.e(logTag, "get_applist: " + getAd);
        // The response goes to StartAppListResponseListener and failures go to StartErrorListener.
        // Both callbacks hold a reference to this activity.
        StartPackageRequest request = new StartPackageRequest(this, Request.Method.POST, getAd, new StartAppListResponseListener(this), new StartErrorListener(this));
        // The request is queued on the application-wide queue held by ApplicationClass, not on one
        // owned by this activity.
        ApplicationClass.getInstance().addToRequestQueue(request);
    }

    /////////////////////////////---- populate ads ----///////////////////////////
    void populateApps(String data) {
        try {
            // The loader is hidden before parsing, so it disappears even when the JSON turns out
            // to be malformed.
            loaderImage.setVisibility(View.GONE);
            int len = 0;
            // Any JSONException, such as a missing data2, app_name or banner key, jumps to the
            // catch below. Views already filled for earlier entries keep their values, but data1,
            // the card click listeners and the slider task are all skipped, because the catch
            // returns.
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.getJSONArray("data2");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                AppInfo info = new AppInfo();
                // The same length is stored in every entry's AppInfo, which is why entry 0's count
                // equals the total.
                len = jsonArray.length();
                info.setAdCount(len);
                String name = obj.getString("app_name");
                info.setAppName(name);
                String packageName = obj.getString("package_name");
                info.setPackageName(packageName);
                String iconUrl = obj.getString("app_icon");
                info.setAppIcon(iconUrl);
                String desc = obj.getString("description");
                info.setDescription(desc);
                // Only indexes 0 to 4 have views. With seven entries, entries 5 and 6 still get an
                // AppInfo in appList but change no text, icon or banner strip.
                if (i == 0) {
                    appName0.setText(name);
                    appDesc0.setText(desc);
                    RequestCreator requestBuilder0 = Picasso.with(this).load(iconUrl);
                    requestBuilder0.placeholder(R.drawable.default_image);
                    requestBuilder0.into(logoImage0);
                } else if (i == 1) {
                    appName1.setText(name);
                    appDesc1.setText(desc);
                    RequestCreator requestBuilder1 = Picasso.with(this).load(iconUrl);
                    requestBuilder1.placeholder(R.drawable.default_image);
                    requestBuilder1.into(logoImage1);
                } else if (i == 2) {
                    appName2.setText(name);
                    appDesc2.setText(desc);
                    RequestCreator requestBuilder2 = Picasso.with(this).load(iconUrl);
                    requestBuilder2.placeholder(R.drawable.default_image);
                    requestBuilder2.into(logoImage2);
                } else if (i == 3) {
                    appName3.setText(name);
                    appDesc3.setText(desc);
                    RequestCreator requestBuilder3 = Picasso.with(this).load(iconUrl);
                    requestBuilder3.placeholder(R.drawable.default_image);
                    requestBuilder3.into(logoImage3);
                } else if (i == 4) {
                    appName4.setText(name);
                    appDesc4.setText(desc);
                    RequestCreator requestBuildercutom4 = Picasso.with(this).load(iconUrl);
                    requestBuildercutom4.placeholder(R.drawable.default_image);
                    requestBuildercutom4.into(logoImage4);
                }
                // Each entry must carry a banner array, even an empty one; an empty array just
                // leaves that strip with zero items.
                JSONArray jsonArra = obj.getJSONArray("banner");
                for (int k = 0; k < jsonArra.length(); k++) {
                    JSONObject jo1 = jsonArra.getJSONObject(k);
                    String bUrl = jo1.getString("banner_img");
                    // bUrls stays null for index 5 and above, so those banners are read but
                    // dropped rather than added to any list.
                    List<String> bUrls = null;
                    if (i == 0) {
                        bUrls = bannerUrls0;
                    } else if (i == 1) {
                        bUrls = bannerUrls1;
                    } else if (i == 2) {
                        bUrls = bannerUrls2;
                    } else if (i == 3) {
                        bUrls = bannerUrls3;
                    } else if (i == 4) {
                        bUrls = bannerUrls4;
                    }
                    if (bUrls != null) {
                        bUrls.add(bUrl);
                    }
                }
                // The entry is appended before appList.get(0) is read below, so index 0 exists
                // from the first pass onward.
                appList.add(info);
                // Every AppInfo stores the full length of data2, so iA is simply the number of
                // entries. For example, 3 entries shows adCard1 to adCard3, hides adCard4 and
                // adCard5, and starts three native ad loads. More than 5 entries count as 5, so
                // the first five cards show. With zero entries the loop never runs, so nothing
                // here executes.
                int iA = Math.min(appList.get(0).getAdCount(), 5);
                if (iA == 0) {
                    adCard1.setVisibility(View.GONE);
                    adCard2.setVisibility(View.GONE);
                    adCard3.setVisibility(View.GONE);
                    adCard4.setVisibility(View.GONE);
                    adCard5.setVisibility(View.GONE);
                    adHelper0 = new AdManager(this);
                    adHelper0.loadNativeBannerAd(nativeAdContainer1, fbAdCard1);
                } else if (iA == 1) {
                    adHelper0 = new AdManager(this);
                    adHelper0.loadNativeBannerAd(nativeAdContainer1, fbAdCard1);
                    adCard1.setVisibility(View.VISIBLE);
                    adCard2.setVisibility(View.GONE);
                    adCard3.setVisibility(View.GONE);
                    adCard4.setVisibility(View.GONE);
                    adCard5.setVisibility(View.GONE);
                    // notifyDataSetChanged makes the adapter re-read its list size, which grows as
                    // the banners are added above.
                    bannerAdapter0.notifyDataSetChanged();
                } else if (iA == 2) {
                    adHelper0 = new AdManager(this);
                    adHelper0.loadNativeBannerAd(nativeAdContainer1, fbAdCard1);
                    adHelper1 = new AdManager(this);
                    adHelper1.loadNativeBannerAd(nativeAdContainer2, fbAdCard2);
                    adCard1.setVisibility(View.VISIBLE);
                    adCard2.setVisibility(View.VISIBLE);
                    adCard3.setVisibility(View.GONE);
                    adCard4.setVisibility(View.GONE);
                    adCard5.setVisibility(View.GONE);
                    bannerAdapter0.notifyDataSetChanged();
                    bannerAdapter1.notifyDataSetChanged();
                } else if (iA == 3) {
                    adHelper0 = new AdManager(this);
                    adHelper0.loadNativeBannerAd(nativeAdContainer1, fbAdCard1);
                    adHelper1 = new AdManager(this);
                    adHelper1.loadNativeBannerAd(nativeAdContainer2, fbAdCard2);
                    adHelper2 = new AdManager(this);
                    adHelper2.loadNativeBannerAd(nativeAdContainer3, fbAdCard3);
                    adCard1.setVisibility(View.VISIBLE);
                    adCard2.setVisibility(View.VISIBLE);
                    adCard3.setVisibility(View.VISIBLE);
                    adCard4.setVisibility(View.GONE);
                    adCard5.setVisibility(View.GONE);
                    bannerAdapter0.notifyDataSetChanged();
                    bannerAdapter1.notifyDataSetChanged();
                    bannerAdapter2.notifyDataSetChanged();
                } else if (iA == 4) {
                    adHelper0 = new AdManager(this);
                    adHelper0.loadNativeBannerAd(nativeAdContainer1, fbAdCard1);
                    adHelper1 = new AdManager(this);
                    adHelper1.loadNativeBannerAd(nativeAdContainer2, fbAdCard2);
                    adHelper2 = new AdManager(this);
                    adHelper2.loadNativeBannerAd(nativeAdContainer3, fbAdCard3);
                    adHelper3 = new AdManager(this);
                    adHelper3.loadNativeBannerAd(nativeAdContainer4, fbAdCard4);
                    adCard1.setVisibility(View.VISIBLE);
                    adCard2.setVisibility(View.VISIBLE);
                    adCard3.setVisibility(View.VISIBLE);
                    adCard4.setVisibility(View.VISIBLE);
                    adCard5.setVisibility(View.GONE);
                    bannerAdapter0.notifyDataSetChanged();
                    bannerAdapter1.notifyDataSetChanged();
                    bannerAdapter2.notifyDataSetChanged();
                    bannerAdapter3.notifyDataSetChanged();
                } else if (iA == 5) {

                    adHelper0 = new AdManager(this);
                    adHelper0.loadNativeBannerAd(nativeAdContainer1, fbAdCard1);
                    adHelper1 = new AdManager(this);
                    adHelper1.loadNativeBannerAd(nativeAdContainer2, fbAdCard2);
                    adHelper2 = new AdManager(this);
                    adHelper2.loadNativeBannerAd(nativeAdContainer3, fbAdCard3);
                    adHelper3 = new AdManager(this);
                    adHelper3.loadNativeBannerAd(nativeAdContainer4, fbAdCard4);
                    adHelper4 = new AdManager(this);
                    adHelper4.loadNativeBannerAd(nativeAdContainer5, fbAdCard5);
                    adCard1.setVisibility(View.VISIBLE);
                    adCard2.setVisibility(View.VISIBLE);
                    adCard3.setVisibility(View.VISIBLE);
                    adCard4.setVisibility(View.VISIBLE);
                    adCard5.setVisibility(View.VISIBLE);
                    bannerAdapter0.notifyDataSetChanged();
                    bannerAdapter1.notifyDataSetChanged();
                    bannerAdapter2.notifyDataSetChanged();
                    bannerAdapter3.notifyDataSetChanged();
                    bannerAdapter4.notifyDataSetChanged();
                }
            }
            // data1 must be present even when data2 parsed fine; otherwise the exception skips
            // these entries, the card click listeners and the slider task.
            JSONArray jsonArraymore = jsonObject.getJSONArray("data1");
            for (int i = 0; i < jsonArraymore.length(); i++) {
                JSONObject obj = jsonArraymore.getJSONObject(i);
                AppInfo info = new AppInfo();
                String name = obj.getString("app_name");
                info.setAppName(name);
                String packageName = obj.getString("package_name");
                info.setPackageName(packageName);
                String iconUrl = obj.getString("app_icon");
                info.setAppIcon(iconUrl);
                String desc = obj.getString("description");
                info.setDescription(desc);
                // Each data1 entry is appended to the static moreApps with its name, package, icon
                // and description; no ad count or banners are read for these.
                moreApps.add(info);
            }
            // Each card listener receives this activity and is attached only after both arrays
            // parse, so with a parse failure the cards are not clickable.
            adCard1.setOnClickListener(new AdCard1ClickListener(this));
            adCard2.setOnClickListener(new AdCard2ClickListener(this));
            adCard3.setOnClickListener(new AdCard3ClickListener(this));
            adCard4.setOnClickListener(new AdCard4ClickListener(this));
            adCard5.setOnClickListener(new AdCard5ClickListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Error", e.getMessage());
            return;
        }

        try {
            // A new Handler is created on each successful parse and stored in the field that
            // onDestroy reads.
            handler = new Handler();
            // The task runs 4000 ms after parsing finishes, on the main thread's looper. It is
            // given the same Handler it was posted to, which onDestroy clears.
            pendingTask = new SliderRunnable(this, handler);
            handler.postDelayed(pendingTask, 4000);
        } catch (Exception ignored) {
        }
    }
}
