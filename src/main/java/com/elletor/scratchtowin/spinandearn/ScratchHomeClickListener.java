/*
 * Click handler that goes from Scratch_Activity to MainActivity and finishes the scratch screen,
 * so back does not reopen it.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.view.View;

class ScratchHomeClickListener implements View.OnClickListener {
    final Scratch_Activity activity;

    ScratchHomeClickListener(Scratch_Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
