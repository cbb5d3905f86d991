/*
 * Starts media picking from three sources and routes the results back to a MediaAccessCallbacks.
 * The sources are the in-app archive gallery, the system document picker and the in-app camera in
 * MediaPreviewActivity. Every launch and permission request goes through the fragment when one was
 * given, otherwise through the activity. When a permission is missing, the retry is stored in
 * pendingActionsMap under its permission code (30 storage, 40 camera) and the permission is
 * requested. The host must then forward onRequestPermissionsResult, which runs the retry on grant
 * or shows a denial dialog. The host must also forward onActivityResult, which maps the
 * MediaRequestCode and delivers the returned URIs.
 */
package com.lanvovo.android.media.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.injection.entrypoints.control.ControlsEntryPoint;
import com.lanvovo.android.media.MediaDescriptor;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.ui.activity.MediaPreviewActivity;
import com.lanvovo.android.media.ui.util.CaptureMode;
import com.lanvovo.android.model.MediaSetInfo;
import com.lanvovo.android.ui.dialog.BaseDialog;
import com.lanvovo.android.ui.dialog.ConfirmationDialog;
import com.lanvovo.android.ui.util.PreviewMediaAccessCallbacks;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AppExtensionsKt;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.ToastExtensionsKt;
import com.lanvovo.android.util.permissions.PermissionRationaleInfo;
import com.lanvovo.android.util.permissions.PermissionsExtensionsKt;
import com.lanvovo.protocol.AttachmentsProto;

