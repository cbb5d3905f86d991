/*
 * Passes only AvcHostResult.Error, so WorkflowViewModel's cast to Error just after it cannot fail,
 * and the error's exception then ends the run.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.host.MotionHostFragment
import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes only error outcomes of the Motion host; other results are dropped.
 */
internal object MotionHostErrorFilter :
    Predicate<Any> {
  override fun test(data: Any): Boolean = data is MotionHostFragment.AvcHostResult.Error
}
