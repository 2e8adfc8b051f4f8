package com.brasalin.ledcaller;

import android.os.Build;
import android.telecom.Call;
import android.telecom.VideoProfile;

import androidx.annotation.RequiresApi;

/**
 * Holds the call that RevCallM hands over, so the in-call screen can answer or end it.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class CallController {

    private static final CallController instance = new CallController();

    Call call;

    public static CallController getInstance() {
        return instance;
    }

    public void handleCall(Call call) {
        this.call = call;
    }

    public void answer() {
        if (call != null) {
            call.answer(VideoProfile.STATE_AUDIO_ONLY);
        }
    }

    public void disconnect() {
        if (call != null) {
            call.disconnect();
        }
    }
}
