/*
 * Turns the capture and media controls into MediaEditorOptionsEvent posts on the shared eventBus
 * and keeps the on-screen state in step with them. onActivityCreated must run before any other
 * method, because it looks up every view and creates the rotation listener and the countdown
 * helper that the rest rely on. The current capture mode lives in the host's CameraCaptureCallback
 * and is read on each shutter press, while recording state is simply whether the countdown is
 * running. setMode picks between the camera bar and the media bar, and the rotation listener is
 * active only between onResume and onPause.
 */
package com.lanvovo.android.media.editor.fragment;

import static com.lanvovo.android.media.ui.util.CaptureMode.PHOTO;
import static com.lanvovo.android.media.ui.util.CaptureMode.VIDEO;

import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.android.media.editor.events.MediaEditorOptionsEvent;
import com.lanvovo.android.media.editor.events.PhotoEditorEvent;
import com.lanvovo.android.media.ui.util.CameraCaptureCallback;
import com.lanvovo.android.media.ui.util.CaptureMode;
import com.lanvovo.android.ui.util.ViewRotationListener;
import com.lanvovo.android.ui.helper.CountDownTimerTextHelper;
import com.squareup.otto.Subscribe;

/**
 * Media preview controls: shows either the camera controls or the media action bar, and drives video recording state. The
 * host activity must implement CameraCaptureCallback.
 */
public class MediaPreviewOptionsFragment extends PhotoEditorOptionsFragment {


    /**
     * Camera shows the capture controls. Photo and Other show the media actions, and only Photo
     * makes the edit buttons visible.
     */
    public static enum Mode {
        Camera,
        Photo,
        Other,
    }

    /**
     * Only one of these two containers is visible at a time, and setMode switches between them.
     */
    public View mediaActionsView;
    public View cameraActionsView;

    public View deleteButton;
    public View cameraModePhotoButton;
    public View cameraModeVideoButton;
    public View captureModeOptions;
    public View switchSourceButton;
    public TextView videoTimerView;

    /**
     * This is copied once from the callback in onActivityCreated; syncCaptureModeOptions reads
     * this copy, not the callback.
     */
    public boolean allowChangeCaptureMode;
    public ViewRotationListener viewRotationListener;
    public CameraCaptureCallback captureCallback;
    public CountDownTimerTextHelper timerTextHelper;

    public MediaPreviewOptionsFragment() {
        super(R.layout.fragment_media_options);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        // A ClassCastException is thrown here if the hosting activity does not implement
        // CameraCaptureCallback.
        captureCallback = (CameraCaptureCallback) activity;
        allowChangeCaptureMode = captureCallback.isModeChangeAllowed();

        mediaActionsView = findViewById(R.id.media_actions);
        cameraActionsView = findViewById(R.id.camera_actions);

        // The delete button is looked up inside the media bar, while the camera views are searched
        // in the whole fragment view.
        deleteButton = mediaActionsView.findViewById(R.id.delete_button);
        deleteButton.setOnClickListener(v-> eventBus.post(new MediaEditorOptionsEvent(MediaEditorOptionsEvent.Type.DELETE_CLICKED)));

        // set up camera specific
        captureModeOptions = findViewById(R.id.camera_mode_options);
        cameraModePhotoButton = findViewById(R.id.camera_mode_photo);
        // Both mode buttons go through toggleCameraMode, which updates the callback before any UI
        // change.
        cameraModePhotoButton.setOnClickListener(v -> toggleCameraMode(PHOTO));

        cameraModeVideoButton = findViewById(R.id.camera_mode_video);
        cameraModeVideoButton.setOnClickListener(v -> toggleCameraMode(VIDEO));

        videoTimerView = findViewById(R.id.timer);


        View shutterButton = findViewById(R.id.shutter_button);
        shutterButton.setOnClickListener(v -> {
            // The CLOCK_TICK haptic is given on every press, in photo and in video mode.
            shutterButton.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);

            // In any mode other than PHOTO the shutter toggles video recording. It starts or stops
            // depending on whether the countdown is running.
            if (captureCallback.getCaptureMode() == PHOTO) {
                eventBus.post(new MediaEditorOptionsEvent(MediaEditorOptionsEvent.Type.CAMERA_TAKE_PICTURE));
            } else {
                if (isRecordingVideo()) {
                    stopVideoRecording();
                } else {
                    startVideoRecording();
                }
            }
        });

