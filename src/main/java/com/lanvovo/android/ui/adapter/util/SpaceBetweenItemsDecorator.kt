/*
 * Item decoration that adds a top offset to every row except the first, so space falls only
 * between rows.
 */
package com.lanvovo.android.ui.adapter.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts the given space (pixels) between a list's rows, none above the first. */
class SpaceBetweenItemsDecorator(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 gets no offset, and so does a view whose position is NO_POSITION (-1), since
        // neither is greater than 0.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = space
    }
}
