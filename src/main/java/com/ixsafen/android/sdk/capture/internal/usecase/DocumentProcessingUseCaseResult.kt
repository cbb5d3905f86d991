/*
 * Nests a frame's edge-detection findings inside processing results; four flags tell which
 * document edges were seen.
 */
package com.ixsafen.android.sdk.capture.internal.usecase

/** What the processing of one camera frame found. */
internal data class DocumentProcessingUseCaseResult(val resultData: DocumentProcessingResults)

internal data class DocumentProcessingResults(val edgeDetectionResults: EdgeDetectionResults)

/** Which edges of the document frame were found in the picture. */
internal data class EdgeDetectionResults(val top: Boolean, val right: Boolean, val bottom: Boolean, val left: Boolean) {
    /**
     * False only when no edge at all was found.
     */
    fun hasAny() = top || right || bottom || left
}
