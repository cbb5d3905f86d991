/*
 * Declares the contract a camera screen uses to report captures and control switching between
 * capture modes.
 */
package com.lanvovo.nucleus.android.media.ui.util

import com.lanvovo.nucleus.android.media.WrappedUri

interface CameraCaptureCallback {
    var captureMode : CaptureMode
    fun onCameraCapture(wrappedUri: WrappedUri)
    fun isModeChangeAllowed() : Boolean
}
