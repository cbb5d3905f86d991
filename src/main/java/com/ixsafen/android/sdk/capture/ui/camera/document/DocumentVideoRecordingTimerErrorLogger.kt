/*
 * Error callback that logs a failure of the document video recording timer through Timber, without
 * rethrowing it.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal object DocumentVideoRecordingTimerErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "startDocumentVideoRecordingTimer failed")
    }
}
