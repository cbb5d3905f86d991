/*
 * Holds no fields, so each provider's result depends only on its arguments and the library calls
 * it makes. Sharing any result is up to the graph that calls the provider.
 */
package com.ixsafen.android.sdk.capture.common.di;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.NfcTracker;
import com.ixsafen.android.sdk.capture.internal.camera.IxsafenImage;
import com.ixsafen.android.sdk.capture.internal.camera.camerax.FrameSampler;
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.android.sdk.capture.internal.nfc.PassportNfcReader;
import com.ixsafen.android.sdk.capture.internal.token.IxsafenTokenProvider;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.api.client.token.sdk.ApplicantId;

/** The SDK's bindings, as its generated factories call them. */
public class SdkModule {
    public ApplicantId provideApplicantUuid(IxsafenTokenProvider tokenProvider) {
        // Reads the token payload on each call and wraps its applicant id.
        return new ApplicantId(tokenProvider.getPayload().getApplicantId());
    }

    /** CameraX is not served to this build: the camera provider never comes, as on a device without a camera. */
    public ListenableFuture<Object> provideCameraProvider(Context context) {
        // The future fails at once with IllegalStateException, so listeners see the failure as
        // soon as they attach.
        return CallbackToFutureAdapter.getFuture(completer -> completer.setException(new IllegalStateException("No camera provider")));
    }

    public FrameSampler<IxsafenImage> provideFrameSampler$ixsafen_capture_sdk_core_release(SchedulersProvider schedulersProvider) {
        // Creates a new sampler on each call, driven by the given schedulers.
        return new FrameSampler<>(schedulersProvider);
    }

    public BarcodeScanner provideMlKitBarcodeScanner$ixsafen_capture_sdk_core_release() {
        // Returns ML Kit's client with default options.
        return BarcodeScanning.getClient();
    }

    public PassportNfcReader providePassportNfcReader$ixsafen_capture_sdk_core_release(IxsafenRemoteConfig ixsafenRemoteConfig, NfcTracker nfcTracker) {
        // Creates a new reader on each call from the remote config and the NFC tracker.
        return new PassportNfcReader(ixsafenRemoteConfig, nfcTracker);
    }
}
