/*
 * Settles each spin. When the wheel's animation starts it plays the spin sound. When it ends it
 * spends one spin, finds the prize from the wheel's final angle, records it as a transaction and
 * shows a matching message, image and sound in the bottom sheet. All state lives in the
 * Spin_Activity it holds.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.view.animation.Animation;

import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;

class SpinAnimationListener implements Animation.AnimationListener {
    final Spin_Activity activity;

    SpinAnimationListener(Spin_Activity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animation animation) {
        // A new player is created on every spin and replaces the one the activity held, which is
        // released first.
        if (this.activity.spinSound != null) {
            this.activity.spinSound.release();
        }
        this.activity.spinSound = MediaPlayer.create(activity, R.raw.bicycle);
        this.activity.spinSound.start();
    }

    public void onAnimationEnd(Animation animation) {
        // The static counter drops once per finished animation and is saved under left in mypref1.
        Spin_Activity.spinsLeft = Spin_Activity.spinsLeft - 1;
        this.activity.leftView.setText(Spin_Activity.spinsLeft + "");
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("mypref1", Context.MODE_PRIVATE).edit();
        editor.putInt("left", Spin_Activity.spinsLeft);
        editor.apply();
        // Only the angle within one turn counts, and the lookup takes what remains of a full turn:
        // rotation 1170 gives 90 and looks up 270, and a multiple of 360 looks up 360.
        int degrees = this.activity.currentRotation % 360;
        String amount = this.activity.getPrizeForAngle(360 - degrees);
        // The previous spin's three players are released before new ones replace them.
        MediaPlayer[] previous = {this.activity.lossSound, this.activity.rewardSound, this.activity.jackpotSound};
        for (MediaPlayer old : previous) {
            if (old != null) {
                old.release();
            }
        }
        this.activity.lossSound = MediaPlayer.create(activity, R.raw.lossing);
        this.activity.rewardSound = MediaPlayer.create(activity, R.raw.reward);
        this.activity.jackpotSound = MediaPlayer.create(activity, R.raw.result_sound);

        try {
            // A null prize throws on equals and, like an empty one, becomes 00, a loss.
            if (amount.equals("")) {
                amount = "00";
            }
        } catch (Exception e) {
            amount = "00";
        }
        // 00 parses to 0, so every spin, losing ones included, is stored as a transaction.
        int amount1 = Integer.parseInt(amount);
        TransactionDbHelper dbHelper = new TransactionDbHelper(this.activity);
        dbHelper.insertTransaction("Spin and Earn", amount1);

        // The string picks the outcome: exactly 00 is a loss, 100 the jackpot, and anything else
        // an ordinary win.
        if (amount.equals("00")) {
            this.activity.lossSound.start();
            this.activity.msgView.setText("Sorry Better Luck Next Time ..");

            this.activity.imageView.setImageResource(R.drawable.sad);

        } else if (amount.equals("100")) {

            this.activity.msgView.setText("Jackpot!! You Won The 100 Points..");

            this.activity.jackpotSound.start();
            ParticleSystem builder = this.activity.konfettiView.build();
            builder.addColors(Color.YELLOW, Color.GREEN, Color.RED, Color.BLUE);
            builder.setDirection(0.0d, 359.0d);
            builder.setSpeed(1.0f, 5.0f);
            builder.setFadeOutEnabled(true);
            builder.setTimeToLive(2000L);
            builder.addShapes(Shape.RECT, Shape.CIRCLE);
            builder.setPosition(-50.0f, this.activity.konfettiView.getWidth() + 50.0f, -50.0f, -50.0f);
            builder.streamFor(300, 5000L);
            this.activity.imageView.setImageResource(R.drawable.jacpot);


        } else {

            this.activity.rewardSound.start();
            this.activity.imageView.setImageResource(R.drawable.show_result_coin);
            this.activity.msgView.setText("Hurry You Won " + amount + " Coin");


        }

        this.activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        // AdLoadRunnable runs 2000 ms later on this thread's looper, after the result sheet has
        // opened.
        new Handler().postDelayed(new AdLoadRunnable(this), 2000);

    }

    public void onAnimationRepeat(Animation animation) {
    }
}
