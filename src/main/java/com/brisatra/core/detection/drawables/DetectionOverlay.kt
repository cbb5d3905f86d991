/*
 * Paints detection feedback over the view's normal content: a document outline with an optional
 * label strip, an MRZ quadrilateral, and a circular progress indicator. Each layer has its own
 * public flag and is drawn while holding the lock of its drawer object, so other threads that
 * update a drawer's data should synchronize on that same drawer. The document and progress
 * rectangles come in image pixels and are scaled to view space. The MRZ corners are used as given.
 */
package com.brisatra.core.detection.drawables

import sdk.core.impl.detection.SessionHolder
import sdk.core.impl.detection.drawing.DocumentDrawer
import sdk.core.impl.detection.drawing.MrzDrawer
import sdk.core.impl.detection.drawing.ProgressDrawer
import sdk.core.impl.util.Graphics
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.brisatra.core.extensions.drawBlocking
import com.brisatra.core.extensions.getReadableLabel
import kotlin.math.min

class DetectionOverlay(context: Context, attrs: AttributeSet) : View(context, attrs) {
    val documentDrawer = DocumentDrawer(context, this)
    val mrzDrawer = MrzDrawer(context, this)
    val progressDrawer = ProgressDrawer(context, this)

    /**
     * All three flags start false, so until a caller sets one, only the default View drawing
     * appears.
     */
    var shouldDrawDocument = false
    var shouldDrawMrz = false
    var shouldDrawProgress = false

