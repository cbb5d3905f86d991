/*
 * Error callback for NFC binary uploads that logs the throwable through Timber and does nothing
 * more.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal object NfcUploadErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "NFC Logger - Error on uploadBinary")
    }
}
