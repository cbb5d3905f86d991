/*
 * Hosts a CameraView in a fragment whose activity must implement CameraCaptureCallback, and turns
 * event-bus commands into photo and video captures. onActivityCreated binds the view, maps
 * gestures to zoom, restores the saved flash mode, applies the callback's capture mode, adds the
 * camera listener and registers on the bus. onResume and onPause open and close the camera, and
 * onDestroy releases it and unregisters. Each captured JPEG byte array or video file goes to
 * saveOutput, which stores it in a private temp file on a background task and hands the resulting
 * uri to the activity. The options menu shows one flash item for the current mode and cycles flash
 * modes, saving each choice.
 */
package com.lanvovo.nucleus.android.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.markers.DefaultAutoFocusMarker;
import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.analytics.LanvovoEventData;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.media.MediaMetadata;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.nucleus.android.media.editor.events.MediaEditorOptionsEvent;
import com.lanvovo.nucleus.android.media.ui.activity.BaseMediaPreviewActivity;
import com.lanvovo.nucleus.android.media.ui.util.CameraCaptureCallback;
import com.lanvovo.nucleus.android.media.ui.util.CaptureMode;
import com.lanvovo.nucleus.android.media.util.MediaUtils;
import com.lanvovo.tompoes.android.util.RingerHelper;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.squareup.otto.Subscribe;

import java.io.File;

import javax.inject.Inject;

import kotlin.Triple;

import timber.log.Timber;

/**
 * A Fragment that opens a Camera and provides UI.
 */
@SuppressWarnings({"UnusedDeclaration", "UnusedParameters"})
@Deprecated
public class LanvovoCameraFragment extends Hilt_LanvovoCameraFragment {

    // Holds the flash mode under a single key, read in onActivityCreated and written by
    // changeFlashMode.
    @Inject
    public SharedPreferences sharedPreferences;

    // Supplies the private temp directory for capture files and stores the captured data in
    // saveOutput.
    @Inject
    public MediaControl mediaControl;

    // Delivers MediaEditorOptionsEvent commands to onMediaEditorOptionsEvent between registration
    // in onActivityCreated and unregistration in onDestroy.
    @Inject
    public EventBus eventBus;

    // Read once from the activity extra; when true, logEvent records nothing.
    public boolean disableEventLogging;

    // The host activity itself, set in onActivityCreated; it owns the current capture mode and
    // receives each stored capture.
    public CameraCaptureCallback captureCallback;

    // Set in onActivityCreated; the lifecycle, menu and capture methods all dereference it, so
    // they rely on that method having run first.
    public CameraView cameraView;

    public LanvovoCameraFragment() {
        super(R.layout.fragment_lanvovo_camera);
        // Needed so the flash items from onCreateOptionsMenu and onPrepareOptionsMenu appear at
        // all.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        // The cast below and every later use of captureCallback depend on the activity
        // implementing the interface, so attachment fails at once otherwise.
        if (!(activity instanceof CameraCaptureCallback)) {
            throw new IllegalArgumentException("Attached activity must implement CaptureCallback");
        }

        disableEventLogging = getBooleanExtra("disable_event_logging");
        captureCallback = (CameraCaptureCallback)activity;

        cameraView = (CameraView) findViewById(R.id.lanvovo_camera_view);
        // Pinch and both scroll directions all drive zoom.
        cameraView.mapGesture(Gesture.PINCH, GestureAction.ZOOM);
        cameraView.mapGesture(Gesture.SCROLL_HORIZONTAL, GestureAction.ZOOM);
        cameraView.mapGesture(Gesture.SCROLL_VERTICAL, GestureAction.ZOOM);

        // Restore flash mode from preferences
        Flash flash = Flash.valueOf(sharedPreferences.getString("PREF_LANVOVO_CAMERA_FLASH_MODE",
                Flash.AUTO.name())
        );
        // With nothing stored, the default name AUTO is used; a stored value must be a Flash
        // constant name for valueOf to accept it. changeFlashMode then applies it and writes it
        // back.
        changeFlashMode(flash);

        // Set the correct camera mode
        toggleCameraMode(captureCallback.getCaptureMode());

        // Both capture callbacks route results through saveOutput; an error in video mode stops
        // the recording, which also restores the flash and refreshes the menu.
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                byte[] jpegData = result.getData();
                Timber.d("onImage: %d", jpegData.length);
                saveOutput(jpegData, MediaType.IMAGE);
            }

            @Override
            public void onVideoTaken(VideoResult result) {
                File rawVideoFile = result.getFile();
                Timber.d("onVideo: %s", rawVideoFile);
                saveOutput(rawVideoFile, MediaType.VIDEO);
            }

