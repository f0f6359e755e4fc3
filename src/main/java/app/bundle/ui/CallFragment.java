/*
 * Shows a fixed list of offers in a grid and opens a detail screen for the tapped one, with an
 * interstitial ad first when one has loaded. onCreateView inflates the layout, fills an
 * OfferAdapter from createOffers, and creates and loads the interstitial. The click listener
 * copies the item's six fields into an Intent. If the ad is loaded, an AdListener holds
 * startActivity until the ad closes and reloadInterstitial shows it; otherwise the detail starts
 * at once. After each click and on each onResume, a new ad is requested with the one AdRequest
 * built in onCreateView.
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

import com.brainxapps.alltelenorpackages2020.R;
import com.brainxapps.alltelenorpackages2020.activities.MainActivity;
import com.brainxapps.alltelenorpackages2020.activities.SmsBundleDetailActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import app.offer.adapter.OfferAdapter;
import app.offer.model.OfferItem;

public class CallFragment extends Fragment {

	GridView gridView;
	OfferAdapter adapter;
	MainActivity activity;
    //Ads
    Intent detailIntent;
    InterstitialAd interstitialAd;
    AdRequest adRequest;

	/**
	 * Builds a new list on each call, so each onCreateView gets its own copy. List order is grid
	 * order, since the adapter reads items.get(position). Each entry's six strings are stored as
	 * written, so spacing and suffixes such as " 10", "18/-" and "3,000.00+ Tax" differ from entry
	 * to entry.
	 */
	private  ArrayList<OfferItem> createOffers(){
		ArrayList<OfferItem> items = new ArrayList<>();

		items.add(new OfferItem("Telenor Good Time Offer",
				"Unlimited on-net minutes for 2 hours (except 6pm to 9pm)",
				"7",
				"200 MB + 50 MB","2 Hours",
				"*345*20#"));
		items.add(new OfferItem("Telenor Daily Offer",
				"10,000 On-net minutes 20MBs Internet Valid from 6 AM to 6 PM",
				" 10",
				"10,000 On-net minutes 20MBs Internet","1 day",
				"*345*006#"));
		items.add(new OfferItem("Telenor Full Day offer",
				"Unlimited On-net calls 60MB for social network, 15MB",
				" 18/-",
				"Unlimited On-net calls 60MB for social network, 15MB"
				,"1 Day","*5*250#"));
		// The "" + "*240#" split is a compile-time constant concatenation that yields just
		// "*240#"; the same pattern recurs in later entries.
		items.add(new OfferItem("Telenor Mini Budget Package",
				"50 On-net minutes 4MBs, 300 SMS to all networks",
				"15/-"
				,"50 On-net minutes 4MBs, 300 SMS to all networks","1 Day","" +
				"*240#"));
		items.add(new OfferItem("Telenor 100 Minute Mini Budget Package",
				"100 On-net minutes 300 free SMS to all networks",
				"18/-"
				,"100 On-net minutes 300 free SMS to all networks","1 Day","*050#"));
		items.add(new OfferItem("3 Din Sahulat Offer",
				"25 Offnet Minutes 250 Minutes SMS:250 50MB Internet along with 100MB for WhatsApp, Twitter & Facebook",
				"47.80/-"
				,"25 Offnet Minutes 250 Minutes SMS:250 50MB Internet along with 100MB","3 Days","" +
				"*5*3#"));
		items.add(new OfferItem("3 Day Din Bhar Offer",
				"unlimited calls to any Telenor number for 3 Days from 6 AM to 6 PM.",
				"24.50/-"
				,"unlimited calls to any Telenor number for 3 Days from 6 AM to 6 PM.","3 Days","" +
				"*345*626#"));
		items.add(new OfferItem("3 Day Super hit",
				"unlimited FREE on-net calls friends and family with the Tele Superhit Offer Free calls except 7pm-10pm",
				"34.00/-"
				,"Free calls except 7pm-10pm","3 Days","" +
				"*345*299#"));
		items.add(new OfferItem("All in One Offer",
				"75 Balance for All Network Calls & SMS 500 MB 4G",
				"50/-"
				,"75 Balance for All Network Calls & SMS 500 MB 4G","3 Days","" +
				"*2*20#"));
		items.add(new OfferItem("3 Day Onnet Offer",
				"250 Telenor Minutes SMS:500 SMS 15 MB (3G)",
				"30/-"
				,"250 Telenor Minutes SMS:500 SMS 15 MB (3G)","3 Days","" +
				"*730#"));
		items.add(new OfferItem("Telenor 3/3 OFFER",
				"600 on-net minutes SMS: 300 50 MB (2G, 3G & 4G)",
				"46.61/-"
				,"600 on-net minutes SMS: 300 50 MB (2G, 3G & 4G)","3 Days","" +
				"*345*243#"));
		items.add(new OfferItem("Haftawaar Chappar Phaar Offer",
				"Offer can only be activated through the website and My Telenor App.",
				"90.00/-"
				,"1200 + 800 Onnet Mins 70 MB Internet","7 Days","***"));
		items.add(new OfferItem("Haftawar Sahulat Offer",
				"Offnet: 70 Min 1000 Min On-Net SMS:700 100MB internet along with 350MB Social Pack",
				"115.00/-"
				,"70 Min 1000 Min On-Net SMS: 700 100MB","7 Days","*5*7#"));
		items.add(new OfferItem("Telenor 2 Paisa Weekly Offer",
				"2paisa/sec for all network",
				"Rs 4.78/"
				,"2paisa/sec for all network","7 Days","*345*227#"));
		items.add(new OfferItem("Seven Day Mini Budget Offer",
				"500 On-net minutes 1000 SMS, 50MBs",
				"86/- (Inclusive of tax)"
				,"500 On-net minutes 1000 SMS, 50MBs","7 Days","*345*247#"));
		items.add(new OfferItem("Telenor EasyCard Weekly Package",
				"Load a card to subscribe the offer",
				"150/-"
				,"500 On-net minutes 500 SMS, 50 Off-net minutes, 750MBs internet data","7 Days","***"));
		items.add(new OfferItem("Telenor EasyCard",
				"Load an EasyCard to subscribe",
				"350/-"
				,"500 Telenor + PTCL mins, 50 Other Network mins, 500 SMS, 500 MB","30 Days","***"));
		items.add(new OfferItem("Telenor EasyCard Plus",
				"Load an EasyCard to subscribe",
				"600/-"
				,"2000 On-net minutes 150 Off-net minutes, 2000MBs internet data, 2000 SMS","30 Days","***"));
		items.add(new OfferItem("Telenor Mahana Rakhwala Package",
				"3000 On-net minutes 3000 SMS, 300MBs internet data",
				"418/-"
				,"3000 On-net minutes 3000 SMS, 300MBs internet data","30 Days","*345*30# "));
		items.add(new OfferItem("Telenor Postpaid Packages SMART 3000",
				"Free 2G/3G/4G: Free Any Network Minutes: 3600 Free SMS: 3000",
				"3,000.00+ Tax"
				,"Free 2G/3G/4G: Free Any Network Minutes: 3600 Free SMS: 3000","30 Days","***"));
		items.add(new OfferItem("Telenor Postpaid Packages SMART 1500",
				"Free 2G/3G/4G: Free Any Network Minutes: 1800 Free SMS: 1500",
				"1,500.00+ Tax"
				,"Free 2G/3G/4G: Free Any Network Minutes: 1800 Free SMS: 1500","30 days","***"));
		items.add(new OfferItem("Telenor Postpaid Packages SMART 1000",
				"Free 2G/3G/4G: Free Any Network Minutes: 1200 Free SMS: 1000",
				"1000+Tax"
				,"Free 2G/3G/4G: Free Any Network Minutes: 1200 Free SMS: 1000","30 Days","****"));
		items.add(new OfferItem("Telenor Postpaid Packages SMART 600",
				"Free 2G/3G/4G: Free Any Network Minutes: 700 Free SMS: 100",
				"600+ tax"
				,"Free 2G/3G/4G: Free Any Network Minutes: 700 Free SMS: 100","30 Days","***"));
		items.add(new OfferItem("Telenor Postpaid Packages SMART 300",
				"Free 2G/3G/4G: Free Any Network Minutes: 300 Free SMS: 50",
				"300+Tax"
				,"Free 2G/3G/4G: Free Any Network Minutes: 300 Free SMS: 50","30 Days","***"));

		// Returns 24 entries, which become the adapter's backing data.
		return items;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
		View view = inflater
				.inflate(
						R.layout.fragment_call,
						container, false);


		// The cast throws ClassCastException if any other activity hosts this fragment. The
		// reference then serves as the Context for the adapter, the ad and the detail Intent.
		activity = (MainActivity) getActivity();

		// Getting a reference to the grid view of the layout
		gridView = (GridView) view
				.findViewById(R.id.gridView_call);

		// The adapter inflates single_row_call_adapter for each cell and casts its Context back to
		// Activity, which holds here because activity is a MainActivity.
		adapter = new OfferAdapter(activity, R.layout.single_row_call_adapter, createOffers());


		// Setting the adapter to the gridView
		gridView.setAdapter(adapter);

		// Called after setAdapter, so the grid already has its adapter when the activity receives
		// it.
		activity.setupGridView(gridView);


		adRequest = new AdRequest.Builder().build();

		// A new InterstitialAd is made on every onCreateView, and its ad unit id is set before the
		// first loadAd, as the ads SDK requires.
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_home));
		interstitialAd.loadAd(adRequest);


		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// getItemAtPosition returns the adapter's item at that index, which is the same
				// createOffers entry the tapped cell shows.
				OfferItem item = (OfferItem) parent.getItemAtPosition(position);

                // Kept in a field rather than a local so the AdListener can reach it; onAdClosed
                // reads the field when the ad closes, so it starts whichever intent the latest
                // click built.
                detailIntent = new Intent(activity, SmsBundleDetailActivity.class);

                // The extras use plain string keys, so the receiving activity has to read these
                // same names.
                detailIntent.putExtra("detail", item.getDetail());
                detailIntent.putExtra("validity", item.getValidity());
                detailIntent.putExtra("volume", item.getVolume());
                detailIntent.putExtra("charges", item.getCharges());
                detailIntent.putExtra("code", item.getCode());
                detailIntent.putExtra("title", item.getTitle());

                // While an ad is ready, the details open once it is closed
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            startActivity(detailIntent);
                        }
                    });
                } else {
                    // No ad has finished loading, so the detail opens at once without waiting.
                    startActivity(detailIntent);
                }
                // Runs after the check above, so the listener is in place before the ad shows.
                reloadInterstitial();
			}
		});

		return view;
	}


//Ads Section

	public void reloadInterstitial() {
		// Shows the ad only if it finished loading, then always requests the next one, so after an
		// ad is shown a fresh one is already loading for the next click.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
					interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each return to the fragment requests a new ad with the same AdRequest. onResume comes
		// after onCreateView in the fragment lifecycle, so interstitialAd exists by then.
		interstitialAd.loadAd(adRequest);
	}

}
