/*
 * Dialog button handler that opens MainActivity from the withdraw screen without finishing
 * Withdraw_money, which stays on the back stack.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.DialogInterface;
import android.content.Intent;

class WithdrawDialogMainClickListener implements DialogInterface.OnClickListener {
    final Withdraw_money activity;

    WithdrawDialogMainClickListener(Withdraw_money activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
