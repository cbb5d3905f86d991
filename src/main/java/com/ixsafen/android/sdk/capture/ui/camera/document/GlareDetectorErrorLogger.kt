/*
 * Error callback for the glare detector that only logs the throwable at error level through
 * Timber.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal object GlareDetectorErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Error on glare detector")
    }
}
