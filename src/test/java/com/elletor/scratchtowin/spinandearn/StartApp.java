/*
 * Runs up to five screens in a row: each is built from the intent the previous one started and
 * gets up to about five seconds, in both real time and main-looper time, before its visible texts
 * are printed.
 */
package com.elletor.scratchtowin.spinandearn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric the way the launcher does (not part of the test run; the README's
 * start command runs it): the manifest's launcher activity, then each screen it opens, with the
 * app's own timers running in real time and its requests going to the backend stand-in. Prints
 * each screen reached and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The launcher intent names no component, so it only matches the manifest's launcher entry
        // through resolveActivity; the first pass of the loop falls back to that resolved name.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // Stops after five screens, or as soon as a screen starts nothing within its wait.
        for (int screen = 0; screen < 5 && intent != null; screen++) {
            // Intents recorded from started activities carry an explicit component, so the
            // fallback to the launcher's name applies only to the first screen.
            Class<? extends Activity> type = Class.forName(intent.getComponent() != null
                    ? intent.getComponent().getClassName() : launcher.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            intent = null;
            // Fifty ticks of 100 ms give each screen about five seconds. The sleep lets real-time
            // work off the main thread go on, while idleFor moves the main looper's clock by the
            // same 100 ms so delayed posts come due.
            for (int tick = 0; tick < 50 && intent == null; tick++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // getNextStartedActivity consumes the recorded intent; a non-null one ends the
                // wait and becomes the next screen.
                intent = shadowOf(activity).getNextStartedActivity();
            }
            // Printed after the wait, so the texts include updates made during it. The last screen
            // is printed even when it started nothing.
            System.out.println("screen reached: " + type.getSimpleName());
            print(activity.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // Returning here skips the whole subtree, since nothing inside a hidden parent is shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their texts are printed; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
