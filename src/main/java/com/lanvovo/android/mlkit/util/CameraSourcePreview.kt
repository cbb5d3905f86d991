/*
 * Hosts the surface the camera preview draws on and starts the camera source once that surface
 * exists. start may come before or after the surface is created, and whichever comes second starts
 * the camera.
 */
package com.lanvovo.android.mlkit.util

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout

/** Shows the camera source's preview; the camera starts once the surface exists. */
class CameraSourcePreview(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), SurfaceHolder.Callback {
    private val surfaceView = SurfaceView(context).also { addView(it); it.holder.addCallback(this) }
    private var cameraSource: CameraSource? = null
    /**
     * True between surfaceCreated and surfaceDestroyed.
     */
    private var surfaceAvailable = false

    fun start(cameraSource: CameraSource, overlay: GraphicOverlay) {
        this.cameraSource = cameraSource
        if (surfaceAvailable) cameraSource.start(surfaceView.holder)
    }

    fun stop() {
        cameraSource?.stop()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceAvailable = true
        // Starts a source given earlier through start, and does nothing if none was given.
        cameraSource?.start(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Does not stop the camera; only stop does that.
        surfaceAvailable = false
    }
}
