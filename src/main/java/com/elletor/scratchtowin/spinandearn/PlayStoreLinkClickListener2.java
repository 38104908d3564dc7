package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page for the package at index 2 of the owner's appList.
 */
class PlayStoreLinkClickListener2 implements View.OnClickListener {
    final Start_Activity.Banner2Adapter owner;

    PlayStoreLinkClickListener2(Start_Activity.Banner2Adapter banner2Adapter) {
        owner = banner2Adapter;
    }

    @Override
    public void onClick(View v) {
        Uri uri = null;
        // Any failure, such as a list shorter than three entries, is swallowed and the click does
        // nothing.
        try {
            uri = Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.appList.get(2).getPackageName());

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            owner.activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
