/*
 * Shows a fixed list of SMS bundles in a grid and opens SmsBundleDetailActivity for the tapped
 * one. When an interstitial is loaded, the ad is shown first and the details open when it closes.
 * onCreateView builds the list, the adapter, one AdRequest and one InterstitialAd, and installs
 * the click handler. onResume and reloadInterstitial reuse those fields and rely on onCreateView
 * having set them. Each tap stores a new Intent in detailIntent, because the ad-close callback
 * reads that field rather than a local copy.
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

import app.offer.adapter.SmsBundleAdapter;
import app.offer.model.SmsBundle;
import com.brainxapps.alltelenorpackages2020.R;
import com.brainxapps.alltelenorpackages2020.activities.MainActivity;
import com.brainxapps.alltelenorpackages2020.activities.SmsBundleDetailActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class SmsBundleFragment extends Fragment {

    GridView gridView;
    SmsBundleAdapter adapter;
    MainActivity activity;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    /**
     * Read by onAdClosed at close time, so it reflects the most recent tap.
     */
    Intent detailIntent;

    /**
     * Returns a fresh list per call. Prices are text with varied suffixes, such as "8.50 /-" and
     * "2.5 incl.tax", and are not parsed here.
     */
    private ArrayList<SmsBundle> buildSmsList() {

        ArrayList<SmsBundle> sms_list = new ArrayList<>();

        sms_list.add(new SmsBundle("Saat se Saat Offer", "Unlimited on-net 7AM-7PM+20 MB+Unlimited SMS(talkshawk)",
                "8.50 /-", "Unlimited on-net 7AM-7PM+20 MB+Unlimited SMS(talkshawk)", "1 Day", "*5*727#"));

        sms_list.add(new SmsBundle("Daily messaging Bundle", "300 SMS",
                "2.5 incl.tax", "300 SMS", "1 Day", "*2*2*1#"));

        sms_list.add(new SmsBundle("3 Day Onnet Offer", "250 on-net mint+500 SMS+15 MBs",
                "36 incl.tax", "250 on-net mint+500 SMS+15 MBs", "3 days", "*730#"));

        sms_list.add(new SmsBundle("All in One Offer", "Rs.75 Balance for Calls &SMS+500MBs",
                "54.89 inlc.tax", "Rs.75 Balance for Calls &SMS+500MBs", "3 days", "*345*45#"));

        sms_list.add(new SmsBundle("Weekly Messaging Offer", "12000 SMS, 100 MB WhatsApp.",
                "11.94 incl.tax", "12000 SMS, 100 MB WhatsApp.", "7 days", "*2*2*2#"));

        // This code, *345*112#, also appears on the 15 Day Economy entry. Items are found by grid
        // position, not by code, so both remain separate rows.
        sms_list.add(new SmsBundle("Weekly SMS Bundle", "12000 SMS",
                "15.5 incl.tax", "12000 SMS", "7 Days", "*345*112#"));

        sms_list.add(new SmsBundle("15 Day Messaging Bundle", "3500 SMS, 200 MB Internet.",
                "41.83 incl.tax", "3500 SMS, 200 MB Internet.", "15 Days", "*2*2*5#"));

        sms_list.add(new SmsBundle("15 Day Economy SMS Bundle", "800 SMS",
                "17 incl.tax", "800 SMS", "15 Days", "*345*112#"));

        sms_list.add(new SmsBundle("Monthly SMS Bundle", "6000 SMS",
                "47.8/-", "6000 SMS", "30 Days", "*345*363#"));

        sms_list.add(new SmsBundle("Monthly Messaging Bundle", "10,000 SMS+300 MBs",
                "47.8 incl.tax", "10,000 SMS+300 MBs", "30 Days", "*2*2*3#"));

        sms_list.add(new SmsBundle("SMS Bundle 200", "6000 SMS/month",
                "200 incl.tax", "6000 SMS/month", "***", "*345*763#"));

        sms_list.add(new SmsBundle("SMS Bundle 30", "250 SMS/month",
                "30 incl.tax", "250 SMS/month", "***", "*345*761#"));

        sms_list.add(new SmsBundle("SMS Bundle 60", "600 SMS/month",
                "60 incl.tax", "600 SMS/month", "***", "*345*762#"));

        sms_list.add(new SmsBundle("5 Day SMS Bundle", "300 SMS",
                " 7 incl.tax", "300 SMS", "5 Days", "*345*015#"));

        return sms_list;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every return to the foreground; the fields come from onCreateView, which runs
        // earlier in the lifecycle.
        interstitialAd.loadAd(adRequest);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sms, container, false);

        // Host must be MainActivity, or this cast throws ClassCastException.
        activity = (MainActivity) getActivity();

        gridView = (GridView) view.findViewById(R.id.gridView_sms);

        // The adapter gets SmsBundle items only, which the click handler's cast relies on.
        adapter = new SmsBundleAdapter(activity, R.layout.single_row_sms_adapter, buildSmsList());

        gridView.setAdapter(adapter);

        // Host activity applies its own grid setup.
        activity.setupGridView(gridView);

        // One request object serves every load: here, in onResume and in reloadInterstitial.
        adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_home));
        interstitialAd.loadAd(adRequest);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Looked up by grid position through the adapter.
                SmsBundle item = (SmsBundle) parent.getItemAtPosition(position);

                // The six extras use fixed key names that the receiving screen must read by the
                // same names.
                detailIntent = new Intent(activity, SmsBundleDetailActivity.class);
                detailIntent.putExtra("detail", item.getDetail());
                detailIntent.putExtra("validity", item.getValidity());
                detailIntent.putExtra("volume", item.getVolume());
                detailIntent.putExtra("charges", item.getCharges());
                detailIntent.putExtra("code", item.getCode());
                detailIntent.putExtra("title", item.getTitle());
                // Launching is left to the listener only when an ad is ready; otherwise the
                // screen starts here.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    // Open the details once the ad is closed
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // Opens the screen for whichever tap last set detailIntent.
                            SmsBundleFragment.this.startActivity(detailIntent);
                        }
                    });
                } else {
                    startActivity(detailIntent);
                }
                // Ad ready: show() fires now and the details open on close. Ad not ready: the
                // details already opened, show() is skipped, and a load is still requested.
                reloadInterstitial();

            }
        });

        return view;
    }

    // Shows the interstitial if one is ready, then requests the next one.
    public void reloadInterstitial(){
        // Only a loaded ad is shown; otherwise nothing is displayed.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // Requests the next ad with the same AdRequest, whether or not one was just shown.
        interstitialAd.loadAd(adRequest);
    }
}
