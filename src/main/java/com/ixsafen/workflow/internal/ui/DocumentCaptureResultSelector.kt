/*
 * Mapper that unwraps an OnDocumentCaptureFragmentResult event to its DocumentCaptureResult, so
 * later steps such as DocumentCaptureErrorFilter can test the result type directly.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.ui.camera.document.DocumentCaptureScreen
import com.ixsafen.workflow.internal.ui.model.UIEvent

internal object DocumentCaptureResultSelector :
    (UIEvent.OnFragmentResult.OnDocumentCaptureFragmentResult) -> DocumentCaptureScreen.DocumentCaptureResult {
    override fun invoke(uiEvent: UIEvent.OnFragmentResult.OnDocumentCaptureFragmentResult): DocumentCaptureScreen.DocumentCaptureResult {
        return uiEvent.result
    }
}
