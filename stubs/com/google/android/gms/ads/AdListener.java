/*
 * Only onAdClosed is declared in this stub, unlike the SDK's AdListener, which also has load
 * callbacks.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener of an interstitial.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
