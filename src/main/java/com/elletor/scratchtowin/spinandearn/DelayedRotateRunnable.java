/*
 * Runnable that makes a splash image view visible and starts the rotate animation on it.
 */
package com.elletor.scratchtowin.spinandearn;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

class DelayedRotateRunnable implements Runnable {
    final Splash_Activity splashActivity;
    final ImageView imageView;

    DelayedRotateRunnable(Splash_Activity activity, ImageView view) {
        splashActivity = activity;
        imageView = view;
    }

    public void run() {
        imageView.setVisibility(View.VISIBLE);
        Animation loadAnimation = AnimationUtils.loadAnimation(splashActivity, R.anim.rotate);
        // With fill-after off, the view goes back to its untransformed state when the animation
        // ends instead of holding the last frame.
        loadAnimation.setFillAfter(false);
        imageView.startAnimation(loadAnimation);
    }
}
