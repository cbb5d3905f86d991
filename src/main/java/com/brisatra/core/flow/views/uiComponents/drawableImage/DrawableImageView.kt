/*
 * An image view that lets the user draw or erase freehand strokes over the shown image, or
 * pinch-zoom and pan it in navigation mode. onTouch sends events either to the gesture detectors,
 * which change drawMatrix and offsetPoint, or to handleDrawing, which builds the current stroke
 * and appends finished ones to strokes. onDraw applies the transform and draws the image. It then
 * clears the offscreen bitmap that onSizeChanged creates, replays every stroke plus the current
 * one onto it, composites it, and records the clip bounds that the next touch mapping uses. save
 * renders untransformed and crops to the oWidth/oHeight aspect ratio.
 */
package com.brisatra.core.flow.views.uiComponents.drawableImage

import brisatra.internal.core.graphics.PaintFactory.create as createPaint
import a.a.a.q.dimenToFloat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.brisatra.core.R

import kotlin.math.roundToInt

/**
 * These limits bound the overall zoom read from drawMatrix. A pinch step that would leave 1 to 5
 * drops its scaling but keeps its panning.
 */
private const val MAX_ZOOM = 5f
private const val MIN_ZOOM = 1f

class DrawableImageView : AppCompatImageView, View.OnTouchListener {

    /**
     * When oWidth is 0, save returns the uncropped render; otherwise oWidth and oHeight give the
     * crop ratio.
     */
    var oWidth: Int = 0

    var oHeight: Int = 0

    internal var navigationMode: Boolean = false

    /**
     * This is read only at ACTION_DOWN, so switching mid-stroke affects only the next stroke.
     */
    internal var erasingMode: Boolean = false

    private val defaultMatrix: Matrix

    private var defaultStrokeWidth: Float

    private var defaultStrokeColor: Paint

    private var pathPaint: Paint

    private var eraserPaint: Paint

    /**
     * This is the stroke being drawn. At ACTION_UP it is replaced rather than reset, because the
     * finished object now lives in strokes.
     */
    private var stroke: Stroke

    /**
     * This stays null until onSizeChanged gets a positive height; until then transparentCanvas has
     * no bitmap behind it.
     */
    private var drawingBitmap: Bitmap? = null

    private var transparentCanvas: Canvas

    /**
     * This is true only during save's draw call, so that onDraw renders with an identity matrix
     * and no pan offset.
     */
    private var isSaving: Boolean = false

    internal var strokes: MutableList<Stroke>

    private val scaleGestureListener: ScaleGestureListener

    private val scaleGestureDetector: ScaleGestureDetector

    /**
     * This holds the focus of the previous scale event; the focus movement since then becomes a
     * pan.
     */
    private var scalingPoint: PointF

    private var drawMatrix: Matrix

    private val gestureListener: GestureListener

    private val gestureDetector: GestureDetector

    private var offsetPoint: PointF

    /**
     * This holds the canvas clip in content coordinates after each onDraw; its left and top give
     * the content point at the view's top-left corner.
     */
    private var zoomClip: Rect

    inner class ScaleGestureListener: ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val matrix = Matrix()

            val focusX = detector.focusX
            val focusY = detector.focusY

            // The matrix moves the focus to the origin, scales, then moves back plus the focus
            // delta, so it zooms about the fingers and pans with them. Example: at scale 4.8 with
            // factor 1.1, 5.28 exceeds 5, so only the translation applies.
            matrix.postTranslate(-focusX, -focusY)

            val nextScale = getScale() * detector.scaleFactor
            if (nextScale >= MIN_ZOOM && nextScale <= MAX_ZOOM) {
                matrix.postScale(detector.scaleFactor, detector.scaleFactor)
            }

            val dx = focusX - scalingPoint.x
            val dy = focusY - scalingPoint.y
            matrix.postTranslate(focusX + dx, focusY + dy)

            drawMatrix.postConcat(matrix)

            scalingPoint = PointF(detector.focusX, detector.focusY)

            invalidate()

            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            scalingPoint = PointF(detector.focusX, detector.focusY)

