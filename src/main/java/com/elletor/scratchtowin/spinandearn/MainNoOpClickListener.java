/*
 * Click handler for MainActivity that ignores the tap, so a view can accept clicks without any
 * effect.
 */
package com.elletor.scratchtowin.spinandearn;

import android.view.View;

final class MainNoOpClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainNoOpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Intentionally does nothing
    }
}
