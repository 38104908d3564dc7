/*
 * Click handler that asks backactivity for storage permission, then shares the banner image
 * through ShareImagePermissionCallback once granted.
 */
package com.elletor.scratchtowin.spinandearn;

import android.view.View;

class BackShareClickListener implements android.view.View.OnClickListener {
    final backactivity activity;

    BackShareClickListener(backactivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.requestStoragePermission(new ShareImagePermissionCallback(this));
    }
}
