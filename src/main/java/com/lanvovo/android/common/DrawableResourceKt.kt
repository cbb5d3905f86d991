/*
 * Loads the drawable behind a DrawableResource through ResourcesCompat with a new theme; the
 * result is nullable, and any other subtype gives null.
 */
package com.lanvovo.android.common

import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.core.content.res.ResourcesCompat

fun DrawableResource.asDrawable(resources: Resources): Drawable? {
    return when (this) {
        is IdDrawableResource -> ResourcesCompat.getDrawable(resources, id, resources.newTheme())
        else -> null
    }
}
