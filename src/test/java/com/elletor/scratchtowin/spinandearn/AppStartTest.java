/*
 * Robolectric test that builds the splash screen and steps the paused main looper. It checks that
 * the splash starts Start_Activity near the three-second mark and finishes itself.
 */
package com.elletor.scratchtowin.spinandearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.elletor.scratchtowin.utils.ApplicationClass;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensStartScreenAfterThreeSeconds() {
        // Confirms that ApplicationClass's instance is the application Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), ApplicationClass.getInstance());
        long created = SystemClock.uptimeMillis();
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();

        // Time is counted from just before the splash is built, so this idle stops 100 ms short of
        // 3000 ms and nothing may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 2900 - SystemClock.uptimeMillis()));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // 200 more ms moves the clock past 3000 ms, so the delayed launch must have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Start_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }
}
