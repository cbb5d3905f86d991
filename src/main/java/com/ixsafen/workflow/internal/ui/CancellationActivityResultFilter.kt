/*
 * Rx predicate passing only OnActivityResult events, the first step of WorkflowViewModel's route
 * that exits after a cancelled capture.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.workflow.internal.ui.model.UIEvent
import io.reactivex.rxjava3.functions.Predicate

/**
 * Keeps only activity result events so their capture result can be read.
 */
internal object CancellationActivityResultFilter :
    Predicate<Any> {
  override fun test(data: Any): Boolean = data is UIEvent.OnActivityResult
}