    /**
     * Locking on the view stops two draw passes from overlapping; each block below also takes its
     * drawer's lock.
     */
    @Synchronized
    override fun draw(canvas: Canvas) {
        // The default View content is drawn first so the overlay shapes land on top of it.
        super.draw(canvas)
        if (shouldDrawDocument) {
            synchronized(documentDrawer) {
                // Get session data
                val sessionData = documentDrawer.sessionData ?: return@synchronized

                // Scale rect from image coords to view coords
                val screenWidth = canvas.width
                val scaleMatrix = Matrix()
                val rect = sessionData.rect()
                // Both axes use the width ratio. For example, a 1000 px wide image on a 500 px
                // canvas maps the rect (100,200,300,400) to (50,100,150,200).
                scaleMatrix.postScale(
                    screenWidth / sessionData.imageWidth.toFloat(),
                    screenWidth / sessionData.imageWidth.toFloat()
                )
                // mapRect overwrites rect with the scaled bounds, and every later step uses these
                // view-space values.
                scaleMatrix.mapRect(rect)

                // Get side
                val side = sessionData.side()

                // Document bounding box, rounded at the top only
                val xRadius = 10f
                val yRadius = 10f
                // A zero bottom radius turns the bottom quadTo calls into zero-length curves,
                // which leaves square corners where the label strip joins.
                val bottomRadius = 0f
                val docPath = Path().apply {
                    // The top corners curve over xRadius/2 = 5 px, not the full 10.
                    moveTo(rect.left + xRadius / 2, rect.top)
                    lineTo(rect.right - xRadius / 2, rect.top)
                    quadTo(rect.right, rect.top, rect.right, rect.top + yRadius / 2)
                    lineTo(rect.right, rect.bottom - bottomRadius / 2)
                    quadTo(
                        rect.right, rect.bottom, rect.right - bottomRadius / 2,
                        rect.bottom
                    )
                    lineTo(rect.left + bottomRadius / 2, rect.bottom)
                    quadTo(rect.left, rect.bottom, rect.left, rect.bottom - bottomRadius / 2)
                    lineTo(rect.left, rect.top + xRadius / 2)
                    quadTo(rect.left, rect.top, rect.left + xRadius / 2, rect.top)
                    close()
                }
                canvas.drawPath(docPath, documentDrawer.boxPaint)

                // Optional document header
                sessionData.document?.let {
                    // Calculate label dimensions
                    val docLabel = it.getReadableLabel(documentDrawer.context)
                    // The layout's height sets how tall the strip below the box is.
                    val labelLayout = documentDrawer.buildLayout(rect, docLabel)
                    val labelHeight = labelLayout.height
                    val labelRect = RectF(
                        rect.left.toFloat(), rect.bottom.toFloat(),
                        rect.right.toFloat(), rect.bottom + labelHeight.toFloat()
                    )

                    // Draw label background
                    val labelPath = Path().apply {
                        val xRadius = 10f
                        val yRadius = 10f
                        val top = labelRect.top
                        val left = labelRect.left
                        val right = labelRect.right
                        val bottom = labelRect.bottom
                        // Each radius is capped at half the strip's size; a strip 12 px tall gets
                        // cornerY 6 instead of 10, so the two curves cannot overlap.
                        val cornerX = if (xRadius > (right - left) / 2) (right - left) / 2 else xRadius
                        val cornerY = if (yRadius > (bottom - top) / 2) (bottom - top) / 2 else yRadius
                        // The relative path runs from top-right down, around the rounded
                        // bottom-right, across, around the rounded bottom-left and up; close()
                        // adds a straight top edge.
                        moveTo(right, top)
                        rLineTo(0f, bottom - top - cornerY)
                        rQuadTo(0f, cornerY, -cornerX, cornerY)
                        rLineTo(-(right - left - 2 * cornerX), 0f)
                        rQuadTo(-cornerX, 0f, -cornerX, -cornerY)
                        rLineTo(0f, -(bottom - top - cornerY))
                        close()
                    }
                    canvas.drawPath(labelPath, documentDrawer.labelBackgroundPaint)

                    // This is drawn after the strip background and before the label text, so the
                    // text stays on top.
                    it.drawBlocking(
                        documentDrawer.context, canvas, rect,
                        side, Graphics.drawStyle(documentDrawer.context, 0.0, 2)
                    )

                    // Draw document label below the rect
                    canvas.save()
                    // The layout draws from the canvas origin, so the canvas is moved to the box's
                    // bottom-left corner; restore() keeps later layers from being offset.
                    canvas.translate(rect.left, rect.bottom)
                    labelLayout.draw(canvas)
                    canvas.restore()
                }
            }
        }
        if (shouldDrawMrz) {
            synchronized(mrzDrawer) {
                // Draw bounding box
                var path = Path().apply {
                    // The corners go in the order top-left, top-right, bottom-right, bottom-left.
                    // They are used without the image-to-view scaling that the other layers get.
                    moveTo(mrzDrawer.topLeft.x.toFloat(), mrzDrawer.topLeft.y.toFloat())
                    lineTo(mrzDrawer.topRight.x.toFloat(), mrzDrawer.topRight.y.toFloat())
                    lineTo(mrzDrawer.bottomRight.x.toFloat(), mrzDrawer.bottomRight.y.toFloat())
                    lineTo(mrzDrawer.bottomLeft.x.toFloat(), mrzDrawer.bottomLeft.y.toFloat())
                    lineTo(mrzDrawer.topLeft.x.toFloat(), mrzDrawer.topLeft.y.toFloat())
                    close()
                }
                canvas.drawPath(path, mrzDrawer.outlinePaint)
                // The fill is painted after the outline stroke.
                canvas.drawPath(path, mrzDrawer.fillPaint)
            }
        }
        if (shouldDrawProgress) {
            synchronized(progressDrawer) {
                // Whether there is progress to draw
                val hasProgress = progressDrawer.progress > 0f

                // Draw circle
                if (hasProgress) {
                    // The progress layer reads the shared SessionHolder data, not
                    // documentDrawer's, so it does not depend on the document flag.
                    val sessionData = SessionHolder.sessionData.value?.content
                    if (sessionData != null) {
                        // Get view bounds
                        val screenWidth = canvas.width
                        val rect = sessionData.rect()

                        // Scale rect proportionally
                        val scaleMatrix = Matrix()
                        scaleMatrix.postScale(
                            screenWidth / (sessionData.imageWidth * 1.0f),
                            screenWidth / (sessionData.imageWidth * 1.0f)
                        )
                        scaleMatrix.mapRect(rect)

                        // Progress animation
                        val progress = min(progressDrawer.progress, 360f)
                        if (progress > 0) {
                            // The circle radius is 15% of the scaled rect's height, centered on
                            // the rect; a rect 200 px tall gives a 60×60 oval.
                            val xRadius = 0.15f * rect.height()
                            val yRadius = 0.15f * rect.height()
                            val oval = RectF(
                                rect.centerX() - xRadius, rect.centerY() - yRadius,
                                rect.centerX() + xRadius, rect.centerY() + yRadius
                            )
                            canvas.drawOval(oval, progressDrawer.ovalPaint)
                            // The sweep starts at -90° (twelve o'clock) and runs clockwise;
                            // useCenter=true draws a filled wedge.
                            canvas.drawArc(oval, -90f, progress, true, progressDrawer.arcPaint)
                        }
                    }
                }
            }
        }
    }
}
