/*
 * Waits out the capture animation, asks the camera to stop, then sends the captured image to
 * proof-of-address handling or to validations.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.internal.camera.IxsafenImage

import kotlinx.coroutines.delay

internal suspend fun applyValidationsAfterAnimationDelay(
    animationDelayMs: Long,
    model: DocumentCaptureViewModel,
) {
    delay(animationDelayMs)

    model.stopCameraFlow.tryEmit(true)
    // With no captured image, only the stop request is made and nothing is routed.
    val image = model.capturedImage ?: return

    if (model.isProofOfAddress()) {
        model.onCaptureForProofOfAddressDone(image)
    } else {
        model.applyValidationsFlow.tryEmit(image)
    }
}
