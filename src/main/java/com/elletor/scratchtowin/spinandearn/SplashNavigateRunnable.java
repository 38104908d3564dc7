package com.elletor.scratchtowin.spinandearn;

import android.app.Activity;
import android.content.Intent;

/**
 * Leaves the splash: goes to Start_Activity when a network is available, otherwise straight to
 * MainActivity.
 */
class SplashNavigateRunnable implements Runnable {
    final Splash_Activity splashActivity;

    SplashNavigateRunnable(Splash_Activity activity) {
        splashActivity = activity;
    }

    public void run() {
        Activity activity;
        Intent intent;
        if (splashActivity.isNetworkAvailable()) {
            activity = SplashNavigateRunnable.this.splashActivity;
            intent = new Intent(activity, Start_Activity.class);
        } else {
            activity = SplashNavigateRunnable.this.splashActivity;
            intent = new Intent(activity, MainActivity.class);
        }
        activity.startActivity(intent);
        // Finishing the splash keeps Back from returning to it.
        splashActivity.finish();
    }
}
