/*
 * Passes only OnActivityResult events into WorkflowViewModel's exit route, which runs beside the
 * cancellation route on the same events.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.UIEvent
import io.reactivex.rxjava3.functions.Predicate

/**
 * Keeps only activity result events for the exit check.
 */
internal object ExitActivityResultFilter :
    Predicate<Any> {
  override fun test(data: Any): Boolean = data is UIEvent.OnActivityResult
}
