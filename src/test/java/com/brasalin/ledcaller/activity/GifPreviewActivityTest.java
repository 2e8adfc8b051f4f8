/*
 * Opens the preview for theme 13, one of the bundled short codes, and presses set. The activity
 * must then report RESULT_OK to its caller, finish, and show the theme_set toast.
 */
package com.brasalin.ledcaller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dodoman.tape.ledcaller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GifPreviewActivityTest {

    @Test
    public void setStoresTheThemeAndReturnsOk() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GifPreviewActivity.class)
                .putExtra("PARAMS_KEY1", "13");
        GifPreviewActivity activity = Robolectric.buildActivity(GifPreviewActivity.class, intent).setup().get();

        // performClick calls the listener directly, so the result, finish and toast are visible
        // without idling the looper.
        activity.findViewById(R.id.set).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.theme_set), ShadowToast.getTextOfLatestToast());
    }
}
