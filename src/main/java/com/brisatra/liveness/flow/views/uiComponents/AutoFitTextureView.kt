/*
 * Derives the height from the width once an aspect ratio is set, and forwards each size change to
 * an optional callback.
 */
package com.brisatra.liveness.flow.views.uiComponents

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/** A TextureView that keeps the aspect ratio set with setAspectRatio and reports its size changes. */
class AutoFitTextureView(context: Context, attrs: AttributeSet? = null) : TextureView(context, attrs) {
    var onTextureSizeChanged: ((width: Int, height: Int) -> Unit)? = null
    private var ratioWidth = 0
    private var ratioHeight = 0

    fun setAspectRatio(width: Int, height: Int) {
        ratioWidth = width
        ratioHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height is width * ratioHeight / ratioWidth, using integer division. Example: width
        // 1080 with ratio 3:4 gives 1440. Until both ratio parts are positive, the default
        // measurement stands.
        if (ratioWidth > 0 && ratioHeight > 0) setMeasuredDimension(width, width * ratioHeight / ratioWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onTextureSizeChanged?.invoke(w, h)
    }
}
