/*
 * Names the first four points of a Polygon by corner, so the polygon must hold at least four
 * points.
 */
package com.brisatra.core.flow.views.uiComponents.imageCropper

/** The four corners of a polygon, in its order: top left, top right, bottom right, bottom left. */
class Rectangle(polygon: Polygon) {
    val topLeftPoint = polygon[0]
    val topRightPoint = polygon[1]
    val bottomRightPoint = polygon[2]
    val bottomLeftPoint = polygon[3]

    /**
     * Builds a new list on every call; an index outside 0..3 throws IndexOutOfBoundsException.
     */
    fun getPointAt(index: Int) = listOf(topLeftPoint, topRightPoint, bottomRightPoint, bottomLeftPoint)[index]
}
