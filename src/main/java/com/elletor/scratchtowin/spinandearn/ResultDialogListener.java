/*
 * Dialog button handler that starts MainActivity from the owner's activity. It then finishes that
 * activity, so back does not return to it.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.DialogInterface;
import android.content.Intent;

class ResultDialogListener implements DialogInterface.OnClickListener {
    final ScratchRevealListener owner;

    ResultDialogListener(ScratchRevealListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(owner.activity, MainActivity.class);
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
