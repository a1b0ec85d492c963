package com.vd.englishgrammer.utils;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * These static settings can be changed so tests can point the catalog at a local folder or port
 * and shorten the timeout.
 */
public class AppUtils {

    /**
     * Base address of the catalog that holds house_ads.txt and other_dict.txt.
     */
    public static String catalogUrl = "https://catalog.example/";

    /**
     * Connect and read timeout, in milliseconds, of each attempt to fetch from the catalog.
     */
    public static int catalogTimeoutMillis = 10000;

    /**
     * Logs an event named by the category, with the label as its parameter; a null tracker logs
     * nothing.
     */
    public static void track_GA_EVENT(FirebaseAnalytics tracker, String category, String label) {
        if (tracker != null) {
            Bundle bundle = new Bundle();
            // The parameter key is fixed; only the event name varies with the category.
            bundle.putString("label", label);
            tracker.logEvent(category, bundle);
        }
    }
}
