/*
 * Keeps at most one sheet fragment, created lazily by newBottomSheetDialogFragment. It shows,
 * hides or toggles that fragment on the given manager and fires expanded and collapsed hooks that
 * subclasses may override.
 */
package com.lanvovo.android.ui.bottomsheet.helper

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BottomSheetHelper(private val fragmentManager: FragmentManager) {
    private var bottomSheetDialogFragment: BottomSheetDialogFragment? = null

    abstract fun newBottomSheetDialogFragment(): BottomSheetDialogFragment

    /**
     * If the fragment is already added, this call dismisses it without clearing the reference or
     * firing onBottomSheetCollapsed. showNow commits synchronously, so the hook runs after the
     * sheet is attached.
     */
    fun showBottomSheet() {
        if (bottomSheetDialogFragment == null) {
            bottomSheetDialogFragment = newBottomSheetDialogFragment()
        }
        if (bottomSheetDialogFragment!!.isAdded) {
            bottomSheetDialogFragment!!.dismiss()
        } else {
            bottomSheetDialogFragment!!.showNow(fragmentManager,
                bottomSheetDialogFragment!!.tag)
            onBottomSheetExpanded()
        }
    }

    /**
     * Clearing the reference makes the next show build a fresh fragment; the collapsed hook fires
     * even when nothing was showing.
     */
    fun hideBottomSheet() {
        bottomSheetDialogFragment?.dismiss()
        bottomSheetDialogFragment = null
        onBottomSheetCollapsed()
    }

    open fun isBottomSheetVisible(): Boolean {
        return bottomSheetDialogFragment != null && bottomSheetDialogFragment!!.isVisible
    }

    fun toggleBottomSheet() {
        if (isBottomSheetVisible()) {
            hideBottomSheet()
        } else {
            showBottomSheet()
        }
    }

    open fun onBottomSheetExpanded() {}

    open fun onBottomSheetCollapsed() {}

    interface BottomSheetHelperHolder {
        fun getBottomSheetHelper(tag: String?): BottomSheetHelper
    }
}
