/*
 * Callback contract for a capture that yields a Bitmap, or reports that no face was found.
 */
package com.brisatra.core.listeners

import android.graphics.Bitmap

interface BrisatraCaptureListener {

    fun onImageAvailable(image: Bitmap?)
    fun noFaceFound()
}
