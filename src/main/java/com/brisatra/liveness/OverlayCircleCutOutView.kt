/*
 * Fills the whole view with the background color, then erases a transparent circle centred on the
 * view's pivot point, with its radius from getCircleRadius.
 */
package com.brisatra.liveness

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import app.liveness.ui.BaseCircleView

class OverlayCircleCutOutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseCircleView(context, attrs) {

    private var circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var centerX = -1f
    private var centerY = -1f

    init {
        setWillNotDraw(false)
        // The hardware layer makes the CLEAR paint erase pixels of this view's own layer rather
        // than leaving a black hole.
        setLayerType(LAYER_TYPE_HARDWARE, circlePaint)

        circlePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(ContextCompat.getColor(context, R.color.BrisatraBackgroundColor))

        centerX = pivotX
        centerY = pivotY
        // Draw the cutout circle (transparent area)
        if(centerX >= 0 && centerY >= 0) {
            canvas.drawCircle(centerX, centerY, getCircleRadius(), circlePaint)
        }
    }
}
