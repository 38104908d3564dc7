/*
 * Closes the withdraw screen by finishing it, which returns to the screen beneath.
 */
package com.elletor.scratchtowin.spinandearn;

import android.view.View;

class WithdrawFinishClickListener implements View.OnClickListener {
    final Withdraw_money activity;

    WithdrawFinishClickListener(Withdraw_money activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
