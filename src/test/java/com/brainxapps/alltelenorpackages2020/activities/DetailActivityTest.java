/*
 * Starts GBundleDetailActivity with six extras through Robolectric and checks that each lands in
 * its TextView. This also covers SmsBundleDetailActivity's onCreate, since the subclass adds
 * nothing.
 */
package com.brainxapps.alltelenorpackages2020.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brainxapps.alltelenorpackages2020.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The detail screen shows the six values that a tapped row sends. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Test
    public void showsTheSixValuesItIsSent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GBundleDetailActivity.class)
                .putExtra("title", "Raat Din Offer")
                .putExtra("detail", "1.5GB (12AM - 12PM)")
                .putExtra("volume", "1.5GB")
                .putExtra("charges", "18")
                .putExtra("validity", "24 Hours")
                .putExtra("code", "*150#");
        // setup() runs onCreate with this intent, so getIntent inside the activity returns it.
        Activity detail = Robolectric.buildActivity(GBundleDetailActivity.class, intent).setup().get();

        assertEquals("Raat Din Offer", text(detail, R.id.title));
        assertEquals("1.5GB (12AM - 12PM)", text(detail, R.id.detail));
        // Volume and detail differ here, so a swap between those two ids or keys would fail.
        assertEquals("1.5GB", text(detail, R.id.volume));
        assertEquals("18", text(detail, R.id.charges));
        assertEquals("24 Hours", text(detail, R.id.validity));
        assertEquals("*150#", text(detail, R.id.code));
    }

    /**
     * findViewById searches the activity's content, so each id must be in activity_bundle_detail.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
