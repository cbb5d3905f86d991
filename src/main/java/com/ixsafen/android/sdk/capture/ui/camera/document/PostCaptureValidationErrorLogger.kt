/*
 * Error callback for post-capture validations that logs the throwable with its message appended to
 * the log text.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal object PostCaptureValidationErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Error on post processing validations: ${throwable.message}")
    }
}
