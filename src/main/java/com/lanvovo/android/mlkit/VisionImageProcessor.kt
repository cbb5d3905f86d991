/*
 * Declares a processor that receives byte-buffer image frames with their metadata and an overlay,
 * and can be stopped.
 */
package com.lanvovo.android.mlkit

import com.lanvovo.android.mlkit.util.FrameMetadata
import com.lanvovo.android.mlkit.util.GraphicOverlay
import java.nio.ByteBuffer

/** An interface to process images.  */
interface VisionImageProcessor {

  fun processByteBuffer(data: ByteBuffer, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay)

  fun stop()
}
