/*
 * Robolectric tests of the home screen. They check that the expandable menu mirrors Utils.mainMenu
 * in size and order, and that a child tap sets the current story, raises the shared counter and
 * starts the story screen. They also check that the options item opens the other-apps screen, and
 * that the house ad shows an entry of Utils.bigAds and opens its link.
 */
package com.vd.englishgrammer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.vd.englishgrammer.R;
import com.vd.englishgrammer.dto.LinkObj;
import com.vd.englishgrammer.dto.LiveObjects;
import com.vd.englishgrammer.dto.TabData;
import com.vd.englishgrammer.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainScreenActivityTest {

    @Test
    public void listsCategoriesAndOpensTappedStory() {
        MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        ExpandableListView menu = activity.findViewById(R.id.main_menu);
        // Pins the menu at 15 categories, so a change in the size of Utils.mainMenu breaks this
        // test; the loop checks the order of the names too.
        assertEquals(15, menu.getExpandableListAdapter().getGroupCount());
        for (int i = 0; i < 15; i++) {
            assertEquals(Utils.mainMenu.get(i).keySet().iterator().next(),
                    ((Map<?, ?>) menu.getExpandableListAdapter().getGroup(i)).get("name"));
        }

        // The counter is static and other tests change it, so it is set to a known value first.
        LiveObjects.noMeaningsSeen = 2;
        menu.expandGroup(1);
        // group 0 at flat position 0, group 1 at 1, its stories from 2 on: the third story is at 4
        menu.performItemClick(null, 4, 0);
        // Group 1 is keyed "Courage" and index 2 is its third story; assertSame demands the very
        // object held in mainMenu.
        TabData story = Utils.mainMenu.get(1).get("Courage").get(2);
        assertSame(story, LiveObjects.currObj);
        assertEquals(3, LiveObjects.noMeaningsSeen);
        // Only the recorded intent is checked; the story screen itself is not built.
        assertEquals(WordDetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuItemOpensOtherApps() {
        MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_item_other_apps);
        assertEquals(OtherDictionariesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void houseAdShowsAnEntryOfBigAdsAndOpensItsLink() {
        // A one-entry list makes the random pick deterministic.
        Utils.bigAds = new ArrayList<LinkObj>();
        Utils.bigAds.add(new LinkObj("* Offline Thesaurus", "https://play.google.com/store/apps/details?id=com.vd.offlinethesaurus"));
        MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        TextView houseAd = activity.findViewById(R.id.house_ad);
        assertEquals("* Offline Thesaurus", houseAd.getText().toString());

        // performClick runs the listener, whose view intent must carry the entry's link as its
        // data.
        houseAd.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.vd.offlinethesaurus", opened.getDataString());
    }
}
