/*
 * Dialog button handler for MainActivity that sends a view intent for the app's own listing. It
 * tries the store app's URI scheme first and, if that fails, the web address.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Rate Us" in the exit dialog: opens this app's store listing.
 */
class ExitPositiveListener implements DialogInterface.OnClickListener {
    final MainActivity owner;

    ExitPositiveListener(MainActivity owner) {
        this.owner = owner;
    }

    /**
     * Both dialog and which are ignored. The handler acts the same on whichever dialog button it
     * is attached to.
     */
    public void onClick(DialogInterface dialog, int which) {
        // "market:" needs an installed store app. When none handles it, the same listing opens as
        // a web page instead.
        try {
            owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + owner.getPackageName())));
        } catch (ActivityNotFoundException e) {
            owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + owner.getPackageName())));
        }
    }
}
