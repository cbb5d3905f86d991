/*
 * Adds horizontal padding only at the two ends of a RecyclerView list by setting item offsets;
 * middle items keep zero offsets.
 */
package com.brisatra.core.flow.views.uiComponents.documentPicker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Pads the first and last items by [space], so that they too can snap to the middle. */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) outRect.left = space
        // With a single item, position 0 is also itemCount - 1, so both sides get space.
        if (position == state.itemCount - 1) outRect.right = space
    }
}
