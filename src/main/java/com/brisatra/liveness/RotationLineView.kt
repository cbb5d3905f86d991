/*
 * Draws a line through the view's pivot point, rotated by angle, whose two halves grow out from
 * the centre or shrink back over 300 ms. animateOpen and animateClose drive lineOffset, and onDraw
 * rotates the canvas and draws both halves.
 */
package com.brisatra.liveness

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import app.liveness.ui.BaseCircleView

import kotlin.math.roundToInt

class RotationLineView (context: Context, attrs: AttributeSet?) : BaseCircleView(context, attrs) {

    private val linePaint = Paint()
    /**
     * Holds a resolved color value, not a resource id; setColor takes a resource id and resolves
     * it into this field.
     */
    var color: Int
    private var strokeWidth: Float = 20f

    var angle: Float = 15f
    private var lineOffset: Int = 0

    private var centerX = -1f
    private var centerY = -1f

    init {
        setWillNotDraw(false)

        linePaint.isAntiAlias = true

        color = ContextCompat.getColor(context, R.color.BrisatraPrimaryColor)

        linePaint.color = linePaint.color
        linePaint.strokeWidth = strokeWidth
        linePaint.style = Paint.Style.FILL_AND_STROKE
    }


    fun animateOpen() {
        // The half-length animates from 0 to 1.2 times the circle radius, so each half reaches
        // past the circle's edge; with a radius of 100 the final offset is 120.
        val animator = ValueAnimator.ofInt(0, (getCircleRadius() * 1.2f).roundToInt())
        animator.duration = 300

        animator.addUpdateListener { animation ->
            lineOffset = animation.animatedValue as Int
            // The color is reapplied on every frame, so a value assigned to the color field before
            // animating shows up in the animation.
            linePaint.color = color
            invalidate()
        }
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        centerX = pivotX
        centerY = pivotY

        canvas.save()

        // An angle of 90 leaves the line horizontal and an angle of 0 turns it vertical; the
        // default 15 rotates it 75 degrees clockwise.
        canvas.rotate(-angle + 90, centerX, centerY)

        canvas.drawLine(centerX, centerY, centerX - lineOffset, centerY, linePaint)

        canvas.drawLine(centerX, centerY, centerX + lineOffset, centerY, linePaint)

        canvas.restore()
    }

    fun animateClose() {
        val animator = ValueAnimator.ofInt((getCircleRadius() * 1.2f).roundToInt(), 0)
        animator.duration = 300

        animator.addUpdateListener { animation ->
            lineOffset = animation.animatedValue as Int
            linePaint.color = color
            invalidate()
        }
        animator.start()
    }

    internal fun setColor(newColor: Int) {
        color = ContextCompat.getColor(context, newColor)
        linePaint.color = color
        invalidate()
    }
}
