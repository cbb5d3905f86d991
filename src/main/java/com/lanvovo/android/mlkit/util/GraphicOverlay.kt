package com.lanvovo.android.mlkit.util

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The view the detectors draw their results on, above the camera preview. */
class GraphicOverlay(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** Removes what was drawn; the next frame draws afresh. */
    fun clear() = postInvalidate()
}
