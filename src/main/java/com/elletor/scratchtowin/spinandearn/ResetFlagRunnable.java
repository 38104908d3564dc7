/*
 * When run, sets backactivity's backPressedOnce field back to false, whatever its current value.
 */
package com.elletor.scratchtowin.spinandearn;

class ResetFlagRunnable implements Runnable {
    final backactivity activity;

    ResetFlagRunnable(backactivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
