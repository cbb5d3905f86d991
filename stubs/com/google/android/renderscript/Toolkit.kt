// Stand-in for the RenderScript Intrinsics Replacement Toolkit (com.google.android.renderscript),
// which the registry does not serve and whose blur runs native code. It hands on to glide
// transformations' FastBlur, in Java; a restriction is not applied.
package com.google.android.renderscript

import android.graphics.Bitmap
import jp.wasabeef.glide.transformations.internal.FastBlur

object Toolkit {
    /**
     * There is no 1 to 25 radius check here; the Toolkit throws outside that range.
     */
    fun blur(inputBitmap: Bitmap, radius: Int = 5, restriction: Range2d? = null): Bitmap = FastBlur.blur(inputBitmap, radius, false)
}

class Range2d(val startX: Int, val endX: Int, val startY: Int, val endY: Int)
