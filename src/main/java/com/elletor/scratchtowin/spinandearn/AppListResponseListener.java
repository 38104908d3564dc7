/*
 * Parses a JSON list of apps for backactivity and adds them to its list. It reads the array
 * "data3" when the activity's panel is 3 and "data1" otherwise. It appends one AppInfo per element
 * to the activity's appList, then asks the activity's adapter to redraw. JSON errors, including a
 * missing array key, are logged.
 */
package com.elletor.scratchtowin.spinandearn;

import android.util.Log;

import com.elletor.scratchtowin.utils.AppInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AppListResponseListener implements com.android.volley.Response.Listener<String> {
    final backactivity activity;

    AppListResponseListener(backactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Example: panel 3 reads "data3"; panel 1, 2 or any other value reads "data1".
            String key = activity.panel == 3 ? "data3" : "data1";

            JSONArray jsonArray = jsonObject.getJSONArray(key);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                AppInfo app = new AppInfo();
                // Each element needs app_name, package_name and app_icon. A missing key throws,
                // which ends the loop: items already added stay in appList, and
                // notifyDataSetChanged() is not reached.
                app.setAppName(jsonObject1.getString("app_name"));
                app.setPackageName(jsonObject1.getString("package_name"));
                app.setAppIcon(jsonObject1.getString("app_icon"));

                // Entries are appended, never cleared, so a second response for the same activity
                // adds its apps again after the first ones.
                activity.appList.add(app);
            }

            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Error", e.getMessage());
        }
    }
}
