/*
 * Acts as the launch screen: it initializes the Mobile Ads SDK and analytics, loads the saved
 * language, and downloads the house-ads catalog in the background. Navigation happens only in the
 * task's onPostExecute, so the splash stays visible until the download succeeds or its retries run
 * out. At that point the intent extras decide the next screen: a string extra "AnotherActivity"
 * equal to "True" leads to AnotherActivity, and anything else leads to MainScreenActivity. After
 * navigating, it subscribes to the "stories" messaging topic and passes any non-empty catalog text
 * to Utils.initializeAdsObjects.
 */
package com.vd.englishgrammer.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.vd.englishgrammer.R;
import com.vd.englishgrammer.dto.LiveObjects;
import com.vd.englishgrammer.utils.AppUtils;
import com.vd.englishgrammer.utils.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class SplashScreenActivity extends Activity {

    private int TIME_OUT = 1500;
    private EditText ip;
    private LinearLayout buttonLayout;
    private FirebaseAnalytics mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);



       // The Mobile Ads SDK is initialized here, before the later screens make their ad requests.
       MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");


        try {
            mTracker = FirebaseAnalytics.getInstance(this);
        } catch (Exception e) {

        }

        // The saved language defaults to "en" when none is stored. It is kept in LiveObjects.lang,
        // where other screens can read it.
        SharedPreferences languagePreferences = getSharedPreferences("langpref", MODE_PRIVATE);
        LiveObjects.lang = languagePreferences.getString("lang", "en");
        try {
            // No screen is opened until this task finishes and reaches onPostExecute.
            new MyHouseAdsTask().execute(AppUtils.catalogUrl + "house_ads.txt");
        } catch (Exception e) {
        }

    }

    private class MyHouseAdsTask extends AsyncTask<String, Void, String> {


        @Override
        protected String doInBackground(String... params) {
            String response = "";
            boolean isResponseFetched = false;
            int numberOfRetries = 0;
            // Uses the same retry rule as the list screen: up to 10 attempts, returning "" if all
            // of them fail.
            while (!isResponseFetched && numberOfRetries < 10) {
                BufferedReader reader = null;
                try {
                    URL url = new URL(params[0]);
                    URLConnection connection = url.openConnection();
                    connection.setConnectTimeout(AppUtils.catalogTimeoutMillis);
                    connection.setReadTimeout(AppUtils.catalogTimeoutMillis);

                    reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder builder = new StringBuilder();
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                    response = builder.toString();
                    isResponseFetched = true;
                } catch (MalformedURLException e) {
                    isResponseFetched = false;
                    response = "";
                    numberOfRetries++;
                    e.printStackTrace();
                } catch (IOException e) {
                    isResponseFetched = false;
                    response = "";
                    numberOfRetries++;
                    e.printStackTrace();
                } catch (Exception e) {
                    isResponseFetched = false;
                    response = "";
                    numberOfRetries++;
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }

            return response;
        }

        @Override
        protected void onPostExecute(String response) {


            // Without extras the app always goes to the main screen; with extras it scans each key
            // for the notification marker.
            if(getIntent().getExtras()!=null) {
                boolean invoked=false;
                for(String key : getIntent().getExtras().keySet()){
                    Object value = getIntent().getExtras().get(key);
                    // Only string values are compared, so getString below gets a string for this
                    // key.
                    if (value instanceof String) {
                        String strValue = getIntent().getExtras().getString(key);
                        // Both the key and the value must match exactly, including case. For
                        // example, extras {AnotherActivity="True"} log a notification_click event
                        // and open AnotherActivity with "value"="True", whereas
                        // {AnotherActivity="true"} fall through to the main screen.
                        if(key.equals("AnotherActivity")&& strValue.equals("True")){
                            AppUtils.track_GA_EVENT(mTracker,"notification_click","background");
                            invoked=true;
                            Intent intent =new Intent(SplashScreenActivity.this,AnotherActivity.class);
                            intent.putExtra("value",strValue);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                // Any extras without the marker, including unrelated ones, lead to the main
                // screen.
                if(!invoked){
                    Intent intent =new Intent(SplashScreenActivity.this,MainScreenActivity.class);
                    startActivity(intent);
                    finish();
                }

            }else{

                Intent intent =new Intent(SplashScreenActivity.this,MainScreenActivity.class);
                startActivity(intent);
                finish();
            }

            // Runs on every launch after the next screen has been started.
            subscribeToPushService();

            // Ad objects are initialized only from a non-empty catalog, and parse errors are
            // swallowed, so ads are left unchanged when the data is bad.
            if (response != null && !response.isEmpty()) {
                try {
                    Utils.initializeAdsObjects(response);
                } catch (Exception e) {
                }
            }
        }

    }

    private void subscribeToPushService() {
        FirebaseMessaging.getInstance().subscribeToTopic("stories");
    }
}
