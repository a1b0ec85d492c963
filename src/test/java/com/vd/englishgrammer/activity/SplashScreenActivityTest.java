/*
 * Robolectric tests of the launcher splash. Whether the catalog answers from the stub folder,
 * fails or never answers, the splash must open the home screen. Only the extra AnotherActivity
 * equal to "True" sends it to AnotherActivity instead. A good fetch must rebuild the ad lists from
 * the catalog, and a failed one must leave them as they were. runSplash builds the splash, drains
 * the main looper so that its inline background task and posted work finish, and returns the
 * intent of the screen it started.
 */
package com.vd.englishgrammer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.vd.englishgrammer.R;
import com.vd.englishgrammer.dto.LinkObj;
import com.vd.englishgrammer.utils.AppUtils;
import com.vd.englishgrammer.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppUtils.catalogUrl = new File("stubs/catalog").toURI().toString();
    }

    /** Runs the splash with the given launch intent and returns the intent of the screen it opens. */
    private Intent runSplash(Intent launch) {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(splash).getNextStartedActivity();
    }

    private Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void launcherOpensMainScreenWithCatalogAds() {
        // Emptying bigAds first means a count of 4 can only come from the fetched catalog.
        Utils.bigAds = new ArrayList<LinkObj>();
        Intent launch = launcher();
        // The manifest's launcher must be the splash, or runSplash with this intent would test
        // another entry point.
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        assertEquals(MainScreenActivity.class.getName(), runSplash(launch).getComponent().getClassName());
        // "m" 2, 1 and 1; the entry of com.vd.moralstories and the null entry are left out
        assertEquals(4, Utils.bigAds.size());
        // Index 1 is the second copy of the first kept entry, whose m of 2 repeats it; index 3,
        // the last kept entry, carries the developer-page link.
        assertEquals("* Learn English Idioms Offline", Utils.bigAds.get(1).getHeading());
        assertEquals("https://play.google.com/store/apps/developer?id=VD", Utils.bigAds.get(3).getUrl());
        // The fetch must fill the house lists as well, not only bigAds.
        assertEquals("Offline Thesaurus", Utils.house2Ads.get(1).getHeading());
    }

    @Test
    public void failedFetchStillOpensMainScreenAndKeepsDefaults() {
        AppUtils.catalogUrl = new File("target/no-catalog").toURI().toString();
        // The old reference is kept so the check below shows that a failed fetch leaves bigAds as
        // it was.
        ArrayList<LinkObj> defaults = Utils.bigAds;

        assertEquals(MainScreenActivity.class.getName(), runSplash(launcher()).getComponent().getClassName());
        assertEquals(defaults, Utils.bigAds);
    }

    /**
     * Points the catalog at a server that takes connections and never answers; it closes after
     * ten seconds, so that a fetch with no timeout ends too, late.
     */
    static ServerSocket silentCatalog() throws IOException {
        // Port 0 takes any free port, and the backlog on loopback lets a connect succeed while
        // nothing is ever read or written, so only the read timeout can end the fetch early.
        ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // A daemon timer, so it never keeps the test JVM running.
        new Timer(true).schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    silent.close();
                } catch (IOException e) {
                }
            }
        }, 10000);
        AppUtils.catalogUrl = "http://localhost:" + silent.getLocalPort() + "/";
        // 100 ms lets a timed-out fetch fail well inside the 8 s bound that the callers check.
        AppUtils.catalogTimeoutMillis = 100;
        return silent;
    }

    @Test
    public void catalogThatNeverAnswersStillOpensMainScreen() throws Exception {
        // try-with-resources closes the socket when the test ends, normally before the timer
        // would.
        try (ServerSocket silent = silentCatalog()) {
            long start = System.currentTimeMillis();
            assertEquals(MainScreenActivity.class.getName(), runSplash(launcher()).getComponent().getClassName());
            assertTrue(System.currentTimeMillis() - start < 8000);
        }
    }

    @Test
    public void notificationExtraOpensAnotherActivity() {
        // launcher() returns a fresh intent on each call, so this extra stays out of the other
        // tests.
        Intent next = runSplash(launcher().putExtra("AnotherActivity", "True"));
        assertEquals(AnotherActivity.class.getName(), next.getComponent().getClassName());

        // The splash must pass the value on under the key "value", which AnotherActivity puts in
        // its text view.
        AnotherActivity another = Robolectric.buildActivity(AnotherActivity.class, next).setup().get();
        assertEquals("True", ((TextView) another.findViewById(R.id.value)).getText().toString());
    }

    @Test
    public void otherExtrasOpenMainScreen() {
        // Only the exact key with the exact value "True" counts; "False" and another key both fall
        // through to the home screen.
        assertEquals(MainScreenActivity.class.getName(),
                runSplash(launcher().putExtra("AnotherActivity", "False")).getComponent().getClassName());
        assertEquals(MainScreenActivity.class.getName(),
                runSplash(launcher().putExtra("other", "True")).getComponent().getClassName());
    }
}
