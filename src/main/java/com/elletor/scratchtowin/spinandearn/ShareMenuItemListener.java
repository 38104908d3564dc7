/*
 * Handles the back screen's popup menu: the more-apps item opens the developer's store listing,
 * and the share item asks backactivity for storage permission with a ShareAfterPermissionCallback.
 * The rate item, like any unmatched item, opens this app's store page.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

class ShareMenuItemListener implements android.support.v7.widget.PopupMenu.OnMenuItemClickListener {
    final BackMenuClickListener owner;

    ShareMenuItemListener(BackMenuClickListener owner) {
        this.owner = owner;
    }

    /**
     * Every path returns true, so each click counts as handled.
     */
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId != R.id.more_app) {
            if (itemId != R.id.rate_us) {
                // Sharing waits until permission is granted; the callback reaches the activity
                // through this listener's owner chain.
                if (itemId == R.id.share) {
                    backactivity activity = this.owner.activity;
                    activity.requestStoragePermission(new ShareAfterPermissionCallback(this));
                    return true;
                }
                // Reached for ids other than the three named ones, and behaves the same as the
                // rate item.
                try {
                    // The market scheme targets the store app; without one,
                    // ActivityNotFoundException falls back to the https page.
                    Uri parse = Uri.parse("market://details?id=" + this.owner.activity.getPackageName());
                    this.owner.activity.startActivity(new Intent("android.intent.action.VIEW", parse));
                    return true;
                } catch (ActivityNotFoundException e) {
                    Uri parse2 = Uri.parse("https://play.google.com/store/apps/details?id=" + this.owner.activity.getPackageName());
                    this.owner.activity.startActivity(new Intent("android.intent.action.VIEW", parse2));
                }
            } else {
                try {
                    Uri parse3 = Uri.parse("market://details?id=" + this.owner.activity.getPackageName());
                    this.owner.activity.startActivity(new Intent("android.intent.action.VIEW", parse3));
                    return true;
                } catch (ActivityNotFoundException e2) {
                    Uri parse4 = Uri.parse("https://play.google.com/store/apps/details?id=" + this.owner.activity.getPackageName());
                    this.owner.activity.startActivity(new Intent("android.intent.action.VIEW", parse4));
                }
            }
        } else {
            // A missing handler for the developer page is ignored.
            try {
                Uri parse5 = Uri.parse("https://play.google.com/store/apps/developer?id=" + this.owner.activity.getResources().getString(R.string.devloper_name));
                this.owner.activity.startActivity(new Intent("android.intent.action.VIEW", parse5));
            } catch (ActivityNotFoundException e3) {
            }
        }
        return true;
    }
}