        // handle source toggle
        switchSourceButton = findViewById(R.id.switch_source_button);
        switchSourceButton.setOnClickListener(v -> eventBus.post(new MediaEditorOptionsEvent(MediaEditorOptionsEvent.Type.CAMERA_FACING_TOGGLED)));
        // The listener is built around the camera-facing button and does nothing until enable is
        // called in onResume.
        viewRotationListener = new ViewRotationListener(activity, switchSourceButton);
        // The countdown runs for 61 units. When it expires, recording is stopped first and
        // CAMERA_VIDEO_TIMEOUT is posted afterwards.
        timerTextHelper = new CountDownTimerTextHelper(videoTimerView, 61, () -> {
            // stopVideoRecording itself posts CAMERA_STOP_VIDEO, so on timeout the bus sees
            // CAMERA_STOP_VIDEO and then CAMERA_VIDEO_TIMEOUT.
            stopVideoRecording();
            eventBus.post(new MediaEditorOptionsEvent(MediaEditorOptionsEvent.Type.CAMERA_VIDEO_TIMEOUT));
        });
        // Hides the photo/video switch when the activity does not allow changing the capture mode.
        syncCaptureModeOptions();

    }

    @Override
    @Subscribe
    public void onPhotoEditorEvent(PhotoEditorEvent event) {
        // The override is there to carry @Subscribe so this class receives PhotoEditorEvent; the
        // superclass does the handling.
        super.onPhotoEditorEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Listening for rotation is enabled only while the fragment is resumed, and disabled again
        // in onPause.
        viewRotationListener.enable();

    }

    @Override
    public void onPause() {
        // The listener is disabled before super.onPause, mirroring enable after super.onResume, so
        // it runs only while the fragment is resumed.
        viewRotationListener.disable();
        super.onPause();
    }


    /**
     * Updates the callback first, then highlights the selected mode button. The timer is shown
     * only for video, and the matching toggle event is posted.
     */
    public void toggleCameraMode(CaptureMode captureMode) {
        // Setting the callback first means the next shutter press already reads the new mode:
        // after toggling to VIDEO, a press starts recording instead of posting
        // CAMERA_TAKE_PICTURE.
        captureCallback.setCaptureMode(captureMode);
        if (captureMode == VIDEO) {
            cameraModeVideoButton.setBackgroundResource(R.drawable.semi_transparent_round_button);
            cameraModePhotoButton.setBackground(null);
            // The timer text is shown only in VIDEO; the PHOTO branch hides it with GONE so it
            // takes no space.
            videoTimerView.setVisibility(View.VISIBLE);
            eventBus.post(new MediaEditorOptionsEvent(MediaEditorOptionsEvent.Type.CAMERA_TOGGLE_VIDEO_CLICKED));
        } else {
            videoTimerView.setVisibility(View.GONE);
            cameraModePhotoButton.setBackgroundResource(R.drawable.semi_transparent_round_button);
            cameraModeVideoButton.setBackground(null);
            eventBus.post(new MediaEditorOptionsEvent(MediaEditorOptionsEvent.Type.CAMERA_TOGGLE_PHOTO_CLICKED));
        }
    }

    public void syncCaptureModeOptions() {
        // GONE rather than INVISIBLE, so a hidden switch frees its space in the camera bar.
        captureModeOptions.setVisibility(allowChangeCaptureMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Recording state is taken from the countdown timer, so both must start and stop together.
     */
    public boolean isRecordingVideo() {
        return timerTextHelper.isCounting();
    }

    // ---- video methods ----
    public void startVideoRecording() {
        ((ImageView) findViewById(R.id.shutter_tint)).setImageResource(R.drawable.camera_shutter_button_stop);
        ((ImageView) findViewById(R.id.shutter_button)).setImageResource(R.drawable.camera_shutter_button_stop);
        // While recording, the mode switch and the camera-facing button are hidden so neither can
        // change mid-recording.
        timerTextHelper.start();
        // These stay hidden until stopVideoRecording, and even then the mode switch returns only
        // if allowChangeCaptureMode permits it.
        captureModeOptions.setVisibility(View.GONE);
        switchSourceButton.setVisibility(View.GONE);
        // Posted last, after the timer has started, so isRecordingVideo already returns true for
        // anything that reacts to this event.
        eventBus.post(new MediaEditorOptionsEvent(MediaEditorOptionsEvent.Type.CAMERA_START_VIDEO));
    }

    public void stopVideoRecording() {
        ((ImageView) findViewById(R.id.shutter_tint)).setImageResource(R.drawable.camera_shutter_button);
        ((ImageView) findViewById(R.id.shutter_button)).setImageResource(R.drawable.camera_shutter_button);
        // Restores the timer hint and the controls that were hidden when recording started. The
        // mode switch respects allowChangeCaptureMode again.
        timerTextHelper.stop();
        switchSourceButton.setVisibility(View.VISIBLE);
        // Stopping replaces the countdown text with the idle duration hint.
        videoTimerView.setText(R.string.duration_time_hint);
        syncCaptureModeOptions();
        // Posted after the timer has stopped, so isRecordingVideo already returns false when
        // subscribers handle it.
        eventBus.post(new MediaEditorOptionsEvent(MediaEditorOptionsEvent.Type.CAMERA_STOP_VIDEO));
    }

    public void setMode(Mode mode) {
        // mode must not be null, since a switch on a null enum throws NullPointerException.
        switch (mode) {
            case Camera:
                mediaActionsView.setVisibility(View.GONE);
                cameraActionsView.setVisibility(View.VISIBLE);
                // Reapplies the callback's current capture mode, which also posts the matching
                // toggle event.
                toggleCameraMode(captureCallback.getCaptureMode());
                break;

            case Photo:
                mediaActionsView.setVisibility(View.VISIBLE);
                cameraActionsView.setVisibility(View.GONE);
                // Photo shows the arrow, blur and undo buttons held by the superclass.
                photoEditorAddArrow.setVisibility(View.VISIBLE);
                photoEditorAddBlur.setVisibility(View.VISIBLE);
                photoEditorUndo.setVisibility(View.VISIBLE);
                break;

            case Other:
                mediaActionsView.setVisibility(View.VISIBLE);
                cameraActionsView.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the three buttons' space, so the media bar has
                // the same layout as in Photo mode.
                photoEditorAddArrow.setVisibility(View.INVISIBLE);
                photoEditorAddBlur.setVisibility(View.INVISIBLE);
                photoEditorUndo.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
