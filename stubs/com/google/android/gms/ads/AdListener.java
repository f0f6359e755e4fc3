package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener of an interstitial.
 */
public abstract class AdListener {

    // Called when the shown ad is closed.
    public void a() {
    }
}
