/*
 * Passes only CaptureResult.Cancelled; in WorkflowViewModel a match exits the run with
 * USER_LEFT_ACTIVITY.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.workflow.model.CaptureResult
import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes only cancelled capture results; other outcomes are ignored here.
 */
internal object CancelledResultFilter :
    Predicate<Any> {
  override fun test(data: Any): Boolean = data is CaptureResult.Cancelled
}
