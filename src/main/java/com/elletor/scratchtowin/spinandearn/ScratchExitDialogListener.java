/*
 * Dialog button handler that starts MainActivity and then finishes Scratch_Activity, so the
 * scratch screen is not left on the back stack.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.DialogInterface;
import android.content.Intent;

class ScratchExitDialogListener implements DialogInterface.OnClickListener {
    final Scratch_Activity activity;

    ScratchExitDialogListener(Scratch_Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
