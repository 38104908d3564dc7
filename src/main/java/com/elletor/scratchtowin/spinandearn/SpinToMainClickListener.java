/*
 * Leaves the spin screen for MainActivity and finishes Spin_Activity, so pressing back does not
 * return to the spin screen.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.view.View;

class SpinToMainClickListener implements View.OnClickListener {
    final Spin_Activity activity;

    SpinToMainClickListener(Spin_Activity spin_Activity) {
        this.activity = spin_Activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
