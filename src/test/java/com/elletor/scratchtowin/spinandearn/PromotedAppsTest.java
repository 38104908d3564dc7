/*
 * Exercises the promoted-app list the app fetches over HTTP. Splash_Activity keeps the raw JSON in
 * the static adsJson; Start_Activity fills five ad cards and their banner lists from it, or
 * through StartAppListResponseListener when the list arrives later; and backactivity shows the
 * entries in a grid. The tests also cover the install-report flag "isadd_indownload" in "my_pref",
 * the four-second banner auto-scroll that tracks its next position in the static adIndexA, the
 * failure label, the overflow menus and the exit paths. Network-backed tests poll with waitFor,
 * which alternates real sleeps with looper idling so background requests can finish and deliver
 * their results.
 */
package com.elletor.scratchtowin.spinandearn;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The promoted apps from the backend stand-in (which must be running): app start, Start_Activity, backactivity. */
@RunWith(RobolectricTestRunner.class)
public class PromotedAppsTest {
    /**
     * Prefix of the https store detail links that the promoted cards and grid cells open; Rate Us
     * uses the market scheme instead.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=";
    static final String APP = "com.elletor.scratchtowin.spinandearn";
    /**
     * Base for the icon and banner URLs that list() writes into each entry.
     */
    static final String IMG = "http://127.0.0.1:8321/img/";

    @Before
    public void noListYet() {
        // Both statics outlive a single test, so they are cleared before each one; tests that set
        // adsJson themselves then skip the network fetch of the list.
        Splash_Activity.adsJson = null;
        // adIndexA holds the banner position the auto-scroll moves to next; 1 is where a fresh
        // screen starts, and the scroll tests read it after destroy to see that the timer stopped.
        Start_Activity.adIndexA = 1;
    }

