/*
 * Passes only OnMotionResult events, so the cast that WorkflowViewModel applies next always
 * succeeds.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.UIEvent
import io.reactivex.rxjava3.functions.Predicate

/**
 * Keeps only Motion fragment results from the event stream.
 */
internal object MotionResultFilter : Predicate<Any> {
  override fun test(data: Any): Boolean = data is UIEvent.OnFragmentResult.OnMotionResult
}
