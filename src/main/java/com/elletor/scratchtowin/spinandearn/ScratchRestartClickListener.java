/*
 * Restarts the scratch screen: a click opens a new Scratch_Activity and finishes the current one,
 * so the old instance does not stay beneath the new one.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.view.View;

class ScratchRestartClickListener implements View.OnClickListener {
    final Scratch_Activity activity;

    ScratchRestartClickListener(Scratch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Scratch_Activity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
