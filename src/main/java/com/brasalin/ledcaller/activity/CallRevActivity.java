/*
 * Shows the caller's number in a CallUIView, routes the view's buttons to the call held by
 * CallController, and listens for call-state broadcasts to update or close the screen. The
 * receiver is registered in onCreate and unregistered in onDestroy, so it lives exactly as long as
 * the activity.
 */
package com.brasalin.ledcaller.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

import com.brasalin.ledcaller.CallController;
import com.brasalin.ledcaller.ConfigStrings;
import com.brasalin.ledcaller.e.LoadCallback;
import com.brasalin.ledcaller.view.CallUIView;

/**
 * In-call screen opened by RevCallM: a CallUIView whose buttons act on the call through
 * CallController. Type 0 is a ringing call, type 1 a connecting one.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class CallRevActivity extends Activity {

    CallUIView callView;

    /**
     * An ACTION_CALL_ACTIVE broadcast starts the timer and switches the view to its active state;
     * the only other registered action, ACTION_CALL_ENDED, closes the screen.
     */
    BroadcastReceiver callStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConfigStrings.ACTION_CALL_ACTIVE.equals(intent.getAction())) {
                try {
                    callView.startCallTimer().onCallActive();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                finish();
            }
        }
    };

    /**
     * NEW_TASK is needed because the caller may pass a non-activity context, such as a service.
     */
    public static void start(Context context, String number, int type) {
        context.startActivity(new Intent(context, CallRevActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("number", number)
                .putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callView = new CallUIView(this);
        callView.setActionListener(callActions);
        callView.showCallerId(getIntent().getStringExtra("number"));
        // A missing type extra reads as 0, so the view stays in its ringing state.
        if (getIntent().getIntExtra("type", 0) == 1) {
            callView.onCallActive();
        }
        setContentView(callView);

        IntentFilter filter = new IntentFilter(ConfigStrings.ACTION_CALL_ACTIVE);
        filter.addAction(ConfigStrings.ACTION_CALL_ENDED);
        // From API 33 the receiver is registered as not exported, so only broadcasts sent within
        // this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(callStateReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(callStateReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, which prevents a leaked
        // receiver.
        unregisterReceiver(callStateReceiver);
        callView.release();
    }

    // The view's buttons; a separate object, since Activity has an onStart of its own.
    LoadCallback callActions = new LoadCallback() {
        @Override
        public void onStart() {
            // This does nothing if CallController holds no call.
            CallController.getInstance().answer();
        }

        @Override
        public void onSuccess() {
            // Reached from the reject button.
            CallController.getInstance().disconnect();
            finish();
        }

        @Override
        public void onFailure() {
            // The end button ends the call as reject does.
            onSuccess();
        }
    };
}
