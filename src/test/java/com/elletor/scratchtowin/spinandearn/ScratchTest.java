/*
 * Tests Scratch_Activity's scratch card. A full scratch uses one of the 25 daily scratches kept in
 * "mypref2", writes one "Scratch" transaction with the revealed number or 0, plays a sound, shows
 * snackbar and dialog text, and adds the coins to MainActivity's balance. scratchAll drives the
 * ScratchTextView with synthetic touches, and the text, dialog and row helpers come from HomeTest
 * and SpinTest.
 */
package com.elletor.scratchtowin.spinandearn;

import static com.elletor.scratchtowin.spinandearn.HomeTest.TODAY;
import static com.elletor.scratchtowin.spinandearn.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.cooltechworks.views.ScratchTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Before
    public void setUp() {
        // A 60000 ms duration with no preparation delay lets the screen's player prepare and start
        // at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** A finger stroked row by row across the whole card. */
    static void scratchAll(Scratch_Activity activity) {
        ScratchTextView card = activity.findViewById(R.id.aa);
        int action = MotionEvent.ACTION_DOWN;
        // Touches every point 10 px apart, row by row, as DOWN first and MOVE afterwards; on a 100
        // by 50 card that is 11 points in each of 6 rows. The final UP and idle let the reveal
        // callbacks run.
        for (int y = 0; y <= card.getHeight(); y += 10) {
            for (int x = 0; x <= card.getWidth(); x += 10) {
                card.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
                action = MotionEvent.ACTION_MOVE;
            }
        }
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scratchingRevealsThePrizeAndItReachesTheHomeBalance() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.screatch).performClick();
        Scratch_Activity scratch = Robolectric.buildActivity(Scratch_Activity.class, HomeTest.next(home)).setup().get();
        assertEquals("25", text(scratch, R.id.left));
        // The hidden text is read before scratching; a text made only of digits is that many
        // coins, and anything else counts as 0.
        String prize = text(scratch, R.id.aa);

        scratchAll(scratch);

        assertEquals("24", text(scratch, R.id.left));
        assertEquals(24, scratch.getSharedPreferences("mypref2", 0).getInt("left", -1));
        String won = prize.matches("\\d+") ? prize : "0";
        assertEquals("Scratch " + won, SpinTest.row(scratch));
        assertTrue(SpinTest.started(scratch.mediaPlayer));
        // The snackbar's text view id comes from the design support library.
        assertEquals(won.equals("0") ? "Better Luck Next Time" : "You Won " + won + " Coin", text(scratch, android.support.design.R.id.snackbar_text));
        // A fresh MainActivity must show exactly the coins that were written as its balance.
        assertEquals(won, text(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.coin));
    }

    @Test
    public void aNumberIsCreditedAndAMissIsWrittenAsZero() {
        String[][] cards = {{"29", "Scratch 29", "Congrats!!\nYou Have Won 29 Coins.."},
                {"Better Luck Next Time", "Scratch 0", "Sorry!!\nBetter Luck Next Time"}};
        for (String[] card : cards) {
            // Deleting the database each round keeps row() seeing exactly one row.
            RuntimeEnvironment.getApplication().deleteDatabase("database1.db");
            Scratch_Activity scratch = Robolectric.buildActivity(Scratch_Activity.class).setup().get();
            ((TextView) scratch.findViewById(R.id.aa)).setText(card[0]);
            scratchAll(scratch);
            assertEquals(card[1], SpinTest.row(scratch));
            assertEquals(card[2], text(scratch, R.id.reedem_coin));
        }
    }

    @Test
    public void atZeroTheLimitAlertShowsAndAScratchWritesNothing() {
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("mypref2", 0);
        // Today's date with 0 left means no reset happens, so the limit alert shows as soon as the
        // screen opens.
        p.edit().putString("date", TODAY).putInt("left", 0).commit();
        Scratch_Activity scratch = Robolectric.buildActivity(Scratch_Activity.class).setup().get();
        String limit = "Today Your Scratch Limit Is Over , Better Luck Tomorrow.";
        assertEquals(limit, HomeTest.message());

        // Resets the dialogs so the next message comes from the scratch and not from the alert
        // shown on opening.
        ShadowDialog.reset();
        scratchAll(scratch);
        assertEquals(limit, HomeTest.message());
        assertEquals(0, new TransactionDbHelper(scratch).getAllTransactions().getCount());
    }

    @Test
    public void retryDealsANewCard() {
        Scratch_Activity scratch = Robolectric.buildActivity(Scratch_Activity.class).setup().get();
        // Retry starts a new Scratch_Activity and finishes this one, which deals a fresh card.
        scratch.findViewById(R.id.retry).performClick();
        assertEquals(".Scratch_Activity", HomeTest.target(HomeTest.next(scratch)));
        assertTrue(scratch.isFinishing());
    }
}
