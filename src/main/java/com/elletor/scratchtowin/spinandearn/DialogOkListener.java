package com.elletor.scratchtowin.spinandearn;

import android.content.DialogInterface;

/**
 * OK handler for the offline alert built by MainSpinClickListener.
 */
final class DialogOkListener implements DialogInterface.OnClickListener {
    final MainSpinClickListener holder;

    DialogOkListener(MainSpinClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only dismisses the dialog
    }
}
