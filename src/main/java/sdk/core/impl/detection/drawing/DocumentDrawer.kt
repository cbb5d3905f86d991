/*
 * Holds the paints and text layout for drawing a recognised document: a stroked box in the primary
 * colour, a label background filled with the same colour, and white label text wrapped to the
 * box's width. The sessionData field is there for the drawing code to set and read.
 */
package sdk.core.impl.detection.drawing

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import com.brisatra.core.R
import sdk.core.impl.data.SessionData

/** What the overlay needs to draw the recognised document's box and its label. */
class DocumentDrawer(val context: Context, val view: View) {
    var sessionData: SessionData? = null
    val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.BrisatraPrimaryColor)
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    val labelBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = boxPaint.color }
    private val labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        // The size is in sp, 14 times the scaled density, so the label follows the user's
        // font-size setting; at a scaled density of 2 the text is 28 px.
        textSize = 14 * context.resources.displayMetrics.scaledDensity
    }

    /** The label laid out to the width of the box. */
    fun buildLayout(rect: RectF, label: String): StaticLayout =
        StaticLayout.Builder.obtain(label, 0, label.length, labelPaint, rect.width().toInt().coerceAtLeast(1)).build()
}
