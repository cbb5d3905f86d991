/*
 * Holds the four corner points of a crop area as a mutable list and draws that area onto a canvas.
 * The draw method is the entry point. It clamps every corner into the canvas bounds, wraps the
 * list in a Rectangle, fills the area outside the quadrilateral with the background paint and
 * strokes its edge. It then checks convexity, and only for a convex shape maps document blocking
 * zones into it. The isConvex field keeps the result of the last check. The setters replace the
 * corners from a list, a Rect or a bitmap's size.
 */
package com.brisatra.core.flow.views.uiComponents.imageCropper

import app.sdk.core.AppConfig
import brisatra.internal.core.documents.model.DocumentData
import brisatra.internal.core.graphics.PaintFactory
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import com.brisatra.core.extensions.getBlockingZonesForSide
import com.brisatra.core.extensions.toOpenCVPoint
import com.brisatra.core.extensions.cross
import com.brisatra.core.extensions.dot
import com.brisatra.core.extensions.minus
import com.brisatra.core.internal.Side
import kotlin.math.atan2
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint2f
import org.opencv.imgproc.Imgproc

/**
 * Class for polygon storing
 */
class Polygon() : ArrayList<Point>() {
    internal companion object {
        /**
         * Every polygon starts with this many corners, and setFromArray only accepts lists of
         * exactly this size.
         */
        const val NUMBER_OF_CORNERS = 4
    }

    /**
     * Fills the list with four corners at the origin, so indices 0 to 3 are valid from
     * construction on.
     */
    init {
        repeat(NUMBER_OF_CORNERS) {
            add(Point(0, 0))
        }
    }

    /**
     * Only draw updates this, so it stays true until the first draw.
     */
    var isConvex: Boolean = true

    /**
     * draw blocking templates if needed
     */
    internal fun drawBlockingTemplate(
        context: Context,
        rectangle: Rectangle,
        canvas: Canvas,
        blockPaint: Paint
    ) {
        // Document data comes from the phase config first and falls back to the session's document
        // data when that is null.
        var docData: DocumentData? = AppConfig.Phase.documentData
        if (docData == null) {
            docData = AppConfig.Phase.session?.sessionData?.documentData
        }

        // The side is only looked up once document data is available
        val side: Side? = if (docData != null) AppConfig.Phase.session?.sessionData?.getSide() else null
        // Nothing is drawn unless both document data and a side are available.
        if (docData != null && side != null) {
            // Zones are drawn onto a separate transparent bitmap the size of the canvas. That
            // bitmap is then drawn onto the canvas once with blockPaint, so blockPaint applies to
            // all zones together.
            val blockingCanvas =
                Bitmap.createBitmap(
                    canvas.width,
                    canvas.height,
                    Bitmap.Config.ARGB_8888
                )
            val finalCanvas = Canvas(blockingCanvas)
            // These four points form the unit square from (0,0) to (1,1), listed in the same
            // corner order as the rectangle points below.
            val destCorners =
                org.opencv.core.Point(0.0, 0.0)
            val destTopRight =
                org.opencv.core.Point(1.0, 0.0)
            val destBottomRight =
                org.opencv.core.Point(1.0, 1.0)
            val destBottomLeft =
                org.opencv.core.Point(0.0, 1.0)
            val destPoints = MatOfPoint2f(
                destCorners, destTopRight, destBottomRight, destBottomLeft
            )
            val sourcePoints = MatOfPoint2f(
                rectangle.topLeftPoint.toOpenCVPoint(),
                rectangle.topRightPoint.toOpenCVPoint(),
                rectangle.bottomRightPoint.toOpenCVPoint(),
                rectangle.bottomLeftPoint.toOpenCVPoint()
            )
            // Maps the unit square onto the rectangle's corners, so zone coordinates are treated
            // as fractions of the quadrilateral. For an axis-aligned rectangle from (100,200) to
            // (300,600), a zone point (0.5, 0.25) lands at (200, 300).
            val transformMatrix: Mat = Imgproc.getPerspectiveTransform(destPoints, sourcePoints)
            for (blockingZone in docData.getBlockingZonesForSide(side)) {
                // The zone box corners are built from its left, top, width and height in the order
                // top-left, top-right, bottom-right, bottom-left, which the path below follows.
                val topLeft =
                    PointF(blockingZone.left.toFloat(), blockingZone.top.toFloat())
                val topRight = PointF(
                    blockingZone.left.toFloat() + blockingZone.width.toFloat(),
                    blockingZone.top.toFloat()
                )
                val bottomLeft = PointF(
                    blockingZone.left.toFloat(),
                    blockingZone.top.toFloat() + blockingZone.height.toFloat()
                )
                val bottomRight = PointF(
                    blockingZone.left.toFloat() + blockingZone.width.toFloat(),
                    blockingZone.top.toFloat() + blockingZone.height.toFloat()
                )
                val blockingZoneSourceMat = MatOfPoint2f(
                    topLeft.toOpenCVPoint(),
                    topRight.toOpenCVPoint(),
                    bottomRight.toOpenCVPoint(),
                    bottomLeft.toOpenCVPoint()
                )
                val blockingZoneDestMat = Mat()
                // Transforms all four corners in one call. The result has one row per corner, and
                // each row holds the x and y values read below.
                Core.perspectiveTransform(
                    blockingZoneSourceMat,
                    blockingZoneDestMat,
                    transformMatrix
                )
                // Joins the transformed corners into a closed quadrilateral and draws it on the
                // offscreen bitmap with a fresh paint from PaintFactory.
                val polygon = Path()
                polygon.moveTo(
                    blockingZoneDestMat[0, 0][0].toFloat(),
                    blockingZoneDestMat[0, 0][1].toFloat()
                )
                polygon.lineTo(
                    blockingZoneDestMat[1, 0][0].toFloat(),
                    blockingZoneDestMat[1, 0][1].toFloat()
                )
                polygon.lineTo(
                    blockingZoneDestMat[2, 0][0].toFloat(),
                    blockingZoneDestMat[2, 0][1].toFloat()
                )
                polygon.lineTo(
                    blockingZoneDestMat[3, 0][0].toFloat(),
                    blockingZoneDestMat[3, 0][1].toFloat()
                )
                polygon.close()
                finalCanvas.drawPath(polygon, PaintFactory.create(context, 1.0))
            }
            canvas.drawBitmap(
                blockingCanvas,
                0f,
                0f,
                blockPaint
            )
            // The offscreen bitmap is released once it has been drawn onto the canvas.
            blockingCanvas.recycle()
        }
    }

