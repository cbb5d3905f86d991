/*
 * Error callback of the Motion task route, which shows the Motion host screen; it logs, and that
 * route then ends.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

/**
 * Logs errors raised during the motion flow.
 */
internal object MotionFlowErrorLogger : Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    Timber.e(e, "Error happened during motion flow")
  }
}
