/*
 * Robolectric tests of the story screen, which reads the current story and the static interstitial
 * left by earlier screens; setUp supplies both and resets the shared counter. They check for one
 * tab titled with the story and a page showing its asset. They also check the interstitial
 * threshold, the banner type chosen from remote config, and the options menu.
 */
package com.vd.englishgrammer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vd.englishgrammer.R;
import com.vd.englishgrammer.dto.LiveObjects;
import com.vd.englishgrammer.dto.TabData;
import com.vd.englishgrammer.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WordDetailsActivityTest {

    @Before
    public void setUp() {
        // The first story of the category keyed "Fables"; its asset must render to just its title,
        // as the first test asserts.
        LiveObjects.currObj = Utils.mainMenu.get(4).get("Fables").get(0);
        LiveObjects.noMeaningsSeen = 0;
        // The screen uses MainScreenActivity's static ad, which stays null unless that screen was
        // built; setting it here lets the story screen run alone.
        MainScreenActivity.mInterstitialAd = new InterstitialAd(RuntimeEnvironment.getApplication());
        MainScreenActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private WordDetailsActivity open() {
        WordDetailsActivity activity = Robolectric.buildActivity(WordDetailsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTitleOnTabAndStoryAssetOnPage() {
        TabData story = LiveObjects.currObj;
        WordDetailsActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(1, tabs.getTabCount());
        assertEquals(story.getTabName(), tabs.getTabAt(0).getText().toString());
        // trim drops the whitespace left around the text after the HTML is rendered.
        assertEquals(story.getTabName(), ((TextView) activity.findViewById(R.id.story_text)).getText().toString().trim());
    }

    @Test
    public void interstitialShownAtAdAfterScreenResetsCounter() {
        // With ad_after_screen at its default 5, a count of 5 shows the interstitial and resets
        // the count to 0, while 3 is below the threshold and stays as it is.
        LiveObjects.noMeaningsSeen = 5;
        open();
        assertEquals(0, LiveObjects.noMeaningsSeen);

        LiveObjects.noMeaningsSeen = 3;
        open();
        assertEquals(3, LiveObjects.noMeaningsSeen);
    }

    @Test
    public void remoteConfigChoosesTheBanner() {
        open();
        // The log line carries the banner type, the adaptive flag and the ad threshold, read here
        // from the defaults set by AnalyticsApplication.
        assertEquals("Ad Type : Adaptive true 5", ShadowLog.getLogsForTag("RemoteConfigData").get(0).msg);

        Map<String, Object> defaults = new HashMap<String, Object>();
        defaults.put("ad_after_screen", 5);
        defaults.put("adaptive_ad_enabled", false);
        // Changing the defaults on the shared instance must switch the next screen to a smart
        // banner; log index 1 is the second screen's line.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
        open();
        assertEquals("Ad Type : Smart Banner false 5", ShadowLog.getLogsForTag("RemoteConfigData").get(1).msg);
    }

    @Test
    public void menuOpensDeveloperPageAndUpFinishes() {
        WordDetailsActivity activity = open();
        // The more item must open the developer page; the home item must then finish the screen.
        shadowOf(activity).clickMenuItem(R.id.menu_item_more);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=VD", opened.getDataString());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
