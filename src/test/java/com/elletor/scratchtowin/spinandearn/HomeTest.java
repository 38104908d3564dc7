/*
 * Drives the home screen MainActivity under Robolectric and checks five things: the coin balance
 * it reads from TransactionDbHelper, the screens its cards and drawer items start, the offline
 * alert, the exit dialog, and the daily allowance reset that each screen performs on its own
 * SharedPreferences file. Small static helpers read a view's text, the latest dialog's message,
 * the next started Intent and that intent's target, and ScratchTest, ShareCreditTest and SpinTest
 * reuse them. The screens read their state during setup, so each test writes that state first and
 * then builds a fresh activity. Started intents are read in order, because getNextStartedActivity
 * removes them one at a time.
 */
package com.elletor.scratchtowin.spinandearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Uses the same day-month-year pattern the screens store under "date", so other tests can
     * write TODAY to mark an allowance as already handled today and so avoid a reset.
     */
    static final String TODAY = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    static final String STORE = "market://details?id=com.elletor.scratchtowin.spinandearn";

    /**
     * Casts to TextView, so the id must name a TextView or a subclass of it; ScratchTest also
     * reads the scratch card with this helper.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the message of whichever dialog was shown last. A test that needs the dialog from one
     * particular step resets ShadowDialog first, otherwise an older dialog's text comes back.
     */
    static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Runs every task already due on the main looper without moving the clock forward, so click
     * handlers posted by dialogs get to run.
     */
    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Each call removes the intent from the shadow's queue, so a second call returns the next
     * started intent, or null when nothing else was started.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Explicit intents are identified by their short class name with a leading dot, and implicit
     * ones by their data URI, so one string comparison covers both kinds; an intent with neither
     * gives null.
     */
    static String target(Intent i) {
        return i.getComponent() != null ? i.getComponent().getShortClassName() : i.getDataString();
    }

    @Test
    public void homeShowsBalanceAndMoneyAndCardsOpenTheirScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("0", text(home, R.id.coin));
        // The balance is read while MainActivity is set up, so after inserting 300 and 100 a new
        // activity is built; it must show 400 coins, and the test expects 10.0 in the rupee field
        // for that amount.
        new TransactionDbHelper(home).insertTransaction("Spin and Earn", 300);
        new TransactionDbHelper(home).insertTransaction("Scratch", 100);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("400", text(home, R.id.coin));
        assertEquals("10.0", text(home, R.id.rupee));

        // The two arrays are parallel: clicking cards[i] must start the screen or the store URI in
        // opened[i]. Each next() call consumes one intent, so the clicks are checked one after
        // another.
        int[] cards = {R.id.spin, R.id.screatch, R.id.share, R.id.withdraw, R.id.rateus};
        String[] opened = {".Spin_Activity", ".Scratch_Activity", ".Information", ".Withdraw_money", STORE};
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            assertEquals(opened[i], target(next(home)));
        }
    }

    @Test
    public void offlineEveryCardShowsTheConnectivityAlertAndOpensNothing() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clearing the active network info makes the app see no connection; every card must then
        // show the connectivity alert and start nothing.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int card : new int[]{R.id.spin, R.id.screatch, R.id.share, R.id.withdraw, R.id.rateus}) {
            // Resets the dialogs before each click so that message() reads the alert raised by
            // this card and not the one from the previous card.
            ShadowDialog.reset();
            home.findViewById(card).performClick();
            assertEquals("Please check your internet connectivity.", message());
            assertNull(next(home));
        }
    }

    @Test
    public void drawerItemsDoWhatTheyName() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Grants storage permission in advance so the send-link item goes straight to a chooser;
        // without the permission a permission request is started instead, as ShareCreditTest
        // shows.
        shadowOf(home.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        Uri image = Uri.parse("content://media/external/images/media/1");
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();

        // Home is already the showing screen, so that item must start nothing.
        menu.performIdentifierAction(R.id.Home, 0);
        assertNull(next(home));
        menu.performIdentifierAction(R.id.Transaction, 0);
        assertEquals(".Tranjection", target(next(home)));
        menu.performIdentifierAction(R.id.rate_us, 0);
        assertEquals(STORE, target(next(home)));
        menu.performIdentifierAction(R.id.more_app, 0);
        assertEquals("https://play.google.com/store/apps/developer?id=" + home.getString(R.string.devloper_name), target(next(home)));
        menu.performIdentifierAction(R.id.feedback, 0);
        // Feedback and send-link are wrapped in chooser intents, so the real intent is taken out
        // of EXTRA_INTENT before its target or stream is read.
        assertEquals("mailto:feedback%40mail.example", target(next(home).getParcelableExtra(Intent.EXTRA_INTENT)));
        menu.performIdentifierAction(R.id.send_link, 0);
        Intent share = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(image, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backShowsExitDialogWhoseOkOpensBackScreenAndRateUsTheStore() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        // The neutral button must lead to backactivity. Idling lets the handler posted by the
        // click run before the started intent is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(".backactivity", target(next(home)));
        // The second back press raises a new dialog, which getLatestAlertDialog picks up; its
        // positive button must open the store page.
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(STORE, target(next(home)));
    }

    @Test
    public void dailyAllowancesResetOnANewDayOnly() {
        // Each row holds a screen class, the preference file it keeps its daily allowance in, and
        // the count it restores on a new day: home 8, spin 25, scratch 25, share 1.
        Object[][] screens = {{MainActivity.class, "mypref3", 8}, {Spin_Activity.class, "mypref1", 25},
                {Scratch_Activity.class, "mypref2", 25}, {Information.class, "mypref4n", 1}};
        for (Object[] s : screens) {
            SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences((String) s[1], 0);
            // A stored date other than today, with 0 left, must be replaced by the row's full
            // count when the screen is set up.
            p.edit().putString("date", "31-12-1999").putInt("left", 0).commit();
            // The cast is unchecked because the row is an Object array.
            Robolectric.buildActivity((Class<Activity>) s[0]).setup();
            assertEquals((String) s[1], s[2], p.getInt("left", -1));
            // The first setup stored today's date; with 3 left, a second setup must keep 3, which
            // shows the reset happens only when the date changes.
            p.edit().putInt("left", 3).commit();
            Robolectric.buildActivity((Class<Activity>) s[0]).setup();
            assertEquals((String) s[1], 3, p.getInt("left", -1));
        }
    }
}
