// Stand-in for Google Mobile Ads' AdRequest and its Builder: ads here are local, so a request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        // Every ad is a local test ad, so test devices need no registering.
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
