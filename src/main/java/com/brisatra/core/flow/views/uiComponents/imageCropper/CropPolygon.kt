package com.brisatra.core.flow.views.uiComponents.imageCropper

import brisatra.internal.core.graphics.PaintFactory
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import com.brisatra.core.extensions.rect
import com.brisatra.core.extensions.toBitmap
import com.brisatra.core.extensions.toMat
import com.brisatra.core.extensions.toOpenCVPoint
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

/**
 * Cropping image and making cropped image bitmap from corner coordinates
 *
 * @param polygon ArrayList<Point> with coordinates of corners, probable polygon to enclose the document
 */
internal class CropPolygon(val polygon: Polygon) {
    @SuppressWarnings("unused")
    companion object {
        private const val TOUCH_NONE = -1
        private const val BORDER_THRESHOLD = 50f
    }

    private var touching: Int = TOUCH_NONE

    /**
     * draw blocking templates if needed
     */

    private fun drawBlockingTemplates(context: Context, croppedImage: Bitmap) {
        val paint = PaintFactory.create(context, 1.0)
        val canvas = Canvas(croppedImage)
        val blockablePolygon = Polygon()
        blockablePolygon.setFromRect(croppedImage.rect)
        val cropRectangle = Rectangle(blockablePolygon)
        blockablePolygon.drawBlockingTemplate(
            context,
            cropRectangle,
            canvas,
            paint
        )
    }

    /**
     * Count Euclidean distance
     * @param p1 [Point]
     * @param p2 [Point]
     * @return distance between two points
     */

    private fun euclidean(p1: Point, p2: Point): Double {
        return sqrt((p1.x - p2.x).toDouble().pow(2.0) + (p1.y - p2.y).toDouble().pow(2.0))
    }

    /**
     * Crop image according to polygon coordinates
     *
     * @param context currently used instance of [Context]
     * @param bmp image bitmap
     * @param docRatio is the ratio between card height and card width used for calculating bmp aspect ratio
     */
    fun cropToRect(
        context: Context,
        bmp: Bitmap,
        docRatio: Double,
    ): Bitmap {
        val original: Mat = bmp.toMat()
        val cropRectangle = Rectangle(polygon)
        // Points for transformation matrix
        val src: MatOfPoint2f = MatOfPoint2f(
            cropRectangle.topLeftPoint.toOpenCVPoint(),
            cropRectangle.topRightPoint.toOpenCVPoint(),
            cropRectangle.bottomRightPoint.toOpenCVPoint(),
            cropRectangle.bottomLeftPoint.toOpenCVPoint()
        )
        // Count destination rectangle dimensions
        val resultWidth: Double = max(
            euclidean(polygon[0], polygon[1]),
            euclidean(polygon[2], polygon[3])
        )
        // Height comes from the document ratio, not from the polygon's side lengths. For example,
        // a width of 1000 and a docRatio of 0.63 give a 1000 x 630 output.
        val resultHeight = resultWidth * docRatio

        val dst: MatOfPoint2f = MatOfPoint2f(
            org.opencv.core.Point(0.0, 0.0),
            org.opencv.core.Point(resultWidth, 0.0),
            org.opencv.core.Point(resultWidth, resultHeight),
            org.opencv.core.Point(0.0, resultHeight)
        )

        // Do perspective transformation
        val result: Mat = Mat()
        // The transform maps the four corners in top-left, top-right, bottom-right, bottom-left
        // order onto the output rectangle, so src and dst must list corners in the same order.
        val wraps = Imgproc.getPerspectiveTransform(src, dst)
        Imgproc.warpPerspective(original, result, wraps, Size(resultWidth, resultHeight))
        val bitmap = result.toBitmap()
        // Blocking zones are drawn after warping, onto the straightened bitmap that covers the
        // whole output.
        drawBlockingTemplates(context, bitmap)
        return bitmap
    }

    /**
     * Check if selected point is our point
     *
     * @param x is selected x [Float] coordinate
     * @param y is selected y [Float] coordinate
     * @return true if selected point is our point
     */
    fun onTouchDown(x: Float, y: Float): Boolean {
        // The first corner within BORDER_THRESHOLD pixels wins, so when corners overlap the lower
        // index is grabbed.
        val it = polygon.iterator()
        var i = 0
        while (it.hasNext()) {
            val p = it.next()
            val dist = sqrt((p.x - x).toDouble().pow(2.0) + (p.y - y).toDouble().pow(2.0))
            if (dist <= BORDER_THRESHOLD) {
                touching = i
                return true
            }
            i++
        }
        return false
    }

    /**
     * Set actually moved point to new position
     *
     * @param deltaX is delta x [Float] offset
     * @param deltaY is delta y [Float] offset
     * @return true if touch move was successful
     */
    fun onTouchMoved(deltaX: Float, deltaY: Float): Boolean {
        // Moves that arrive without a grabbed corner are ignored.
        if (touching == TOUCH_NONE) {
            return false
        }
        // The new position is cut to an Int on each move, so a steady drag of under one pixel per
        // event adds up to nothing.
        polygon[touching].x = (polygon[touching].x + deltaX).toInt()
        polygon[touching].y = (polygon[touching].y + deltaY).toInt()
        return true
    }

    /**
     * Set touching index to none (default)
     * @see touching as [Int]
     *
     * @return true for successful operation
     */
    fun onTouchUp(): Boolean {
        touching = TOUCH_NONE
        return true
    }
}
