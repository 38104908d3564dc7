/*
 * Handles the OK button of the minimum-transfer alert from TransferClickListener; it does nothing,
 * so OK only closes the dialog.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.DialogInterface;

class MinimumLimitDialogClickListener implements DialogInterface.OnClickListener {
    final TransferClickListener owner;

    MinimumLimitDialogClickListener(TransferClickListener transferClickListener) {
        this.owner = transferClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
