/*
 * Checks the Information screen's share card. Without storage permission a tap starts a permission
 * request and credits nothing; with the permission each tap shares a banner image through a
 * chooser, and only the first share of the day credits 50 coins. The share helper returns the
 * attached image URI, or the started action when no intent is wrapped inside.
 */
package com.elletor.scratchtowin.spinandearn;

import static com.elletor.scratchtowin.spinandearn.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareCreditTest {
    /** What a tap on the share card opens: the image it shares, else the action it starts. */
    static String share(Information information) {
        information.findViewById(R.id.share).performClick();
        Intent started = HomeTest.next(information);
        Intent shared = started.getParcelableExtra(Intent.EXTRA_INTENT);
        // A chooser carries the real share intent under EXTRA_INTENT, while a permission request
        // carries none, so its action is returned instead.
        return shared == null ? started.getAction() : shared.getParcelableExtra(Intent.EXTRA_STREAM).toString();
    }

    @Test
    public void shareCreditsFiftyOnceADayAndSharesTheBanner() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.share).performClick();
        Information information = Robolectric.buildActivity(Information.class, HomeTest.next(home)).setup().get();
        String[] images = {"content://media/external/images/media/1", "content://media/external/images/media/2"};

        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", share(information));
        assertEquals(0, new TransactionDbHelper(information).getAllTransactions().getCount());

        shadowOf(information.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        assertEquals(images[0], share(information));
        assertEquals("Share With Friend 50", SpinTest.row(information));
        // The second share attaches a different image, but row() still finds the single credit.
        assertEquals(images[1], share(information));
        assertEquals("Share With Friend 50", SpinTest.row(information));

        // A fresh Information screen on the same day credits nothing more, and the home balance
        // shows 50.
        Robolectric.buildActivity(Information.class).setup().get().findViewById(R.id.share).performClick();
        assertEquals("Share With Friend 50", SpinTest.row(information));
        assertEquals("50", text(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.coin));
    }
}
