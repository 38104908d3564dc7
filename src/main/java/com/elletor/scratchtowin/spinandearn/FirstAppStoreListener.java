/*
 * Click handler that opens the Play Store details page for the first entry (index 0) of the owner
 * activity's appList. The page is built from that entry's package name.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FirstAppStoreListener implements View.OnClickListener {
    final StartAppListResponseListener owner;

    FirstAppStoreListener(StartAppListResponseListener owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        // Every exception is caught, for example an empty appList or no app handling the link, so
        // in those cases the click does nothing.
        try {
            Uri link = Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.appList.get(0).getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, link);
            owner.activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
