/*
 * Starts media picking from an in-app archive picker, the system document picker or an in-app
 * camera screen, asking for runtime permissions first. When a permission is missing, the picking
 * call is stored in pendingActionsMap under its permission request code and replayed from
 * onRequestPermissionsResult once granted; a denial shows an error dialog. Launches go through the
 * fragment when one is given, otherwise the activity, so the host must forward
 * onRequestPermissionsResult and onActivityResult here. onActivityResult maps the request code to
 * a MediaRequestCode, extracts WrappedUris and reports them to the callbacks and, for an
 * AnalyticsEventHandler fragment, the outcome.
 */
package com.lanvovo.nucleus.android.media.util;

import static com.lanvovo.tompoes.android.util.PermissionsUtils.hasGrantedPermission;
import static com.lanvovo.tompoes.util.ActivityUtils.isAlive;
import static com.lanvovo.tompoes.util.CollectionUtils.orEmpty;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.control.ControlsEntryPoint;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.media.MediaDescriptor;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.nucleus.android.media.ui.activity.MediaPreviewActivity;
import com.lanvovo.nucleus.android.media.ui.util.CaptureMode;
import com.lanvovo.nucleus.android.ui.util.PreviewMediaAccessCallbacks;
import com.lanvovo.tompoes.android.util.PermissionsUtils;
import com.lanvovo.tompoes.ui.dialog.MessageDialog;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.CollectionUtils;

import dagger.hilt.android.EntryPointAccessors;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Helper class to add media opening/picking from various sources, with proper permission checks, etc.
 */
public class MediaAccessHelper {


    /**
     * The {@link FragmentActivity} to which this instance is connected.
     */
    public final FragmentActivity activity;

    /**
     * The {@link Fragment} to which this instance is connected.
     * Might be {@code null} if we're operating on the level of an {@link Activity}.
     */
    public final Fragment fragment;

    /**
     * The {@link MediaAccessCallbacks} to be notified of actions.
     */
    public final MediaAccessCallbacks callbacks;

    /**
     * Holds at most one pending action per permission request code; a second request with the same
     * code before its result replaces the first.
     */
    public Map<Integer, Runnable> pendingActionsMap = new ConcurrentHashMap<>();

    public final ControlsEntryPoint hiltEntryPoint;

    /**
     * Read by pickFromGallery to allow multiple selection in the document picker; written through
     * the synchronized setter below.
     */
    public boolean supportsAddMultiple;

    private static final String MIME_TYPE_PDF = "application/pdf";

    private static final String MIME_TYPE_AUDIO_AAC = "audio/aac";

    private static final String MIME_TYPE_ANY = "*/*";

    private static final String FROM_MEDIA_PREVIEW = "from_media_confirmation";

    /**
     * The permission codes 30, 40 and 50 do not overlap the media request codes 110 to 150, so
     * they never resolve through MediaRequestCode.valueOf(int).
     */
    private static final int MY_PERMISSIONS_REQUEST_GALLERY_READ_EXTERNAL_STORAGE = 30;

    private static final int MY_PERMISSIONS_REQUEST_USE_CAMERA = 40;

    private static final int MY_PERMISSIONS_REQUEST_MICROPHONE = 50;

    // <editor-fold desc="Constructors">

    /**
     * Creates an access helper with the given {@code fragment} and {@code callbacks} to work with.
     *
     * @param fragment the {@link Fragment} to use as a source of events, files, information, etc.
     * @param callbacks the {@link MediaAccessCallbacks} that are to be notified
     */
    public MediaAccessHelper(final Fragment fragment, final MediaAccessCallbacks callbacks) {
        // The activity is taken from the fragment once, at construction, so the fragment should
        // already be attached when this runs.
        this(fragment.getActivity(), fragment, callbacks);
    }

    /**
     * Creates an access helper with the given {@code activity} and {@code callbacks} to work with.
     *
     * @param activity the {@link FragmentActivity} to use as a source of events, files, information, etc.
     * @param callbacks the {@link MediaAccessCallbacks} that are to be notified
     */
    public MediaAccessHelper(final FragmentActivity activity, final MediaAccessCallbacks callbacks) {
        this(activity, null, callbacks);
    }