import dagger.hilt.android.EntryPointAccessors;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public class MediaAccessHelper {

    public final Activity activity;
    /**
     * Null when built from an activity only; a non-null fragment takes every launch and permission
     * request, so results arrive at the fragment.
     */
    public final Fragment fragment;
    public final MediaAccessCallbacks callbacks;
    public final ControlsEntryPoint hiltEntryPoint;
    /**
     * At most one retry per permission code; a newer request with the same code replaces the older
     * action.
     */
    public final Map<Integer, Runnable> pendingActionsMap = new ConcurrentHashMap<>();
    /**
     * Read through the synchronized getter when building the gallery intent; true adds
     * EXTRA_ALLOW_MULTIPLE.
     */
    public boolean supportsAddMultiple;

    public MediaAccessHelper(FragmentActivity activity, Fragment fragment, MediaAccessCallbacks callbacks) {
        this.activity = activity;
        this.fragment = fragment;
        this.callbacks = callbacks;
        this.hiltEntryPoint = EntryPointAccessors.fromApplication(activity, ControlsEntryPoint.class);
    }

    public MediaAccessHelper(Fragment fragment, MediaAccessCallbacks callbacks) {
        // The activity comes from the fragment, so the fragment must be attached when the helper
        // is built.
        this(fragment.getActivity(), fragment, callbacks);
    }

    public MediaAccessHelper(FragmentActivity activity, MediaAccessCallbacks callbacks) {
        this(activity, null, callbacks);
    }

    public synchronized MediaAccessHelper setSupportsAddMultiple(boolean supportsAddMultiple) {
        this.supportsAddMultiple = supportsAddMultiple;
        return this;
    }

    public synchronized boolean isSupportsAddMultiple() {
        return supportsAddMultiple;
    }

    public void pickFromArchive(AttachmentsProto.Attachment.Type mediaType) {
        // Default selection limit of 6.
        pickFromArchive(mediaType, 6);
    }

    /**
     * Opens the in-app gallery viewer in picking mode on the pinned media set; no permission check
     * is made here, and the result comes back under code 150.
     */
    public void pickFromArchive(AttachmentsProto.Attachment.Type mediaType, final int count) {
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        int requestCode = MediaRequestCode.REQUEST_CODE_ARCHIVE.getCode();
        Bundle args = new Bundle();
        args.putBoolean("picking_mode", true);
        // The count caps selection in the viewer; "analytics_context" tags the launch.
        args.putInt("selection_limit", count);
        args.putString("analytics_context", "lanvovo_media");
        MediaSetInfo mediaSetInfo = new MediaSetInfo(MediaSetInfo.Type.PINNED, null);
        if (fragment != null) {
            AppExtensionsKt.openMediaGalleryViewer(fragment, mediaSetInfo, args, mediaType, requestCode);
        } else {
            AppExtensionsKt.openMediaGalleryViewer(activity, mediaSetInfo, args, mediaType, requestCode);
        }
    }

    public void pickFromGallery() {
        // A null type opens the picker for any MIME type with the default limit of 6.
        pickFromGallery(null, 6);
    }

    public void pickFromGallery(AttachmentsProto.Attachment.Type mediaType, final int count) {
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        try {
            // Re-entering with the same arguments after a grant passes the permission check and
            // then opens the picker.
            Runnable runnable = () -> pickFromGallery(mediaType, count);

            // Android 13 (API 33) and later use READ_MEDIA_IMAGES; earlier versions use
            // READ_EXTERNAL_STORAGE.
            String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
            if (!PermissionsExtensionsKt.hasGrantedPermission(activity, permission)) {
                // 30: read storage permission request
                requestPermission(permission, 30, null, runnable);
                return;
            }

            int requestCode = MediaRequestCode.REQUEST_CODE_GALLERY.getCode();
            Intent intent = new Intent();

            // Unsupported types throw IllegalArgumentException, which the SecurityException
            // handler below does not catch. AUDIO is narrowed to "audio/aac" only.
            if (mediaType != null) {
                switch (mediaType) {
                    case IMAGE:
                        intent.setType("image/*");
                        break;
                    case VIDEO:
                        intent.setType("video/*");
                        break;
                    case PDF:
                        intent.setType("application/pdf");
                        break;
                    case AUDIO:
                        intent.setType("audio/aac");
                        break;
                    default:
                        throw new IllegalArgumentException("Unsupported media type: " + mediaType);
                }
            } else {
                intent.setType("*/*");
            }
            // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits results to documents that can be
            // opened as streams; the result arrives under code 110.
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (isSupportsAddMultiple()) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }

            startActivityForResult(requestCode, intent);
        } catch (SecurityException ex) {
            Timber.e(ex, "Error while acquiring permission");
            handleDeniedPermission(null);
        }
    }

    /**
     * Launches through the fragment when present so its onActivityResult receives the result. A
     * missing handler activity is logged and shown as a toast instead of crashing.
     */
    public void startActivityForResult(int requestCode, Intent intent) {
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "No activity found to handle intent: %s", intent);
            ToastExtensionsKt.showToast(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT);
        }
    }

    public void pickFromCamera(AttachmentsProto.Attachment.Type mediaType) {
        pickFromCamera(mediaType, 6);
    }

    /**
     * Same pattern as the gallery: without CAMERA the call is stored under code 40 and re-run
     * after a grant.
     */
    public void pickFromCamera(AttachmentsProto.Attachment.Type mediaType, int count) {
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        try {
            if (!PermissionsExtensionsKt.hasGrantedPermission(activity, Manifest.permission.CAMERA)) {
                // 40: camera permission request
                requestPermission(Manifest.permission.CAMERA, 40, null, () -> pickFromCamera(mediaType, count));
                return;
            }

            openCamera(mediaType, count);
        } catch (SecurityException ex) {
            Timber.w(ex, "Error while acquiring permission");
            handleDeniedPermission(null);
        }
    }

    /**
     * Only IMAGE (PHOTO) and VIDEO (VIDEO) map to a capture mode; any other type throws
     * IllegalArgumentException.
     */
    public final CaptureMode getCameraMode(AttachmentsProto.Attachment.Type mediaType) {
        CaptureMode captureMode;
        switch (mediaType) {
            case IMAGE:
                captureMode = CaptureMode.PHOTO;
                break;
            case VIDEO:
                captureMode = CaptureMode.VIDEO;
                break;
            default:
                throw new IllegalArgumentException("Unsupported media type: " + mediaType);
        }
        return captureMode;
    }

    public void openCamera(AttachmentsProto.Attachment.Type mediaType, int count) {
        // Resolved first, so an unsupported type throws before either branch runs.
        CaptureMode captureMode = getCameraMode(mediaType);
        if (activity instanceof MediaPreviewActivity) {
            // Already inside the preview activity: let it open the camera itself
            MediaPreviewActivity mediaPreviewActivity = (MediaPreviewActivity) activity;
            mediaPreviewActivity.openCamera(captureMode);
        } else {
            Timber.d("openCamera() using IN-APP camera");

            Intent intent = createCameraMediaPreviewIntent(captureMode, count);

            int resultCode;

            // Photos return under code 120 and videos under 145, which lets onActivityResult tell
            // them apart.
            switch (mediaType) {
                case IMAGE:
                    resultCode = MediaRequestCode.REQUEST_CODE_CAMERA.getCode();
                    break;
                case VIDEO:
                    resultCode = MediaRequestCode.REQUEST_CODE_CAMERA_VIDEO.getCode();
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported media type: " + mediaType);
            }

            if (fragment != null) {
                fragment.startActivityForResult(intent, resultCode);
            } else {
                activity.startActivityForResult(intent, resultCode);
            }
        }
    }

    public final Intent createCameraMediaPreviewIntent(CaptureMode captureMode, int count) {
        Intent intent = new Intent(activity, MediaPreviewActivity.class);
        intent.putExtra("selection_limit", count);
        intent.putExtra("camera_mode", captureMode);
        // With a single-item limit the preview screen may not switch between photo and video.
        if (count == 1) {
            intent.putExtra("allow_change_capture_mode", false);
        }
        // Runs last so the callbacks can add or override extras before launch; the default does
        // nothing.
        callbacks.configureMediaPreviewIntent(intent);

        return intent;
    }

    public void requestPermission(String permission, int code, PermissionRationaleInfo permissionRationaleInfo, Runnable pendingAction) {
        // A null action stores nothing, so any earlier action under the same code stays in place.
        if (pendingAction != null) {
            pendingActionsMap.put(code, pendingAction);
        }

        if (fragment != null) {
            PermissionsExtensionsKt.requestFragmentPermission(fragment, permission, code, permissionRationaleInfo);
        } else {
            PermissionsExtensionsKt.requestActivityPermission(activity, permission, code, permissionRationaleInfo);
        }
    }

    /**
     * Other request codes are ignored. If the activity is gone, the stored action is left in the
     * map.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        // 30: read storage, 40: camera, 50: record audio
        switch (requestCode) {
            case 30:
            case 40:
            case 50:
                // Removed before the grant check, so a stored action runs at most once and is
                // dropped on denial.
                Runnable runnable = pendingActionsMap.remove(requestCode);
                // Only the first result is examined; an empty array, as when the request is
                // interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (runnable != null) {
                        runnable.run();
                    }
                } else {
                    // Code 30 always reports READ_EXTERNAL_STORAGE to the denial dialog, whichever
                    // storage permission was requested.
                    if (requestCode == 30) {
                        handleDeniedPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                    } else if (requestCode == 40) {
                        handleDeniedPermission(Manifest.permission.CAMERA);
                    } else {
                        handleDeniedPermission(Manifest.permission.RECORD_AUDIO);
                    }
                }
                break;
        }
    }

    public final void handleDeniedPermission(String permission) {
        // The Handler uses the calling thread's looper, and posting delays the dialog until the
        // current callback returns. Whether the activity is alive is checked again when the post
        // runs.
        new Handler().post(() -> {
            if (!ActivityUtils.isAlive(activity)) {
                return;
            }

            PermissionRationaleInfo denialDialogData = PermissionsExtensionsKt.getDenialDialogData(activity, permission);
            BaseDialog dialog = ConfirmationDialog.Creator.create(denialDialogData.getTitle(), denialDialogData.getText(),
                    denialDialogData.getPositiveButtonLabel(), denialDialogData.getNegativeButtonLabel());

            // The fragment path shows a ConfirmationDialog in the child fragment manager under the
            // data's tag. The activity path builds a plain AlertDialog whose two buttons only
            // dismiss it.
            if (fragment != null) {
                dialog.show(fragment.getChildFragmentManager(), denialDialogData.getTag());
            } else {
                new AlertDialog.Builder(activity)
                        .setTitle(denialDialogData.getTitle())
                        .setMessage(denialDialogData.getText())
                        .setPositiveButton(denialDialogData.getPositiveButtonLabel(), (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        })
                        .setNegativeButton(denialDialogData.getNegativeButtonLabel(), (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        })
                        .create().show();
            }
        });
    }

    /**
     * Returns false on every path. Request codes outside 110/120/145/150 make valueOf throw, and
     * that exception is caught and logged below; for example code 30 is ignored this way.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult() called with resultCode: " + resultCode + ", requestCode: " + requestCode + ", data: " + data);

        if (!ActivityUtils.isAlive(activity)) {
            return false;
        }

        try {
            MediaRequestCode request = MediaRequestCode.valueOf(requestCode);
            // Set when the result comes back through the media confirmation flow; it changes which
            // callback receives the URIs and whether analytics is reported.
            boolean isMediaConfirmation = data != null && data.getBooleanExtra("from_media_confirmation", false);
            if (resultCode == Activity.RESULT_OK) {
                switch (request) {
                    case REQUEST_CODE_ARCHIVE:
                    case REQUEST_CODE_GALLERY:
                    case REQUEST_CODE_CAMERA:
                    case REQUEST_CODE_CAMERA_VIDEO:
                        // A null URI list becomes empty, so callbacks may receive a zero-length
                        // array.
                        List<WrappedUri> wrappedUris = CollectionUtils.orEmpty(MetadataUtils.retrieveDataFromIntent(activity, data));
                        if (isMediaConfirmation && callbacks instanceof PreviewMediaAccessCallbacks) {
                            ((PreviewMediaAccessCallbacks) callbacks).onMediaConfirmationFinished(request, wrappedUris.toArray(new WrappedUri[0]));
                        } else {
                            onMediaPicked(request, wrappedUris.toArray(new WrappedUri[0]));
                        }
                }
                // Success is reported to analytics only for confirmation results; every non-OK
                // result reports failure when the fragment implements AnalyticsEventHandler.
                if (isMediaConfirmation && fragment instanceof AnalyticsEventHandler) {
                    ((AnalyticsEventHandler) fragment).mediaPicked(request, true);
                }
            } else {
                if (isMediaConfirmation) {
                    // A cancelled or failed confirmation also discards the photo editors held by
                    // MediaControl.
                    getMediaControl().clearPhotoEditors();
                }
                if (fragment instanceof AnalyticsEventHandler) {
                    ((AnalyticsEventHandler) fragment).mediaPicked(request, false);
                }
            }
            return false;
        } catch (IllegalArgumentException e) {
            Timber.d("error on sending media %s", e.getMessage());
            // Ignore non Media request codes
            Timber.i("ignoring non media request code...requestCode: %d exception: %s ", requestCode, e.toString());
        }
        return false;
    }

    public MediaControl getMediaControl() {
        // Looked up through the Hilt entry point on each call rather than cached.
        return hiltEntryPoint.mediaControl();
    }

    public Activity getActivity() {
        return activity;
    }

    public final void onMediaPicked(MediaRequestCode requestCode, WrappedUri... wrappedUris) {
        callbacks.onMediaPicked(requestCode, wrappedUris);
    }

    /**
     * Nothing is written to or read from the bundle; pendingActionsMap lives only in memory.
     */
    public void onSaveInstanceState(Bundle bundle) {
        Timber.d("onSaveInstanceState() called");
    }

    public void onRestoreInstanceState(Bundle bundle) {
        Timber.d("onRestoreInstanceState() called");
    }

    /**
     * A null descriptor is a no-op. Each linked temp file is deleted and the outcome logged; a
     * failed delete is not reported to the caller.
     */
    public static void deleteTempLinkedFilesIfNecessary(MediaDescriptor mediaDescriptor) {

        if (mediaDescriptor != null) {
            Timber.d("deleteTempLinkedFilesIfNecessary() called");
            Set<File> linkedFiles = mediaDescriptor.getLinkedTempFiles();
            if (!CollectionUtils.isEmpty(linkedFiles)) {
                for (File linkedFile : linkedFiles) {
                    boolean result = linkedFile.delete();
                    Timber.d("Deleted file: " + linkedFile + " :: " + result);
                }
            } else {
                Timber.d("No files to be deleted");
            }
        }
    }

    public interface MediaAccessHelperHolder {

        MediaAccessHelper getMediaAccessHelper();
    }

    public interface MediaAccessCallbacks {

        /**
         * wrappedUris may be empty when the result intent carried no data.
         */
        void onMediaPicked(MediaRequestCode requestCode, WrappedUri... wrappedUris);

        /**
         * Hook for adding extras to the camera preview intent before it is launched.
         */
        default void configureMediaPreviewIntent(Intent mediaPreviewIntent) {
        }
    }

    /**
     * Codes must stay distinct and must not collide with the permission codes 30/40/50 or with
     * other result codes the host uses.
     */
    public enum MediaRequestCode {
        REQUEST_CODE_GALLERY(110),
        REQUEST_CODE_CAMERA(120),
        REQUEST_CODE_CAMERA_VIDEO(145),
        REQUEST_CODE_ARCHIVE(150);

        private final int code;

        MediaRequestCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Linear search over the four constants, overloading the enum's built-in valueOf(String).
         * Throwing for unknown values is what lets onActivityResult skip foreign request codes.
         */
        public static MediaRequestCode valueOf(int value) {
            for (MediaRequestCode requestCode : MediaRequestCode.values()) {
                if (requestCode.getCode() == value) {
                    return requestCode;
                }
            }
            throw new IllegalArgumentException("No MediaRequestCode with the given value: " + value);
        }
    }
}
