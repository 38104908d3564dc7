package com.elletor.scratchtowin.spinandearn;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * OK handler for the scratch-limit alert. It starts MainActivity and finishes the scratch screen,
 * so Back does not return to it.
 */
class ScratchLimitOkListener implements DialogInterface.OnClickListener {
    final ScratchRevealListener scratchListener;

    ScratchLimitOkListener(ScratchRevealListener scratchListener) {
        this.scratchListener = scratchListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(scratchListener.activity, MainActivity.class);
        scratchListener.activity.startActivity(intent);
        scratchListener.activity.finish();
    }
}
