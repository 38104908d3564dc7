/*
 * Permission callback for the back screen's share button: after storage access is granted it
 * stores the banner in the media store and passes the returned URI string to
 * ApplicationClass.shareImage; when access is denied nothing happens.
 */
package com.elletor.scratchtowin.spinandearn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.elletor.scratchtowin.utils.ApplicationClass;

import java.util.ArrayList;

class ShareImagePermissionCallback implements com.ornach.bitpermission.PermissionListener {
    final BackShareClickListener owner;

    ShareImagePermissionCallback(BackShareClickListener owner) {
        this.owner = owner;
    }

    public void onPermissionGranted() {
        Bitmap decodeResource = BitmapFactory.decodeResource(owner.activity.getResources(), R.drawable.banner);
        ApplicationClass.shareImage(owner.activity, MediaStore.Images.Media.insertImage(this.owner.activity.getContentResolver(), decodeResource, "title", null));
    }

    public void onPermissionDenied(ArrayList<String> arrayList) {
    }
}
