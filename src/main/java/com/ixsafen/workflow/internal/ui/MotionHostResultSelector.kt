/*
 * Maps an OnMotionResult event, which WorkflowActivity builds from the Motion host's fragment
 * result bundle, to its AvcHostResult for MotionHostErrorFilter in WorkflowViewModel.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.host.MotionHostFragment
import com.ixsafen.workflow.internal.ui.model.UIEvent

/**
 * Unwraps the Motion host result from its fragment event so the error filter can match on it.
 */
internal object MotionHostResultSelector :
    Function1<UIEvent.OnFragmentResult.OnMotionResult, MotionHostFragment.AvcHostResult> {
  override fun invoke(result: UIEvent.OnFragmentResult.OnMotionResult): MotionHostFragment.AvcHostResult {
    return result.avcHostResult
  }
}
