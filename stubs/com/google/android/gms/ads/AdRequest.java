// Stand-in for Google Mobile Ads' request: there is no ad service, so it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            // The device id is ignored, unlike Google's builder.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
