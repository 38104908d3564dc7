/*
 * OK-button handler tied to a RateCardListener. Its onClick is empty, so pressing OK only closes
 * the dialog.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.DialogInterface;

class ScratchAlertOkListener implements DialogInterface.OnClickListener {
    final RateCardListener owner;

    ScratchAlertOkListener(RateCardListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
