/*
 * Reads six string extras from the intent that started it and puts each one into the TextView with
 * the same id in activity_bundle_detail. GBundleDetailActivity and OfferBundleDetailActivity
 * inherit this unchanged.
 */
package com.brainxapps.alltelenorpackages2020.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.brainxapps.alltelenorpackages2020.R;

/**
 * Shows the six values that a tapped row sends, each under the extra key of the same name.
 */
public class SmsBundleDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bundle_detail);

        // A missing extra gives null from getStringExtra, and setText(null) shows empty text; if
        // an id is absent from the layout, findViewById gives null and setText throws.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.detail)).setText(intent.getStringExtra("detail"));
        ((TextView) findViewById(R.id.volume)).setText(intent.getStringExtra("volume"));
        ((TextView) findViewById(R.id.charges)).setText(intent.getStringExtra("charges"));
        ((TextView) findViewById(R.id.validity)).setText(intent.getStringExtra("validity"));
        ((TextView) findViewById(R.id.code)).setText(intent.getStringExtra("code"));
    }
}
