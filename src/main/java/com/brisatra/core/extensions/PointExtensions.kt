/*
 * Integer vector arithmetic on Android points: cross and dot products, difference, distance, and
 * length from the origin.
 */
package com.brisatra.core.extensions

import android.graphics.Point
import kotlin.math.sqrt

infix fun Point.cross(otherPoint: Point) = (x * otherPoint.y) - (y * otherPoint.x)

infix fun Point.dot(otherPoint: Point) = (x * otherPoint.x) + (y * otherPoint.y)

/**
 * Vector difference.
 */
operator infix fun Point.minus(b: Point) = Point(x - b.x, y - b.y)

/**
 * For example, from (0,0) to (3,4) the difference is (3,4), so the distance is sqrt(25) = 5.
 */
infix fun Point.euclideanDistance(otherPoint: Point): Double {
    val vector = otherPoint - this
    return sqrt((vector.x * vector.x + vector.y * vector.y).toDouble())
}

val Point.norm get() = this euclideanDistance Point(0, 0)
