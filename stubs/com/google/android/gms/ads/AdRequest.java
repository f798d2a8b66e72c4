// Stand-in for the ad service's request (com.google.android.gms.ads.AdRequest): it carries
// nothing, since the stand-ins load no ad. Only the members the app calls.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
