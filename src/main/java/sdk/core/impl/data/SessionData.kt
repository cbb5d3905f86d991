/*
 * Holds one frame's classification result, with pairs of accessors giving the same data under two
 * names, and imageWidth starts at 0 until set.
 */
package sdk.core.impl.data

import android.graphics.RectF
import brisatra.internal.core.documents.model.DocumentData
import com.brisatra.core.internal.Side

/** What the classifier recognised in a frame: the document, the side shown, its score and place. */
class SessionData(
    val sessionId: String,
    val side: String,
    var documentData: DocumentData?,
    val score: Float,
    val rect: RectF,
) {
    /**
     * Parses the stored side text on each call.
     */
    fun getSide() = Side.parse(side)
    fun side() = getSide()
    /**
     * Another name for documentData, so setting one sets the other.
     */
    var document
        get() = documentData
        set(value) { documentData = value }
    /** A copy of the document's place, to map to view coordinates. */
    fun rect() = RectF(rect)
    /** The width of the analysed image, which rect is measured in. */
    var imageWidth = 0
}
