package com.brainxapps.alltelenorpackages2020.activities;

/**
 * The detail screen for the offer page's rows: the same screen as SmsBundleDetailActivity.
 */
public class OfferBundleDetailActivity extends SmsBundleDetailActivity {
}