    /**
     * Creates an access helper with the given {@code activity} to work with.
     *
     * @param activity the {@link FragmentActivity} to use as a source of events, files, information, etc.
     * @param fragment the {@link Fragment} to use as a source of events, files, information, etc. May be {@code null}.
     * @param callbacks the {@link MediaAccessCallbacks} that are to be notified
     */
    public MediaAccessHelper(final FragmentActivity activity, final Fragment fragment, final MediaAccessCallbacks callbacks) {
        this.activity = activity;
        this.fragment = fragment;
        this.callbacks = callbacks;

        // Resolved once from the application component; getMediaControl reads MediaControl through
        // it on every call.
        hiltEntryPoint = EntryPointAccessors.fromApplication(activity, ControlsEntryPoint.class);
    }

    /**
     * Returns this, so the call can be chained onto a constructor.
     */
    public synchronized MediaAccessHelper setSupportsAddMultiple(boolean supportsAddMultiple) {
        this.supportsAddMultiple = supportsAddMultiple;
        return this;
    }

    public synchronized boolean isSupportsAddMultiple() {
        return supportsAddMultiple;
    }

    // </editor-fold>

    // <editor-fold desc="Archive">

    public void pickFromArchive(@Nullable final MediaType mediaType) {
        // Defaults to a selection limit of 6.
        pickFromArchive(mediaType, 6);
    }

    public void pickFromArchive(@Nullable final MediaType mediaType, final int selectionLimit) {
        if (!isAlive(activity)) return;

        final int requestCode = MediaRequestCode.REQUEST_CODE_ARCHIVE.getCode();

        // The custom action plus setPackage limits resolution to this app's own activities;
        // selection_limit tells that picker how many items may be chosen.
        Intent pickFromArchiveIntent = new Intent("com.lanvovo.android.action.ACTION_MEDIA_PICKER").putExtra("selection_limit", selectionLimit);
        pickFromArchiveIntent.setPackage(activity.getPackageName());

        // A null media type leaves the intent without a type; a type outside the four cases throws
        // IllegalArgumentException before anything is launched.
        if (mediaType != null) {
            switch (mediaType) {
                case IMAGE:
                    pickFromArchiveIntent.setType("image/*");
                    break;
                case VIDEO:
                    pickFromArchiveIntent.setType("video/*");
                    break;
                case PDF:
                    pickFromArchiveIntent.setType("application/pdf");
                    break;
                case AUDIO:
                    pickFromArchiveIntent.setType("audio/*");
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported media type: " + mediaType);
            }
        }

        startActivityForResult(requestCode, pickFromArchiveIntent);
    }

    // </editor-fold>

    // <editor-fold desc="Gallery">

    public void pickFromGallery() {
        // No media type means the document picker accepts any MIME type, with a limit of 6.
        pickFromGallery(null, 6);
    }

    public void pickFromGallery(@Nullable final MediaType mediaType, int selectionLimit) {
        if (!isAlive(activity)) return;

        try {
            // Re-invokes this same method with the same arguments, so after a grant the permission
            // check runs again and then falls through to the launch.
            Runnable pendingAction = () -> pickFromGallery(mediaType, selectionLimit);
            if (!hasGrantedPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestPermission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        MY_PERMISSIONS_REQUEST_GALLERY_READ_EXTERNAL_STORAGE,
                        null,
                        pendingAction
                );
                return;
            }

            final int requestCode = MediaRequestCode.REQUEST_CODE_GALLERY.getCode();
            Intent intent = new Intent();
            if (mediaType != null) {
                switch (mediaType) {
                    case IMAGE:
                        intent.setType("image/*");
                        break;
                    case VIDEO:
                        intent.setType("video/*");
                        break;
                    case PDF:
                        intent.setType(MIME_TYPE_PDF);
                        break;
                    case AUDIO:
                        intent.setType(MIME_TYPE_AUDIO_AAC);
                        break;
                    default:
                        throw new IllegalArgumentException("Unsupported media type: " + mediaType);
                }
            } else {
                intent.setType(MIME_TYPE_ANY);
            }

            // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE offers only documents that can be opened
            // as a stream.
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            if (isSupportsAddMultiple()) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }

