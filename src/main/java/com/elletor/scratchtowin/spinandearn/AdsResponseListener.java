/*
 * Stores the ads response for the splash screen. The body is parsed as JSON only to check that it
 * is well formed. When parsing succeeds, the raw text is kept in Splash_Activity.adsJson. A parse
 * error is logged and adsJson keeps its earlier value.
 */
package com.elletor.scratchtowin.spinandearn;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class AdsResponseListener implements com.android.volley.Response.Listener<String> {
    final Splash_Activity activity;

    AdsResponseListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            // The raw string is stored, not the parsed object, so any reader of adsJson has to
            // parse it again.
            Splash_Activity.adsJson = response;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Error", e.getMessage());
        }
    }
}
