package sdk.core.impl.data

import android.graphics.RectF
import brisatra.internal.core.documents.model.DocumentData
import com.brisatra.core.internal.Side

/** What the classifier recognised in a frame: the document, the side shown, its score and place. */
class SessionData(
    val sessionId: String,
    val side: String,
    val documentData: DocumentData?,
    val score: Float,
    val rect: RectF,
) {
    fun getSide() = Side.parse(side)
}
