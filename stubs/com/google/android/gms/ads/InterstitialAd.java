/*
 * Every method here is empty or fixed, unlike the SDK: the ad unit and listener are dropped, so
 * onAdClosed never fires.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's interstitial. There is no ad network here, so a load never fills,
 * no ad is ever ready, and there is none to show.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    // Whether an ad is loaded and ready to show: never, as no load fills.
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
