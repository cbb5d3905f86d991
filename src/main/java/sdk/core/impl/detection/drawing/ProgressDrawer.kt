/*
 * Holds the ring's progress in degrees and its two paints: a translucent white oval behind, and
 * the arc in the positive colour.
 */
package sdk.core.impl.detection.drawing

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import com.brisatra.core.R

/** The progress ring over the document: [progress] in degrees, up to 360. */
class ProgressDrawer(val context: Context, val view: View) {
    var progress = 0f
    /**
     * An alpha of 128 out of 255 leaves the backing oval about half transparent.
     */
    val ovalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(128, 255, 255, 255) }
    val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.BrisatraPositiveColor) }
}
