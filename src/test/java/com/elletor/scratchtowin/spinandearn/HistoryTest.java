/*
 * Robolectric tests for the Tranjection history screen. One seeds transactions through
 * WithdrawTest's helpers, opens history from MainActivity's drawer, and checks the totals, each
 * list row and the back arrow. The other builds the screen directly with nothing inserted and
 * expects zero totals and an empty list.
 */
package com.elletor.scratchtowin.spinandearn;

import static com.elletor.scratchtowin.spinandearn.WithdrawTest.db;
import static com.elletor.scratchtowin.spinandearn.WithdrawTest.follow;
import static com.elletor.scratchtowin.spinandearn.WithdrawTest.text;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Renders row i through the adapter's getView. It joins the id, category, amount and date
     * texts with '|' and ends with only the length of the time text.
     */
    private static String row(ListView list, int i) {
        View v = list.getAdapter().getView(i, null, list);
        String s = "";
        for (int id : new int[] {R.id.id, R.id.cat, R.id.amount, R.id.date}) {
            s += ((TextView) v.findViewById(id)).getText() + "|";
        }
        // The time text changes from run to run, so only its length is asserted, as 11 characters.
        return s + ((TextView) v.findViewById(R.id.time)).getText().length();
    }

    @Test
    public void drawerHistoryListsEveryRowInTableOrder() {
        // The four inserts cover positive, zero, negative and small amounts. They sum to 30000 + 0
        // - 20000 + 50 = 10050, the coin total checked below.
        db().insertTransaction("Spin and Earn", 30000);
        db().insertTransaction("Scratch", 0);
        db().insertTransaction("Transfer Money", -20000);
        db().insertTransaction("Share With Friend", 50);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.Transaction, 0);
        // follow comes from WithdrawTest and is expected to yield the Tranjection started by the
        // drawer item.
        Tranjection history = follow(home, Tranjection.class);

        assertEquals("10050", text(history, R.id.coin));
        // The expected rupee value is the coin total divided by 40: 10050 / 40 = 251.25.
        assertEquals("251.25", text(history, R.id.rupee));
        ListView list = history.findViewById(R.id.list);
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        assertEquals(4, list.getAdapter().getCount());
        // Rows are expected in insertion order with ids 1 to 4, and amounts keep their sign, as
        // with -20000 in row 3.
        assertEquals("1|Spin and Earn|30000|" + today + "|11", row(list, 0));
        assertEquals("2|Scratch|0|" + today + "|11", row(list, 1));
        assertEquals("3|Transfer Money|-20000|" + today + "|11", row(list, 2));
        assertEquals("4|Share With Friend|50|" + today + "|11", row(list, 3));

        // The back arrow is expected to lead to MainActivity again.
        WithdrawTest.clickBackArrow(history);
        follow(history, MainActivity.class);
    }

    @Test
    public void emptyHistoryKeepsLaidOutTotals() {
        // Built directly, without the drawer, and with no transactions inserted in this test.
        Tranjection history = Robolectric.buildActivity(Tranjection.class).setup().get();
        // With no rows, both totals are expected to read "0".
        assertEquals("0", text(history, R.id.coin));
        assertEquals("0", text(history, R.id.rupee));
        assertEquals(0, ((ListView) history.findViewById(R.id.list)).getAdapter().getCount());
    }
}
