/*
 * Builds anti-aliased paints for masks and watermark text.
 */
package brisatra.internal.core.graphics

import android.content.Context
import android.graphics.Color
import android.graphics.Paint

/** Paints for masking blocked document zones and for the watermark text. */
object PaintFactory {

    /** An opaque black fill, drawn with the given opacity from 0 to 1. */
    fun create(context: Context, alpha: Double) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
        // The opacity is scaled to 0–255 and truncated, so 0.5 gives 127.
        this.alpha = (alpha * 255).toInt()
    }

    /**
     * Returns the same black fill as create.
     */
    fun blockingPaint(context: Context, alpha: Double) = create(context, alpha)

    fun textPaint(context: Context) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // White at alpha 96 of 255, so the text stays faint.
        color = Color.argb(96, 255, 255, 255)
    }
}
