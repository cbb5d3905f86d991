/*
 * Keeps a found MRZ's four corners in view coordinates and the paints for its outline and fill.
 * updateListener is attached to a ValueAnimator, so the fill fades while the view redraws.
 */
package sdk.core.impl.detection.drawing

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.view.View
import androidx.core.content.ContextCompat
import com.brisatra.core.R

/** The found MRZ's corners in view coordinates and the paints of its outline. */
class MrzDrawer(val context: Context, val view: View) {
    var topLeft = Point()
    var topRight = Point()
    var bottomRight = Point()
    var bottomLeft = Point()
    val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.BrisatraPrimaryColor)
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    /**
     * Starts fully transparent, so only the outline shows until an animator raises the alpha.
     */
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = outlinePaint.color; alpha = 0 }

    /** Fades the fill with an animator of alpha values (0 to 255) and redraws. */
    fun updateListener(animator: ValueAnimator) {
        // The alpha is written under this drawer's lock, so code that holds the same lock sees a
        // whole value. The cast fails unless the animator produces Int values.
        synchronized(this) { fillPaint.alpha = animator.animatedValue as Int }
        // postInvalidate queues the redraw on the UI thread, so this listener may run on any
        // thread.
        view.postInvalidate()
    }
}
