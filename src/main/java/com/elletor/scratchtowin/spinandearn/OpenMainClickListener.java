/*
 * Click handler on the Information screen that starts MainActivity with a plain intent, without
 * finishing the Information activity.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.view.View;

final class OpenMainClickListener implements View.OnClickListener {
    final Information activity;

    OpenMainClickListener(Information activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
