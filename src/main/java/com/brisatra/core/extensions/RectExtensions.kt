/*
 * Converts between integer and float rectangles, and lists a rectangle's corners clockwise on
 * screen, starting at top-left.
 */
package com.brisatra.core.extensions

import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF

fun RectF.toRect() =
    Rect().also {
        round(it)
    }

fun Rect.toRectF() =
    RectF(this)

fun Rect.getCorners() = arrayOf(
    Point(left, top),
    Point(right, top),
    Point(right, bottom),
    Point(left, bottom),
)
