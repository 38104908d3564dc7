package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page for the package at index 1 of the owner's appList.
 */
class PlayStoreLinkClickListener1 implements View.OnClickListener {
    final Start_Activity.Banner1Adapter owner;

    PlayStoreLinkClickListener1(Start_Activity.Banner1Adapter banner1Adapter) {
        owner = banner1Adapter;
    }

    @Override
    public void onClick(View v) {
        Uri uri = null;
        // Any failure, such as a list shorter than two entries or no app to handle the link, is
        // swallowed and the click does nothing.
        try {
            uri = Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.appList.get(1).getPackageName());

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            owner.activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
