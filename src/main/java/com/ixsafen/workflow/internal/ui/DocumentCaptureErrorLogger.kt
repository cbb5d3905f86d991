/*
 * Error callback that logs a throwable via Timber.e, with the same message text as
 * ErrorResultLogger.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal object DocumentCaptureErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Error in listening for ErrorResult")
    }
}
