/*
 * Turns camera frames into detector input, one frame at a time. Each NV21 frame becomes an image
 * for the subclass's detectInImage, and its results go to onSuccess or onFailure. The busy flag
 * clears only when the task completes, so frames arriving meanwhile are skipped.
 */
package com.lanvovo.android.mlkit

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.lanvovo.android.mlkit.util.FrameMetadata
import com.lanvovo.android.mlkit.util.GraphicOverlay
import java.nio.ByteBuffer

/** Runs a detector on camera frames, one at a time: frames arriving while one is processed are dropped. */
abstract class VisionProcessorBase<T>(protected val context: Context) : VisionImageProcessor {
    /**
     * Set on entry and cleared by the complete listener, which runs after success and failure
     * alike.
     */
    private var processing = false

    override fun processByteBuffer(data: ByteBuffer, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay) {
        if (processing) return
        processing = true
        // NV21 matches the preview format that the camera source sets.
        val image = InputImage.fromByteBuffer(data, frameMetadata.width, frameMetadata.height, frameMetadata.rotation,
            InputImage.IMAGE_FORMAT_NV21)
        detectInImage(image)
            .addOnSuccessListener { onSuccess(it, graphicOverlay) }
            .addOnFailureListener { onFailure(it) }
            .addOnCompleteListener { processing = false }
    }

    override fun stop() = Unit

    protected abstract fun detectInImage(image: InputImage): Task<T>

    protected abstract fun onSuccess(results: T, graphicOverlay: GraphicOverlay)

    protected abstract fun onFailure(e: Exception)
}
