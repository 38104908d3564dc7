/*
 * Click handler for the third promoted card. It turns the package name of appList entry 2 into a
 * store web page and opens it through the held Start_Activity.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AdCard3ClickListener implements View.OnClickListener {
    final Start_Activity activity;

    AdCard3ClickListener(Start_Activity activity) {
        this.activity = activity;
    }

    /**
     * Needs at least three entries in appList. With fewer, get(2) throws and the tap is silently
     * ignored.
     */
    public void onClick(View v) {
        try {
            // The list is read fresh on each tap. The link always follows whatever entry 2 holds
            // at that moment.
            Uri link = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.appList.get(2).getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, link);
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
