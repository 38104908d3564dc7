package com.elletor.scratchtowin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success handler for the status request. A "status" of "true" in any letter case saves
 * isadd_indownload as 1. Other values, a missing key or bad JSON leave the flag at 0.
 */
class AdDownloadStatusListener implements Response.Listener<String> {
    final ApplicationClass application;

    AdDownloadStatusListener(ApplicationClass application) {
        this.application = application;
    }

    @Override
    public void onResponse(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            if (status.equalsIgnoreCase("true")) {
                SharedPreferences sharedPreferences = application.getSharedPreferences("my_pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("isadd_indownload", 1);
                editor.commit();
            }
        } catch (JSONException ignored) {

        }
    }
}
