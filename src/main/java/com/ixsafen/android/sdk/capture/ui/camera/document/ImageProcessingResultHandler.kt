/*
 * Receives each document processing result and may start the model's manual fallback timer when
 * edge detection reports anything.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.internal.usecase.DocumentProcessingUseCaseResult

internal class ImageProcessingResultHandler(
    private val enableManualFallback: Boolean,
    private val model: DocumentCaptureViewModel,
) : (DocumentProcessingUseCaseResult) -> Unit {

    override fun invoke(result: DocumentProcessingUseCaseResult) {
        val (resultData) = result
        // All three must hold: manual fallback enabled, the edge detection timeout not yet
        // started, and at least one edge detection result.
        if (enableManualFallback &&
            model.edgeDetectionTimeoutNotStarted() &&
            resultData.edgeDetectionResults.hasAny()
        ) {
            model.startManualFallbackTimer()
        }
    }
}
