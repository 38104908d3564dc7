/*
 * Dialog button handler for the withdraw screen that does nothing, so pressing the button only
 * closes the dialog.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.DialogInterface;

class WithdrawNoOpClickListener implements DialogInterface.OnClickListener {
    final Withdraw_money activity;

    WithdrawNoOpClickListener(Withdraw_money activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
