/*
 * Click handler that opens the Play Store details page for the second entry (index 1) of the owner
 * activity's appList. The page is built from that entry's package name.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SecondAppStoreListener implements View.OnClickListener {
    final StartAppListResponseListener owner;

    SecondAppStoreListener(StartAppListResponseListener owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        // Every exception is caught, for example appList having fewer than two entries or no app
        // handling the link, so in those cases the click does nothing.
        try {
            Uri link = Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.appList.get(1).getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, link);
            owner.activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
