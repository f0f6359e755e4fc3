/*
 * Launches MainActivity and steps the pager through all four positions. At each one it checks the
 * page count, the title strip's text and that the page's grid is in the view tree.
 */
package com.brainxapps.alltelenorpackages2020.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.brainxapps.alltelenorpackages2020.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher opens, and each of the four pages can be reached under its title. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherReachesAllFourPagesUnderTheirTitles() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        PagerTitleStrip strip = (PagerTitleStrip) activity.findViewById(R.id.pager_title_strip);
        String[] titles = {"Call Offers", "SMS Bundles", "Internet Bundles", "Offer Bundles"};
        int[] grids = {R.id.gridView_call, R.id.gridView_sms, R.id.gridView_internet, R.id.gridView_offers};

        // Four because page_titles has four entries, and getCount returns the array's length.
        assertEquals(4, pager.getAdapter().getCount());
        for (int page = 0; page < 4; page++) {
            pager.setCurrentItem(page, false);
            // Switching without animation and then idling the main looper lets the pager attach
            // the new page before the lookups below.
            shadowOf(Looper.getMainLooper()).idle();

            // The strip's middle text names the page on show.
            assertEquals(titles[page], ((TextView) strip.getChildAt(1)).getText().toString());
            // The title is the failure message; the grid is found only once its page's view is
            // attached to the activity.
            assertNotNull(titles[page], activity.findViewById(grids[page]));
        }
    }
}
