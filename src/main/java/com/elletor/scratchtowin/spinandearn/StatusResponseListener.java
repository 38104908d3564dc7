/*
 * Handles the server reply for Spin_Activity's request: a JSON status of true, in any letter case,
 * stores 1 under isadd_indownload in my_pref, which stops MainActivity.onCreate from sending its
 * POST again.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class StatusResponseListener implements Response.Listener<String> {
    final Spin_Activity activity;

    StatusResponseListener(Spin_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String str) {
        try {
            // Malformed JSON or a missing status key raises JSONException, which is ignored.
            if (new JSONObject(str).getString("status").equalsIgnoreCase("true")) {
                SharedPreferences.Editor editor = this.activity.getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit();
                editor.putInt("isadd_indownload", 1);
                editor.apply();
            }
        } catch (JSONException e) {
        }
    }
}
