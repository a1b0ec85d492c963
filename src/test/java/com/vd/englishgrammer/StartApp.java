/*
 * Runs the app's real launch path under Robolectric and prints what it finds instead of asserting.
 * It points the catalog at a local folder and starts the manifest's launcher activity. It then
 * drains the main looper so the splash finishes and starts its next screen. Finally it builds that
 * screen and prints its class, its category names and its house-ad heading.
 */
package com.vd.englishgrammer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;


import com.vd.englishgrammer.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.Map;

/**
 * Starts the app under Robolectric, its host here: `mvn -B -q test -Dtest=StartApp`.
 * The catalog is the folder stubs/catalog; the screen that the splash opens is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppUtils.catalogUrl = new File("stubs/catalog").toURI().toString();
        // Background tasks run inline on the calling thread, so their results are posted before
        // the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is looked up by name from the manifest, so the run follows whatever activity
        // is declared as launcher.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent is only recorded; the next screen has to be built from it by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();

        System.out.println("Screen: " + screen.getClass().getSimpleName());
        ExpandableListView menu = screen.findViewById(R.id.main_menu);
        for (int i = 0; i < menu.getExpandableListAdapter().getGroupCount(); i++) {
            System.out.println("  category: " + ((Map<?, ?>) menu.getExpandableListAdapter().getGroup(i)).get("name"));
        }
        System.out.println("House ad: " + ((TextView) screen.findViewById(R.id.house_ad)).getText());
    }
}
