/*
 * Error callback of WorkflowViewModel's exit route: it logs at error level through Timber, and the
 * route then stops.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

/**
 * Logs failures of the exit result listener without rethrowing.
 */
internal object ExitResultErrorLogger : Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    Timber.e(e, "Error in listening for cancelled result")
  }
}
