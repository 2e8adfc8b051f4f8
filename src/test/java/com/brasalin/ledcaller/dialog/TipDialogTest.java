/*
 * Exercises the dialog MainActivity shows at launch when the app is not the default dialer.
 * Confirm must start the system's change-default-dialer request, naming the app's own package, and
 * close the dialog. The close icon must close it without starting anything.
 */
package com.brasalin.ledcaller.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.telecom.TelecomManager;

import com.brasalin.ledcaller.activity.MainActivity;
import com.dodoman.tape.ledcaller.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TipDialogTest {

    MainActivity activity;
    TipDialog tip;

    @Before
    public void launchWhileNotTheDefaultDialer() {
        activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // The dialog is taken as Robolectric's most recent one, so this setup fails if
        // MainActivity took the RevCall branch or found itself already the default dialer.
        tip = (TipDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
    }

    private void click(int id) {
        tip.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmAsksToBecomeTheDefaultDialer() {
        click(R.id.confirm);
        // The request is started through the activity, which is the dialog's context, so the
        // activity's shadow records it.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER, request.getAction());
        assertEquals("com.dodoman.tape.ledcaller",
                request.getStringExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME));
        assertFalse(tip.isShowing());
    }

    @Test
    public void closeDismissesWithoutAsking() {
        click(R.id.ic_close);
        assertFalse(tip.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