    /**
     * Calculate angle with current point in the center
     */
    private fun calculateAngle(prevPoint: Point, centerPoint: Point, nextPoint: Point): Double {
        // Both vectors point from a neighbour toward the centre point.
        val vPrev = centerPoint - prevPoint
        val vNext = centerPoint - nextPoint
        // atan2 of the cross and dot products gives the signed angle between the two vectors, in
        // the range -π to π. Its sign follows the turn direction at that corner.
        return atan2((vPrev cross vNext).toDouble(), (vPrev dot vNext).toDouble())
    }

    /**
     * Check if current polygon is convex
     */
    private fun checkConvexity(rectangle: Rectangle): Boolean {
        // The shape counts as convex only if every corner's signed angle is negative. Any corner
        // with an angle of zero or more fails the check.
        for (i in indices) {
            if (getAngleForPoint(i, rectangle) >= 0) {
                return false
            }
        }
        return true
    }

    /**
     * Correctly get angle for two points
     */
    private fun getAngleForPoint(pointIndex: Int, rectangle: Rectangle): Double {
        // Adding size before the second modulo keeps the index non-negative: for index 0 with size
        // 4, (-1 % 4 + 4) % 4 gives 3. The next index wraps the same way, so 3 becomes 0.
        val prevIndex  = (((pointIndex - 1) % size) + size) % size
        val nextIndex = (pointIndex + 1) % size
        // The neighbours are read through rectangle.getPointAt rather than from this list
        // directly.
        return calculateAngle(
            rectangle.getPointAt(prevIndex),
            rectangle.getPointAt(pointIndex),
            rectangle.getPointAt(nextIndex)
        )
    }

    /**
     * Check if other points are also in bitmap boundaries
     *
     * @param maxWidth [Int]
     * @param maxHeight [Int]
     */
    private fun correctPoints(maxWidth: Int, maxHeight: Int) {
        // Clamps each corner in place to the range 0..maxWidth and 0..maxHeight, with the maximum
        // itself allowed. For example, a point at (-20, 900) on a 600x800 canvas becomes (0, 800).
        forEach { point ->
            if (point.x < 0) point.x = 0
            if (point.x > maxWidth) point.x = maxWidth
            if (point.y < 0) point.y = 0
            if (point.y > maxHeight) point.y = maxHeight
        }
    }

