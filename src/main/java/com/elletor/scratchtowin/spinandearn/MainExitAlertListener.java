/*
 * Dialog button handler held by MainActivity whose onClick is empty, so the button only closes its
 * dialog.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.DialogInterface;

class MainExitAlertListener implements DialogInterface.OnClickListener {
    final MainActivity owner;

    MainExitAlertListener(MainActivity owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
