/*
 * Click handler that opens this app's store listing from the back screen.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class BackRateClickListener implements android.view.View.OnClickListener {
    final backactivity activity;

    BackRateClickListener(backactivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        try {
            // The market scheme opens the store app directly; if no installed app handles it,
            // ActivityNotFoundException is caught and the same listing opens over https instead.
            Uri parse = Uri.parse("market://details?id=" + this.activity.getPackageName());
            this.activity.startActivity(new Intent("android.intent.action.VIEW", parse));
        } catch (ActivityNotFoundException e) {
            Uri parse2 = Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
            this.activity.startActivity(new Intent("android.intent.action.VIEW", parse2));
        }
    }
}
