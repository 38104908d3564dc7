/*
 * Radio-group listener for the withdraw screen; it ignores every selection change.
 */
package com.elletor.scratchtowin.spinandearn;

import android.widget.RadioGroup;

class WithdrawRadioListener implements RadioGroup.OnCheckedChangeListener {
    final Withdraw_money activity;

    WithdrawRadioListener(Withdraw_money withdraw_money) {
        this.activity = withdraw_money;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
    }
}
