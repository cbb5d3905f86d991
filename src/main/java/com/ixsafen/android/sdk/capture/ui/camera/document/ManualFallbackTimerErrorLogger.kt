/*
 * Error callback for the autocapture fallback subscription that logs the throwable and repeats its
 * message in the log text.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal object ManualFallbackTimerErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Error on autocapture fallback subscription: ${throwable.message}")
    }
}
