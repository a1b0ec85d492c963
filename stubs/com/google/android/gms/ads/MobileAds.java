// Stand-in for Google Mobile Ads, which no registry here serves: there is no ad service to join.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    /**
     * Only logs; initializes nothing.
     */
    public static void initialize(Context context, String appId) {
        Log.d("MobileAds", "initialized for " + appId);
    }
}
