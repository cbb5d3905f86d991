/*
 * Base activity that shows a camera preview and feeds frames to a processor chosen by the
 * subclass. onResume calls startScanner, which either requests camera permission or builds the
 * camera source once, attaches the processor and starts the preview. A grant retries startScanner
 * after a short delay. A denial shows a dialog whose positive button opens app settings, and on
 * return the activity either starts the scanner or finishes. The permissionRequestInProgress flag
 * is shared by these paths.
 */
package com.lanvovo.android.ui.util.mlkit;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.common.annotation.KeepName;
import com.lanvovo.android.R;
import com.lanvovo.android.mlkit.VisionProcessorBase;
import com.lanvovo.android.mlkit.util.CameraSource;
import com.lanvovo.android.mlkit.util.CameraSourcePreview;
import com.lanvovo.android.mlkit.util.GraphicOverlay;
import com.lanvovo.android.ui.dialog.ConfirmationDialog;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.permissions.PermissionsExtensionsKt;

import timber.log.Timber;

@KeepName
public abstract class MLScannerActivity extends Hilt_MLScannerActivity {

    public GraphicOverlay graphicOverlay;
    public CameraSourcePreview preview;

    /**
     * Null until createCameraSource runs, and reset to null after a failed start so the next
     * attempt builds a fresh source.
     */
    @Nullable
    public CameraSource cameraSource = null;
    public VisionProcessorBase processor;
    private static final int REQUEST_CODE_CAMERA = 40;

    /**
     * While this is true, startScanner does not request permission again and goes straight to
     * startCameraSource. It is cleared in the delayed grant callback and on return from settings.
     */
    public boolean permissionRequestInProgress = false;
    public Handler handler;

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started.
     */
    public final ActivityResultLauncher<Intent> openAppSettingsResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    permissionRequestInProgress = false;
                    if (PermissionsExtensionsKt.hasGrantedPermission(MLScannerActivity.this, Manifest.permission.CAMERA)) {
                        startScanner();
                    } else {
                        finish();
                    }
                }
            });

    public abstract VisionProcessorBase createVisionProcessor();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The processor must exist before createCameraSource runs, because that method attaches it
        // to the new source.
        processor = createVisionProcessor();

        handler = new Handler();

        // The current content view must contain both ids, since preview is used without a null
        // check when starting and pausing.
        preview = findViewById(R.id.firePreview);
        graphicOverlay = findViewById(R.id.fireFaceOverlay);
    }

    @Override
    public void onResume() {
        super.onResume();
        startScanner();
    }

    public final void createCameraSource() {

        if (cameraSource == null) {
            cameraSource = provideCameraSource(graphicOverlay);

            cameraSource.setMachineLearningFrameProcessor(processor);
        }
    }

    public CameraSource provideCameraSource(GraphicOverlay graphicOverlay) {

        return new CameraSource(this, graphicOverlay);
    }

    public final void startCameraSource() {
        createCameraSource();

        if (cameraSource != null) {
            try {
                preview.start(cameraSource, graphicOverlay);
            } catch (Exception e) {
                Timber.e(e, "Unable to start camera source.");
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    public void startScanner() {

        if (!permissionRequestInProgress && !PermissionsExtensionsKt.hasGrantedPermission(this, Manifest.permission.CAMERA) ) {
            PermissionsExtensionsKt.requestActivityPermission(this, Manifest.permission.CAMERA, REQUEST_CODE_CAMERA, null);
            permissionRequestInProgress = true;
        } else {
            startCameraSource();
        }
    }

    /**
     * Stops the camera.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Only the preview stops and cameraSource is kept, so the next startCameraSource reuses it
        // because createCameraSource skips a non-null source.
        preview.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are ignored entirely when ActivityUtils.isAlive returns false.
        if (ActivityUtils.isAlive(this)) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After 500 ms the flag is cleared and startScanner runs again, which checks
                    // the permission once more before starting the camera.
                    handler.postDelayed(() -> {
                        permissionRequestInProgress = false;
                        startScanner();
                    }, 500);

                } else {
                    handledDeniedAccessCamera();
                }
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    public final void handledDeniedAccessCamera() {
        String message = getString(R.string.permission_request_message_denial_error_camera);

        ConfirmationDialog permissionDialog = ConfirmationDialog.Creator.create(
                getString(R.string.dialog_error_permissions_camera_title),
                message,
                getString(R.string.go_to_settings),
                getString(R.string.cancel)
        );
        permissionDialog.show(getSupportFragmentManager(), "dialog_camera_for_qr_permissions_request_tag");
    }

    @Override
    public void handleDialogButtonClicked(DialogFragment dialog, int which) {
        // The tag matches the one used in handledDeniedAccessCamera, and clicks in dialogs with
        // other tags are ignored.
        if ("dialog_camera_for_qr_permissions_request_tag".equals(dialog.getTag())) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                openAppSettingsResult.launch(PermissionsExtensionsKt.getOpenAppSettingsIntent(this));
            } else {
                // Any button other than the positive one, including cancel, closes the scanner.
                finish();
            }
        }
    }
}
