/*
 * Shows a fixed list of internet bundles in a grid and opens a detail screen for the tapped
 * bundle, showing an interstitial ad first when one is ready. onCreateView builds the list and its
 * adapter, creates one AdRequest and one InterstitialAd, and installs the click handler. onResume
 * and reloadInterstitial reuse those same fields, so both rely on onCreateView having run first. A
 * tap copies the item into the detailIntent field. It then either leaves the launch to the ad's
 * close callback or starts the screen at once, and in both cases calls reloadInterstitial.
 */
package app.bundle.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import app.offer.adapter.InternetBundleAdapter;
import app.offer.model.InternetBundle;
import com.brainxapps.alltelenorpackages2020.R;
import com.brainxapps.alltelenorpackages2020.activities.GBundleDetailActivity;
import com.brainxapps.alltelenorpackages2020.activities.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class InternetBundleFragment extends Fragment {

    GridView gridView;
    InternetBundleAdapter adapter;
    /**
     * Host activity cast in onCreateView; it is the Context for the adapter, the interstitial and
     * every detail Intent.
     */
    MainActivity activity;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    /**
     * Kept as a field rather than a local so the ad-close callback starts the Intent built by the
     * most recent tap.
     */
    Intent detailIntent;

    /**
     * Returns a new list on each call, so each created view gets its own entries. Values such as
     * "38.47 + tax" or "***" are free text, and nothing here parses them.
     */
    private ArrayList<InternetBundle> buildBundleList() {

        ArrayList<InternetBundle> bundleList = new ArrayList<>();

        bundleList.add(new InternetBundle("4G Daily Lite Bundle", "50 MB", "14.28",
                "50 MB", "24 Hours", "*12#"));

        bundleList.add(new InternetBundle("Raat Din Offer", "1.5GB (12AM – 12PM)",
                "18", "1.5GB (12AM – 12PM)", "24 Hours", "*150#"));

        bundleList.add(new InternetBundle("Telenor Video Bundle", "500MB " +
                "(1 hour)", "10", "500MB " +
                "(1 hour)", "24 Hours", "*60#"));


        bundleList.add(new InternetBundle("All In One Offer", "500 MB",
                "54.89", "500 MB", "3 days", "*345*45#"));

        bundleList.add(new InternetBundle("4G 3 Day Bundle",
                "200MB + Free 200MB for FacebookTelenor 4G Monthly Packages for Prepaid Customers",
                "49", "200MB + Free 200MB for FacebookTelenor 4G Monthly Packages for Prepaid Customers",
                "3 days", "*32#"));

        // Unlike most entries, the second and fourth texts differ here: the fourth is a shorter
        // form of the second.
        bundleList.add(new InternetBundle("Weekly Internet All In One+ Offer",
                "3500 MB Internet for the week, 150 Telenor minutes and Rs. 50 for ALL NETWORK calls and SMS.",
                "190", "3500 MB Internet for the week", "7 days", " *32#"));

        bundleList.add(new InternetBundle("Weekly Internet All In One", "1,500 MB",
                "120", "1,500 MB", "7 day", "*345*75#"));

        bundleList.add(new InternetBundle("4G Weekly Unlimited Internet Bundle",
                "2500 MB", "101.58",
                "2500 MB", "7 Days", "*345*144#"));

        bundleList.add(new InternetBundle("4G Weekly Super",
                "2GB + 500MB (WhatApp/Goonj/GameBox)", "120", "2GB + 500MB (WhatApp/Goonj/GameBox)",
                "7 Days", "*288#"));

        bundleList.add(new InternetBundle("4G Weekly Ultra WorldCup Offer",
                "12 GB + 1 GB Goonj.", "170", "12 GB + 1 GB Goonj",
                "7 Days", "*336#"));


        bundleList.add(new InternetBundle("Monthly Facebook and Whatsapp Offer",
                "Facebook & WhatsApp: 3000 MB" + "Internet: 100 MB", "38.47 + tax", "Facebook & WhatsApp: 3000 MB" +
                "Internet: 100 MB", "30 Days", "*911#"));

        bundleList.add(new InternetBundle("4G Monthly Lite",
                "2000 MB + 1000 MB for WhatsApp/Goonj/GameBox", "200",
                "2000 MB + 1000 MB for WhatsApp/Goonj/GameBox",
                "30 Days", "*301#"));

        bundleList.add(new InternetBundle("4G Monthly Starter Bundle",
                "4000 MB + 4000 MB (1 AM – 7 AM)", "300",
                "4000 MB + 4000 MB (1 AM – 7 AM)", "30 Days", "*302#"));


        bundleList.add(new InternetBundle("4G Monthly bundle", "9,000 MB", "300",
                "9,000 MB", "30 Days", "*303#"));

        bundleList.add(new InternetBundle("Monthly All In One", "5,000 MB",
                "418.25", "5,000 MB", "30 Days", "*345*246#"));

        bundleList.add(new InternetBundle("Telenor 4G Postpaid Freedom Internet 2000", "25GB",
                " 2000", "25GB", "30 Days", "*345#"));


        bundleList.add(new InternetBundle("Telenor 4G Postpaid Freedom Internet 1200", "12GB",
                "1200", "12GB", "***", "*345#"));


        return bundleList;
    }

    /**
     * Requests a fresh interstitial each time the fragment comes back to the foreground, for
     * example after the detail screen closes. The fragment lifecycle runs onCreateView before
     * onResume, so both fields are set by now.
     */
    @Override
    public void onResume() {
        super.onResume();

        interstitialAd.loadAd(adRequest);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_g_internet, container, false);

        // The host must be MainActivity; any other host throws ClassCastException here.
        activity = (MainActivity) getActivity();

        gridView = (GridView) view.findViewById(R.id.gridView_internet);


        adapter = new InternetBundleAdapter(activity, R.layout.singlerow_g_internet_adapter, buildBundleList());

        gridView.setAdapter(adapter);

        // Hands the grid to the host activity for its own setup.
        activity.setupGridView(gridView);


        // One request is built per view and reused for every load: here, in onResume and in
        // reloadInterstitial.
        adRequest = new AdRequest.Builder().build();
        // The ad is tied to the activity, and loading starts now so that one may be ready by the
        // first tap.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_home));
        interstitialAd.loadAd(adRequest);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // getItemAtPosition goes through the adapter, so this cast holds because the
                // adapter was built only from InternetBundle items.
                InternetBundle item = (InternetBundle) parent.getItemAtPosition(position);

                // Rebuilt on every tap; the six extras carry the item's fields under fixed keys,
                // which the receiving screen must read by the same names.
                detailIntent = new Intent(activity, GBundleDetailActivity.class);
                detailIntent.putExtra("detail", item.getDetail());
                detailIntent.putExtra("validity", item.getValidity());
                detailIntent.putExtra("volume", item.getVolume());
                detailIntent.putExtra("charges", item.getCharges());
                detailIntent.putExtra("code", item.getCode());
                detailIntent.putExtra("title", item.getTitle());
                // Ready ad: the launch waits for the close callback, and reloadInterstitial below
                // shows the ad after this listener is in place. Not ready: the details open now
                // and no ad is shown.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    // Open the details once the ad is closed
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            InternetBundleFragment.this.startActivity(detailIntent);
                        }
                    });
                } else {
                    startActivity(detailIntent);
                }
                // Runs after both branches. Example: ad loaded, listener set, show(), user closes
                // ad, details open, next ad requested. Ad not loaded: details open at once, show()
                // is skipped, an ad is requested.
                reloadInterstitial();
            }
        });

        return view;
    }

    // Shows the interstitial if one is ready, then requests the next one.
    public void reloadInterstitial(){
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // show() is what later fires onAdClosed and so the detail launch set up by the click
            // handler.
            interstitialAd.show();
        }
        // Reuses the AdRequest built in onCreateView.
        interstitialAd.loadAd(adRequest);
    }
}
