/*
 * Maps an activity result event to its CaptureResult, so CancelledResultFilter can then test the
 * result type alone in WorkflowViewModel's cancellation route.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.UIEvent
import com.ixsafen.workflow.internal.workflow.model.CaptureResult

/**
 * Extracts the capture result from the activity event for the cancellation check.
 */
internal object CancellationCaptureResultSelector :
    Function1<UIEvent.OnActivityResult, CaptureResult> {
  override fun invoke(result: UIEvent.OnActivityResult): CaptureResult {
    return result.captureResult
  }
}
