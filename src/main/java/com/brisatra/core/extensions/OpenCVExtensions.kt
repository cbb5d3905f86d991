/*
 * Converts rectangles and points between Android and OpenCV types, and renders a Mat into a new
 * ARGB_8888 bitmap of the same size.
 */
package com.brisatra.core.extensions

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.core.Point

fun Rect.toOpenCVRect() = org.opencv.core.Rect(left, top, width(), height())

/**
 * Android stores edges and OpenCV stores origin plus size. For example, x=10, y=20, width 30,
 * height 40 becomes Rect(10, 20, 40, 60).
 */
fun org.opencv.core.Rect.toAndroidRect() = Rect(x, y, x + width, y + height)

fun PointF.toOpenCVPoint() = Point(x.toDouble(), y.toDouble())

fun android.graphics.Point.toOpenCVPoint() = Point(x.toDouble(), y.toDouble())

fun Mat.toBitmap(): Bitmap {
    val resultBitmap = Bitmap.createBitmap(width(), height(), Bitmap.Config.ARGB_8888)

    Utils.matToBitmap(this, resultBitmap)

    return resultBitmap
}
