/*
 * Permission callback for the popup menu's share item, reaching backactivity through
 * ShareMenuItemListener and BackMenuClickListener: once storage access is granted it saves the
 * banner to the media store and hands the returned URI string to ApplicationClass.shareImage; a
 * denial is ignored.
 */
package com.elletor.scratchtowin.spinandearn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.elletor.scratchtowin.utils.ApplicationClass;

import java.util.ArrayList;

class ShareAfterPermissionCallback implements com.ornach.bitpermission.PermissionListener {
    final ShareMenuItemListener owner;

    ShareAfterPermissionCallback(ShareMenuItemListener owner) {
        this.owner = owner;
    }

    public void onPermissionGranted() {
        Bitmap decodeResource = BitmapFactory.decodeResource(owner.owner.activity.getResources(), R.drawable.banner);
        ApplicationClass.shareImage(owner.owner.activity, MediaStore.Images.Media.insertImage(this.owner.owner.activity.getContentResolver(), decodeResource, "title", null));
    }

    public void onPermissionDenied(ArrayList<String> arrayList) {
    }
}
