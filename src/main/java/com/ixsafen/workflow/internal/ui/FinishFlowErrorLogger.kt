/*
 * Error callback of the finish task route; it logs, and that route receives no further tasks
 * afterwards.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

/**
 * Logs errors raised while finishing the flow.
 */
internal object FinishFlowErrorLogger : Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    Timber.e(e, "Error in finishing flow")
  }
}
