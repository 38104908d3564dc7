/*
 * Click handler that opens the Play Store details page for the fifth entry (index 4) of the owner
 * activity's appList. The page is built from that entry's package name.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FifthAppStoreListener implements View.OnClickListener {
    final StartAppListResponseListener owner;

    FifthAppStoreListener(StartAppListResponseListener owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        // Every exception is caught, for example appList having fewer than five entries or no app
        // handling the link, so in those cases the click does nothing.
        try {
            Uri link = Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.appList.get(4).getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, link);
            owner.activity.startActivity(intent);
        } catch (Exception e) {

        }
    }
}
