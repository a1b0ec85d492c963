/*
 * Robolectric tests of the other-apps screen against a catalog served from the stubs/catalog
 * folder, from a path with no catalog, or from a server that never answers. Background tasks run
 * inline and open() idles the main looper, so each test sees the screen after its fetch is done.
 * They check that the list is filled and tappable, or empty with a toast; that cancelling the
 * dialog finishes the screen; and that the home item finishes it.
 */
package com.vd.englishgrammer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.vd.englishgrammer.R;
import com.vd.englishgrammer.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class OtherDictionariesActivityTest {

    @Before
    public void setUp() {
        // Each test starts from the stub folder; tests that need another source override
        // catalogUrl after this.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppUtils.catalogUrl = new File("stubs/catalog").toURI().toString();
    }

    private OtherDictionariesActivity open() {
        OtherDictionariesActivity activity = Robolectric.buildActivity(OtherDictionariesActivity.class).setup().get();
        // Delivers posted work, such as the fetch result, before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsCatalogAndOpensTappedApp() {
        OtherDictionariesActivity activity = open();
        ListView list = activity.findViewById(R.id.carList);
        // These are the names expected from the stub catalog, in this order; the adapter must keep
        // the catalog order.
        String[] names = {"Offline Thesaurus Dictionary", "Idioms and Phrases Dictionary", "World GK in 25 Languages"};
        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }

        // A tap on the second row must open the second entry's app link as a view intent.
        list.performItemClick(null, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.vd.idiomphrases", opened.getDataString());
    }

    @Test
    public void failedFetchLeavesListEmptyAndToasts() {
        // A file path with no catalog files makes the fetch fail, which must leave zero rows and
        // show the toast.
        AppUtils.catalogUrl = new File("target/no-catalog").toURI().toString();
        OtherDictionariesActivity activity = open();
        assertEquals(0, ((ListView) activity.findViewById(R.id.carList)).getAdapter().getCount());
        assertEquals("No Apps found . Please try again later ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void catalogThatNeverAnswersStillToasts() throws Exception {
        try (ServerSocket silent = SplashScreenActivityTest.silentCatalog()) {
            long start = System.currentTimeMillis();
            open();
            assertEquals("No Apps found . Please try again later ", ShadowToast.getTextOfLatestToast());
            // silentCatalog lowers the timeout to 100 ms, so the fetch must give up long before
            // the server closes at ten seconds; 8 s bounds the whole screen start.
            assertTrue(System.currentTimeMillis() - start < 8000);
        }
    }

    @Test
    public void cancellingTheDialogFinishes() {
        OtherDictionariesActivity activity = open();
        // The latest dialog is the one the screen left up after loading; cancelling it must finish
        // the activity once the looper delivers the cancel callback.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeItemFinishes() {
        OtherDictionariesActivity activity = open();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
