/*
 * Handles a server reply for Scratch_Activity. A JSON body whose "status" equals "true", ignoring
 * case, stores isadd_indownload = 1 in the "my_pref" preferences. Any other status leaves the
 * preference as it was. Text that is not valid JSON, or has no "status" field, is ignored without
 * a log entry.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class PrefFlagResponseListener implements Response.Listener<String> {
    final Scratch_Activity activity;

    PrefFlagResponseListener(Scratch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String str) {
        try {
            if (new JSONObject(str).getString("status").equalsIgnoreCase("true")) {
                SharedPreferences.Editor edit = activity.getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit();
                edit.putInt("isadd_indownload", 1);
                // apply updates memory at once and writes to disk in the background, so the flag
                // is readable immediately.
                edit.apply();
            }
        } catch (JSONException unused) {
        }
    }
}
