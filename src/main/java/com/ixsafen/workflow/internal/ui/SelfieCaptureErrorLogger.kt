/*
 * Error callback of WorkflowViewModel's selfie error route; once it runs, that route delivers no
 * more selfie errors.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

/**
 * Logs failures of the selfie error listener; nothing is rethrown.
 */
internal object SelfieCaptureErrorLogger : Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    Timber.e(e, "Error in listening for ErrorResult")
  }
}
