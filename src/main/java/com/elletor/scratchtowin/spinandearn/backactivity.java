/*
 * Full-screen activity that lists promoted apps in a three-column grid and offers back, more,
 * share, rate and exit buttons. The list comes from a JSON string: the copy cached in
 * Splash_Activity.adsJson when present, otherwise the result of a POST to the url_ads resource.
 * The panel intent extra selects the mode. A value of 3 reads the data3 array, hides the bottom
 * bar and gives Back its normal behavior; any other value leaves panel at 2, reads data1 and makes
 * Back need a second press to reach the home screen.
 */
package com.elletor.scratchtowin.spinandearn;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.elletor.scratchtowin.utils.ApplicationClass;
import com.elletor.scratchtowin.utils.AppInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class backactivity extends android.support.v7.app.AppCompatActivity {
    private LinearLayout bottomBar;
    private RecyclerView recyclerView;
    AppListAdapter adapter;
    List<AppInfo> appList = new ArrayList<>();
    /**
     * 2 by default and 3 when the launching intent's panel extra is 3; read by parseAppList and
     * onBackPressed.
     */
    int panel = 2;
    /**
     * Set by the first Back press outside panel 3; ResetFlagRunnable is posted 2000 ms after that
     * press.
     */
    boolean backPressedOnce = false;

    /**
     * Asks for permission to write external storage through BitPermission and hands it the given
     * callback as the permission listener.
     */
    void requestStoragePermission(com.ornach.bitpermission.PermissionListener callback) {
        com.ornach.bitpermission.BitPermission.Builder builder = com.ornach.bitpermission.BitPermission.with(this);
        builder.setPermissionListener(callback);
        builder.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        builder.build().request();
    }

    /**
     * Malformed JSON or any missing key stops parsing: entries added before the failure stay in
     * appList, notifyDataSetChanged is skipped and the error is only logged. A second call appends
     * the same entries again, since the list is never cleared here.
     */
    void parseAppList(String resp) {
        try {
            JSONObject jObject = new JSONObject(resp);
            JSONArray jsonArray;
            if (panel == 3) {
                jsonArray = jObject.getJSONArray("data3");
            } else {
                jsonArray = jObject.getJSONArray("data1");
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AppInfo entry = new AppInfo();
                entry.setAppName(jsonObject.getString("app_name"));
                entry.setPackageName(jsonObject.getString("package_name"));
                entry.setAppIcon(jsonObject.getString("app_icon"));
                appList.add(entry);
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * The request goes onto the shared application queue; its response goes to
     * AppListResponseListener and its error to BackErrorListener.
     */
    void fetchAdsConfig() {
        String url = getResources().getString(R.string.url_ads);
        BackRequest request = new BackRequest(this, Request.Method.POST, url, new AppListResponseListener(this), new BackErrorListener(this));
        ApplicationClass.getInstance().addToRequestQueue(request);
    }

    /**
     * Adapter over appList; each tile shows the icon, a scrolling name, and a progress image that
     * the click sequence uses.
     */
    class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
        // Owning activity, reachable from the item click helpers
        final backactivity activity = backactivity.this;

        @Override
        public AppListAdapter.AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = getLayoutInflater().inflate(R.layout.back_activity_ad_custom1, viewGroup, false);
            return new AppListAdapter.AppViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AppListAdapter.AppViewHolder holder, int position) {
            // Picasso shows the logo drawable while the icon URL loads.
            com.squareup.picasso.RequestCreator builder = com.squareup.picasso.Picasso.with(getApplicationContext()).load(appList.get(position).getAppIcon());
            builder.placeholder(R.drawable.logo);
            builder.into(holder.iconView);
            holder.nameView.setText(appList.get(position).getAppName());
            holder.nameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.nameView.setSingleLine(true);
            // A repeat limit of -1 makes the marquee repeat without end, and setSelected(true)
            // lets the single-line marquee scroll without focus.
            holder.nameView.setMarqueeRepeatLimit(-1);
            holder.nameView.setSelected(true);
            holder.nameView.setHorizontalFadingEdgeEnabled(true);
            holder.nameView.setFadingEdgeLength(5);
            // Reset on every bind, so a recycled holder does not keep a progress image shown by an
            // earlier click.
            holder.progressView.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));
        }

        @Override
        public int getItemCount() {
            return appList.size();
        }

        public class AppViewHolder extends RecyclerView.ViewHolder {
            ImageView iconView;
            TextView nameView;

            ImageView progressView;

            public AppViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.img);
                nameView = itemView.findViewById(R.id.app_name);
                progressView= itemView.findViewById(R.id.progress);

            }
        }
    }

    @Override
    public void onBackPressed() {
        // In panel 3, Back is handled by the superclass as usual.
        if (3 == panel) {
            super.onBackPressed();
        } else {
            // A second press while the flag is set opens the home screen with a MAIN/HOME intent;
            // this activity is not finished.
            if (backPressedOnce) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                return;
            }
            this.backPressedOnce = true;

            // Custom toast view with white bold text on the tv_background drawable; the later
            // setDuration call leaves the toast short.
            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_LONG);

            TextView toastView = new TextView(this);
            toastView.setTextColor(Color.parseColor("#ffffff"));
            toastView.setText("Press Back Again To Exit...");
            toastView.setTextSize(15);
            toastView.setPadding(35, 25, 35, 25);
            toastView.setBackgroundResource(R.drawable.tv_background);

            toastView.setTypeface(null, Typeface.BOLD);
            toast.setView(toastView);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
            new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_back);
        // A missing extra reads as 0, so panel stays at 2 unless the caller passed 3.
        if (3 == getIntent().getIntExtra("panel", 0)) {
            panel = 3;
        }
        bottomBar = findViewById(R.id.bottom_bar);
        if (3 == panel) {
            bottomBar.setVisibility(View.GONE);
        }
        recyclerView = findViewById(R.id.app_list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is attached before any data arrives, so parseAppList's notifyDataSetChanged
        // has a view to refresh.
        adapter = new AppListAdapter();
        recyclerView.setAdapter(adapter);
        // A null or empty cached string triggers a network fetch; otherwise the cached JSON is
        // parsed at once with no request.
        if (null == Splash_Activity.adsJson || Splash_Activity.adsJson.equalsIgnoreCase("")) {
            fetchAdsConfig();
        } else {
            parseAppList(Splash_Activity.adsJson);
        }

        // The button fields are assigned only here, after the list setup, and each gets its own
        // click listener class that holds this activity.
        backButton = findViewById(R.id.back);
        moreButton = findViewById(R.id.more);
        shareButton = findViewById(R.id.share);
        rateUsButton = findViewById(R.id.rate_us);
        exitButton = findViewById(R.id.exit);

        exitButton.setOnClickListener(new ExitClickListener(this));
        backButton.setOnClickListener(new BackCloseListener(this));

        rateUsButton.setOnClickListener(new BackRateClickListener(this));


        shareButton.setOnClickListener(new BackShareClickListener(this));


        moreButton.setOnClickListener(new BackMenuClickListener(this));


    }

    ImageView backButton;
    ImageView moreButton;
    TextView shareButton;
    TextView rateUsButton;
    TextView exitButton;
}
