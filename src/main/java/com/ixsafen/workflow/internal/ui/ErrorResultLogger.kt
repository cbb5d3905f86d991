/*
 * Error callback that logs a throwable through Timber.e with a fixed ErrorResult message.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal object ErrorResultLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Error in listening for ErrorResult")
    }
}
