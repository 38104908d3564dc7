/*
 * OK-button handler for the connectivity alert. Its onClick does nothing, so pressing OK only lets
 * the alert close as usual.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.DialogInterface;

class InformationAlertOkListener implements DialogInterface.OnClickListener {
    final InformationClickListener owner;

    InformationAlertOkListener(InformationClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
