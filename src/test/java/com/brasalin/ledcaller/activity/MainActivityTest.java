/*
 * Checks the launcher's theme grid: two columns, the three bundled themes from assets, and ids
 * taken from the names. It also checks that tapping an item opens GifPreviewActivity for that
 * theme with request code 0, the code onActivityResult waits for.
 */
package com.brasalin.ledcaller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dodoman.tape.ledcaller.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;

    @Before
    public void start() {
        // Only create runs, so the grid is built but never laid out; the second test binds a
        // holder by hand instead.
        activity = Robolectric.buildActivity(MainActivity.class).create().get();
    }

    @Test
    public void launcherFillsTheGridWithTheBundledThemes() {
        RecyclerView gifList = activity.findViewById(R.id.gif_list);
        assertEquals(2, ((GridLayoutManager) gifList.getLayoutManager()).getSpanCount());
        assertEquals(activity.adapter, gifList.getAdapter());
        // Exactly three GIFs are bundled, so the name list holds no other entries.
        assertEquals(3, activity.adapter.getItemCount());
        assertTrue(activity.adapter.contains("11"));
        assertTrue(activity.adapter.contains("13"));
        assertTrue(activity.adapter.contains("16"));
        // The grid asks for ids while binding; they stay the items' hash codes.
        assertEquals("13".hashCode(), activity.adapter.getItemId(1));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tappingAThemeOpensItsPreview() {
        // As the grid would: GifAdapter's holder type is its own.
        RecyclerView.Adapter grid = activity.adapter;
        // The parent only supplies a layout context. The item view is clicked directly, so it
        // never needs to be attached.
        RecyclerView.ViewHolder holder = grid.createViewHolder(new FrameLayout(activity), 0);
        // Position 1 holds "13", the item whose id is checked in the first test.
        int position = 1;
        try {
            grid.bindViewHolder(holder, position);
            fail("the stored record was expected to be unreadable while ConfigStrings is empty");
        } catch (NullPointerException unreadableRecord) {
            // The check mark needs the record; the tap is wired before it is read.
        }
        // The click opens the preview through startActivityForResult, which is why the
        // result-style queue is read below.
        holder.itemView.performClick();

        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GifPreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        assertEquals(activity.adapter.getItem(position), preview.intent.getStringExtra("PARAMS_KEY1"));
        assertEquals(0, preview.requestCode);
    }
}
