/*
 * Watches calls through the platform in-call service on Marshmallow and later. onCallAdded
 * attaches one shared Call.Callback to each new call, hands the call to CallController, and opens
 * CallRevActivity for ringing calls (type 0) or connecting calls (type 1). The callback turns a
 * call becoming active or disconnected into broadcasts, and onCallRemoved detaches it again.
 */
package com.brasalin.ledcaller.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telecom.Call;
import android.telecom.InCallService;

import androidx.annotation.RequiresApi;

import com.brasalin.ledcaller.CallController;
import com.brasalin.ledcaller.ConfigStrings;
import com.brasalin.ledcaller.activity.CallRevActivity;

@RequiresApi(api = Build.VERSION_CODES.M)
public class RevCallM extends InCallService {

    Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /**
     * One instance serves every call, so state changes from all calls send the same two
     * broadcasts. States other than active and disconnected are ignored.
     */
    private Call.Callback callbackListener = new Call.Callback() {

        @Override
        public void onStateChanged(Call call, int state) {
            super.onStateChanged(call, state);
            switch (state) {
                case Call.STATE_ACTIVE:
                    sendBroadcast(new Intent(ConfigStrings.ACTION_CALL_ACTIVE));
                    break;
                case Call.STATE_DISCONNECTED:
                    sendBroadcast(new Intent(ConfigStrings.ACTION_CALL_ENDED));
                    break;
            }
        }
    };

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        try {
            call.registerCallback(callbackListener);
            CallController.getInstance().handleCall(call);
            // A value of -1 means no screen is opened, for example for a call that is already
            // active when it is added.
            int callType = -1;
            if (call.getState() == Call.STATE_RINGING) {
                callType = 0;
            } else if (call.getState() == Call.STATE_CONNECTING) {
                callType = 1;
            }
            if (callType != -1) {
                // getSchemeSpecificPart drops the scheme, so "tel:5551234" gives "5551234". A
                // withheld number has no handle and opens the screen with no number.
                Uri handle = call.getDetails().getHandle();
                String phoneNumber = handle == null ? null : handle.getSchemeSpecificPart();
                CallRevActivity.start(context, phoneNumber, callType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        // Removes the same shared callback that onCallAdded registered on this call.
        call.unregisterCallback(callbackListener);
    }

}