            return super.onScaleBegin(detector)
        }
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Dividing by the scale makes the content follow the finger on screen, because the
            // offset is applied after drawMatrix in content units.
            offsetPoint.x -= (distanceX / getScale())
            offsetPoint.y -= (distanceY / getScale())

            invalidate()

            return true
        }
    }

    /**
     * Strokes replay in order, so an eraser stroke clears only pixels from earlier strokes. Width
     * is set per stroke because the two paints are shared.
     */
    private fun drawStrokes() {
        strokes.forEach { stroke ->
            if (stroke.erasing) {
                eraserPaint.strokeWidth = stroke.strokeWidth
                transparentCanvas.drawPath(stroke.path, eraserPaint)
            } else {
                pathPaint.strokeWidth = stroke.strokeWidth
                transparentCanvas.drawPath(stroke.path, pathPaint)
            }
        }
    }

    private fun getScale(): Float {
        val v = FloatArray(9)
        drawMatrix.getValues(v)
        // This reads MSCALE_X as the zoom, which holds because drawMatrix only ever gets translate
        // and uniform scale.
        return v[Matrix.MSCALE_X]
    }

    init {
        defaultMatrix = Matrix()
        defaultStrokeWidth = context.dimenToFloat(R.dimen.default_drawing_width)
        defaultStrokeColor = createPaint(context, 1.0)
        scalingPoint = PointF(0f, 0f)
        drawMatrix = Matrix()
        eraserPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        strokes = mutableListOf()
        scaleGestureListener = ScaleGestureListener()
        scaleGestureDetector = ScaleGestureDetector(context, scaleGestureListener)
        gestureListener = GestureListener()
        gestureDetector = GestureDetector(context, gestureListener)
        offsetPoint = PointF(0f ,0f)
        zoomClip = Rect()
        stroke = Stroke(Path(), false, defaultStrokeWidth)
        transparentCanvas = Canvas()

        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // pathPaint and defaultStrokeColor are the same object, so the style and width below
        // change both.
        pathPaint = defaultStrokeColor
        pathPaint.style = Paint.Style.STROKE
        pathPaint.strokeWidth = defaultStrokeWidth
        eraserPaint.alpha = 0
        eraserPaint.color = 0
        eraserPaint.strokeWidth = defaultStrokeWidth
        eraserPaint.style = Paint.Style.STROKE
        eraserPaint.maskFilter = null
        // CLEAR zeroes the pixels under the path in drawingBitmap, so the image shows through;
        // colour and alpha have no effect in this mode.
        eraserPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        setOnTouchListener(this)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Example of the mapping below: at scale 2 with zoomClip.left 100, a touch at x 300 maps to
     * 250.
     */
    private fun handleDrawing (event: MotionEvent) {
        // Map the touch point into the coordinates of the zoomed drawing
        val touchX = event.x / getScale() + zoomClip.left
        val touchY = event.y / getScale() + zoomClip.top

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                stroke.path.reset()
                stroke.erasing = erasingMode
                // Dividing by the scale keeps the on-screen thickness constant; for example, width
                // 10 at zoom 2 gives 5 content pixels.
                stroke.strokeWidth = defaultStrokeWidth / getScale()
                stroke.path.moveTo(touchX, touchY)
            }
            MotionEvent.ACTION_MOVE -> {
                stroke.path.lineTo(touchX, touchY)
            }
            MotionEvent.ACTION_UP -> {
                stroke.path.lineTo(touchX, touchY)
                strokes.add(stroke)
                stroke = Stroke(Path(), false, defaultStrokeWidth / getScale())
            }
        }

        // Other actions, such as cancel, leave the stroke unchanged but still redraw.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (isSaving) canvas.setMatrix(defaultMatrix)
        else {
            canvas.setMatrix(drawMatrix)
            canvas.translate(offsetPoint.x, offsetPoint.y)
        }

        super.onDraw(canvas)

        // The bitmap is wiped every frame and rebuilt from all strokes, so the work grows with the
        // stroke count.
        transparentCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        drawStrokes()

        // After ACTION_UP the current stroke is an empty path, so this draws nothing until the
        // next touch.
        if (stroke.erasing) {
            eraserPaint.strokeWidth = stroke.strokeWidth
            transparentCanvas.drawPath(stroke.path, eraserPaint)
        } else {
            pathPaint.strokeWidth = stroke.strokeWidth
            transparentCanvas.drawPath(stroke.path, pathPaint)
        }

        drawingBitmap?.let {
            // The bitmap is drawn under the same transform as the image, so the strokes stay
            // aligned with it.
            canvas.drawBitmap(it, 0f, 0f, null)
        }

        canvas.getClipBounds(zoomClip)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero height keeps the previous bitmap and canvas; otherwise the strokes are replayed
        // onto a fresh bitmap of the new size.
        if (h <= 0) return

        drawingBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)

        drawingBitmap?.let {
            transparentCanvas = Canvas(it)
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (navigationMode) {
            scaleGestureDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)
        }
         else handleDrawing(event)

        // Consuming every event is what makes MOVE and UP events reach this view after DOWN.
        return true
    }

    internal fun save(): Bitmap {
        val returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)

        isSaving = true
        draw(canvas)
        isSaving = false

        if (oWidth == 0) return returnedBitmap

        // Crop vertically to the aspect ratio of the original image
        val newHeight = ((oHeight * width).toFloat() / oWidth).roundToInt()
        val offset = ((height - newHeight) / 2f).roundToInt()

        return try {
            Bitmap.createBitmap(returnedBitmap, 0, offset, width, newHeight)
        } catch (e: IllegalArgumentException) { Bitmap.createBitmap(returnedBitmap) }
    }

    /**
     * This removes only the last finished stroke, eraser strokes included; the current stroke is
     * untouched, and the redraw replays the rest.
     */
    internal fun undo() {
         if (strokes.isNotEmpty()) {
             strokes.removeAt(strokes.size - 1)

             invalidate()
         }
    }
}
