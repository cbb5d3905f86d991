/*
 * Error callback of the Motion result route; it logs, and later Motion errors then stop reaching
 * handleExceptionResult.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

/**
 * Logs failures of the Motion error listener.
 */
internal object MotionHostErrorLogger : Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    Timber.e(e, "Failed to listen to Motion errors")
  }
}
