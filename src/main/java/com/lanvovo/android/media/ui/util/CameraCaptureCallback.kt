/*
 * Contract for camera UI: capture mode, mode-change permission, captured media URI.
 */
package com.lanvovo.android.media.ui.util

import com.lanvovo.android.media.WrappedUri

interface CameraCaptureCallback {

    var captureMode: CaptureMode

    fun isModeChangeAllowed(): Boolean

    fun onCameraCapture(uri: WrappedUri)

}
