package com.brasalin.ledcaller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dodoman.tape.ledcaller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherFillsTheGridWithTheBundledThemes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        RecyclerView gifList = activity.findViewById(R.id.gif_list);
        assertEquals(2, ((GridLayoutManager) gifList.getLayoutManager()).getSpanCount());
        assertEquals(3, activity.adapter.getItemCount());
        assertTrue(activity.adapter.contains("11"));
        assertTrue(activity.adapter.contains("13"));
        assertTrue(activity.adapter.contains("16"));
    }
}
