/*
 * Builds the home screen: a toolbar, an interstitial ad that starts loading at once and is kept in
 * a static field, a house-ad line picked from Utils.bigAds, and an expandable list with one group
 * per category of Utils.mainMenu and one child per story. A child tap stores the story in
 * LiveObjects.currObj, raises the shared counter and starts WordDetailsActivity, which reads that
 * state. The list and the tap handler must therefore walk mainMenu in the same order. The options
 * menu opens OtherDictionariesActivity.
 */
package com.vd.englishgrammer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.vd.englishgrammer.R;
import com.vd.englishgrammer.dto.LinkObj;
import com.vd.englishgrammer.dto.LiveObjects;
import com.vd.englishgrammer.dto.TabData;
import com.vd.englishgrammer.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Lists the story categories of Utils.mainMenu; a tapped story opens in WordDetailsActivity.
 */
public class MainScreenActivity extends AppCompatActivity implements ExpandableListView.OnChildClickListener {

    /**
     * Static so the story screen can reach the ad loaded here; it is null until the first onCreate
     * and is replaced by each new instance.
     */
    public static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // On an empty list the picker returns a fallback entry, as UtilsTest shows, so houseAd is
        // not null; its heading and link stay fixed for this instance.
        final LinkObj houseAd = Utils.getRandomHouseAdMainScreen(Utils.bigAds);
        TextView houseAdView = findViewById(R.id.house_ad);
        houseAdView.setText(houseAd.getHeading());
        houseAdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(houseAd.getUrl())));
            }
        });

        List<Map<String, String>> groups = new ArrayList<Map<String, String>>();
        List<List<Map<String, String>>> children = new ArrayList<List<Map<String, String>>>();
        for (Map<String, ArrayList<TabData>> category : Utils.mainMenu) {
            // Only the first entry of each category map is used, as the group name and its story
            // list.
            Map.Entry<String, ArrayList<TabData>> entry = category.entrySet().iterator().next();
            groups.add(Collections.singletonMap("name", entry.getKey()));
            List<Map<String, String>> stories = new ArrayList<Map<String, String>>();
            for (TabData story : entry.getValue()) {
                stories.add(Collections.singletonMap("name", story.getTabName()));
            }
            children.add(stories);
        }
        ExpandableListView menuView = findViewById(R.id.main_menu);
        // The two lists pair by index: children.get(i) holds the stories of groups.get(i), and
        // both adapters read their row text under the key "name".
        menuView.setAdapter(new SimpleExpandableListAdapter(this,
                groups, android.R.layout.simple_expandable_list_item_1, new String[]{"name"}, new int[]{android.R.id.text1},
                children, android.R.layout.simple_list_item_1, new String[]{"name"}, new int[]{android.R.id.text1}));
        menuView.setOnChildClickListener(this);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Positions map back through the same order the lists were built in; for example, group 1
        // and child 2 give the third story of the second category.
        LiveObjects.currObj = Utils.mainMenu.get(groupPosition).values().iterator().next().get(childPosition);
        // Counts stories opened; the story screen resets it when it shows the interstitial.
        LiveObjects.noMeaningsSeen++;
        startActivity(new Intent(this, WordDetailsActivity.class));
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_screen, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_other_apps) {
            startActivity(new Intent(this, OtherDictionariesActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
