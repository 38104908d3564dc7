/*
 * OK-button handler for the withdraw screen's connectivity alert. Its onClick does nothing, so OK
 * only closes the alert.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.DialogInterface;

class WithdrawAlertOkListener implements DialogInterface.OnClickListener {
    final WithdrawClickListener owner;

    WithdrawAlertOkListener(WithdrawClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
