/*
 * Click handler that opens the store web page for the first entry of Start_Activity's appList. It
 * sends the page as an ACTION_VIEW intent started from that activity.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AdCard1ClickListener implements View.OnClickListener {
    final Start_Activity activity;

    AdCard1ClickListener(Start_Activity activity) {
        this.activity = activity;
    }

    /**
     * Needs at least one entry in appList. If the list is empty, get(0) throws, and the catch
     * makes the tap do nothing.
     */
    public void onClick(View v) {
        try {
            // appList is read on every tap, not when the listener is built. So a list refilled
            // after this listener was attached is used as it stands at tap time.
            Uri link = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.appList.get(0).getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, link);
            activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
