/*
 * Opens MainActivity from the successful-transaction screen without finishing that screen, so it
 * stays on the back stack.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.view.View;

class SuccessToMainClickListener implements View.OnClickListener {
    final Sucessfully_tranjection activity;

    SuccessToMainClickListener(Sucessfully_tranjection activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
