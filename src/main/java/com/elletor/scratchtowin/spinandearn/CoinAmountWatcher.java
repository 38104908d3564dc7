/*
 * Keeps the activity's rupeeText in step with the typed coin amount, converting on every change
 * and colouring the result green at 500 or more and red below.
 */
package com.elletor.scratchtowin.spinandearn;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class CoinAmountWatcher implements TextWatcher {
    final Withdraw_money activity;

    CoinAmountWatcher(Withdraw_money withdraw_money) {
        this.activity = withdraw_money;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        try {
            // 20000 coins convert to 500
            Double rupees = Double.valueOf(String.valueOf(charSequence)) * 500 / 20000;
            this.activity.rupeeText.setText("" + rupees);
            if (rupees >= 500) {
                this.activity.rupeeText.setTextColor(Color.parseColor("#FF4CAF50"));
            } else {
                this.activity.rupeeText.setTextColor(Color.parseColor("#FF0000"));
            }
        } catch (Exception unused) {
            this.activity.rupeeText.setText("0");
        }
    }
}
