/*
 * Resolves a ColorResource to a packed color int, reading the id-backed color against a newly
 * created theme.
 */
package com.lanvovo.android.common

import android.content.res.Resources

import androidx.annotation.ColorInt

@ColorInt
fun ColorResource.asColor(resources: Resources): Int {
    return when (this) {
        is IdColorResource -> resources.getColor(id, resources.newTheme())
        else -> 0
    }
}
