/*
 * Error callback that logs failures in handling document processor outcomes through Timber.e.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal object DocumentOutcomeErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Error during handling document processor outcome")
    }
}
