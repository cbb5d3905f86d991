/*
 * Opens the default back camera, shows its preview on a surface, and passes each NV21 frame with
 * fixed metadata to the current frame processor. start and stop pair up around one open camera,
 * and release also stops the processor.
 */
package com.lanvovo.android.mlkit.util

import android.app.Activity
import android.graphics.ImageFormat
import android.hardware.Camera
import android.view.SurfaceHolder
import com.lanvovo.android.mlkit.VisionImageProcessor
import java.nio.ByteBuffer

/** Runs the back camera into a preview surface and hands each frame to the frame processor. */
@Suppress("DEPRECATION")
class CameraSource(private val activity: Activity, private val graphicOverlay: GraphicOverlay) {
    private var camera: Camera? = null
    private var processor: VisionImageProcessor? = null

    fun setMachineLearningFrameProcessor(processor: VisionImageProcessor?) {
        this.processor = processor
    }

    fun start(surfaceHolder: SurfaceHolder): CameraSource = apply {
        // A second start while the camera is open does nothing.
        if (camera != null) return this
        val opened = Camera.open()
        val size = opened.parameters.previewSize
        // NV21 so that frames match what the processor reads.
        opened.parameters = opened.parameters.apply { previewFormat = ImageFormat.NV21 }
        opened.setPreviewDisplay(surfaceHolder)
        // processor is read on every frame, so a new one takes effect on the next frame; rotation
        // is always given as 90 degrees.
        opened.setPreviewCallback { data, _ ->
            processor?.processByteBuffer(ByteBuffer.wrap(data), FrameMetadata(size.width, size.height, 90,
                Camera.CameraInfo.CAMERA_FACING_BACK), graphicOverlay)
        }
        opened.startPreview()
        camera = opened
    }

    fun stop() {
        // The callback is cleared first so no frame reaches the processor once the camera is
        // released.
        camera?.run { setPreviewCallback(null); stopPreview(); release() }
        camera = null
    }

    fun release() {
        stop()
        processor?.stop()
    }
}
