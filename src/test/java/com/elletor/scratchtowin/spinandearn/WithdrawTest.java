/*
 * Runs the withdraw flow on the real activities: coins are stored through TransactionDbHelper, a
 * dialog appears when Withdraw_money opens, the coin amount and number are validated, coins are
 * shown as money, and the success screen leads back to MainActivity. The helpers build each next
 * activity from the intent the previous one recorded, then idle the main looper so posted work is
 * done before anything is asserted. The tests expect the database to start empty in each test, and
 * they read totals back as strings, where no rows give null.
 */
package com.elletor.scratchtowin.spinandearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /**
     * A new helper on each call, over the app's database, so reads see the rows the activities
     * wrote.
     */
    static TransactionDbHelper db() {
        return new TransactionDbHelper(RuntimeEnvironment.getApplication());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Pops one recorded start and checks that it targets the expected class. The next activity is
     * built from that same intent, so it gets its extras. If nothing was started, `started` is
     * null and the test fails with an exception.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    /**
     * The toolbar's back arrow is an ImageButton child with no id of its own, so it is found by
     * type; every ImageButton child gets clicked.
     */
    static void clickBackArrow(Activity a) {
        Toolbar bar = a.findViewById(R.id.toolb);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
    }

    /**
     * The dialog shown most recently anywhere in the app, cast to the support AlertDialog that
     * these screens show.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Opening the screen shows the dialog; the positive button accepts it and keeps the screen
     * open.
     */
    private static Withdraw_money openAndAgree() {
        Withdraw_money w = Robolectric.buildActivity(Withdraw_money.class).setup().get();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return w;
    }

    private static void transfer(Withdraw_money w, String coins, String number) {
        ((EditText) w.findViewById(R.id.coin)).setText(coins);
        ((EditText) w.findViewById(R.id.number)).setText(number);
        // Setting the coin text also fires the live money display tested in
        // typedCoinsShowMoneyLive.
        w.findViewById(R.id.withdraw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks the transfer was refused with the given message: no row, no screen opened. */
    private static void refused(Withdraw_money w, String message, String total) {
        // A refusal is shown as a dialog whose text is in android.R.id.message; the positive
        // button then closes it.
        assertEquals(message, ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(total, db().getTotalAmount());
        // When nothing is started, no success screen was reached.
        assertNull(shadowOf(w).getNextStartedActivity());
    }

    @Test
    public void transferFromHomeLowersHomeBalance() {
        // 25000 coins at 40 coins per unit show as 625.0.
        db().insertTransaction("Spin and Earn", 25000);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.withdraw).performClick();
        Withdraw_money w = follow(home, Withdraw_money.class);

        AlertDialog info = dialog();
        assertTrue(info.isShowing());
        info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(info.isShowing());
        // Accepting only closes the dialog: the screen neither finishes nor starts another one.
        assertFalse(w.isFinishing());
        assertNull(shadowOf(w).getNextStartedActivity());
        assertEquals("25000", text(w, R.id.coin1));
        assertEquals("625.0", text(w, R.id.rupee1));

        // 20000 coins show as 500.0 and leave 25000 - 20000 = 5000 coins, which is 125.0 on the
        // home screen built afterwards.
        transfer(w, "20000", "9876543210");
        assertEquals("500.0", text(w, R.id.rupee));
        Sucessfully_tranjection done = follow(w, Sucessfully_tranjection.class);
        done.findViewById(R.id.home).performClick();
        MainActivity back = follow(done, MainActivity.class);
        assertEquals("5000", text(back, R.id.coin));
        assertEquals("125.0", text(back, R.id.rupee));
    }

    @Test
    public void disagreeBackArrowAndSuccessBackLeave() {
        Withdraw_money w = Robolectric.buildActivity(Withdraw_money.class).setup().get();
        // Declining the dialog sends the user home instead of keeping the screen open.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());

        Withdraw_money w2 = openAndAgree();
        clickBackArrow(w2);
        assertTrue(w2.isFinishing());

        // Pressing back on the success screen goes to MainActivity, not back to the withdraw
        // screen.
        Sucessfully_tranjection done = Robolectric.buildActivity(Sucessfully_tranjection.class).setup().get();
        done.onBackPressed();
        follow(done, MainActivity.class);
    }

    @Test
    public void refusalsWriteNothing() {
        // No coins at all: the empty total makes any amount a balance refusal.
        refusedOn(openAndAgree(), "20000", "1", "Your balance is less than the value entered", null);

        db().insertTransaction("Spin and Earn", 25000);
        Withdraw_money w = openAndAgree();
        EditText coin = w.findViewById(R.id.coin);
        EditText number = w.findViewById(R.id.number);
        // Both fields empty flag both at once, as field errors rather than a dialog.
        transfer(w, "", "");
        assertEquals("Please Enter Coin Amount", coin.getError().toString());
        assertEquals("Please Enter Mobile Number", number.getError().toString());
        // Errors are cleared by hand so that the next check sees only what the next transfer sets.
        coin.setError(null);
        number.setError(null);
        // With the coins filled in but the number still empty, only the number is flagged and
        // nothing is written.
        transfer(w, "20000", "");
        assertNull(coin.getError());
        assertEquals("Please Enter Mobile Number", number.getError().toString());
        assertEquals("25000", db().getTotalAmount());
        assertNull(shadowOf(w).getNextStartedActivity());

        // 25001 is one coin over the 25000 balance, so it is refused even though it is above the
        // minimum.
        refusedOn(w, "25001", "1", "Your balance is less than the value entered", "25000");
        // 19999 is within the balance but one coin below the 20000 minimum.
        refusedOn(w, "19999", "1", "Minimum Transfer Coin Limit Is 20000", "25000");
    }

    private static void refusedOn(Withdraw_money w, String coins, String number, String message, String total) {
        transfer(w, coins, number);
        refused(w, message, total);
    }

    @Test
    public void secondTransferFromTheSameScreenSeesTheLowerBalance() {
        db().insertTransaction("Spin and Earn", 30000);
        Withdraw_money w = openAndAgree();
        // 30000 - 20000 leaves 10000. The screen stays behind the success screen, and a second
        // 20000 from it is refused, so the balance is read again rather than taken from when the
        // screen opened.
        transfer(w, "20000", "9876543210");
        follow(w, Sucessfully_tranjection.class);
        refusedOn(w, "20000", "9876543210", "Your balance is less than the value entered", "10000");
    }

    @Test
    public void wholeBalanceTransferWritesNegativeRow() {
        // Two sources add up to 25000; moving all of it writes a third row of -25000, so the total
        // reads "0" rather than null.
        db().insertTransaction("Spin and Earn", 20000);
        db().insertTransaction("Scratch", 5000);
        Withdraw_money w = openAndAgree();
        transfer(w, "25000", "9876543210");
        follow(w, Sucessfully_tranjection.class);

        assertEquals("0", db().getTotalAmount());
        Cursor rows = db().getAllTransactions();
        assertEquals(3, rows.getCount());
        rows.moveToLast();
        // Column 1 holds the label, column 2 the signed amount and column 3 today's date as
        // dd-MM-yyyy.
        assertEquals("Transfer Money", rows.getString(1));
        assertEquals(-25000, rows.getInt(2));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), rows.getString(3));
        rows.close();
    }

    @Test
    public void typedCoinsShowMoneyLive() {
        Withdraw_money w = openAndAgree();
        EditText coin = w.findViewById(R.id.coin);
        TextView money = w.findViewById(R.id.rupee);
        coin.setText("20000");
        // 20000 reaches the minimum and shows in green; 19999 shows 19999 / 40 = 499.975 in red.
        assertEquals("500.0", money.getText().toString());
        assertEquals(0xFF4CAF50, money.getCurrentTextColor());
        coin.setText("19999");
        assertEquals("499.975", money.getText().toString());
        assertEquals(0xFFFF0000, money.getCurrentTextColor());
        coin.setText("");
        // Empty input shows "0", not "0.0".
        assertEquals("0", money.getText().toString());
    }
}
