package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page for the package at index 3 of the owner's appList.
 */
class PlayStoreLinkClickListener3 implements View.OnClickListener {
    final Start_Activity.Banner3Adapter owner;

    PlayStoreLinkClickListener3(Start_Activity.Banner3Adapter banner3Adapter) {
        owner = banner3Adapter;
    }

    @Override
    public void onClick(View v) {
        Uri uri = null;
        // Any failure, such as a list shorter than four entries, is swallowed and the click does
        // nothing.
        try {
            uri = Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.appList.get(3).getPackageName());

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            owner.activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
