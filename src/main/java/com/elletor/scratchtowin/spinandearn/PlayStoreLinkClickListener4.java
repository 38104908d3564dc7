package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page for the package at index 4 of the owner's appList.
 */
class PlayStoreLinkClickListener4 implements View.OnClickListener {
    final Start_Activity.Banner4Adapter owner;

    PlayStoreLinkClickListener4(Start_Activity.Banner4Adapter banner4Adapter) {
        owner = banner4Adapter;
    }

    @Override
    public void onClick(View v) {
        Uri uri = null;
        // Any failure, such as a list shorter than five entries, is swallowed and the click does
        // nothing.
        try {
            uri = Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.appList.get(4).getPackageName());

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            owner.activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
