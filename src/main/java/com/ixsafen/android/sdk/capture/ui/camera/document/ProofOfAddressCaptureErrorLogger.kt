/*
 * Logs failures while cropping or saving a proof-of-address file, as an expression-bodied error
 * callback.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber

internal object ProofOfAddressCaptureErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Timber.e(throwable, "POA_Debug: failed cropping / saving poa file")
}
