/*
 * Error callback of the liveness error route in WorkflowViewModel; after it runs, that route stops
 * receiving liveness results.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

/**
 * Logs stream failures in the error listener without rethrowing them.
 */
internal object LivenessCaptureErrorLogger : Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    Timber.e(e, "Error in listening for ErrorResult")
  }
}
