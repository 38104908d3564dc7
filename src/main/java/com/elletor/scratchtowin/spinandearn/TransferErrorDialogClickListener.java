/*
 * Handles the OK button of the alert shown when a transfer throws; it does nothing, so OK only
 * closes the dialog.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.DialogInterface;

class TransferErrorDialogClickListener implements DialogInterface.OnClickListener {
    final TransferClickListener owner;

    TransferErrorDialogClickListener(TransferClickListener transferClickListener) {
        this.owner = transferClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
