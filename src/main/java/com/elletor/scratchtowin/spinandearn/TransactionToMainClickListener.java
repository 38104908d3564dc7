/*
 * Opens MainActivity from the transaction screen without finishing Tranjection, so that screen
 * stays on the back stack.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.view.View;

class TransactionToMainClickListener implements View.OnClickListener {
    final Tranjection activity;

    TransactionToMainClickListener(Tranjection activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
