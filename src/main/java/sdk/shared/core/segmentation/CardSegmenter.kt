/*
 * Wraps the card segmentation network, whose TensorFlow session is built lazily from the bundled
 * asset. mapRect clamps a found rectangle to a bitmap, so (-5, 10, 300, 90) on a 256 x 128 bitmap
 * becomes (0, 10, 256, 90).
 */
package sdk.shared.core.segmentation

import android.content.Context
import android.graphics.Rect
import java.io.ByteArrayInputStream
import org.tensorflow.contrib.android.TensorFlowInferenceInterface

/** The card segmentation network (assets/card_segmentation.pb): a 256 x 128 grey image in, two scores a pixel out. */
class CardSegmenter(context: Context) {
    /**
     * The node names fed to and fetched from the graph; they must match the model file.
     */
    val inputName = "input"
    val outputName = "output"
    /** A missing model gives an empty one, as SequenceClassifier does. */
    val session by lazy {
        // If the asset cannot be opened, an empty stream is used instead of throwing; the session
        // is built on first access, not when the segmenter is created.
        TensorFlowInferenceInterface(runCatching { context.assets.open("card_segmentation.pb") }.getOrElse { ByteArrayInputStream(ByteArray(0)) })
    }

    /** The card's place clamped to a bitmap of this size. */
    fun mapRect(location: Rect, width: Int, height: Int) =
        Rect(location.left.coerceAtLeast(0), location.top.coerceAtLeast(0), location.right.coerceAtMost(width), location.bottom.coerceAtMost(height))
}