    @Test
    public void launchReportsInstallAndKeepsTheList() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("my_pref", 0);
        Robolectric.buildActivity(Splash_Activity.class).setup();
        // The list and the install report come from separate requests, so the test waits for both
        // before reading the first data2 entry.
        waitFor(() -> Splash_Activity.adsJson != null && prefs.getInt("isadd_indownload", 0) == 1);
        assertEquals("Daily Notes", new JSONObject(Splash_Activity.adsJson).getJSONArray("data2")
                .getJSONObject(0).getString("app_name"));
    }

    @Test
    public void startScreenShowsTheListAndLeadsOn() throws Exception {
        // fromSplash supplies the intent the splash screen started, so this screen opens the way
        // it does in the app, with adsJson already filled.
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class, fromSplash()).setup().get();
        assertEquals("Sky Weather", start.appName1.getText().toString());
        assertEquals("Forecasts for your town.", start.appDesc1.getText().toString());
        // The fetched list has three entries, so cards 1 to 3 show and cards 4 and 5 stay GONE.
        assertEquals(asList(VISIBLE, VISIBLE, VISIBLE, GONE, GONE), cards(start));
        assertEquals(2, start.bannerList1.getAdapter().getItemCount());
        View banner = start.bannerList2.getChildAt(0);
        // Images load asynchronously, so clicks are tested only after the logo and both banner
        // images were replaced by Picasso's drawable.
        waitFor(() -> loaded(start.logoImage2) && loaded(banner.findViewById(R.id.img))
                && loaded(banner.findViewById(R.id.blure_img)));

        // Card numbers run one ahead of the name fields: adCard2 belongs to the entry shown in
        // appName1, so it opens com.example.skyweather.
        start.adCard2.performClick();
        assertOpens(start, STORE + "com.example.skyweather");
        banner.performClick();
        assertOpens(start, STORE + "com.example.pocketchess");
        // A drag from near the left edge to the full width of the swipe button must start
        // MainActivity.
        swipe(start.findViewById(R.id.swipe_btn));
        assertEquals(MainActivity.class.getName(), next(start).getComponent().getClassName());
        start.findViewById(R.id.back).performClick();
        assertEquals(backactivity.class.getName(), next(start).getComponent().getClassName());
    }

    @Test
    public void bannersMoveOnEveryFourSecondsUntilTheScreenCloses() {
        // Two entries make the banners wrap around: the positions go 0, 1, 0.
        Splash_Activity.adsJson = list(2);
        ActivityController<Start_Activity> screen = Robolectric.buildActivity(Start_Activity.class).setup();
        LinearLayoutManager banners = (LinearLayoutManager) screen.get().bannerList0.getLayoutManager();
        assertEquals(0, banners.findFirstCompletelyVisibleItemPosition());
        // Nothing has moved at 3.9 s; by 4.1 s the list has moved once, and 4 s later it has
        // wrapped back to 0.
        idle(3900);
        assertEquals(0, banners.findFirstCompletelyVisibleItemPosition());
        idle(200);
        assertEquals(1, banners.findFirstCompletelyVisibleItemPosition());
        idle(4000);
        assertEquals(0, banners.findFirstCompletelyVisibleItemPosition());
        // After destroy, another 4 s must not advance adIndexA, which still names position 1 as
        // the next one.
        screen.pause().stop().destroy();
        idle(4000);
        assertEquals(1, Start_Activity.adIndexA);
    }

    @Test
    public void listArrivingAfterTheScreenOpenedFillsIt() throws Exception {
        // With no list from the splash screen, the screen requests the list itself and fills its
        // views when the response arrives.
        ActivityController<Start_Activity> screen = Robolectric.buildActivity(Start_Activity.class).setup();
        Start_Activity start = screen.get();
        waitFor(() -> start.appList.size() == 3);
        assertEquals(asList(VISIBLE, VISIBLE, VISIBLE, GONE, GONE), cards(start));
        assertEquals("Pocket Chess", start.appName2.getText().toString());
        start.adCard3.performClick();
        assertOpens(start, STORE + "com.example.pocketchess");
        idle(4000);
        // Once the late list arrived, the timer moved the banners once to position 1; after
        // destroy adIndexA stays at 2, so the timer stopped.
        assertEquals(1, ((LinearLayoutManager) start.bannerList0.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        screen.pause().stop().destroy();
        idle(4000);
        assertEquals(2, Start_Activity.adIndexA);
    }

    @Test
    public void moreThanFiveEntriesFillAllFiveCards() {
        // Six entries are one more than there are cards, so all five show. The same list is used
        // both before setup and through the listener, to check that both paths fill the views the
        // same way.
        Splash_Activity.adsJson = list(6);
        Start_Activity ready = Robolectric.buildActivity(Start_Activity.class).setup().get();
        Splash_Activity.adsJson = null;
        Start_Activity late = Robolectric.buildActivity(Start_Activity.class).setup().get();
        // Calling the listener directly acts as the response arriving after setup.
        new StartAppListResponseListener(late).onResponse(list(6));
        for (Start_Activity start : asList(ready, late)) {
            assertEquals(asList(VISIBLE, VISIBLE, VISIBLE, VISIBLE, VISIBLE), cards(start));
            assertEquals("App 4", start.appName4.getText().toString());
            // list() gives every entry two banners, so each banner list holds 2 items.
            assertEquals(2, start.bannerList4.getAdapter().getItemCount());
            start.adCard5.performClick();
            // adCard5 belongs to the entry named in appName4, so it opens the store page for
            // com.example.app4.
            assertOpens(start, STORE + "com.example.app4");
        }
    }

    @Test
    public void failedListRequestShowsWrongText() throws Exception {
        ProxySelector normal = ProxySelector.getDefault();
        // Binding port 0 gets a free port, and closing it leaves a port nobody listens on, so
        // every connection sent through this proxy is refused.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        ProxySelector.setDefault(new ProxySelector() { // every connection goes through a closed port
            public List<Proxy> select(URI uri) {
                return asList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", socket.getLocalPort())));
            }

            public void connectFailed(URI uri, SocketAddress address, java.io.IOException e) {
            }
        });
        try {
            Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
            // On failure the wrong label shows and the loader hides.
            waitFor(() -> start.wrongLabel.getVisibility() == VISIBLE);
            assertEquals(GONE, start.loaderImage.getVisibility());
        } finally {
            // The default ProxySelector is shared by the whole JVM, so it is restored in finally;
            // otherwise later tests would be left with refused connections.
            ProxySelector.setDefault(normal);
        }
    }

    @Test
    public void moreAppsGridOpensTheStorePageAndBackTwiceLeaves() throws Exception {
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class, fromSplash()).setup().get();
        // Back on the start screen starts backactivity, which is built here from that intent.
        start.onBackPressed();
        backactivity back = Robolectric.buildActivity(backactivity.class, next(start)).setup().get();
        RecyclerView grid = back.findViewById(R.id.app_list);
        // All six entries of the fetched list show in three columns, and cell 2 is Pocket Chess.
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View cell = grid.getChildAt(2);
        assertEquals("Pocket Chess", ((TextView) cell.findViewById(R.id.app_name)).getText().toString());

        cell.performClick();
        // 600 ms after the click only the progress indicator shows and nothing has started; by 2.6
        // s the store page is open.
        idle(600);
        assertEquals(VISIBLE, cell.findViewById(R.id.progress).getVisibility());
        assertNull(next(back));
        idle(2000);
        assertOpens(back, STORE + "com.example.pocketchess");

        // The first back press only shows a toast. After 2.1 s the window has passed, so the next
        // press again starts nothing, and the press right after it starts the home screen.
        back.onBackPressed();
        assertEquals("Press Back Again To Exit...", ((TextView) ShadowToast.getLatestToast().getView()).getText());
        idle(2100);
        back.onBackPressed();
        assertNull(next(back));
        back.onBackPressed();
        assertTrue(next(back).hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void menusRateExitAndPrivacyIconOpenTheirPages() {
        // A one-entry list set in advance keeps this test off the network.
        Splash_Activity.adsJson = list(1);
        Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        backactivity back = Robolectric.buildActivity(backactivity.class).setup().get();
        // Granting storage lets Share start a chooser at once instead of a permission request.
        shadowOf(start.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // Both screens offer the same overflow items with the same targets.
        for (Activity screen : asList(start, back)) {
            menu(screen, "More Apps");
            assertOpens(screen, "https://play.google.com/store/apps/developer?id=ExampleDeveloper");
            menu(screen, "Rate Us");
            assertOpens(screen, "market://details?id=" + APP);
            menu(screen, "Share");
            assertEquals(Intent.ACTION_CHOOSER, next(screen).getAction());
        }
        back.shareButton.performClick();
        assertEquals(Intent.ACTION_CHOOSER, next(back).getAction());
        // The container view opens the privacy page.
        start.findViewById(R.id.ad_coich_container1).performClick();
        assertOpens(start, "https://www.example.com/privacy");
        back.rateUsButton.performClick();
        assertOpens(back, "market://details?id=" + APP);
        back.exitButton.performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void plusOneFlagIsSetOnlyOnTrue() {
        // The activity is built but not set up, so its own startup report cannot touch the flag
        // during the test.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        SharedPreferences prefs = main.getSharedPreferences("my_pref", 0);
        prefs.edit().putInt("isadd_indownload", 0).commit();
        // Only a status of the string "true" sets the flag; "false" must leave it at 0.
        new MainStatusResponseListener(main).onResponse("{\"status\":\"false\"}");
        assertEquals(0, prefs.getInt("isadd_indownload", 0));
        new MainStatusResponseListener(main).onResponse("{\"status\":\"true\"}");
        assertEquals(1, prefs.getInt("isadd_indownload", 0));
    }

    /**
     * Waits for the list, then idles 3 s so the splash delay passes and the splash screen starts
     * its next intent.
     */
    static Intent fromSplash() throws Exception {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        waitFor(() -> Splash_Activity.adsJson != null);
        idle(3000);
        return next(splash);
    }

    /** A list like the backend's, with n data2 entries "App 0".. of two banners each. */
    static String list(int n) {
        // The same entries fill both data1 and data2; for n = 2 they are App 0 and App 1 with
        // packages com.example.app0 and com.example.app1, separated by a comma.
        StringBuilder apps = new StringBuilder();
        for (int i = 0; i < n; i++) {
            apps.append(i == 0 ? "" : ",").append("{\"app_name\":\"App ").append(i)
                    .append("\",\"package_name\":\"com.example.app").append(i)
                    .append("\",\"app_icon\":\"" + IMG + "icon1.png\",\"description\":\"d\",\"banner\":[{\"banner_img\":\"" + IMG
                    + "banner1.png\"},{\"banner_img\":\"" + IMG + "banner2.png\"}]}");
        }
        return "{\"data1\":[" + apps + "],\"data2\":[" + apps + "]}";
    }

    static List<Integer> cards(Start_Activity s) {
        return asList(s.adCard1.getVisibility(), s.adCard2.getVisibility(), s.adCard3.getVisibility(),
                s.adCard4.getVisibility(), s.adCard5.getVisibility());
    }

    static boolean loaded(View image) { // Picasso's own drawable replaces the placeholder once the image arrived
        return ((ImageView) image).getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
    }

    /**
     * Sends DOWN at x 5, then MOVE and UP at the right edge, all at y 5, which is one swipe across
     * the button.
     */
    static void swipe(View button) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 5}, {MotionEvent.ACTION_MOVE, button.getWidth()},
                {MotionEvent.ACTION_UP, button.getWidth()}}) {
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 5, 0));
        }
    }

    /**
     * Opens the overflow anchored at R.id.more and clicks the popup row whose text matches; a
     * label that matches nothing clicks nothing, so the assertion that follows fails.
     */
    static void menu(Activity screen, String item) {
        screen.findViewById(R.id.more).performClick();
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (item.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(null, i, i);
            }
        }
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Activity activity, String url) {
        Intent intent = next(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs up to 200 rounds of 50 ms real sleep plus 50 ms of looper time, about 10 s in all, then
     * fails if the condition still does not hold.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
