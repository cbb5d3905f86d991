/*
 * Maps an activity result event to its CaptureResult; ExitResultFilter then keeps Exit results,
 * whose exit code WorkflowViewModel returns as the run's result.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.UIEvent
import com.ixsafen.workflow.internal.workflow.model.CaptureResult

/**
 * Extracts the capture result from the activity event so the exit filter can test it.
 */
internal object ExitCaptureResultSelector :
    Function1<UIEvent.OnActivityResult, CaptureResult> {
  override fun invoke(result: UIEvent.OnActivityResult): CaptureResult {
    return result.captureResult
  }
}
