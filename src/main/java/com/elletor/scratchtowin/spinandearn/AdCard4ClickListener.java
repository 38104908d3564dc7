/*
 * Click handler for the fourth promoted card. It builds a view intent for the store page of
 * appList entry 3 and starts it from the stored activity.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AdCard4ClickListener implements View.OnClickListener {
    final Start_Activity activity;

    AdCard4ClickListener(Start_Activity activity) {
        this.activity = activity;
    }

    /**
     * Needs at least four entries in appList. With fewer, get(3) throws and the catch turns the
     * tap into a no-op.
     */
    public void onClick(View v) {
        try {
            // Nothing is cached: each tap reads entry 3 again. A refilled list changes the target
            // without rebuilding the listener.
            Uri link = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.appList.get(3).getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, link);
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