            @Override
            public void onCameraError(CameraException e) {
                Timber.e(e, "Camera error (%s)", cameraView.getMode());
                if (cameraView.getMode() == Mode.VIDEO) {
                    stopVideoRecording();
                }
            }
        });
        // Registration comes last, so events arrive only once the view, callback and listener are
        // ready.
        eventBus.register(this);
    }

    // Records the mode on the callback first, so getOutputMediaType later reads the same value.
    // Video mode turns audio capture on, while photo mode sets a default autofocus marker and
    // turns audio off.
    public void toggleCameraMode(CaptureMode mode) {
        captureCallback.setCaptureMode(mode);
        if (mode == CaptureMode.VIDEO) {
            cameraView.setMode(Mode.VIDEO);
            cameraView.setAudio(Audio.ON);
        } else {
            cameraView.setMode(Mode.PICTURE);
            cameraView.setAutoFocusMarker(new DefaultAutoFocusMarker());
            cameraView.setAudio(Audio.OFF);
        }
    }

    // Requires the host activity to be a BaseMediaPreviewActivity; a null or not-alive activity
    // counts as not recording.
    public final boolean isRecordingVideo() {
        boolean isRecordingVideo;
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            BaseMediaPreviewActivity mediaActivity = (BaseMediaPreviewActivity)activity;
            isRecordingVideo = mediaActivity.isRecordingVideo();
        } else {
            isRecordingVideo = false;
        }

        return isRecordingVideo;
    }

    // Builds an event with the fixed code 15 and the given context, such as "photo" or "video",
    // only while the activity is alive and logging is not disabled.
    public final void logEvent(String context) {
        FragmentActivity activity = getActivity();
        if(ActivityUtils.isAlive(activity) && !disableEventLogging) {
            LanvovoEventData eventData = new LanvovoEventData(15);
            eventData.setContext(context);
            eventData.log(activity);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.lanvovo_camera, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Flash flash = cameraView.getFlash();
        // The local is true when not recording, so all flash items are hidden during a recording.
        // Otherwise only the item matching the current flash is shown, with TORCH counting as on.
        boolean isRecordingVideo = !isRecordingVideo();
        menu.findItem(R.id.action_flash_auto).setVisible(isRecordingVideo && flash == Flash.AUTO);
        menu.findItem(R.id.action_flash_off).setVisible(isRecordingVideo && flash == Flash.OFF);
        menu.findItem(R.id.action_flash_on).setVisible(isRecordingVideo && (flash == Flash.ON || flash == Flash.TORCH));
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each item stands for the current mode, so selecting it moves to the next mode in the
        // cycle: AUTO to ON, ON to OFF, OFF to AUTO. changeFlashMode's result becomes the handled
        // flag.
        if (item.getItemId() == R.id.action_flash_auto) {
            return changeFlashMode(Flash.ON);
        }
        if (item.getItemId() == R.id.action_flash_off) {
            return changeFlashMode(Flash.AUTO);
        }
        if (item.getItemId() == R.id.action_flash_on) {
            return changeFlashMode(Flash.OFF);
        }
        return super.onOptionsItemSelected(item);
    }

    // Persistence and the menu refresh happen only after setFlash succeeds. Any RuntimeException
    // is logged, shows a toast if the activity is alive, and makes the method return false.
    public boolean changeFlashMode(Flash flash) {
        boolean result = false;
        try {
            cameraView.setFlash(flash);
            sharedPreferences.edit().putString("PREF_LANVOVO_CAMERA_FLASH_MODE", flash.name()).apply();
            invalidateOptionsMenu();
            result = true;
        } catch (RuntimeException re) {
            Timber.e(re, "error changing flash mode");

            FragmentActivity activity = getActivity();
            if (ActivityUtils.isAlive(activity)) {
                AndroidUtils.showToast(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT);
            }
        }
        return result;
    }

    public Uri generateTempCameraFileUri(MediaType mediaType) {
        // The file is placed in MediaControl's private temp dir and converted to a uri through
        // MediaUtils.
        File cameraFile = generateTempCameraFile(mediaControl.getPrivateTempDir(), mediaType);
        return MediaUtils.createFileUri(getContext(), cameraFile);
    }

    // Name holds the current millisecond time and the lower-cased media type, e.g.
    // "~lanvovo_camera-1700000000000-image.tmp". Two calls in the same millisecond for the same type
    // give the same name.
    public File generateTempCameraFile(File dir, MediaType mediaType) {
        // The placeholders are replaced as plain text, not by MessageFormat, so the millisecond
        // time is written without digit grouping and the enum name is lower-cased.
        return new File(dir, "~siilo_camera-{0}-{1}.tmp".replace("{0}", String.valueOf(System.currentTimeMillis())).replace("{1}", mediaType.name().toLowerCase()));
    }

    public MediaType getOutputMediaType() {
        // Reads the callback's capture mode at call time, not the captured data; any mode other
        // than VIDEO gives IMAGE.
        return captureCallback.getCaptureMode() == CaptureMode.VIDEO ? MediaType.VIDEO : MediaType.IMAGE;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera is opened on each resume and closed on each pause, before the superclass
        // pause runs.
        cameraView.open();
    }

    @Override
    public void onPause() {
        cameraView.close();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The view is destroyed before the superclass teardown; the bus is unregistered through
        // the static helper with the injected instance.
        cameraView.destroy();
        super.onDestroy();
        EventBus.unregister(eventBus, this);
    }

    /**
     * Should the camera play a sound when an image is taken. Preferably when the phone is not in
     * silent mode
     *
     * @return true if capture sounds should be played
     */
    public final boolean shouldPlayShutterSounds() {
        boolean playShutterSound = false;
        AudioManager audioManager = (AudioManager)getActivity().getSystemService(Context.AUDIO_SERVICE);

        int musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int notificationVolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        int ringVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        // Sound is possible only if music, notification and ring volumes are all non-zero; for
        // example, a ring volume of 0 returns false without consulting RingerHelper.
        if (musicVolume != 0 && notificationVolume != 0 && ringVolume != 0) {
            Triple<Integer, Boolean, Boolean> ringerModeInfo = RingerHelper.getRingerModeInfo(getActivity());
            // A null ringer info also yields false; otherwise the triple's second element decides.
            if (ringerModeInfo != null) {
                playShutterSound = ringerModeInfo.getSecond();
            }
        }
        return playShutterSound;
    }

    @SuppressLint("StaticFieldLeak")
    public void saveOutput(Object rawData, MediaType mediaType) {
        Uri output = generateTempCameraFileUri(mediaType);
        ContentResolver contentResolver = getActivity().getContentResolver();
        final MediaType outputMediaType = getOutputMediaType();

        new AsyncTask<Object, Void, Uri>() {
            @Override
            protected Uri doInBackground(Object... params) {
                // Runs off the main thread; a null result means nothing is delivered.
                return mediaControl.storeFile(contentResolver, params[0], output);
            }

            @Override
            protected void onPostExecute(Uri uri) {
                // Runs on the main thread after storing, when the fragment may no longer have a
                // live activity.
                Activity activity = getActivity();
                // Only deliver the result while the activity is alive and the file was stored
                if (ActivityUtils.isAlive(activity) && uri != null) {
                    captureCallback.onCameraCapture(
                            new WrappedUri.Builder(uri, new MediaMetadata(outputMediaType))
                                    .build()
                    );
                    // Refreshes the menu now that the capture has completed.
                    activity.invalidateOptionsMenu();
                }
            }
        }.execute(rawData);
    }

    public void startVideoRecording() {
        // Flash ON becomes TORCH for continuous light while recording; stopVideoRecording turns it
        // back.
        if (cameraView.getFlash() == Flash.ON) {
            cameraView.setFlash(Flash.TORCH);
        }
        // Keeps the screen in its current orientation for the recording.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        // nanoTime keeps successive video file names distinct within the temp dir.
        File videoFile = new File(mediaControl.getPrivateTempDir(), "tempVideoFile" + System.nanoTime() + ".vid");
        cameraView.takeVideo(videoFile);
        // Refreshes the menu, whose flash items depend on the recording state.
        invalidateOptionsMenu();
    }

    public void stopVideoRecording() {
        // TORCH goes back to ON before stopping; the finished file arrives later through
        // onVideoTaken.
        if (cameraView.getFlash() == Flash.TORCH) {
            cameraView.setFlash(Flash.ON);
        }
        cameraView.stopVideo();
        invalidateOptionsMenu();
    }

    @Subscribe
    public void onMediaEditorOptionsEvent(MediaEditorOptionsEvent event) {
        Timber.d("onMediaEditorOptionsEvent() called with %s", event);
        if (event.getType() == MediaEditorOptionsEvent.Type.CAMERA_TOGGLE_PHOTO_CLICKED) {
            toggleCameraMode(CaptureMode.PHOTO);
        } else if (event.getType() == MediaEditorOptionsEvent.Type.CAMERA_TOGGLE_VIDEO_CLICKED) {
            toggleCameraMode(CaptureMode.VIDEO);
        } else if (event.getType() == MediaEditorOptionsEvent.Type.CAMERA_FACING_TOGGLED) {
            cameraView.toggleFacing();
        } else if (event.getType() == MediaEditorOptionsEvent.Type.CAMERA_VIDEO_TIMEOUT) {
            stopVideoRecording();
        } else if (event.getType() == MediaEditorOptionsEvent.Type.CAMERA_TAKE_PICTURE) {
            cameraView.setPlaySounds(shouldPlayShutterSounds());
            cameraView.takePicture();
            logEvent("photo");
        } else if (event.getType() == MediaEditorOptionsEvent.Type.CAMERA_START_VIDEO) {
            startVideoRecording();
            logEvent("video");
        } else if (event.getType() == MediaEditorOptionsEvent.Type.CAMERA_STOP_VIDEO) {
            cameraView.setPlaySounds(shouldPlayShutterSounds());
            stopVideoRecording();
        }
    }
}
