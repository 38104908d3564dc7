package com.elletor.scratchtowin.spinandearn;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cooltechworks.views.ScratchTextView;

/**
 * Callbacks from the scratch view. scratchesLeft is a static counter shared with Scratch_Activity
 * and saved under the "left" key.
 */
class ScratchRevealListener implements ScratchTextView.IRevealListener {
    final Scratch_Activity activity;
    final SharedPreferences.Editor prefsEditor;
    final TextView textView;

    ScratchRevealListener(Scratch_Activity activity, SharedPreferences.Editor prefsEditor, TextView textView) {
        this.activity = activity;
        this.prefsEditor = prefsEditor;
        this.textView = textView;
    }

    @Override
    public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {
        // With no scratches left, this alert's OK leaves the screen through
        // ScratchLimitOkListener.
        if (Scratch_Activity.scratchesLeft == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Alert");
            builder.setCancelable(false);
            builder.setMessage("Today Your Scratch Limit Is Over , Better Luck Tomorrow.");
            builder.setPositiveButton("OK", new ScratchLimitOkListener(this));
            builder.show();
        }
        Log.e("bb", "onRevealed: " + stv + "    " + percent);
    }


    @Override
    public void onRevealed(ScratchTextView stv) {
        Log.e("aa", "onRevealed: " + stv);
        // Here the alert's OK does nothing, so the user stays on the scratch screen.
        if (Scratch_Activity.scratchesLeft == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Alert");
            builder.setCancelable(false);
            builder.setMessage("Today Your Scratch Limit Is Over , Better Luck Tomorrow.");

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        } else {
            // The decrement is saved before the result is shown, so the scratch still counts if
            // the user leaves right away.
            Scratch_Activity.scratchesLeft--;
            prefsEditor.putInt("left", Scratch_Activity.scratchesLeft).apply();
            textView.setText(Scratch_Activity.scratchesLeft + "");
            activity.redeemCoinView.setVisibility(View.VISIBLE);
            // A numeric scratch text means coins were won
            try {
                Integer.parseInt(stv.getText().toString());
                activity.redeemCoinView.setText("Congrats!!\nYou Have Won " + stv.getText() + " Coins..");
                Snackbar.make(activity.findViewById(R.id.cood), "You Won " + stv.getText() + " Coin", Snackbar.LENGTH_LONG).show();
            } catch (Exception e) {
                activity.redeemCoinView.setText("Sorry!!\nBetter Luck Next Time");
                Snackbar.make(activity.findViewById(R.id.cood), "Better Luck Next Time", Snackbar.LENGTH_LONG).show();
            }

            activity.mediaPlayer = MediaPlayer.create(activity, R.raw.reward);
            activity.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            activity.mediaPlayer.start();

            // Every reveal adds one "Scratch" row. For example, text "25" stores 25 coins, and any
            // text that is not a whole number stores 0.
            try {
                int coin = Integer.parseInt((String) stv.getText());

                TransactionDbHelper transactionDbHelper = new TransactionDbHelper(activity);
                transactionDbHelper.insertTransaction("Scratch", coin);

            } catch (Exception e) {
                TransactionDbHelper transactionDbHelper = new TransactionDbHelper(activity);
                transactionDbHelper.insertTransaction("Scratch", 0);
            }
            // An ad that is already loaded is shown after one second behind a loading dialog that
            // cannot be cancelled.
            if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
                final ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setMessage("Please wait ad is loading");
                dialog.setCancelable(false);
                dialog.setIndeterminate(true);
                dialog.show();
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        dialog.dismiss();
                        activity.interstitialAd.show();
                    }
                }, 1000);


            } else {
                // Otherwise the old ad is destroyed and a new one is loaded.
                // InterstitialAdStatusListener closes the dialog and shows the ad when loading
                // ends.
                activity.interstitialAd.destroy();
                final ProgressDialog dialog = new ProgressDialog(activity);
                activity.loadInterstitialAd();
                dialog.setMessage("Please wait ad is loading");
                dialog.setCancelable(false);
                dialog.setIndeterminate(true);
                dialog.show();
                activity.interstitialAd.setAdListener(new InterstitialAdStatusListener(this, dialog));
            }


        }

    }
}
