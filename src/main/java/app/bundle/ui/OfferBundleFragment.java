/*
 * Shows a fixed list of four offers in a grid and opens OfferBundleDetailActivity for the tapped
 * one, using the same ad flow as the internet bundle grid. onCreateView builds the list and
 * adapter, prepares one reusable AdRequest and InterstitialAd, and wires taps. A tap either leaves
 * the launch to the ad's close callback or starts it directly, then reloadInterstitial shows any
 * ready ad and requests the next.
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

import app.offer.adapter.OfferBundleAdapter;
import app.offer.model.OfferBundle;
import com.brainxapps.alltelenorpackages2020.R;
import com.brainxapps.alltelenorpackages2020.activities.MainActivity;
import com.brainxapps.alltelenorpackages2020.activities.OfferBundleDetailActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class OfferBundleFragment extends Fragment {

    GridView gridView;
    OfferBundleAdapter adapter;
    MainActivity activity;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    /**
     * A field so the ad-close callback starts the Intent from the latest tap.
     */
    Intent detailIntent;

    /**
     * A new list per call. Charges and validity are plain text, as in " 30 Days" with its leading
     * space, and are passed on unchanged.
     */
    private ArrayList<OfferBundle> buildOfferList() {

        ArrayList<OfferBundle> offerList = new ArrayList<>();

        offerList.add(new OfferBundle("Telenor 4G Monthly Lite Package (MiFi / Dongle)",
                "36 GB of Free Internet Data", "1500", "36 GB of Free Internet Data", "30 days",
                "*345*1001#"));

        offerList.add(new OfferBundle("Telenor 4G Monthly Smart Package (Device Only)",
                "85 GB of Free Internet Data", "2200", "85 GB of Free Internet Data", "30 days",
                "*345*1002#"));

        offerList.add(new OfferBundle("Telenor 4G Value Monthly Package (Device Only)",
                "150 GB of Free Internet Data", "3800", "150 GB of Free Internet Data", " 30 Days",
                "*345*1003#"));

        offerList.add(new OfferBundle("Telenor 4G Monthly Unlimited Package (MiFi / Dongle)",
                "275 GB of Free Internet Data", "6000", "275 GB of Free Internet Data", " 30 days",
                "*345*1004#"));

        return offerList;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Safe to call only after onCreateView has set both fields, which the lifecycle guarantees
        // before onResume.
        interstitialAd.loadAd(adRequest);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_offers, container, false);

        // Requires MainActivity as host; otherwise the cast throws ClassCastException.
        activity = (MainActivity) getActivity();

        gridView = (GridView) view.findViewById(R.id.gridView_offers);

        adapter = new OfferBundleAdapter(activity, R.layout.single_row_offer_adapter, buildOfferList());

        gridView.setAdapter(adapter);

        activity.setupGridView(gridView);

        // Built once and reused by onResume and reloadInterstitial for every later load.
        adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_home));
        interstitialAd.loadAd(adRequest);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The cast holds because the adapter holds only OfferBundle items.
                OfferBundle item = (OfferBundle) parent.getItemAtPosition(position);

                detailIntent = new Intent(activity, OfferBundleDetailActivity.class);
                detailIntent.putExtra("detail", item.getDetail());
                detailIntent.putExtra("validity", item.getValidity());
                detailIntent.putExtra("volume", item.getVolume());
                detailIntent.putExtra("charges", item.getCharges());
                detailIntent.putExtra("code", item.getCode());
                detailIntent.putExtra("title", item.getTitle());
                // The listener must be set before reloadInterstitial calls show(), or closing the
                // ad would not open the details.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    // Open the details once the ad is closed
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            OfferBundleFragment.this.startActivity(detailIntent);
                        }
                    });
                } else {
                    startActivity(detailIntent);
                }
                // Shows the ad only when it was ready above, then always queues another load.
                reloadInterstitial();
            }
        });

        return view;
    }
    // Shows the interstitial if one is ready, then requests the next one.
    public void reloadInterstitial(){
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // Loads again with the same AdRequest object.
        interstitialAd.loadAd(adRequest);
    }
}
