/*
 * Uses Robolectric to move MainActivity's pager from page to page. For each page it checks the
 * grid's row count and one sample row's three texts. It then taps that row and reads the started
 * intent's component and its six extras. For the ad path, a page's interstitialAd field is swapped
 * for LoadedAd, and the detail must start only after the ad's listener reports that it closed.
 * start builds a fresh activity for each test, so no state carries over between tests.
 */
package app.bundle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brainxapps.alltelenorpackages2020.R;
import com.brainxapps.alltelenorpackages2020.activities.GBundleDetailActivity;
import com.brainxapps.alltelenorpackages2020.activities.MainActivity;
import com.brainxapps.alltelenorpackages2020.activities.OfferBundleDetailActivity;
import com.brainxapps.alltelenorpackages2020.activities.SmsBundleDetailActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.offer.model.OfferItem;

/**
 * Each page as MainActivity hosts it: its grid's rows, what a row shows, and the detail screen a
 * tap on it opens. The ads stand-in never loads an ad, so a tap opens the detail at once; a
 * loaded ad is put in its place where a tap must wait for the ad.
 */
@RunWith(RobolectricTestRunner.class)
public class BundlePagesTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // A detail screen that the manifest does not register would fail to start, as on a phone.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // setup() runs create, start, resume and visible, so the pager and its first page exist
        // before any test uses them.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void callOffersPage() {
        GridView grid = showPage(0, R.id.gridView_call, 24);
        // The charges " 10" keep their leading space, so the row must read "Rs.  10/-" with two
        // spaces.
        assertRowAndTap(grid, 1, SmsBundleDetailActivity.class, "Telenor Daily Offer",
                "10,000 On-net minutes 20MBs Internet Valid from 6 AM to 6 PM",
                "10,000 On-net minutes 20MBs Internet", " 10", "1 day", "*345*006#");
    }

    @Test
    public void smsBundlesPage() {
        GridView grid = showPage(1, R.id.gridView_sms, 14);
        // Charges that already end in "/-" are wrapped again, so this row's price reads "Rs. 8.50
        // /-/-".
        assertRowAndTap(grid, 0, SmsBundleDetailActivity.class, "Saat se Saat Offer",
                "Unlimited on-net 7AM-7PM+20 MB+Unlimited SMS(talkshawk)",
                "Unlimited on-net 7AM-7PM+20 MB+Unlimited SMS(talkshawk)", "8.50 /-", "1 Day",
                "*5*727#");
    }

    @Test
    public void internetBundlesPage() {
        GridView grid = showPage(2, R.id.gridView_internet, 17);
        // The internet page opens GBundleDetailActivity, not the SMS screen, so the component
        // check tells the two apart.
        assertRowAndTap(grid, 1, GBundleDetailActivity.class, "Raat Din Offer",
                "1.5GB (12AM – 12PM)", "1.5GB (12AM – 12PM)", "18", "24 Hours", "*150#");
    }

    @Test
    public void offerBundlesPage() {
        GridView grid = showPage(3, R.id.gridView_offers, 4);
        assertRowAndTap(grid, 0, OfferBundleDetailActivity.class,
                "Telenor 4G Monthly Lite Package (MiFi / Dongle)", "36 GB of Free Internet Data",
                "36 GB of Free Internet Data", "1500", "30 days", "*345*1001#");
    }

    @Test
    public void afterAResumeReloadsItsAdATapStillOpensTheDetailAtOnce() {
        showPage(1, R.id.gridView_sms, 14);
        // Pausing and resuming runs the page's resume path again; the stub's ad is never ready, so
        // row 2's tap must still start the detail directly.
        controller.pause().resume();
        // Runs any work that resume posted before the tap happens.
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = (GridView) activity.findViewById(R.id.gridView_sms);
        grid.performItemClick(grid.getChildAt(2), 2, grid.getItemIdAtPosition(2));
        assertEquals("3 Day Onnet Offer",
                shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void whileAnAdIsLoadedATapShowsItAndTheDetailOpensOnceItCloses() {
        LoadedAd ad = new LoadedAd();
        showPage(0, R.id.gridView_call, 24);
        ((CallFragment) page(0)).interstitialAd = ad;
        assertDetailWaitsForAd(R.id.gridView_call, ad);

        showPage(1, R.id.gridView_sms, 14);
        ((SmsBundleFragment) page(1)).interstitialAd = ad;
        assertDetailWaitsForAd(R.id.gridView_sms, ad);

        showPage(2, R.id.gridView_internet, 17);
        ((InternetBundleFragment) page(2)).interstitialAd = ad;
        assertDetailWaitsForAd(R.id.gridView_internet, ad);

        showPage(3, R.id.gridView_offers, 4);
        ((OfferBundleFragment) page(3)).interstitialAd = ad;
        assertDetailWaitsForAd(R.id.gridView_offers, ad);
    }

    private Fragment page(int page) {
        // FragmentPagerAdapter tags each fragment "android:switcher:<pager id>:<position>", so
        // this finds the instance the pager made.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
    }

    private void assertDetailWaitsForAd(int gridId, LoadedAd ad) {
        // Marks the ad ready so that the tap takes the path that shows it.
        ad.loaded = true;
        GridView grid = (GridView) activity.findViewById(gridId);
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        assertTrue(ad.shown);
        // Nothing may start while the ad is on screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Calling onAdClosed, as the SDK does when the ad is dismissed, must now start the detail
        // for row 0.
        ad.listener.onAdClosed();
        assertEquals(((OfferItem) grid.getItemAtPosition(0)).getTitle(),
                shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
        // Resets shown for the next page's check; show already cleared loaded, and the next call
        // sets it to true again.
        ad.shown = false;
    }

    /** An interstitial that is ready until shown; a new load is not ready until it fills. */
    private class LoadedAd extends InterstitialAd {
        boolean loaded;
        boolean shown;
        AdListener listener;

        LoadedAd() {
            // The superclass needs a Context; the stub's constructor ignores it.
            super(activity);
        }

        @Override
        public void loadAd(AdRequest adRequest) {
            // A reload makes the ad not ready, because a new request has not filled yet.
            loaded = false;
        }

        @Override
        public void setAdListener(AdListener adListener) {
            // Kept so that the test can call onAdClosed itself.
            listener = adListener;
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public void show() {
            shown = true;
            // Showing uses up the ad, so a second tap without setting loaded again would skip
            // straight to the detail.
            loaded = false;
        }
    }

    private GridView showPage(int page, int gridId, int rows) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) activity.findViewById(gridId);
        assertEquals(rows, grid.getCount());
        return grid;
    }

    private void assertRowAndTap(GridView grid, int position, Class<?> detailScreen, String title,
                                 String detail, String volume, String charges, String validity,
                                 String code) {
        // getChildAt(position) is the row at that position only while the grid sits at its top, as
        // it does right after showPage.
        View row = grid.getChildAt(position);
        assertEquals(title, text(row, R.id.pkg_title));
        // Charges of "1500" must appear as "Rs. 1500/-".
        assertEquals("Rs. " + charges + "/-", text(row, R.id.price));
        assertEquals(volume, text(row, R.id.volume));

        grid.performItemClick(row, position, grid.getItemIdAtPosition(position));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Compares class names, because the intent's component names the screen that the tap
        // chose.
        assertEquals(detailScreen.getName(), started.getComponent().getClassName());
        assertEquals(title, started.getStringExtra("title"));
        assertEquals(detail, started.getStringExtra("detail"));
        assertEquals(volume, started.getStringExtra("volume"));
        assertEquals(charges, started.getStringExtra("charges"));
        assertEquals(validity, started.getStringExtra("validity"));
        assertEquals(code, started.getStringExtra("code"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
