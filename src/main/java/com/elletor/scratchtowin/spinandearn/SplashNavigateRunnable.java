/*
 * Leaves the splash screen: with a network it opens Start_Activity, without one MainActivity.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;

class SplashNavigateRunnable implements Runnable {
    final Splash_Activity splashActivity;

    SplashNavigateRunnable(Splash_Activity activity) {
        splashActivity = activity;
    }

    public void run() {
        Intent intent;
        if (splashActivity.isNetworkAvailable()) {
            intent = new Intent(splashActivity, Start_Activity.class);
        } else {
            intent = new Intent(splashActivity, MainActivity.class);
        }
        splashActivity.startActivity(intent);
        // Finishing removes the splash from the back stack, so Back does not return to it.
        splashActivity.finish();
    }
}
