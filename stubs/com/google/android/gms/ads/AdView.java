// Stand-in for Google Mobile Ads' banner view: an empty view that loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Only logs; Google's fetches an ad.
     */
    public void loadAd(AdRequest request) {
        Log.d("AdView", "banner " + adUnitId);
    }

    public void destroy() {
        Log.d("AdView", "destroyed " + adUnitId);
    }
}
