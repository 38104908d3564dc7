/*
 * Click handler for the fifth promoted card. It opens the store web page of appList entry 4
 * through the Start_Activity given at construction.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AdCard5ClickListener implements View.OnClickListener {
    final Start_Activity activity;

    AdCard5ClickListener(Start_Activity activity) {
        this.activity = activity;
    }

    /**
     * Needs at least five entries in appList. With fewer, get(4) throws and the tap does nothing.
     */
    public void onClick(View v) {
        try {
            // The package name is fetched on each tap. The target is whatever entry 4 holds when
            // the view is tapped.
            Uri link = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.appList.get(4).getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, link);
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
