/*
 * Shows the details of the current item from LiveObjects.currObj in a one-tab ViewPager, with a
 * banner ad and counter-driven interstitial ads. onCreate gets remote config from
 * AnalyticsApplication, then uses the flag "adaptive_ad_enabled" to choose an adaptive or smart
 * banner. It next compares the shared counter LiveObjects.noMeaningsSeen with "ad_after_screen" to
 * decide whether to show the interstitial. That interstitial is the static one held by
 * MainScreenActivity. Tab selections advance LiveObjects.noScreensSeen, which can trigger the same
 * interstitial. The menu either opens an external store page or closes the screen with a slide
 * animation.
 */
package com.vd.englishgrammer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vd.englishgrammer.R;
import com.vd.englishgrammer.adapter.PagerAdapter;
import com.vd.englishgrammer.dto.LiveObjects;

public class WordDetailsActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public FirebaseAnalytics mTracker;
    private FirebaseRemoteConfig firebaseRemoteConfig;
    private FrameLayout adContainerView;
    private AdView adView;

    private String SCREEN_NAME = "WordDetailsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_word_details);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Story");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        adContainerView = findViewById(R.id.adView_container);
        AnalyticsApplication analyticsApplication= (AnalyticsApplication) getApplication();
        // The cast requires the application class to be AnalyticsApplication. The config object
        // supplies both the banner type and the interstitial threshold.
        firebaseRemoteConfig = analyticsApplication.provideRemoteConfig();
        loadBannerAdsAsPerRemoteConfig();
        long adAfterScreen = firebaseRemoteConfig.getLong("ad_after_screen");

        // Interstitial ad on load of this activity
        if(LiveObjects.noMeaningsSeen == adAfterScreen - 1){
            // One below the threshold, the ad is shown with about 70% probability, since
            // Math.random() lies in [0,1). For example, with ad_after_screen 5, a counter of 4
            // gives a 70% chance, and 5 or more always shows the ad if it is ready. This screen
            // does not increment the counter itself.
            if(Math.random() >= 0.3){
                // The counter resets only when the ad is actually shown; if the ad has not loaded,
                // it keeps its value and the next visit tries again.
                if(MainScreenActivity.mInterstitialAd != null && MainScreenActivity.mInterstitialAd.isLoaded()){
                    MainScreenActivity.mInterstitialAd.show();
                    LiveObjects.noMeaningsSeen = 0;
                }
            }
        } else if(LiveObjects.noMeaningsSeen >= adAfterScreen){
            if(MainScreenActivity.mInterstitialAd != null && MainScreenActivity.mInterstitialAd.isLoaded()){
                MainScreenActivity.mInterstitialAd.show();
                LiveObjects.noMeaningsSeen = 0;
            }
        }

        mTracker = FirebaseAnalytics.getInstance(this);

        final TabLayout tabLayout = findViewById(R.id.tab_layout);

        // At most one tab is added, labelled from the current item. If currObj is null there are
        // no tabs, and the pager adapter gets a count of zero.
        if(LiveObjects.currObj!=null){
            String tabName=LiveObjects.currObj.getTabName();
            tabLayout.addTab(tabLayout.newTab().setText(tabName));
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = findViewById(R.id.pager);
        final PagerAdapter adapter = new PagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swipes update the selected tab, and the listener below moves the pager on a tab tap,
        // keeping the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

                // Interstitial ad once enough tabs have been selected
                if (LiveObjects.noScreensSeen > 3) {
                    // The counter is checked before it is incremented. After a show it goes 0→1,
                    // so the next show can happen on the fourth later selection, when the counter
                    // reaches 4.
                    if (MainScreenActivity.mInterstitialAd != null && MainScreenActivity.mInterstitialAd.isLoaded()) {
                        MainScreenActivity.mInterstitialAd.show();
                        LiveObjects.noScreensSeen = 0;
                    }
                }
                LiveObjects.noScreensSeen++;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    private void loadBannerAdsAsPerRemoteConfig() {

        // The remote flag alone picks the banner kind; ad_after_screen is read here only for the
        // log line.
        boolean adaptiveBannerEnabled = firebaseRemoteConfig.getBoolean("adaptive_ad_enabled");
        long adAfterScreen = firebaseRemoteConfig.getLong("ad_after_screen");

        if (adaptiveBannerEnabled) {
            Log.d("RemoteConfigData","Ad Type : Adaptive "+adaptiveBannerEnabled+" "+adAfterScreen);
            loadAdaptiveBannerAd();

        } else {
            Log.d("RemoteConfigData","Ad Type : Smart Banner "+adaptiveBannerEnabled+" "+adAfterScreen);
            loadSmartBannerAd();
        }
    }

    private void loadSmartBannerAd() {

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_banner));
        adContainerView.addView(adView);

        // The request registers a test device id, so that device receives test ads instead of live
        // ones.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("7A5457941ED012F63841997A79C2FDD9").build();

        // The size must be set before loadAd; a smart banner adapts to the screen width.
        adView.setAdSize(AdSize.SMART_BANNER);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private void loadAdaptiveBannerAd() {

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner));
        adContainerView.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("7A5457941ED012F63841997A79C2FDD9").build();
        // The adaptive size is computed from the current screen width in getAdSize.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The pixel width is divided by density to get dp. For example, 1080 px at density 3.0
        // gives a 360 dp wide anchored adaptive banner for the current orientation.
        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, (int) (adWidthPixels / density));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_details_screen, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The "more" item opens the developer's store page through ACTION_VIEW and keeps this
        // screen open.
        if(id == R.id.menu_item_more){
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=VD")));
        } else{
            // Every other item, including home/up, closes the screen. Calling
            // overridePendingTransition right after finish applies the slide animation to the
            // exit.
            finish();
            overridePendingTransition(R.anim.slide_enter,R.anim.slide_exit);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources before the activity itself is destroyed.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (mTracker != null) {
            mTracker.setCurrentScreen(this, "MoralStoriesEnglish-" + SCREEN_NAME, "MoralStoriesEnglish-" + SCREEN_NAME);
        }
    }
}
