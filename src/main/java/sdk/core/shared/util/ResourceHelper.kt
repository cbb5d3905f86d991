/*
 * Thin wrappers over ContextCompat and Resources for colours, dimensions and drawables.
 */
package sdk.core.shared.util

import android.content.Context
import androidx.core.content.ContextCompat

/** Reads the scanner's colours, dimensions and drawables from the app's resources. */
object ResourceHelper {
    fun getColor(context: Context, id: Int) = ContextCompat.getColor(context, id)

    /**
     * Returns pixels as a Float, already scaled by the display density.
     */
    fun getDimension(context: Context, id: Int) = context.resources.getDimension(id)

    fun getDrawable(context: Context, id: Int) = ContextCompat.getDrawable(context, id)
}
