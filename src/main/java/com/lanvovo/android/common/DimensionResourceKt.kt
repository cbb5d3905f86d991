/*
 * Converts a DimensionResource to whole pixels through getDimensionPixelSize; any other subtype
 * yields 0.
 */
package com.lanvovo.android.common

import android.content.res.Resources

fun DimensionResource.asDimensionInPx(resources: Resources): Int {
    return when (this) {
        is IdDimenResource -> resources.getDimensionPixelSize(id)
        else -> 0
    }
}
