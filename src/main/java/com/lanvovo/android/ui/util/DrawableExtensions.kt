/*
 * Recolors a drawable in place. Gradients get a fill color, shapes a paint color, and others an
 * SRC_IN filter that keeps their alpha. colorId is applied as a color value.
 */
package com.lanvovo.android.ui.util

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable

fun Drawable.changeBackgroundColor(colorId: Int): Drawable {
    // Mutating first keeps the change off other drawables sharing this one's state.
    val drawable = mutate()
    when(drawable){
        is GradientDrawable -> drawable.setColor(colorId)
        is ShapeDrawable -> drawable.paint.color = colorId
        else -> drawable.colorFilter =
            PorterDuffColorFilter(colorId, PorterDuff.Mode.SRC_IN)
    }
    return drawable
}
