/*
 * Adds list-item hooks to BottomSheetHelper: a click callback that does nothing by default, and a
 * configure step that shows or removes each item view according to isBottomSheetItemVisible.
 */
package com.lanvovo.nucleus.android.ui.bottomsheet.helper

import android.view.View
import androidx.fragment.app.FragmentManager

abstract class ListBottomSheetHelper(fragmentManager: FragmentManager) : BottomSheetHelper(fragmentManager) {

    open fun onBottomSheetItemClicked(view: View, itemId: Int) {
        // for sub classes
    }

    open fun configureBottomSheetItem(itemId: Int, itemView: View) {
        if (isBottomSheetItemVisible(itemId)) {
            itemView.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so hidden items take no space; with the default false,
            // every item is hidden unless a subclass overrides the check.
            itemView.visibility = View.GONE
        }
    }

    open fun isBottomSheetItemVisible(itemId: Int): Boolean = false
}
