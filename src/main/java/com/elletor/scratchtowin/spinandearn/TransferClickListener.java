/*
 * Validates and records a coin transfer from the withdraw screen. Both the coin and mobile-number
 * fields must be filled in. The coin amount is then checked against the balance from
 * TransactionDbHelper and against a 20000 minimum. An amount that passes is saved as a transaction
 * and the success screen opens. Each failure shows an alert whose OK handler does nothing.
 */
package com.elletor.scratchtowin.spinandearn;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

class TransferClickListener implements View.OnClickListener {
    final Withdraw_money activity;
    final TransactionDbHelper wallet;

    TransferClickListener(Withdraw_money withdraw_money, TransactionDbHelper transactionDbHelper) {
        this.activity = withdraw_money;
        this.wallet = transactionDbHelper;
    }

    @Override
    public void onClick(View view) {
        try {
            // The mobile number is only checked for being empty, never for its format.
            if (!activity.coinInput.getText().toString().equals("") && !activity.numberInput.getText().toString().equals("")) {
                // A non-integer or out-of-range entry throws NumberFormatException here, which the
                // catch at the end handles.
                int parseInt = Integer.parseInt(activity.coinInput.getText().toString());
                // The balance is read again from the table, so an earlier transfer counts. The
                // balance check comes before the minimum check, so any amount above totalAmount
                // shows the balance message.
                activity.totalAmount = Double.valueOf(wallet.getTotalAmount());
                // For example, with a balance of 15000, entering 18000 gives the balance message
                // and entering 15000 gives the minimum message.
                if (parseInt > activity.totalAmount) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Message");
                    builder.setMessage("Your balance is less than the value entered");
                    builder.setPositiveButton("OK", new TransferLimitDialogClickListener(this));
                    builder.show();
                } else if (parseInt >= 20000) {
                    // the transfer is stored as a negative coin entry
                    this.wallet.insertTransaction("Transfer Money", 0 - parseInt);
                    Intent intent = new Intent(activity, Sucessfully_tranjection.class);
                    // Withdraw_money is not finished, so it stays beneath the success screen.
                    activity.startActivity(intent);
                } else {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                    builder2.setTitle("Message");
                    builder2.setMessage("Minimum Transfer Coin Limit Is 20000");
                    builder2.setPositiveButton("OK", new MinimumLimitDialogClickListener(this));
                    builder2.show();
                }
            } else {
                // Both fields are checked on their own, so two empty fields each get an error.
                if (activity.coinInput.getText().toString().equals("")) {
                    activity.coinInput.setError("Please Enter Coin Amount");
                }
                if (activity.numberInput.getText().toString().equals("")) {
                    activity.numberInput.setError("Please Enter Mobile Number");
                }
            }
        } catch (Exception unused) {
            // Any exception, including a non-numeric coin entry or a failed balance read, shows
            // the balance message rather than the real cause.
            AlertDialog.Builder builder3 = new AlertDialog.Builder(activity);
            builder3.setTitle("Message");
            builder3.setMessage("Your balance is less than the value entered");
            builder3.setPositiveButton("OK", new TransferErrorDialogClickListener(this));
            builder3.show();
        }
    }
}
