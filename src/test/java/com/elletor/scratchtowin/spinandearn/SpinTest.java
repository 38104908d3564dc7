/*
 * Tests Spin_Activity's wheel. A tap spins it, and when the animation ends SpinAnimationListener
 * maps the final rotation to a prize through getPrizeForAngle, writes a "Spin and Earn"
 * transaction, plays the loss, reward or jackpot sound, expands the result sheet and lowers the
 * daily count in "mypref1". row() reads the single transaction as name and amount and started()
 * checks a player's state; ScratchTest and ShareCreditTest reuse both. setUp resets the static
 * canSpin and gives every player media so its sound can start.
 */
package com.elletor.scratchtowin.spinandearn;

import static com.elletor.scratchtowin.spinandearn.HomeTest.TODAY;
import static com.elletor.scratchtowin.spinandearn.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SpinTest {
    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Spin_Activity.canSpin = true;
    }

    static boolean started(MediaPlayer p) {
        return shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED;
    }

    /** The one row written. */
    static String row(android.content.Context c) {
        // Column 1 is the name and column 2 the amount. The assertion that exactly one row exists
        // means callers must start from an empty database or delete it first.
        Cursor cursor = new TransactionDbHelper(c).getAllTransactions();
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        return cursor.getString(1) + " " + cursor.getInt(2);
    }

    @Test
    public void tapSpinsTheWheelAndItsPrizeReachesTheHomeBalance() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.spin).performClick();
        Spin_Activity spin = Robolectric.buildActivity(Spin_Activity.class, HomeTest.next(home)).setup().get();
        assertEquals("25", text(spin, R.id.left));

        spin.findViewById(R.id.spinBtn).performClick();
        // 4.9 s is enough for the spin animation to end and the listener to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertTrue(started(spin.spinSound));

        assertEquals("24", text(spin, R.id.left));
        assertEquals(24, spin.getSharedPreferences("mypref1", 0).getInt("left", -1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, spin.bottomSheetBehavior.getState());
        String msg = text(spin, R.id.msg);
        // A message starting with "Sorry" is a loss worth 0; otherwise the digits in the message
        // are the prize, so "You Won The 100 Points.." gives 100.
        String won = msg.startsWith("Sorry") ? "0" : msg.replaceAll("\\D", "");
        assertEquals("Spin and Earn " + won, row(spin));
        // A loss plays lossSound, a 100 prize plays jackpotSound, and any other prize plays
        // rewardSound.
        assertTrue(started(won.equals("0") ? spin.lossSound : won.equals("100") ? spin.jackpotSound : spin.rewardSound));
        assertEquals(won, text(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.coin));
    }

    @Test
    public void openingTheSpinScreenReportsTheInstall() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("my_pref", 0);
        // The app sends its own install report at startup, so the test first waits for that,
        // clears the flag, and then expects the spin screen to set it again.
        PromotedAppsTest.waitFor(() -> prefs.getInt("isadd_indownload", 0) == 1); // the app's own report
        prefs.edit().putInt("isadd_indownload", 0).commit();
        Robolectric.buildActivity(Spin_Activity.class).setup();
        PromotedAppsTest.waitFor(() -> prefs.getInt("isadd_indownload", 0) == 1);
    }

    @Test
    public void atZeroSpinsTheLimitAlertShowsAndNothingIsWritten() {
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("mypref1", 0);
        p.edit().putString("date", TODAY).putInt("left", 0).commit();
        Spin_Activity spin = Robolectric.buildActivity(Spin_Activity.class).setup().get();
        spin.findViewById(R.id.spinBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));

        assertEquals("Today Your Spin Limit Is Over , Better Luck Tomorrow.", HomeTest.message());
        // With no spins left, the click must not start any wheel animation.
        assertNull(spin.wheelView.getAnimation());
        assertEquals(0, new TransactionDbHelper(spin).getAllTransactions().getCount());
    }

    @Test
    public void prizeFollowsTheSliceOfTheAngle() {
        Spin_Activity spin = Robolectric.buildActivity(Spin_Activity.class).setup().get();
        // Each angle is paired with its expected prize: 14 gives none, 15 and 44 give "10", 45
        // gives "20", 344 gives "100", and 345 and 360 give "00", so these are the slice edges.
        int[] angles = {14, 15, 44, 45, 344, 345, 360};
        String[] prizes = {null, "10", "10", "20", "100", "00", "00"};
        for (int i = 0; i < angles.length; i++) {
            assertEquals("angle " + angles[i], prizes[i], spin.getPrizeForAngle(angles[i]));
        }
    }

    /** A spin that ends at the given rotation, as the wheel's animation reports it. */
    static Spin_Activity endSpinAt(int rotation) {
        Spin_Activity spin = Robolectric.buildActivity(Spin_Activity.class).setup().get();
        // Sets the rotation directly and fires the listener's end callback, skipping the
        // animation; the null animation argument is accepted.
        spin.currentRotation = rotation;
        new SpinAnimationListener(spin).onAnimationEnd(null);
        return spin;
    }

    @Test
    public void jackpotThrowsConfettiAndALossOrAnUnmatchedAngleWritesZero() {
        // 2160 is six full turns, so this spin ends 30 degrees past them, and the listener must
        // treat that as the jackpot.
        Spin_Activity jackpot = endSpinAt(2160 + 30);
        assertEquals("Jackpot!! You Won The 100 Points..", text(jackpot, R.id.msg));
        assertTrue(jackpot.konfettiView.isActive());
        assertTrue(started(jackpot.jackpotSound));
        assertEquals("Spin and Earn 100", row(jackpot));

        // Six full turns plus 0 and plus 350 must both give the loss message, the loss sound and a
        // 0 row.
        for (int rotation : new int[]{2160, 2160 + 350}) {
            // The database is deleted each round so row() sees only this spin's row.
            RuntimeEnvironment.getApplication().deleteDatabase("database1.db");
            Spin_Activity loss = endSpinAt(rotation);
            assertEquals("Sorry Better Luck Next Time ..", text(loss, R.id.msg));
            assertTrue(started(loss.lossSound));
            assertEquals("Spin and Earn 0", row(loss));
        }
    }
}
