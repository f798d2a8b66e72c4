// Stand-in for the ad service's listener (com.google.android.gms.ads.AdListener): the stand-ins
// never call it, since no ad loads or closes. Only the members the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
