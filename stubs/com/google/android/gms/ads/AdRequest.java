/*
 * This Builder offers only build(), unlike the SDK's, which also takes keywords and test devices.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request; no ad network is reached here, so it carries nothing.
 */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
