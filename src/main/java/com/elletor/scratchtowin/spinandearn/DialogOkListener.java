package com.elletor.scratchtowin.spinandearn;

import android.content.DialogInterface;

/**
 * OK handler for the offline alert built by SpinClickListener2.
 */
final class DialogOkListener implements DialogInterface.OnClickListener {
    final SpinClickListener2 holder;

    DialogOkListener(SpinClickListener2 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only dismisses the dialog
    }
}
