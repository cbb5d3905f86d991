package com.brisatra.core.flow.views.uiComponents.misc

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.brisatra.core.extensions.toRectF

class BackgroundFade : View {

    /**
     * Here we save the starting color
     */
    private var fromColor = 0

    /**
     * Paint used to set background colors and eat holes into it
     */
    private val fillPaint = Paint()
    private val eraserPaint = Paint()

    /**
     * Optional path effect to clean up the frame shape
     */
    private val cornerRadius = 24f

    /**
     * Frame defining the area in which the background should fade in
     */
    private var framingRect = Rect()

    var animator: ValueAnimator? = null


    constructor(context: Context?) : super(context) {
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = android.graphics.Color.TRANSPARENT

        // CLEAR mode makes any pixel the path covers fully transparent, whatever the fill color.
        eraserPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // Rounds the hole's corners with a 24px radius.
        eraserPaint.pathEffect = CornerPathEffect(cornerRadius)

        // Software layer is needed so the CLEAR xfermode punches a transparent hole through this
        // view instead of drawing black.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = android.graphics.Color.TRANSPARENT

        eraserPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        eraserPaint.pathEffect = CornerPathEffect(cornerRadius)

        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = android.graphics.Color.TRANSPARENT

        eraserPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        eraserPaint.pathEffect = CornerPathEffect(cornerRadius)

        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Erases a rectangle area from the main canvas
     */
    private fun eraseRect(canvas: Canvas) {
        val frame = framingRect.toRectF()

        // Add a rect to the path
        val path = Path().apply {
            // Explicit closed contour so the corner effect rounds all four corners.
            moveTo(frame.left, frame.top)
            lineTo(frame.right, frame.top)
            lineTo(frame.right, frame.bottom)
            lineTo(frame.left, frame.bottom)
            lineTo(frame.left, frame.top)
            close()
        }

        // Clear the rect area with the eraser paint
        canvas.drawPath(path, eraserPaint)
    }

    /**
     * Animates in the background overlay
     */
    fun animateFadeIn(
        toColor: Int,
        duration: Long,
        framingRect: Rect,
        reset: Boolean = false
    ) {
        // Stop new animation if one is already running
        if (!reset && animator?.isRunning == true) return

        // Cancelling if animation is running
        animator?.cancel()


        this.framingRect = framingRect
        // Starts from the current color, so a restarted fade continues from where the previous one
        // stopped.
        fromColor = fillPaint.color
        val colorEvaluator = ArgbEvaluator()

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this@apply.duration = duration
            addUpdateListener { animation ->
                fillPaint.color = colorEvaluator.evaluate(
                    animation.animatedValue as Float, fromColor, toColor
                ) as Int
                invalidate()
            }
            start()
        }
    }

    /**
     * Cancels the fade in animation
     */
    fun cancelFadeIn() {
        animator?.cancel()

        // Zero is fully transparent, so the next fade in starts from no overlay.
        fillPaint.color = 0
        invalidate()
    }

    // Fills the whole view, then clears the framing rect
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.let { c ->
            c.drawPaint(fillPaint)
            eraseRect(c)
        }
    }

}
