/*
 * Step of WorkflowViewModel's liveness route between the fragment result cast and
 * LivenessCaptureErrorFilter; the route then casts the results that pass to Error to read their
 * exception.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.ui.camera.liveness.capture.LivenessCaptureScreen
import com.ixsafen.workflow.internal.ui.model.UIEvent

/**
 * Unwraps the liveness capture payload from its fragment event so later steps can match on the
 * result type alone.
 */
internal object LivenessCaptureResultSelector :
    Function1<UIEvent.OnFragmentResult.OnFaceLivenessCaptureFragmentResult, LivenessCaptureScreen.LivenessCaptureResult> {
  override fun invoke(result: UIEvent.OnFragmentResult.OnFaceLivenessCaptureFragmentResult): LivenessCaptureScreen.LivenessCaptureResult {
    return result.result
  }
}