            startActivityForResult(requestCode, intent);
        } catch (SecurityException e) {
            Timber.w(e, "Error while acquiring permission");
            handleDeniedPermission(null);
        }
    }

    /**
     * Launching through the fragment makes the result arrive in the fragment's onActivityResult;
     * without a fragment, the activity receives it. If no app handles the intent, a toast is shown
     * instead and no result comes back.
     */
    public void startActivityForResult(int requestCode, Intent intent) {
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            Timber.e(e,"No activity found to handle intent: %s", intent);
            AndroidUtils.showToast(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT);
        }
    }

    // </editor-fold>

    // <editor-fold desc="Camera">

    public void pickFromCamera(@Nullable final MediaType mediaType) {
        // Defaults to a selection limit of 6.
        pickFromCamera(mediaType, 6);
    }

    public void pickFromCamera(@Nullable final MediaType mediaType, int selectionLimit) {
        if (!isAlive(activity)) return;

        try {
            // Mirrors the gallery flow: the deferred lambda calls this method again once the
            // camera permission is granted.
            if (!hasGrantedPermission(activity, Manifest.permission.CAMERA)) {
                requestPermission(
                        Manifest.permission.CAMERA,
                        MY_PERMISSIONS_REQUEST_USE_CAMERA,
                        null,
                        () -> pickFromCamera(mediaType, selectionLimit)
                );
                return;
            }

            openCamera(mediaType, selectionLimit);
        } catch (SecurityException e) {
            Timber.w(e, "Error while acquiring permission");
            handleDeniedPermission(null);
        }
    }

    /**
     * Only IMAGE and VIDEO map to a capture mode; PDF, AUDIO and any other type throw
     * IllegalArgumentException.
     */
    public final CaptureMode getCameraMode(MediaType mediaType) {
        switch (mediaType) {
            case IMAGE:
                return CaptureMode.PHOTO;
            case VIDEO:
                return CaptureMode.VIDEO;
            default:
                throw new IllegalArgumentException("Unsupported media type: " + mediaType);
        }
    }

    public void openCamera(MediaType mediaType, int selectionLimit) {
        // Resolved before the host check, so an unsupported type throws even when the preview
        // activity is already the host.
        CaptureMode captureMode = getCameraMode(mediaType);

        // When the host is already the preview activity, the mode is handed to its openCamera, and
        // no new activity or request code is involved.
        if (activity instanceof MediaPreviewActivity) {
            ((MediaPreviewActivity) activity).openCamera(captureMode);
        } else {
            Timber.d("openCamera() using IN-APP camera");
            Intent cameraMediaPreviewIntent = createCameraMediaPreviewIntent(captureMode, selectionLimit);

            int requestCode;

            // Separate request codes let a photo capture (120) be told apart from a video capture
            // (145), although onActivityResult treats both alike.
            switch (mediaType) {
                case IMAGE:
                    requestCode = MediaRequestCode.REQUEST_CODE_CAMERA.getCode();
                    break;
                case VIDEO:
                    requestCode = MediaRequestCode.REQUEST_CODE_CAMERA_VIDEO.getCode();
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported media type: " + mediaType);
            }

            if (fragment != null) {
                fragment.startActivityForResult(cameraMediaPreviewIntent, requestCode);
            } else {
                activity.startActivityForResult(cameraMediaPreviewIntent, requestCode);
            }
        }
    }

    /**
     * Creates the default camera media preview activity intent with all the required configurations.
     */
    public final Intent createCameraMediaPreviewIntent(CaptureMode captureMode, int selectionLimit) {
        Intent result = new Intent(activity, MediaPreviewActivity.class);
        result.putExtra("selection_limit", selectionLimit);
        result.putExtra("camera_mode", captureMode);

        // A limit of exactly 1 disables switching the capture mode on the preview screen; any
        // other limit leaves that extra unset.
        if (selectionLimit == 1) {
            result.putExtra("allow_change_capture_mode", false);
        }

        // The callbacks run last, so any extras they put override the ones set above.
        callbacks.configureMediaPreviewIntent(result);
        return result;
    }

    // </editor-fold>

    // <editor-fold desc="RTE">

    public void requestPermission(String permission, final int requestCode, final String explanation, Runnable pendingAction) {
        // The action is stored before the request is made, so the result handler can find it; a
        // null action is not stored, and a later grant then runs nothing.
        if (pendingAction != null) {
            pendingActionsMap.put(requestCode, pendingAction);
        }

        if (fragment != null) {
            PermissionsUtils.requestPermission(fragment, permission, requestCode, explanation);
        } else {
            PermissionsUtils.requestPermission(activity, permission, requestCode, explanation);
        }
    }

    /**
     * Must be forwarded from the host's permission callback. The pending action is removed whether
     * or not the permission was granted, so it runs at most once and a denial discards it. Only
     * the first grant result is checked, and an empty results array counts as denied. Request
     * codes other than the three permission codes are left untouched.
     */
    public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults) {
        if (!isAlive(activity)) {
            return;
        }

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_GALLERY_READ_EXTERNAL_STORAGE:
            case MY_PERMISSIONS_REQUEST_USE_CAMERA:
            case MY_PERMISSIONS_REQUEST_MICROPHONE:
                Runnable action = pendingActionsMap.remove(requestCode);
                boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (granted) {
                    if(action != null) {
                        action.run();
                    }
                } else {
                    // permission denied
                    if (requestCode == MY_PERMISSIONS_REQUEST_GALLERY_READ_EXTERNAL_STORAGE) {
                        handleDeniedPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                    } else if (requestCode == MY_PERMISSIONS_REQUEST_USE_CAMERA) {
                        handleDeniedPermission(Manifest.permission.CAMERA);
                    } else if (requestCode == MY_PERMISSIONS_REQUEST_MICROPHONE) {
                        handleDeniedPermission(Manifest.permission.RECORD_AUDIO);
                    }
                }
                break;
        }
    }

    public final void handleDeniedPermission(final String permission) {
        // new Handler() binds to the calling thread's looper, so that thread must have one.
        // Posting defers the dialog, which is why the activity is checked again inside.
        new Handler().post(() -> {
            if (!isAlive(activity)) return;

            String errorMessage;
            String dialogTag;

            if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                errorMessage = activity.getString(R.string.permission_request_message_denial_error_read_external_storage);
                dialogTag = "read_external_storage_permission_denied";
            } else if (Manifest.permission.CAMERA.equals(permission)) {
                errorMessage = activity.getString(R.string.permission_request_message_denial_error_camera);
                dialogTag = "camera_permission_denied";
            } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
                errorMessage = activity.getString(R.string.permission_request_message_denial_error_record_audio);
                dialogTag = "record_audio_permission_denied";
            } else {
                // Any other value, including the null passed from the SecurityException paths,
                // falls back to the generic message.
                errorMessage = activity.getString(R.string.permission_request_message_denial_generic_error_permission);
                dialogTag = "generic_permission_denied";
            }

            // Each permission gets its own fragment tag, so the dialogs can be told apart in the
            // fragment manager.
            MessageDialog.Creator
                    .create(activity.getString(R.string.dialog_error_title),
                            errorMessage,
                            activity.getString(R.string.ok),
                            false)
                    .show(activity.getSupportFragmentManager(), dialogTag);
        });
    }

    /**
     * Always returns false, even for results it handled.
     */
    public boolean onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Timber.d("onActivityResult() called with resultCode: " + resultCode + ", requestCode: " + requestCode + ", data: " + data);

        if (!isAlive(activity)){
            return false;
        }

        try {
            // Throws IllegalArgumentException for codes outside MediaRequestCode, e.g. 30 or an
            // unrelated code from the host; the catch below then logs it and ignores the result.
            MediaRequestCode mediaRequestCode = MediaRequestCode.valueOf(requestCode);

            // A null intent counts as not coming from the preview screen.
            final boolean fromMediaPreview = data != null && data.getBooleanExtra(FROM_MEDIA_PREVIEW, false);

            switch (resultCode) {
                case Activity.RESULT_OK:
                    switch (mediaRequestCode) {
                        case REQUEST_CODE_ARCHIVE:
                        case REQUEST_CODE_GALLERY:
                        case REQUEST_CODE_CAMERA:
                        case REQUEST_CODE_CAMERA_VIDEO:
                            // All four media request codes take this path; the URIs are copied
                            // into an array for the varargs callbacks.
                            List<WrappedUri> wrappedUris = orEmpty(MetadataUtils.retrieveDataFromIntent(activity, data));

                            // Results from the preview screen go to onMediaConfirmationFinished
                            // only when the callbacks support it; otherwise they are reported like
                            // a direct pick.
                            if (fromMediaPreview && callbacks instanceof PreviewMediaAccessCallbacks) {
                                ((PreviewMediaAccessCallbacks) callbacks).onMediaConfirmationFinished(mediaRequestCode, wrappedUris.toArray(new WrappedUri[0]));
                            } else {
                                onMediaPicked(mediaRequestCode, wrappedUris.toArray(new WrappedUri[0]));
                            }
                            break;
                    }

                    // Success is reported to analytics only for results from the preview screen;
                    // direct picks from the gallery or archive report nothing here.
                    if (fromMediaPreview && fragment instanceof AnalyticsEventHandler) {
                        ((AnalyticsEventHandler) fragment).mediaPicked(mediaRequestCode, true);
                    }
                    break;
                // Every non-OK result code, such as a cancel, lands here. Photo editors are
                // cleared only for preview results, but failure is reported whether or not the
                // result came from the preview screen.
                default:
                    if (fromMediaPreview) {
                        this.getMediaControl().clearPhotoEditors();
                    }

                    if (fragment instanceof AnalyticsEventHandler) {
                        ((AnalyticsEventHandler) fragment).mediaPicked(mediaRequestCode, false);
                    }
            }
        } catch (IllegalArgumentException e) {
            // This catch also covers an IllegalArgumentException thrown from inside the callbacks,
            // not only the one from valueOf.
            Timber.d("error on sending media %s", e.getMessage());
            // Ignore here, as this might just be a random request code
            Timber.i("ignoring non media request code...requestCode: %d exception: %s ", requestCode, e.toString());
        }
        return false;
    }

    /**
     * Looked up through the Hilt entry point on every call rather than kept in a field.
     */
    public MediaControl getMediaControl() {
        return hiltEntryPoint.mediaControl();
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Forwards the URIs unchanged; it is also used for preview results when the callbacks lack
     * preview support.
     */
    public final void onMediaPicked(final MediaRequestCode mediaRequestCode, final WrappedUri... wrappedUris) {
        callbacks.onMediaPicked(mediaRequestCode, wrappedUris);
    }

    // </editor-fold>

    // <editor-fold desc="State Persistence">

    public void onSaveInstanceState(final Bundle outState) {
        // Only logs; neither pendingActionsMap nor supportsAddMultiple is saved, so a pending
        // action is lost if the helper is recreated before the permission result arrives.
        Timber.d("onSaveInstanceState() called");
    }

    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        Timber.d("onRestoreInstanceState() called");
    }

    // </editor-fold>

    // <editor-fold desc="Utility">

    public static void deleteTempLinkedFilesIfNecessary(MediaDescriptor mediaDescriptor) {
        // A null descriptor is ignored. A failed delete is only logged, and the loop goes on, so
        // the remaining files are still tried.
        if (mediaDescriptor != null) {
            Timber.d("deleteTempLinkedFilesIfNecessary() called");
            Set<File> linkedTempFiles = mediaDescriptor.getLinkedTempFiles();

            if (CollectionUtils.isEmpty(linkedTempFiles)) {
                Timber.d("No files to be deleted");
                return;
            }

            for (File linkedTempFile : linkedTempFiles) {
                boolean deleteResult = linkedTempFile.delete();
                Timber.d("Deleted file: " + linkedTempFile + " :: " + deleteResult);
            }
        }
    }

    // </editor-fold>

    // <editor-fold desc="Internal Classes">

    /**
     * Interface defining callbacks with regard to media access events.
     */
    public interface MediaAccessCallbacks {
        /**
         * Called when media is picked.
         *
         * @param requestCode the request code
         * @param wrappedUris the wrapped uris with the media
         */
        void onMediaPicked(final MediaRequestCode requestCode, final WrappedUri... wrappedUris);

        /**
         * Configures the given {@code mediaPreviewIntent} as it was produced by {@link MediaAccessHelper#createCameraMediaPreviewIntent(CaptureMode, int)}.
         *
         * @param mediaPreviewIntent the intent to configure
         */
        default void configureMediaPreviewIntent(final Intent mediaPreviewIntent) { /* no op */ }
    }

    /**
     * Interface for classes that host media access helpers.
     */
    public interface MediaAccessHelperHolder {
        /**
         * Gets the media access helper to be used.
         */
        MediaAccessHelper getMediaAccessHelper();
    }

    // </editor-fold>

    // <editor-fold desc="Inner class - MediaRequestCode">
    /**
     * Request codes used for different types of media picking operations.
     */
    public enum MediaRequestCode {
        /** Request code for gallery picking requests */
        REQUEST_CODE_GALLERY(110),

        /** Request code for capture media requests */
        REQUEST_CODE_CAMERA(120),

        /** Request code for capture video media requests */
        REQUEST_CODE_CAMERA_VIDEO(145),

        /** Request code for archive picking requests */
        REQUEST_CODE_ARCHIVE(150);

        MediaRequestCode(int code) {
            this.code = code;
        }

        private final int code;

        public int getCode() {
            return code;
        }

        /**
         * A linear search over the four constants, e.g. 145 returns REQUEST_CODE_CAMERA_VIDEO. A
         * code matching none, such as 40, throws IllegalArgumentException, and onActivityResult
         * relies on this to ignore request codes that are not media requests.
         */
        public static MediaRequestCode valueOf(int value) {
            for (MediaRequestCode my : MediaRequestCode.values()) {
                if (my.getCode() == value) {
                    return my;
                }
            }
            throw new IllegalArgumentException("No MediaRequestCode with the given value: " + value);
        }
    }
    // </editor-fold>
}
