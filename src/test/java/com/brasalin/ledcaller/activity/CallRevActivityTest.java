/*
 * Drives a ringing call through RevCallM into CallRevActivity and checks what the screen asks of
 * telecom. Each Call is built on a proxy in-call adapter that records method names instead of
 * reaching telecom, so the tests read the answer and disconnect requests from telecomRequests in
 * order. The setup also checks the launch path: the service must start CallRevActivity, and the
 * screen must show the caller's number.
 */
package com.brasalin.ledcaller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telecom.Phone;
import android.widget.TextView;

import com.android.internal.telecom.IInCallAdapter;
import com.brasalin.ledcaller.service.RevCallM;
import com.dodoman.tape.ledcaller.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.shadows.ShadowCall;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallRevActivityTest {

    /** What the call asked of telecom, in order. */
    List<String> telecomRequests = new ArrayList<>();
    Call call;
    CallRevActivity activity;

    /**
     * The hidden Call constructor is reached by reflection. The shadow then gives the call the
     * ringing state and details whose handle is the caller's address, or no handle for a withheld
     * number.
     */
    private Call ringingCall(Uri handle) {
        // Every adapter method returns null, which is enough because the requests made here,
        // answerCall and disconnectCall, return nothing.
        IInCallAdapter telecom = (IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
                new Class<?>[]{IInCallAdapter.class}, (proxy, method, args) -> {
                    telecomRequests.add(method.getName());
                    return null;
                });
        Call call = ReflectionHelpers.callConstructor(Call.class,
                ClassParameter.from(Phone.class, null),
                ClassParameter.from(String.class, "call-1"),
                ClassParameter.from(InCallAdapter.class, new InCallAdapter(telecom)),
                ClassParameter.from(String.class, "com.android.dialer"),
                ClassParameter.from(int.class, 35));
        ShadowCall shadowCall = Shadow.extract(call);
        shadowCall.setState(Call.STATE_RINGING);
        shadowCall.setDetails(CallDetailsBuilder.newBuilder().setHandle(handle).build());
        return call;
    }

    /**
     * Takes the intent the service actually started rather than building one, so the activity sees
     * exactly the extras RevCallM put in it.
     */
    private ActivityController<CallRevActivity> addCall(Call call) {
        RevCallM service = Robolectric.buildService(RevCallM.class).create().get();
        service.onCallAdded(call);

        Application application = RuntimeEnvironment.getApplication();
        // getNextStartedActivity consumes the intent, so a second addCall in one test reads its
        // own launch.
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(CallRevActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CallRevActivity.class, started);
    }

    @Before
    public void ringingCallOpensTheInCallScreen() {
        call = ringingCall(Uri.parse("tel:5551234"));
        // The tel: URI "tel:5551234" must appear on screen as the bare number 5551234.
        activity = addCall(call).setup().get();
        assertEquals("5551234", ((TextView) activity.findViewById(R.id.phone_number)).getText().toString());
    }

    @Test
    public void aWithheldNumberStillOpensTheInCallScreen() {
        // A call with a null handle still opens the screen, and its number field is empty.
        CallRevActivity withheld = addCall(ringingCall(null)).setup().get();
        assertEquals("", ((TextView) withheld.findViewById(R.id.phone_number)).getText().toString());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs any work posted to the main looper before the assertions look.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void acceptAnswersAndEndDisconnectsAndCloses() {
        click(R.id.accept);
        assertEquals("answerCall", telecomRequests.get(0));
        // Answering keeps the screen open. Only ending the call finishes it, and its disconnect is
        // the second recorded request, at index 1.
        assertFalse(activity.isFinishing());

        click(R.id.end);
        assertEquals("disconnectCall", telecomRequests.get(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rejectDisconnectsAndCloses() {
        click(R.id.reject);
        assertEquals("disconnectCall", telecomRequests.get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCallConnectingStartsTheTimerAndItsEndClosesTheScreen() {
        ShadowCall shadowCall = Shadow.extract(call);
        // The active state must reach the screen's receiver, which starts the timer from zero. The
        // disconnected state then finishes the activity.
        shadowCall.triggerStateChanged(Call.STATE_ACTIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00 : 00", ((TextView) activity.findViewById(R.id.call_time)).getText().toString());

        shadowCall.triggerStateChanged(Call.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
