/*
 * Dialog button handler that opens the backactivity screen from the held MainActivity; it ignores
 * the which argument, so every button that uses it does the same thing.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.DialogInterface;
import android.content.Intent;

class BackActivityDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    BackActivityDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, backactivity.class);
        activity.startActivity(intent);
    }
}
