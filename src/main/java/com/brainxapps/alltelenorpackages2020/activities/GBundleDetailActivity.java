package com.brainxapps.alltelenorpackages2020.activities;

/**
 * The detail screen for the internet page's rows: the same screen as SmsBundleDetailActivity.
 */
public class GBundleDetailActivity extends SmsBundleDetailActivity {
}
