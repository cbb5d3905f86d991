/*
 * Error callback of WorkflowViewModel's cancellation route; it only logs, and that route receives
 * nothing after the error.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

/**
 * Logs failures while listening for cancelled activity results.
 */
internal object CancelledResultErrorLogger :
    Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    Timber.e(e, "Error in listening for cancelled result")
  }
}
