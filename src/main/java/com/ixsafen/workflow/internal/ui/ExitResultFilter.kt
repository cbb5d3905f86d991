/*
 * Passes only CaptureResult.Exit, so the cast to Exit that WorkflowViewModel applies next to read
 * the exit code cannot fail.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.workflow.model.CaptureResult
import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes only exit capture results, separate from the cancellation listener.
 */
internal object ExitResultFilter :
    Predicate<Any> {
  override fun test(data: Any): Boolean = data is CaptureResult.Exit
}
