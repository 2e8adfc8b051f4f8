/*
 * Shows a full-screen caller panel over other apps while the phone rings and handles the panel's
 * buttons. onCreate registers phoneStateListener and sizes the window to the whole display. Each
 * call-state change then drives the panel: ringing adds a new CallUIView, off-hook starts its
 * timer and answered layout, and idle removes it. The service is the panel's LoadCallback, so
 * accept answers with a headset-hook key event, while reject and end both end the call by
 * reflection and remove the panel. callView and callActive are the state that the listener and
 * these callbacks share.
 */
package com.brasalin.ledcaller.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.brasalin.ledcaller.e.LoadCallback;
import com.brasalin.ledcaller.g.AppUtils;
import com.brasalin.ledcaller.view.CallUIView;

public class RevCall extends BaseService implements LoadCallback {

    TelephonyManager telephonyManager;

    WindowManager windowManager;

    CallUIView callView;

    /**
     * One instance is reused for every added panel. onCreate fills in its type, format, flags and
     * full-display size before any panel can be added.
     */
    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

    /**
     * True only between a successful addView and the matching removal. It keeps hideCallView from
     * removing a panel that was never attached, for example on an idle state with no ringing
     * before it.
     */
    boolean callActive;

    String phoneNumber;

    PhoneStateListener phoneStateListener = new PhoneStateListener() {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // The number is stored on every state, so showCallView reads the ringing call's
            // number. The idle state overwrites it too.
            phoneNumber = incomingNumber;
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    showCallView();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    try {
                        // Null when no panel was shown, for example an outgoing call that goes
                        // off-hook without ringing first. The chained calls restart the timer,
                        // vibrate if enabled, switch to the answered buttons and stop the flash.
                        if (callView != null)
                            callView.startCallTimer().onCallActive();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    hideCallView();
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // From here the listener receives call-state changes until onDestroy removes it with
            // LISTEN_NONE.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        layoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input stays with the app underneath. The window is laid out in
        // screen coordinates across the full display.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.width = displayMetrics.widthPixels;
        layoutParams.height = displayMetrics.heightPixels;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each ringing state builds a fresh panel and registers this service as its listener before
     * adding it. If any step throws, callActive stays false and the panel is not treated as shown.
     */
    private final void showCallView() {
        try {
            callView = new CallUIView(context);
            callView.setActionListener(this);
            callView.showCallerId(phoneNumber);
            windowManager.addView(callView, layoutParams);
            callActive = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void hideCallView() {
        try {
            if (!callActive) {
                return;
            }
            windowManager.removeView(callView);
            // release stops the timer, the flashing and the camera. CallUIView also calls it when
            // detached, and it copes with running twice.
            callView.release();
            callView = null;
            callActive = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from the reject button: the call is ended first, then the panel is removed. The idle
     * state that follows finds callActive false and does nothing.
     */
    @Override
    public void onSuccess() {
        endTelephonyCall();
        hideCallView();
    }

    /**
     * The end button takes the same path as reject.
     */
    @Override
    public void onFailure() {
        onSuccess();
    }

    /**
     * Reached from the accept button. The panel itself switches its buttons and starts its timer.
     */
    @Override
    public void onStart() {
        sendMediaKeyEvent();
    }

    // Answers the call by simulating a headset hook button press
    private void sendMediaKeyEvent() {
        try {
            // Below Lollipop, one key-up broadcast is sent. From Lollipop on, a down/up pair goes
            // through AudioManager, as a real button press would produce.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
                mediaButtonIntent.putExtra(Intent.EXTRA_KEY_EVENT, upEvent);
                this.sendOrderedBroadcast(mediaButtonIntent, null);
            } else {
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

                KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);
                KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
                audioManager.dispatchMediaKeyEvent(downEvent);
                audioManager.dispatchMediaKeyEvent(upEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Ends the call through the hidden ITelephony interface, reached by reflection
    private final void endTelephonyCall() {
        try {
            Object telephony = AppUtils.invokeMethod(telephonyManager, "getITelephony");
            // If getITelephony yields null, endCall is skipped. Any exception is caught and
            // logged, so onSuccess still goes on to hide the panel.
            if (telephony != null)
                AppUtils.invokeMethod(telephony, "endCall");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
