/*
 * Turns the abstract per-item visibility rule into VISIBLE or GONE for each row, and leaves item
 * clicks doing nothing unless a subclass overrides them.
 */
package com.lanvovo.android.ui.bottomsheet.helper

import android.view.View
import androidx.fragment.app.FragmentManager

abstract class ListBottomSheetHelper(
    fragmentManager: FragmentManager,
) : BottomSheetHelper(fragmentManager) {

    /**
     * GONE removes the row from layout instead of leaving a blank gap.
     */
    open fun configureBottomSheetItem(itemId: Int, itemView: View) {
        if (isBottomSheetItemVisible(itemId)) {
            itemView.visibility = View.VISIBLE
        } else {
            itemView.visibility = View.GONE
        }
    }

    abstract fun isBottomSheetItemVisible(itemId: Int): Boolean

    open fun onBottomSheetItemClicked(view: View, itemId: Int) {}

}
