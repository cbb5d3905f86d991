/*
 * Drives a CameraView for a host activity that must implement CameraCaptureCallback.
 * onActivityCreated binds the view, restores the saved flash mode, applies the host's capture mode
 * and listens for pictures, videos and errors. Shutter, recording, facing and mode commands arrive
 * as MediaEditorOptionsEvent posts on the injected EventBus, which is registered in
 * onActivityCreated and unregistered in onDestroy. Each captured picture or video goes through
 * saveOutput, which stores it off the main thread at a temp file URI and passes the result back to
 * the host. The camera is opened in onResume and closed in onPause, and the options menu shows one
 * icon for the current flash mode.
 */
package com.lanvovo.android.ui.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.lanvovo.android.analytics.LanvovoEventData;
import com.lanvovo.android.call.utils.RingerHelper;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.editor.events.MediaEditorOptionsEvent;
import com.lanvovo.android.media.ui.activity.BaseMediaPreviewActivity;
import com.lanvovo.android.media.ui.util.CameraCaptureCallback;
import com.lanvovo.android.media.ui.util.CaptureMode;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AnalyticsExtensionsKt;
import com.lanvovo.android.util.AppExtensionsKt;
import com.lanvovo.android.util.EventBus;
import com.lanvovo.android.util.ToastExtensionsKt;
import com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic;
import com.lanvovo.protocol.AttachmentsProto.Attachment;
import com.squareup.otto.Subscribe;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * This class encapsulates all operations related to capturing video and photos using {@link CameraView}
 */
@Deprecated
public class LanvovoCameraFragment extends Hilt_LanvovoCameraFragment {
    /**
     * Bound in onActivityCreated, so methods that use it, including onResume and onPause, rely on
     * that callback having run first.
     */
    public CameraView cameraView;

    /**
     * The host activity itself; it holds the capture mode that toggleCameraMode writes and
     * getOutputMediaType reads, and it receives each saved capture.
     */
    public CameraCaptureCallback captureCallback;

    @Inject
    MediaControl mediaControl;

    @Inject
    EventBus eventBus;

    @Inject
    SharedPreferences sharedPreferences;

    /**
     * Read from the host's disable_event_logging extra; when true, logEvent records nothing.
     */
    public boolean disableEventLogging;

