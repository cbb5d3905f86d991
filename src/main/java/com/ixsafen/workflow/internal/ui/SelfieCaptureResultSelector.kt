/*
 * Step of the selfie error route after both fragment result filters and the cast; it returns the
 * wrapped SelfieCaptureResult, which SelfieCaptureErrorFilter then tests for Error.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.ui.camera.selfie.SelfieCaptureScreen
import com.ixsafen.workflow.internal.ui.model.UIEvent

/**
 * Unwraps the selfie payload from its fragment event so the error filter can test it.
 */
internal object SelfieCaptureResultSelector :
    Function1<UIEvent.OnFragmentResult.OnFaceSelfieCaptureFragmentResult, SelfieCaptureScreen.SelfieCaptureResult> {
  override fun invoke(result: UIEvent.OnFragmentResult.OnFaceSelfieCaptureFragmentResult): SelfieCaptureScreen.SelfieCaptureResult {
    return result.result
  }
}
