/*
 * Checks the overlay path used below Android M. A ringing state from the telephony shadow must add
 * a CallUIView to the window manager showing the caller's number. Both reject and the idle state
 * must remove the overlay and clear the service's reference to it.
 */
package com.brasalin.ledcaller.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.brasalin.ledcaller.view.CallUIView;
import com.dodoman.tape.ledcaller.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class RevCallTest {

    RevCall service;
    CallUIView overlay;

    @Before
    public void ring() {
        service = Robolectric.buildService(RevCall.class).create().get();
        // The test reads callView right after setting the state, so it relies on the service's
        // listener reacting at once.
        shadowOf(service.telephonyManager).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        overlay = service.callView;
    }

    private ShadowWindowManagerImpl windows() {
        return (ShadowWindowManagerImpl) shadowOf(service.windowManager);
    }

    @Test
    public void ringingShowsTheOverlayWithTheNumberAndRejectRemovesIt() {
        assertTrue(windows().getViews().contains(overlay));
        assertEquals("5551234", ((TextView) overlay.findViewById(R.id.phone_number)).getText().toString());

        overlay.findViewById(R.id.reject).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(windows().getViews().contains(overlay));
        // The cleared field shows the service keeps no reference to the view it removed.
        assertNull(service.callView);
    }

    @Test
    public void idleRemovesTheOverlay() {
        shadowOf(service.telephonyManager).setCallState(TelephonyManager.CALL_STATE_IDLE, "5551234");
        assertFalse(windows().getViews().contains(overlay));
        assertNull(service.callView);
    }
}
