package sdk.core.impl.util

import android.content.Context
import brisatra.internal.core.graphics.PaintFactory

/** Paints of the detection overlay. */
object Graphics {
    /** The paint of blocked zones: PaintFactory's fill at this opacity, its edge of this width. */
    fun drawStyle(context: Context, alpha: Double, strokeWidth: Int) = PaintFactory.create(context, alpha).apply { this.strokeWidth = strokeWidth.toFloat() }
}
