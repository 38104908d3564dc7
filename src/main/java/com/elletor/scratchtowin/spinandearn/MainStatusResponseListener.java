/*
 * Volley success callback for MainActivity that turns a JSON reply into a flag stored in the
 * activity's private preferences. Nothing is removed or reset when the status is not true.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the "status" field of a JSON reply. Only "true", in any letter case, stores
 * isadd_indownload = 1 in my_pref.
 */
final class MainStatusResponseListener implements com.android.volley.Response.Listener<String> {
    final MainActivity activity;

    MainStatusResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jObject = new JSONObject(response);
            // A missing "status" key throws here, and the empty catch below ends the call with no
            // write.
            String aJsonString = jObject.getString("status");
            if (aJsonString.equalsIgnoreCase("true")) {
                // A malformed reply, or any other status, writes nothing.
                SharedPreferences.Editor editor = activity.getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit();
                editor.putInt("isadd_indownload", 1);
                // commit writes synchronously on the calling thread and returns a success flag,
                // which is not read here.
                editor.commit();
            }
        } catch (JSONException e) {
        }
    }
}
