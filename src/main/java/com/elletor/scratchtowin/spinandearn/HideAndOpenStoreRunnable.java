/*
 * Last delayed step of an app-tile click: hides the tile's progress image, then opens the store
 * web page for the package of the tapped entry. If no activity can handle the view intent, the
 * exception is swallowed and nothing opens.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class HideAndOpenStoreRunnable implements Runnable {
    final ItemClickListener parent;

    HideAndOpenStoreRunnable(ItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.holder.progressView.setVisibility(View.GONE);
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + parent.adapter.activity.appList.get(parent.position).getPackageName());
            Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
            parent.adapter.activity.startActivity(mIntent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
