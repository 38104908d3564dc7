/*
 * Handles the OK button of the daily spin-limit alert from SpinClickListener; it does nothing, so
 * OK only closes the dialog.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.DialogInterface;

class SpinLimitDialogClickListener implements DialogInterface.OnClickListener {
    final SpinClickListener owner;

    SpinLimitDialogClickListener(SpinClickListener spinClickListener) {
        this.owner = spinClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
