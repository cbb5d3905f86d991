/*
 * Builds the cropping view's blocking paint from PaintFactory at full opacity, 1.0.
 */
package sdk.shared.core.util

import android.content.Context
import brisatra.internal.core.graphics.PaintFactory

/** Paints of the cropping view. */
object PaintUtils {
    fun createBlockingPaint(context: Context) = PaintFactory.blockingPaint(context, 1.0)
}
