/*
 * Horizontal LinearLayoutManager that shrinks each child by its distance from the list's
 * horizontal center. Scales are recomputed after each layout pass and each horizontal scroll, so
 * the centered item appears largest.
 */
package com.brisatra.core.flow.views.uiComponents.documentPicker

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class CenterZoomLinearLayoutManager(
    context: Context,
    private val mShrinkDistance: Float = 0.9f,
    val mShrinkAmount: Float = 0.25f
) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

    /**
     * Scale falls linearly from 1 at the center to 1 - mShrinkAmount at mShrinkDistance times the
     * half-width, and stays there beyond that. For example, a width of 1000 gives a midpoint of
     * 500 and a limit of 450, so a child centered at 200 gets 1 - 0.25 * 300 / 450 ≈ 0.83.
     */
    private fun scaleChildren() {
        // Find center of the RecyclerView
        val midpoint: Float = width / 2f

        // Calculate the distance at which scaling occurs
        val distanceToChangeScale: Float = mShrinkDistance * midpoint
        for (i in 0 until childCount) {
            val child: View = getChildAt(i) as View
            val childMidpoint: Float = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val distance: Float = min(distanceToChangeScale, abs(midpoint - childMidpoint))
            val scale = 1f - mShrinkAmount * distance / distanceToChangeScale
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled: Int
        if (orientation == HORIZONTAL) {
            scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            // Rescaling after super has moved the children uses their new positions.
            scaleChildren()
        } else {
            // Do nothing if scrolling Vertically
            scrolled = 0
        }
        return scrolled
    }
}
