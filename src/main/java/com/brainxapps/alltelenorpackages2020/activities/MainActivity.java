/*
 * Hosts a ViewPager whose FragmentPagerAdapter makes one fragment for each page on demand. The
 * page count and titles both come from the page_titles string array. Positions 0 to 2 map to the
 * call, SMS and internet fragments. Every other position gets the offer fragment, so a titles
 * array longer than four would show extra offer pages. setupGridView lets a page hand its grid to
 * the activity, which keeps only the last grid given.
 */
package com.brainxapps.alltelenorpackages2020.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.brainxapps.alltelenorpackages2020.R;

import app.bundle.ui.CallFragment;
import app.bundle.ui.InternetBundleFragment;
import app.bundle.ui.OfferBundleFragment;
import app.bundle.ui.SmsBundleFragment;

/**
 * The launcher: the four pages side by side, named in the title strip from the page_titles array.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Null until a page calls setupGridView, and then the most recent page's grid.
     */
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Final so that the anonymous adapter can read it; its length sets getCount, so four
        // titles give four pages.
        final String[] titles = getResources().getStringArray(R.array.page_titles);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new CallFragment();
                    case 1:
                        return new SmsBundleFragment();
                    case 2:
                        return new InternetBundleFragment();
                    default:
                        return new OfferBundleFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The pager asks only for positions below getCount, so this index stays inside the
                // array.
                return titles[position];
            }
        });
    }

    // Each page hands its grid here when its view is made.
    public void setupGridView(GridView gridView) {
        this.gridView = gridView;
    }
}
