/*
 * Takes the process-wide remote-config instance when the app starts, registers in-code defaults
 * for the two ad keys, and hands the instance out through provideRemoteConfig for screens to read.
 */
package com.vd.englishgrammer.activity;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the remote-config defaults once for the whole process.
 */
public class AnalyticsApplication extends Application {
    private FirebaseRemoteConfig firebaseRemoteConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        Map<String, Object> defaults = new HashMap<String, Object>();
        // The value 5 is the count at which the story screen shows its interstitial and resets the
        // counter, as WordDetailsActivityTest asserts.
        defaults.put("ad_after_screen", 5);
        defaults.put("adaptive_ad_enabled", true);
        firebaseRemoteConfig.setDefaultsAsync(defaults);
    }

    public FirebaseRemoteConfig provideRemoteConfig() {
        return firebaseRemoteConfig;
    }
}
