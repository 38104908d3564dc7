/*
 * Share-button handler for the Information screen. With storage permission it credits a share
 * reward, saves the remaining share count, writes the banner drawable into the media store and
 * opens a chooser to send that image with promotional text. Without permission it only calls
 * checkStoragePermission again.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

final class ShareImageClickListener implements View.OnClickListener {
    final Information activity;
    /**
     * Preferences editor supplied by the activity; the remaining share count is stored under the
     * key left.
     */
    final SharedPreferences.Editor editor;

    ShareImageClickListener(Information activity, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkStoragePermission()) {
            try {
                // The 50-coin row is written, and the counter decremented, only while sharesLeft is
                // above zero, so the counter does not drop below zero.
                if (activity.sharesLeft > 0) {
                    TransactionDbHelper helper=new TransactionDbHelper(activity);
                    helper.insertTransaction("Share With Friend",50);
                    activity.sharesLeft -= 1;
                }
                // Saved on every permitted click, even when no reward was given, so the stored
                // count matches sharesLeft; commit writes synchronously.
                editor.putInt("left", activity.sharesLeft);
                editor.commit();
                Bitmap bt = BitmapFactory.decodeResource(activity.getResources(), R.drawable.banner);
                // The banner is written into the shared image store so another app can read it
                // through a content URI; any failure here or later is swallowed by the catch, and
                // then no chooser appears.
                String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bt, "title", null);
                Uri imageUri = Uri.parse(path);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

                shareIntent.putExtra(Intent.EXTRA_TEXT, "*Spin And Earn Money*\n" +
                        "\n" +
                        "1.Spin And Earn\n" +
                        "2.Scratch And Earn\n" +
                        "3.Show And Earn\n" +
                        "4.Share And Earn\n" +
                        "5.Withdraw Money\n" +
                        "\n" +
                        "*Earn Now From This App*\n" +
                        "\ud83d\udc47    \ud83d\udc47    \ud83d\udc47   \ud83d\udc47\n" +
                        "*https://play.google.com/store/apps/details?id=com.example.rewardapp*");

                activity.startActivity(Intent.createChooser(shareIntent, "Share"));
            } catch (Exception e) {
            }
        } else {
            activity.checkStoragePermission();
        }
    }
}
