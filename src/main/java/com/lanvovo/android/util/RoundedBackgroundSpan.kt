/*
 * Draws a text range as a pill: a rounded rectangle in one color with the text in another, inset
 * by padding. getSize reserves the padded width so the following text shifts right, and draw
 * paints the background, then the text.
 */
package com.lanvovo.android.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt

class RoundedBackgroundSpan(
    @ColorInt private val backgroundColor: Int,
    @ColorInt private val textColor: Int,
    private val padding: Int,
    private val radius: Float
) : ReplacementSpan(), LineHeightSpan {

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Padding is added on both sides, so 40px of text with padding 8 reserves 56px.
        return (padding + paint.measureText(text, start, end) + padding).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        paint.color = backgroundColor
        val width = paint.measureText(text, start, end)

        // The rectangle spans the full line from top to bottom, and its width matches what getSize
        // reserved.
        val rect = RectF(x, top.toFloat(), x + width + padding * 2, bottom.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.color = textColor
        if (text != null) {
            // The text starts one padding in from the left and sits on the line's baseline y.
            canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
        }
    }

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        top: Int,
        bottom: Int,
        fm: Paint.FontMetricsInt?
    ) {
    }
}
