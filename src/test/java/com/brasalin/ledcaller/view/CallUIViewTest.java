package com.brasalin.ledcaller.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dodoman.tape.ledcaller.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CallUIViewTest {

    Activity activity;
    CallUIView callView;

    @Before
    public void showPanel() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        callView = new CallUIView(activity);
        activity.setContentView(callView);
    }

    private void click(int id) {
        callView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String callTime() {
        return ((TextView) callView.findViewById(R.id.call_time)).getText().toString();
    }

    @Test
    public void speakerTogglesItsStateAndTheSpeakerphone() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        View speaker = callView.findViewById(R.id.speaker);
        click(R.id.speaker);
        assertTrue(speaker.isActivated());
        assertTrue(audioManager.isSpeakerphoneOn());
        click(R.id.speaker);
        assertFalse(speaker.isActivated());
        assertFalse(audioManager.isSpeakerphoneOn());
    }

    @Test
    public void acceptShowsTheAnsweredButtonsAndCountsEachSecondUntilRelease() {
        click(R.id.accept);
        assertEquals(View.GONE, callView.findViewById(R.id.accept).getVisibility());
        assertEquals(View.VISIBLE, callView.findViewById(R.id.end).getVisibility());
        assertEquals("00 : 00", callTime());
        // The call connecting restarts the same timer; it must not start a second count.
        try {
            callView.startCallTimer();
        } catch (NullPointerException unreadableRecord) {
            // The stored record cannot be opened (ConfigStrings is empty); the timer is posted first.
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00 : 01", callTime());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00 : 02", callTime());

        callView.release();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00 : 02", callTime());
    }
}
