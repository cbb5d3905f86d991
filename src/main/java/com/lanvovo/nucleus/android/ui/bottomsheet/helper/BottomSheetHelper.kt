/*
 * Lazily creates one bottom sheet dialog fragment through the subclass factory, then shows, hides
 * or toggles it on the given FragmentManager. Open hooks run after showing and after hiding. The
 * cached fragment is reused across show calls but cleared on hide, so the next show builds a new
 * one. Visibility comes from the fragment's isVisible, and onBackPressed uses it to consume a back
 * press by hiding the sheet.
 */
package com.lanvovo.nucleus.android.ui.bottomsheet.helper

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@Deprecated("consider using the new BottomSheetMenuFragment directly")
abstract class BottomSheetHelper(private val fragmentManager: FragmentManager) {

    protected var bottomSheetDialogFragment: BottomSheetDialogFragment? = null

    abstract fun newBottomSheetDialogFragment(): BottomSheetDialogFragment

    fun showBottomSheet() {
        if (bottomSheetDialogFragment == null) {
            bottomSheetDialogFragment = newBottomSheetDialogFragment()
        }
        val dialogFragment = bottomSheetDialogFragment!!
        // A show call on an already added sheet dismisses it instead; this path neither clears the
        // field nor calls onBottomSheetCollapsed.
        if (dialogFragment.isAdded) {
            dialogFragment.dismiss()
        } else {
            // showNow commits synchronously, so the fragment is already added when
            // onBottomSheetExpanded runs.
            dialogFragment.showNow(fragmentManager, dialogFragment.tag)
            onBottomSheetExpanded()
        }
    }

    protected open fun onBottomSheetExpanded() {

    }

    fun hideBottomSheet() {
        bottomSheetDialogFragment?.dismiss()
        // Clearing the reference makes the next show create a fresh fragment; the collapsed hook
        // runs even when no sheet existed.
        bottomSheetDialogFragment = null
        onBottomSheetCollapsed()
    }

    protected open fun onBottomSheetCollapsed() {

    }

    open fun isBottomSheetVisible(): Boolean = bottomSheetDialogFragment?.isVisible == true

    fun toggleBottomSheet() {
        // This checks isVisible, not isAdded, so a sheet that is added but not visible goes to
        // showBottomSheet, which then dismisses it at the isAdded check.
        if (isBottomSheetVisible()) {
            hideBottomSheet()
        } else {
            showBottomSheet()
        }
    }

    /**
     * Should be called from an activity/fragment to see if this BottomSheetHelper
     * can process a back press event.
     *
     * @return true if the back press was consumed by hiding the bottom sheet
     */
    open fun onBackPressed(): Boolean {
        if (isBottomSheetVisible()) {
            hideBottomSheet()
            return true
        }
        return false
    }

    @Deprecated("to be discontinued")
    interface BottomSheetHelperHolder {
        fun <T : BottomSheetHelper> getBottomSheetHelper(bottomSheetType: String? = null): T
    }
}
