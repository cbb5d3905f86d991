/*
 * Draws a ring around the view's pivot point whose stroke width grows from 0 to 20 over one second
 * after construction. Once setAngle supplies a nonzero angle, it also draws two short marks in the
 * positive color on opposite sides of the ring. The ring color is read from the public color field
 * on every draw, so assigning that field takes effect on the next frame.
 */
package com.brisatra.liveness

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import app.liveness.ui.BaseCircleView

class StatusCircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseCircleView(context, attrs) {

    private val ringPaint = Paint()
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var pulseWidth: Float = 0f
    var color: Int
    private var arcAngle: Int = 0
    private var arcSweep = 2f

    private var centerX = -1f
    private var centerY = -1f

    private var arcBounds: RectF

    init {
        setWillNotDraw(false)

        color = ContextCompat.getColor(context, R.color.BrisatraPrimaryColor)

        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeWidth = 20f
        arcPaint.color = ContextCompat.getColor(context, R.color.BrisatraPositiveColor)

        ringPaint.isAntiAlias = true

        ringPaint.color = color


        ringPaint.strokeWidth = pulseWidth
        ringPaint.style = Paint.Style.STROKE

        // The centre is still -1 here, so these bounds are placeholders; onDraw recomputes them
        // from the pivot on every frame.
        arcBounds = RectF(
            centerX - getCircleRadius(), // Left
            centerY - getCircleRadius(), // Top
            centerX + getCircleRadius(), // Right
            centerY + getCircleRadius()  // Bottom
        )

        // No repeat is set, so the ring grows once to width 20 and then keeps that width.
        val pulseAnimator = ValueAnimator.ofInt(0, 20).apply {
            duration = 1000
            addUpdateListener { animator ->
                pulseWidth = (animator.animatedValue as Int).toFloat()
                ringPaint.strokeWidth = pulseWidth
                invalidate()
            }
        }
        pulseAnimator.start()
    }

    override fun onDraw(canvas: Canvas) {
        ringPaint.color = color

        centerX = pivotX
        centerY = pivotY

        arcBounds.apply {
            left = centerX - getCircleRadius()
            top = centerY - getCircleRadius()
            right = centerX + getCircleRadius()
            bottom = centerY + getCircleRadius()
        }
        if(centerX >= 0 && centerY >= 0) {
            canvas.drawCircle(centerX, centerY, getCircleRadius(), ringPaint)

            // An angle of 0 means no marker. Each mark spans 2 degrees ending at arcAngle
            // clockwise from the top. For 90, the first mark runs from -2 to 0 degrees, measured
            // from three o'clock, and the second runs from -182 to -180 degrees.
            if(arcAngle != 0) {
                // Marker at the angle, measured from the top of the circle
                canvas.drawArc(
                    arcBounds,
                    arcAngle - 90f - 2f,
                    arcSweep,
                    false,
                    arcPaint
                )

                // Marker on the opposite side of the circle
                canvas.drawArc(
                    arcBounds,
                    arcAngle - 270f - 2f,
                    arcSweep,
                    false,
                    arcPaint
                )
            }
        }
    }

    internal fun setAngle(newAngle: Int) {
        // The sweep is reset to 2 degrees on every call, so each marker spans 2 degrees.
        arcSweep = 2f
        arcAngle = newAngle
        invalidate()
    }
}