    /**
     * setHasOptionsMenu makes onCreateOptionsMenu and onPrepareOptionsMenu take part in the host's
     * menu, which holds the flash icons.
     */
    public LanvovoCameraFragment() {
        super(R.layout.fragment_lanvovo_camera);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Activity attachedActivity = getActivity();

        // Checked before anything else, so a wrong host fails at once instead of on the first
        // capture.
        if (!(attachedActivity instanceof CameraCaptureCallback)) {
            throw new IllegalArgumentException("Attached activity must implement CaptureCallback");
        }

        disableEventLogging = getBooleanExtra("disable_event_logging");

        captureCallback = (CameraCaptureCallback) attachedActivity;

        cameraView = findViewById(R.id.camera);
        cameraView.mapGesture(Gesture.PINCH, GestureAction.ZOOM); // Pinch to zoom!
        cameraView.mapGesture(Gesture.SCROLL_HORIZONTAL, GestureAction.ZOOM); // Horizontal to zoom!
        cameraView.mapGesture(Gesture.SCROLL_VERTICAL, GestureAction.ZOOM); // Vertical to zoom!

        // The stored string must name a Flash constant, because valueOf throws otherwise; the
        // shown code writes this key only through changeFlashMode using mode.name(), and a missing
        // preference falls back to AUTO.
        changeFlashMode(Flash.valueOf(sharedPreferences.getString("PREF_LANVOVO_CAMERA_FLASH_MODE", Flash.AUTO.name())));

        // Applies the mode the host already holds, so the view's mode, audio and focus marker
        // match it from the start.
        toggleCameraMode(captureCallback.getCaptureMode());

        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                byte[] img = result.getData();
                Timber.d("onImage: %d", img.length);
                // The image arrives as bytes and the video as a File; saveOutput accepts either as
                // an Object and leaves the format to MediaControl.storeFile.
                saveOutput(img, Attachment.Type.IMAGE);
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                File video = result.getFile();
                Timber.d("onVideo: %s", video);
                saveOutput(video, Attachment.Type.VIDEO);
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                Timber.e(exception, "Camera error (%s)", cameraView.getMode());
                // Only an error in video mode stops recording, which also turns TORCH back to ON;
                // errors in picture mode are only logged.
                if (cameraView.getMode() == Mode.VIDEO) {
                    stopVideoRecording();
                }
            }
        });
        // Registration comes last, after cameraView and captureCallback are set, because the event
        // handlers use both.
        eventBus.register(this);
    }

    /**
     * Writes the mode to the host first so that getOutputMediaType and later reads see it. It then
     * sets the view to video with audio on, or to picture with audio off and an autofocus marker.
     */
    public void toggleCameraMode(CaptureMode captureMode) {
        captureCallback.setCaptureMode(captureMode);
        if (captureMode == CaptureMode.VIDEO) {
            cameraView.setMode(Mode.VIDEO);
            cameraView.setAudio(Audio.ON);
        } else {
            cameraView.setMode(Mode.PICTURE);
            cameraView.setAutoFocusMarker(new DefaultAutoFocusMarker());
            cameraView.setAudio(Audio.OFF);
        }
    }

    /**
     * Assumes a live host is a BaseMediaPreviewActivity, because the cast throws otherwise; a host
     * that is no longer alive counts as not recording.
     */
    private boolean isRecordingVideo() {
        Activity activity = getActivity();
        return ActivityUtils.isAlive(activity) && ((BaseMediaPreviewActivity) activity).isRecordingVideo();
    }

    /**
     * Logs a CAMERA_SHUTTER analytic tagged with the given context, such as "photo" or "video".
     * Nothing is logged when the host is gone or when logging is disabled.
     */
    public final void logEvent(String context) {
        Activity attachedActivity = getActivity();

        if (ActivityUtils.isAlive(attachedActivity) && !disableEventLogging) {
            AnalyticsExtensionsKt.logEvent(new LanvovoEventData(UserAnalytic.Type.CAMERA_SHUTTER).setAnalyticsContext(context), attachedActivity);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.lanvovo_camera, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Only the icon for the current mode is visible, and all three are hidden while recording.
        // TORCH shows the "on" icon because recording swaps ON for TORCH.
        Flash flash = cameraView.getFlash();
        boolean isRecordingVideo = isRecordingVideo();
        menu.findItem(R.id.action_flash_auto).setVisible(!isRecordingVideo && flash == Flash.AUTO);
        menu.findItem(R.id.action_flash_off).setVisible(!isRecordingVideo && flash == Flash.OFF);
        menu.findItem(R.id.action_flash_on).setVisible(!isRecordingVideo && (flash == Flash.ON || flash == Flash.TORCH));

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The visible icon shows the current mode, so a tap moves to the next mode in the cycle
        // AUTO, ON, OFF, AUTO; for example, tapping the auto icon selects ON.
        if (item.getItemId() == R.id.action_flash_auto) {
            // Enable flash
            return changeFlashMode(Flash.ON);
        } else if (item.getItemId() == R.id.action_flash_off) {
            return changeFlashMode(Flash.AUTO);
        } else if (item.getItemId() == R.id.action_flash_on) {
            return changeFlashMode(Flash.OFF);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the mode under the key read in onActivityCreated and refreshes the menu icons. If
     * setFlash throws, the preference and menu stay unchanged and a toast appears when the host is
     * alive. The false result tells onOptionsItemSelected that the item was not handled.
     */
    public boolean changeFlashMode(Flash mode) {
        try {
            cameraView.setFlash(mode);
            sharedPreferences.edit().putString("PREF_LANVOVO_CAMERA_FLASH_MODE", mode.name()).apply();

            invalidateOptionsMenu();
            return true;
        } catch (RuntimeException ex) {
            Timber.e(ex, "error changing flash mode");
            Activity activity = getActivity();
            if (ActivityUtils.isAlive(activity)) {
                ToastExtensionsKt.showToast(activity, R.string.error_something_went_wrong, 0);
            }
            return false;
        }
    }

    /**
     * Names a file in MediaControl's private temp dir and turns it into a URI through
     * createFileUri; this method does not create the file.
     */
    public Uri generateTempCameraFileUri(Attachment.Type type) {
        File file = generateTempCameraFile(mediaControl.getPrivateTempDir(), type);
        return AppExtensionsKt.createFileUri(getContext(), file);
    }

    /**
     * Example: at 1700000000000 ms an image gives "~lanvovo_camera-1700000000000-image.tmp". Two
     * calls in the same millisecond for the same type give the same name.
     */
    public File generateTempCameraFile(File tempDir, Attachment.Type type) {
        String filename = "~siilo_camera-{0}-{1}.tmp"
                .replace("{0}", String.valueOf(System.currentTimeMillis()))
                .replace("{1}", type.name().toLowerCase());

        return new File(tempDir, filename);
    }

    /**
     * Derives the type from the host's current capture mode, not from what was captured: VIDEO
     * mode gives VIDEO and any other mode gives IMAGE.
     */
    public Attachment.Type getOutputMediaType() {
        return captureCallback.getCaptureMode() == CaptureMode.VIDEO ? Attachment.Type.VIDEO : Attachment.Type.IMAGE;
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.open();
    }

    @Override
    public void onPause() {
        // The camera is released before the fragment pauses and reopened in onResume, so it is
        // held only while the fragment is resumed.
        cameraView.close();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Frees the view's camera resources and stops event delivery, balancing the registration
        // in onActivityCreated.
        cameraView.destroy();
        super.onDestroy();
        EventBus.unregister(eventBus, this);
    }

    /**
     * Returns true only when the music, notification and ring streams all have non-zero volume and
     * the ringer helper reports vibrate; a muted stream or null ringer info gives false. The
     * result is passed to setPlaySounds before a picture is taken or a video is stopped.
     */
    private boolean shouldPlayShutterSounds() {
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        boolean silentRingerMode = false;

        // only check the ringer mode if none of the audio streams is muted
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0 &&
                audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0 &&
                audioManager.getStreamVolume(AudioManager.STREAM_RING) != 0) {
            RingerHelper.RingerModeInfo ringerInfo = RingerHelper.Companion.getRingerModeInfo(getActivity());
            silentRingerMode = ringerInfo != null && ringerInfo.getVibrate();
        }

        return silentRingerMode;
    }

    /**
     * Saves the given output from the camera and sends the results to the {@link #captureCallback}.
     */
    public void saveOutput(final Object output, final Attachment.Type type) {
        // These values are read on the main thread before the task starts, so doInBackground uses
        // only them and mediaControl. The type argument names the temp file, while the attachment
        // type sent to the host comes from the current capture mode.
        final Uri outputFileUri = generateTempCameraFileUri(type);
        final ContentResolver contentResolver = getActivity().getContentResolver();
        final Attachment.Type outputMediaType = getOutputMediaType();

        new AsyncTask<Object, Void, Uri>() {
            @Override
            protected Uri doInBackground(Object... strings) {
                // storeFile writes the output to the temp URI; a null result means nothing reaches
                // the host.
                return mediaControl.storeFile(contentResolver, output, outputFileUri);
            }

            @Override
            protected void onPostExecute(Uri uri) {
                Activity activity = getActivity();
                // The host may have gone away while storing ran, so the callback fires only for a
                // live host and a non-null URI, and the menu is refreshed afterwards.
                if (ActivityUtils.isAlive(activity) && uri != null) {
                    captureCallback.onCameraCapture(new WrappedUri.Builder(uri, new MediaMetadata(outputMediaType)).build());
                    activity.invalidateOptionsMenu();
                }
            }
        }.execute(output);
    }

    public void startVideoRecording() {
        // during recording, flash TORCH mode is enabled.
        if (cameraView.getFlash() == Flash.ON) {
            cameraView.setFlash(Flash.TORCH);
        }
        // Locks the current screen orientation for the recording, and names the temp video file
        // after its System.nanoTime start value.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        File video = new File(mediaControl.getPrivateTempDir(), "tempVideoFile" + System.nanoTime() + ".vid");
        cameraView.takeVideo(video);
        invalidateOptionsMenu();
    }

    public void stopVideoRecording() {
        // Reverses the TORCH swap from startVideoRecording. That swap calls setFlash directly
        // rather than changeFlashMode, so it is never written to the preference. The finished file
        // arrives through onVideoTaken.
        if (cameraView.getFlash() == Flash.TORCH) {
            cameraView.setFlash(Flash.ON);
        }
        cameraView.stopVideo();
        invalidateOptionsMenu();
    }

    @Subscribe
    public void onMediaEditorOptionsEvent(MediaEditorOptionsEvent event) {
        Timber.d("onMediaEditorOptionsEvent() called with %s", event);

        // Each event type maps to at most one action, and types not listed here are ignored.
        // Sounds are set before taking a picture and before stopping a video, and shutter
        // analytics are logged only for taking a picture and starting a video.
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
