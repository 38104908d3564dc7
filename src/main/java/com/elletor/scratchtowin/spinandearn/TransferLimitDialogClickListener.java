/*
 * Handles the OK button of the balance-too-low alert from TransferClickListener; it does nothing,
 * so OK only closes the dialog.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.DialogInterface;

class TransferLimitDialogClickListener implements DialogInterface.OnClickListener {
    final TransferClickListener owner;

    TransferLimitDialogClickListener(TransferClickListener transferClickListener) {
        this.owner = transferClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
