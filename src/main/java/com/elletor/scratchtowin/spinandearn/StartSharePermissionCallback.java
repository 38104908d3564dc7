/*
 * Permission result callback for the share menu item. On grant it turns a bundled drawable into a
 * gallery image and hands the returned path to the app's share helper.
 */
package com.elletor.scratchtowin.spinandearn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.elletor.scratchtowin.utils.ApplicationClass;

import java.util.ArrayList;

/**
 * Runs once the storage request made from the share menu item completes.
 */
final class StartSharePermissionCallback implements com.ornach.bitpermission.PermissionListener {
    /**
     * holder.holder.activity reaches the activity through the menu listener's own holder.
     */
    final MenuItemClickListener holder;

    StartSharePermissionCallback(MenuItemClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onPermissionGranted() {
        // On grant, each share saves a new copy of the banner to the gallery and passes its path
        // to ApplicationClass.shareImage.
        Bitmap bt = BitmapFactory.decodeResource(holder.holder.activity.getResources(), R.drawable.banner);
        // insertImage returns the new item's URI as a string, or null if the insert fails, and
        // that value is passed on unchanged.
        String path = MediaStore.Images.Media.insertImage(holder.holder.activity.getContentResolver(), bt, "title", null);
        ApplicationClass.shareImage(holder.holder.activity, path);
    }

    /**
     * Denial is ignored and nothing is shown to the user.
     */
    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
    }
}
