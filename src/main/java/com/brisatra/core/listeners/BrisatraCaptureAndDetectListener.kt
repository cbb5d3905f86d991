/*
 * Callback contract for a capture: first told an image was taken, then given the Capture.
 */
package com.brisatra.core.listeners

import sdk.internal.impl.camera.capture.Capture

interface BrisatraCaptureAndDetectListener {
    fun onImageCaptured()
    fun onImageAvailable(capture: Capture)
}