    /**
     * Getter for rectangle path
     */
    private fun getRectanglePath(cropRectangle: Rectangle): Path {
        // The path uses the rectangle's named corners rather than list order, so the outline
        // always runs top-left, top-right, bottom-right, bottom-left and back.
        val topLeft = cropRectangle.topLeftPoint
        val bottomLeft = cropRectangle.bottomLeftPoint
        val topRight = cropRectangle.topRightPoint
        val bottomRight = cropRectangle.bottomRightPoint
        return Path().apply {
            moveTo(topLeft.x.toFloat(), topLeft.y.toFloat())
            lineTo(topRight.x.toFloat(), topRight.y.toFloat())
            lineTo(bottomRight.x.toFloat(), bottomRight.y.toFloat())
            lineTo(bottomLeft.x.toFloat(), bottomLeft.y.toFloat())
            lineTo(topLeft.x.toFloat(), topLeft.y.toFloat())
        }
    }

    /**
     * Draw simple background that is not cropped
     */
    private fun drawBackground(rectangle: Rectangle, canvas: Canvas, backgroundPaint: Paint) {
        val polygon = getRectanglePath(rectangle).apply {
            // Inverse winding fills everything outside the outline, shading the area around the
            // crop region and leaving the inside untouched.
            fillType = Path.FillType.INVERSE_WINDING
        }
        canvas.drawPath(polygon, backgroundPaint)
    }

    /**
     * Draw simple border edges
     */
    private fun drawBorder(rectangle: Rectangle, canvas: Canvas, borderPaint: Paint) {
        canvas.drawPath(
            getRectanglePath(rectangle),
            borderPaint
        )
    }

    /**
     * Draw one polygon to selected canvas if corner points provided are in correct order.
     * Also possible but not recommended other colors or widths used.
     *
     * @param context used context
     * @param canvas chosen canvas for drawing
     * @param borderPaint [Paint] for border option
     * @param backgroundPaint [Paint] for background edit
     * @param blockPaint [Paint] for blockable template option
     * @param maxWidth canvas width
     * @param maxHeight canvas height
     */
    fun draw(
        context: Context,
        canvas: Canvas,
        borderPaint: Paint,
        backgroundPaint: Paint,
        blockPaint: Paint,
        maxWidth: Int,
        maxHeight: Int,
    ) {
        // Clamping runs before the Rectangle is built so every later step sees in-bounds corners.
        // This changes the stored points themselves.
        correctPoints(maxWidth, maxHeight)
        val rectangle: Rectangle = Rectangle(this)
        drawBackground(rectangle, canvas, backgroundPaint)
        drawBorder(rectangle, canvas, borderPaint)
        // The result stays on the polygon for callers to read after drawing.
        isConvex = checkConvexity(rectangle)
        if (isConvex) {
            drawBlockingTemplate(context, rectangle, canvas, blockPaint)
        }
    }

    private fun setPoint(index: Int, x: Int, y: Int) {
        // Indices outside 0 to size-1 are ignored without error.
        if (index <= size - 1 && index >= 0) {
            this[index].x = x
            this[index].y = y
        }
    }

    /**
     * Set array of points to polygon points
     *
     * @param points Array<Point> [ArrayList]
     */
    fun setFromArray(points: ArrayList<Point>) {
        // Lists of any other size are ignored and the current corners are kept. The given Point
        // objects are stored by reference, so later changes to them move these corners.
        if (points.size != NUMBER_OF_CORNERS) {
            return
        }
        this[0] = points[0]
        this[1] = points[1]
        this[2] = points[2]
        this[3] = points[3]
    }

    /**
     * Set polygon points from rectangle
     */
    fun setFromRect(rect: Rect) {
        // Corners are set starting at top-left and going on to top-right, bottom-right and
        // bottom-left.
        setPoint(0, rect.left, rect.top)
        setPoint(1, rect.right, rect.top)
        setPoint(2, rect.right, rect.bottom)
        setPoint(3, rect.left, rect.bottom)
    }

    /**
     * Set polygon points from bitmap
     */
    fun setFromBitmap(bitmap: Bitmap) {
        // Here index 2 is the bottom-left corner and index 3 the bottom-right, the reverse of
        // setFromRect's order for those two.
        setPoint(0, 0, 0)
        setPoint(1, bitmap.width, 0)
        setPoint(2, 0, bitmap.height)
        setPoint(3, bitmap.width, bitmap.height)
    }
}
