/*
 * Holds one freehand path with its width and erase flag.
 */
package com.brisatra.core.flow.views.uiComponents.drawableImage

import android.graphics.Path

data class Stroke(val path: Path, var erasing: Boolean, var strokeWidth: Float)
