/*
 * Volley success callback for Start_Activity that rebuilds all of the activity's promoted-app
 * state from one JSON reply. It empties the activity's lists, then walks data2 to fill appList,
 * five card views and five banner lists. On each entry it sets card visibility, ad helpers and
 * adapter refreshes. Then it reads data1 into moreApps, attaches the card click listeners, and
 * finally starts the banner scroll timer. A JSONException at any step stops the rest, so the order
 * of these steps decides what a partial reply leaves behind.
 */
package com.elletor.scratchtowin.spinandearn;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.elletor.scratchtowin.utils.AdManager;
import com.elletor.scratchtowin.utils.AppInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the app-list response. data2 fills up to five promoted app cards and their banner lists,
 * data1 fills moreApps, and banner scrolling is scheduled last.
 */
class StartAppListResponseListener implements com.android.volley.Response.Listener<String> {
    /**
     * The activity whose lists, views, ad helpers, adapters and handler this listener both reads
     * and overwrites on every response.
     */
    final Start_Activity activity;

    StartAppListResponseListener(Start_Activity activity) {
        this.activity = activity;
    }

    /**
     * Volley's default delivery runs this on the main thread, which the view updates and the
     * Handler below depend on.
     */
    @Override
    public void onResponse(String response) {

        try {
            // Every list is cleared before parsing, so a repeated response replaces the old data
            // instead of appending. If parsing then fails, the lists stay empty.
            activity.appList.clear();
            activity.bannerUrls4.clear();
            activity.bannerUrls3.clear();
            activity.bannerUrls2.clear();
            activity.bannerUrls0.clear();
            activity.bannerUrls1.clear();
            activity.moreApps.clear();
            // A reply that is a valid but empty JSON object still parses here.
            // getJSONArray("data2") on the next line then throws, because the key is missing.
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("data2");

            // i is both the index into data2 and the card slot. Entry 0 fills appName0, logoImage0
            // and bannerUrls0, and entry 4 fills the fifth set.
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws if an element is not an object, which stops parsing the
                // rest of the response.
                JSONObject data = jsonArray.getJSONObject(i);
                // A new AppInfo per entry. It joins appList only after its banners are read, so an
                // entry that throws part-way is never added.
                AppInfo appInfo = new AppInfo();

                // Each entry stores the full array length, so appList.get(0) can tell how many
                // cards to show.
                appInfo.setAdCount(jsonArray.length());
                // getString and getJSONArray throw JSONException when a key is missing. That
                // aborts the whole response, not just this entry.
                String appNameA = data.getString("app_name");
                appInfo.setAppName(appNameA);
                String appPackageA = data.getString("package_name");
                appInfo.setPackageName(appPackageA);
                String appIconA = data.getString("app_icon");
                appInfo.setAppIcon(appIconA);
                String appDescriptionA = data.getString("description");
                appInfo.setDescription(appDescriptionA);

                // Only the first five entries fill a card. Later entries are still added to
                // appList but get no text, icon or banners.
                if (i == 0) {
                    activity.appName0.setText(appNameA);
                    activity.appDesc0.setText(appDescriptionA);
                    // Picasso loads the icon asynchronously. The placeholder fills logoImage0
                    // while the download is in progress.
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(activity).load(appIconA);
                    // The placeholder must be set before into, because into is the call that
                    // starts the request with the options set so far.
                    request.placeholder(R.drawable.default_image);
                    request.into(activity.logoImage0);
                } else if (i == 1) {
                    activity.appName1.setText(appNameA);
                    activity.appDesc1.setText(appDescriptionA);
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(activity).load(appIconA);
                    request.placeholder(R.drawable.default_image);
                    request.into(activity.logoImage1);
                } else if (i == 2) {
                    activity.appName2.setText(appNameA);
                    activity.appDesc2.setText(appDescriptionA);
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(activity).load(appIconA);
                    request.placeholder(R.drawable.default_image);
                    request.into(activity.logoImage2);
                } else if (i == 3) {
                    activity.appName3.setText(appNameA);
                    activity.appDesc3.setText(appDescriptionA);
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(activity).load(appIconA);
                    request.placeholder(R.drawable.default_image);
                    request.into(activity.logoImage3);
                } else if (i == 4) {
                    activity.appName4.setText(appNameA);
                    activity.appDesc4.setText(appDescriptionA);
                    com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.with(activity).load(appIconA);
                    request.placeholder(R.drawable.default_image);
                    request.into(activity.logoImage4);
                }

                // Every data2 entry needs a "banner" array, even entries past index 4, or the
                // whole response stops here. An empty array simply adds no banners.
                JSONArray bannerUrlsArray = data.getJSONArray("banner");
                // For entries at index 5 and above, each banner is still read, so a missing
                // "banner_img" still throws, but the value is stored nowhere.
                for (int j = 0; j < bannerUrlsArray.length(); j++) {
                    JSONObject bannerUrlObject = bannerUrlsArray.getJSONObject(j);
                    String bannerImage = bannerUrlObject.getString("banner_img");

                    // Banners go to the list matching the entry's index. This keeps bannerUrlsN
                    // aligned with appList.get(N) and with adCard N+1.
                    if (i == 0) {
                        activity.bannerUrls0.add(bannerImage);
                    } else if (i == 1) {
                        activity.bannerUrls1.add(bannerImage);
                    } else if (i == 2) {
                        activity.bannerUrls2.add(bannerImage);
                    } else if (i == 3) {
                        activity.bannerUrls3.add(bannerImage);
                    } else if (i == 4) {
                        activity.bannerUrls4.add(bannerImage);
                    }
                }

                // Appended only after the entry fully parsed, so appList.get(i) matches data2[i]
                // for every i reached.
                activity.appList.add(appInfo);
                // This is read from the first entry on every pass, and all entries hold the same
                // total, so every pass takes the same branch. Example: 3 entries show cards 1–3,
                // hide cards 4–5, and load three ad helpers. A count above 5 counts as 5 and
                // shows the first five cards. With an empty data2 this code never runs.
                int adCardsShown = Math.min(activity.appList.get(0).getAdCount(), 5);
                // the number of entries decides how many app cards are shown
                if (adCardsShown == 0) {  //no card
                    activity.adCard1.setVisibility(View.GONE);
                    activity.adCard2.setVisibility(View.GONE);
                    activity.adCard3.setVisibility(View.GONE);
                    activity.adCard4.setVisibility(View.GONE);
                    activity.adCard5.setVisibility(View.GONE);

                    activity.adHelper0 = new AdManager(activity);
                    activity.adHelper0.loadNativeBannerAd(activity.nativeAdContainer1, activity.fbAdCard1);
                } else if (adCardsShown == 1) { //1 card
                    // This branch runs once per data2 entry. With 3 entries, adHelper0 to
                    // adHelper2 are each replaced three times, and the last set stays in the
                    // fields.
                    activity.adHelper0 = new AdManager(activity);
                    // nativeAdContainerN and fbAdCardN pair with adHelperN-1. For example,
                    // container 1 and fbAdCard1 go with adHelper0.
                    activity.adHelper0.loadNativeBannerAd(activity.nativeAdContainer1, activity.fbAdCard1);
                    activity.adCard1.setVisibility(View.VISIBLE);
                    activity.adCard2.setVisibility(View.GONE);
                    activity.adCard3.setVisibility(View.GONE);
                    activity.adCard4.setVisibility(View.GONE);
                    activity.adCard5.setVisibility(View.GONE);

                    // Only the adapters of shown cards are told to refresh; adapters of hidden
                    // cards are not touched.
                    activity.bannerAdapter0.notifyDataSetChanged();
                } else if (adCardsShown == 2) { //2 cards
                    activity.adHelper0 = new AdManager(activity);
                    activity.adHelper0.loadNativeBannerAd(activity.nativeAdContainer1, activity.fbAdCard1);
                    activity.adHelper1 = new AdManager(activity);
                    activity.adHelper1.loadNativeBannerAd(activity.nativeAdContainer2, activity.fbAdCard2);
                    activity.adCard1.setVisibility(View.VISIBLE);
                    activity.adCard2.setVisibility(View.VISIBLE);
                    activity.adCard3.setVisibility(View.GONE);
                    activity.adCard4.setVisibility(View.GONE);
                    activity.adCard5.setVisibility(View.GONE);

                    // On the first of the two passes entry 1 has not been parsed yet. The second
                    // pass repeats these calls after both entries are in.
                    activity.bannerAdapter0.notifyDataSetChanged();
                    activity.bannerAdapter1.notifyDataSetChanged();
                } else if (adCardsShown == 3) { //3 cards
                    activity.adHelper0 = new AdManager(activity);
                    activity.adHelper0.loadNativeBannerAd(activity.nativeAdContainer1, activity.fbAdCard1);
                    activity.adHelper1 = new AdManager(activity);
                    activity.adHelper1.loadNativeBannerAd(activity.nativeAdContainer2, activity.fbAdCard2);
                    activity.adHelper2 = new AdManager(activity);
                    activity.adHelper2.loadNativeBannerAd(activity.nativeAdContainer3, activity.fbAdCard3);
                    activity.adCard1.setVisibility(View.VISIBLE);
                    activity.adCard2.setVisibility(View.VISIBLE);
                    activity.adCard3.setVisibility(View.VISIBLE);
                    activity.adCard4.setVisibility(View.GONE);
                    activity.adCard5.setVisibility(View.GONE);

                    activity.bannerAdapter0.notifyDataSetChanged();
                    activity.bannerAdapter1.notifyDataSetChanged();
                    activity.bannerAdapter2.notifyDataSetChanged();
                } else if (adCardsShown == 4) { //4 cards
                    activity.adHelper0 = new AdManager(activity);
                    activity.adHelper0.loadNativeBannerAd(activity.nativeAdContainer1, activity.fbAdCard1);
                    activity.adHelper1 = new AdManager(activity);
                    activity.adHelper1.loadNativeBannerAd(activity.nativeAdContainer2, activity.fbAdCard2);
                    activity.adHelper2 = new AdManager(activity);
                    activity.adHelper2.loadNativeBannerAd(activity.nativeAdContainer3, activity.fbAdCard3);
                    activity.adHelper3 = new AdManager(activity);
                    activity.adHelper3.loadNativeBannerAd(activity.nativeAdContainer4, activity.fbAdCard4);
                    // Each branch sets all five cards, so a later reply with fewer entries hides
                    // the cards that an earlier reply showed.
                    activity.adCard1.setVisibility(View.VISIBLE);
                    activity.adCard2.setVisibility(View.VISIBLE);
                    activity.adCard3.setVisibility(View.VISIBLE);
                    activity.adCard4.setVisibility(View.VISIBLE);
                    activity.adCard5.setVisibility(View.GONE);

                    activity.bannerAdapter0.notifyDataSetChanged();
                    activity.bannerAdapter1.notifyDataSetChanged();
                    activity.bannerAdapter2.notifyDataSetChanged();
                    activity.bannerAdapter3.notifyDataSetChanged();
                } else if (adCardsShown == 5) { //5 cards
                    activity.adHelper0 = new AdManager(activity);
                    activity.adHelper0.loadNativeBannerAd(activity.nativeAdContainer1, activity.fbAdCard1);
                    activity.adHelper1 = new AdManager(activity);
                    activity.adHelper1.loadNativeBannerAd(activity.nativeAdContainer2, activity.fbAdCard2);
                    activity.adHelper2 = new AdManager(activity);
                    activity.adHelper2.loadNativeBannerAd(activity.nativeAdContainer3, activity.fbAdCard3);
                    activity.adHelper3 = new AdManager(activity);
                    activity.adHelper3.loadNativeBannerAd(activity.nativeAdContainer4, activity.fbAdCard4);
                    activity.adHelper4 = new AdManager(activity);
                    activity.adHelper4.loadNativeBannerAd(activity.nativeAdContainer5, activity.fbAdCard5);
                    activity.adCard1.setVisibility(View.VISIBLE);
                    activity.adCard2.setVisibility(View.VISIBLE);
                    activity.adCard3.setVisibility(View.VISIBLE);
                    activity.adCard4.setVisibility(View.VISIBLE);
                    activity.adCard5.setVisibility(View.VISIBLE);

                    activity.bannerAdapter0.notifyDataSetChanged();
                    activity.bannerAdapter1.notifyDataSetChanged();
                    activity.bannerAdapter2.notifyDataSetChanged();
                    activity.bannerAdapter3.notifyDataSetChanged();
                    activity.bannerAdapter4.notifyDataSetChanged();
                }
            }

            // Reached only if all of data2 parsed, so an error there leaves the loader visible.
            activity.loaderImage.setVisibility(View.GONE);


            //MORE APP
            JSONArray jsonArray2 = jsonObject.getJSONArray("data1");

            // data1 entries only fill moreApps; they get no card and no banners.
            for (int i = 0; i < jsonArray2.length(); i++) {
                // A malformed data1 entry throws here or in the getString calls below. moreApps
                // then keeps only the entries before it, and no click listener is attached.
                JSONObject data2 = jsonArray2.getJSONObject(i);
                AppInfo appInfo2 = new AppInfo();

                // setAdCount is never called for these entries, so they keep adCount at its int
                // default of 0.
                appInfo2.setAppName(data2.getString("app_name"));
                appInfo2.setPackageName(data2.getString("package_name"));
                appInfo2.setAppIcon(data2.getString("app_icon"));
                appInfo2.setDescription(data2.getString("description"));

                // moreApps keeps data1 order; nothing in this method displays it.
                activity.moreApps.add(appInfo2);
            }


            // Listeners are attached only after both arrays parse. Each one opens the store page
            // for the app at its card's index.
            activity.adCard1.setOnClickListener(new FirstAppStoreListener(this));

            // Each response replaces these listeners rather than adding to them, since a view
            // holds a single click listener.
            activity.adCard2.setOnClickListener(new SecondAppStoreListener(this));

            activity.adCard3.setOnClickListener(new ThirdAppStoreListener(this));

            activity.adCard4.setOnClickListener(new FourthAppStoreListener(this));

            // adCard5 gets a listener even when it is hidden. A GONE view receives no taps, so it
            // only acts once the card is shown.
            activity.adCard5.setOnClickListener(new FifthAppStoreListener(this));

        } catch (JSONException e) {
            // On a parse error the method returns early, so no card listener is attached and
            // banner scrolling is never scheduled.
            e.printStackTrace();
            // Logged under the tag "Error"; nothing is shown to the user.
            Log.e("Error", e.getMessage());
            // Returning here also leaves handler and pendingTask as an earlier response set them.
            return;
        }

        try {
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one. The first post waits 4000 ms, and BannerScrollTask then reposts itself at
            // the same interval.
            activity.handler = new Handler();
            // BannerScrollTask is given this listener, through which the activity can be reached.
            activity.pendingTask = new BannerScrollTask(this);
            // A second response replaces handler and pendingTask without removing the earlier
            // post, so the earlier task stays queued on the earlier Handler.
            activity.handler.postDelayed(activity.pendingTask, 4000);
        } catch (Exception e) {
            // The loader is hidden even if scheduling throws.
            activity.loaderImage.setVisibility(View.GONE);
        }
    }
}
