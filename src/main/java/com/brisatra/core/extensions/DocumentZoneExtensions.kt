/*
 * Converts DocumentZone into result objects and rectangles. toRectMapped treats zone coordinates
 * as fractions of a target size: it scales and rounds each one, then adds an offset. toRectInRect
 * uses it to place a zone inside a given Rect.
 */
package com.brisatra.core.extensions

import brisatra.internal.core.documents.model.DocumentZone

import android.graphics.Rect
import android.graphics.RectF

import com.brisatra.core.result.BrisatraDocumentZoneResult

import kotlin.math.roundToInt

internal fun DocumentZone.toBrisatraDocumentZoneResult(): BrisatraDocumentZoneResult {
    return BrisatraDocumentZoneResult(
        name,
        side,
        left,
        top,
        width,
        height,
        blocking
    )
}

internal fun DocumentZone.toRectMapped(
    width: Int,
    height: Int
): Rect {
    return this.toRectMapped(width, height, 0, 0)
}

internal fun DocumentZone.toRectMapped(
    width: Int,
    height: Int,
    xOffset: Int,
    yOffset: Int
): Rect {
    // For example, left 0.1, top 0.2, width 0.5 and height 0.25 in a 200x100 box at offset (10,20)
    // give Rect(30, 40, 130, 65).
    val startX = (this.left.toFloat() * width).roundToInt() + xOffset
    val startY = (this.top.toFloat() * height).roundToInt() + yOffset
    val endX = (this.width.toFloat() * width).roundToInt() + startX
    val endY = (this.height.toFloat() * height).roundToInt() + startY
    return Rect(startX, startY, endX, endY)
}

/**
 * Keeps the raw zone units without any scaling.
 */
internal fun DocumentZone.toRectF(): RectF {
    val startX = this.left.toFloat()
    val startY = this.top.toFloat()
    val endX = this.width.toFloat() + startX
    val endY = this.height.toFloat() + startY
    return RectF(startX, startY, endX, endY)
}

internal fun DocumentZone.toRectInRect(position: Rect): Rect {
    return this.toRectMapped(position.width(), position.height(), position.left, position.top)
}
