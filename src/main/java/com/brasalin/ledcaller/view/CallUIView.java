/*
 * Full-screen caller panel. It inflates view_call_panel, binds its views, loads the chosen
 * animation and preview image, and blinks the camera flash on a background schedule when the saved
 * record enables it. The host calls setActionListener and showCallerId before showing it, then
 * startCallTimer and onCallActive once the call goes off-hook. The buttons report reject, accept
 * and end back through LoadCallback. A one-second runnable that reposts itself counts the call
 * time on the UI thread. release, also run on detach, stops the timer, the flash schedule and any
 * opened camera.
 */
package com.brasalin.ledcaller.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dodoman.tape.ledcaller.R;
import com.brasalin.ledcaller.ExecutorHolder;
import com.brasalin.ledcaller.e.LoadCallback;
import com.brasalin.ledcaller.f.ContactInfo;
import com.brasalin.ledcaller.f.MessageRecord;
import com.brasalin.ledcaller.g.AppUtils;
import com.brasalin.ledcaller.g.RecordRepository;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class CallUIView extends FrameLayout implements View.OnClickListener {

    /**
     * Seconds shown by the timer. It is never reset, so a restarted timer continues from the last
     * value.
     */
    long callDurationSeconds;

    AppCompatImageView gifImageView;

    AppCompatImageView staticImageView;

    TextView call_time;
    ImageView usr_photo;
    View reject;
    View accept;
    View end;
    View speaker;
    TextView phone_number;

    CameraManager cameraManager;

    Camera camera;

    SurfaceTexture surfaceTexture;

    LoadCallback actionListener;

    /**
     * Handle to the repeating flash task. It is null when flashing is off or already stopped,
     * which makes stopFlashing do nothing.
     */
    Future autoFlashFuture;

    public CallUIView(@NonNull Context context) {
        super(context);

        initViews();
    }

    // Updates the call duration every second and stops the flashing
    Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The count is shown before it is incremented, so the first tick displays 0
                // seconds and the next one, a second later, displays 1.
                call_time.setText(AppUtils.formatDuration(callDurationSeconds));
                callDurationSeconds++;
                // Reposting keeps the count going until removeCallbacks stops it. Posting it a
                // second time would start two chains and double the rate.
                postDelayed(this, 1000);
                stopFlashing();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public CallUIView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CallUIView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private final void stopFlashing() {
        try {
            if (autoFlashFuture != null) {
                // cancel(true) interrupts a blink during its 100 ms sleep, and the torch is then
                // switched off in case it was left on.
                autoFlashFuture.cancel(true);
                autoFlashFuture = null;
                setFlashStatus(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_call_panel, this);
        ButterKnife.bind(this);
        try {
            final MessageRecord record = RecordRepository.getOrCreateRecord();
            if (record.getState() == 1) {
                // Runs on the shared executor, not the UI thread. The first blink comes 1500 ms
                // after creation. Each run sleeps 100 ms and the 1000 ms delay counts from the end
                // of the run, so blinks start near 1500, 2600 and 3700 ms.
                autoFlashFuture = ExecutorHolder.executor.scheduleWithFixedDelay(() -> setFlashStatus(true), 1500, 1000, TimeUnit.MILLISECONDS);
            }
            final String code = record.getContent();
            // The preview image always comes from the capture asset. The animation comes from a
            // GIF asset for short codes, otherwise from whatever formatDisplayText returns for the
            // content.
            Glide.with(getContext()).load(AppUtils.getAssetUri(AppUtils.getCapturePath(code))).into(staticImageView);
            if (AppUtils.isShortCode(code)) {
                Glide.with(getContext()).load(AppUtils.getAssetUri(AppUtils.getGifPath(code))).into(gifImageView);
            } else {
                Glide.with(getContext()).load(AppUtils.formatDisplayText(code)).into(gifImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void showAnsweredButtons() {
        reject.setVisibility(GONE);
        accept.setVisibility(GONE);
        end.setVisibility(VISIBLE);
        speaker.setVisibility(VISIBLE);
    }

    // Turns the flash on for a short blink, or off
    private final void setFlashStatus(boolean status) {
        try {
            // From Marshmallow the torch API is used directly. Older devices open the camera once,
            // keep it in camera, and run a preview on a dummy texture while the flash mode is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (cameraManager == null) {
                    cameraManager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
                }
                // Camera id "0" is used for the torch. An on request switches it off again after
                // 100 ms, so a true status gives a blink, not a steady light.
                cameraManager.setTorchMode("0", status);
                if (status) {
                    Thread.sleep(100);
                    cameraManager.setTorchMode("0", false);
                }
            } else {
                if (camera == null)
                    camera = Camera.open();
                // Camera.open returns null on a device without a back-facing camera, and then
                // there is nothing to flash.
                if (camera == null) return;
                final Camera.Parameters p = camera.getParameters();
                p.setFlashMode(status ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(p);
                if (status) {
                    if (surfaceTexture == null)
                        surfaceTexture = new SurfaceTexture(0);
                    camera.setPreviewTexture(surfaceTexture);
                    camera.startPreview();
                    Thread.sleep(100);
                    camera.stopPreview();
                } else
                    camera.stopPreview();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Can run more than once, because each step checks or clears its own state and camera is
     * nulled after release. onDetachedFromWindow and RevCall's hideCallView both call it.
     */
    public void release() {
        removeCallbacks(timerRunnable);
        stopFlashing();
        try {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CallUIView onCallActive() {
        showAnsweredButtons();
        stopFlashing();
        return this;
    }

    public CallUIView startCallTimer() {
        // Accept has usually posted the timer already; one chain counts, as in onClick.
        removeCallbacks(timerRunnable);
        post(timerRunnable);
        // Record type 1 adds a vibration, which fires each time this method runs.
        if (RecordRepository.getOrCreateRecord().getType() == 1) {
            AppUtils.vibrate(getContext());
        }
        return this;
    }

    @Override
    public void onClick(View view) {
        try {
            // Reject, accept and end first remove any posted timer. Accept then posts it again, so
            // only one chain runs.
            switch (view.getId()) {
                case R.id.reject:
                    removeCallbacks(timerRunnable);
                    if (actionListener != null) {
                        actionListener.onSuccess();
                    }
                    break;
                case R.id.accept:
                    removeCallbacks(timerRunnable);
                    if (actionListener != null) {
                        actionListener.onStart();
                    }
                    showAnsweredButtons();
                    post(timerRunnable);
                    break;
                case R.id.end:
                    removeCallbacks(timerRunnable);
                    if (actionListener != null) {
                        actionListener.onFailure();
                    }
                    break;
                case R.id.speaker:
                    // The activated state doubles as the speaker flag: each tap flips it and
                    // passes the new value on.
                    view.setActivated(!view.isActivated());
                    AppUtils.setSpeakerphone(getContext(), view.isActivated());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    public CallUIView setActionListener(LoadCallback actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public CallUIView showCallerId(String phNumber) {
        try {
            // The raw number is shown first, then a matching contact's photo and name. The name
            // goes into call_time and stays there until the timer's first tick overwrites it.
            phone_number.setText(phNumber);
            final ContactInfo contactInfo = AppUtils.findContactByNumber(getContext(), phNumber);
            if (contactInfo != null) {
                if (contactInfo.getAvatar() != null) {
                    usr_photo.setImageBitmap(contactInfo.getAvatar());
                }
                if (!TextUtils.isEmpty(contactInfo.getName())) {
                    call_time.setText(contactInfo.getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

}
