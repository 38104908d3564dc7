/*
 * Handles picks from the popup menu of StartMenuClickListener's activity, and each pick becomes an
 * outside action started through that activity: the developer's store page, rating the app,
 * sharing, or a default rating path. Every branch reports the item as handled by returning true.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

final class MenuItemClickListener implements android.support.v7.widget.PopupMenu.OnMenuItemClickListener {
    final StartMenuClickListener holder;

    MenuItemClickListener(StartMenuClickListener holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.more_app:
                try {
                    // The developer page URL is built from the devloper_name string resource; if
                    // no app can open it, the exception is ignored.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + this.holder.activity.getResources().getString(R.string.devloper_name));
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                    this.holder.activity.startActivity(mIntent);
                } catch (ActivityNotFoundException e) {
                }
                break;
            case R.id.rate_us:
                try {
                    // Tries the market: scheme first, which only an installed store app handles;
                    // an ActivityNotFoundException falls through to the https page in the catch.
                    Uri uri = Uri.parse("market://details?id=" + this.holder.activity.getPackageName());
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                    this.holder.activity.startActivity(mIntent);
                    // Returns early on success, with the same result as the true returned after
                    // the switch.
                    return true;
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.holder.activity.getPackageName());
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                    this.holder.activity.startActivity(mIntent);
                }
                break;
            case R.id.share:
                // Sharing waits for the storage permission; StartSharePermissionCallback does the
                // work on grant.
                this.holder.activity.requestStoragePermission(new StartSharePermissionCallback(this));
                break;
            default:
                // Any other item id follows the same market-then-https path as rate_us, without
                // the early return.
                try {
                    Uri uri = Uri.parse("market://details?id=" + this.holder.activity.getPackageName());
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                    this.holder.activity.startActivity(mIntent);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.holder.activity.getPackageName());
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                    this.holder.activity.startActivity(mIntent);
                }
                break;
        }
        return true;
    }
}
