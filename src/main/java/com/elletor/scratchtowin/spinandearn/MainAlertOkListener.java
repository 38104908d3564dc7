/*
 * OK-button handler for the scratch screen's connectivity alert. Its onClick is empty, so OK just
 * closes the alert.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.DialogInterface;

class MainAlertOkListener implements DialogInterface.OnClickListener {
    final MainScratchClickListener owner;

    MainAlertOkListener(MainScratchClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
