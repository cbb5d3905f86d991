/*
 * A base bottom sheet that inflates a given layout and can report an action once to a listening
 * parent fragment or activity.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.ui.util.BottomSheetActionListener
import com.lanvovo.tompoes.ui.fragment.BaseBottomSheetDialogFragment

/** A bottom sheet that shows the given layout. */
open class BottomSheetFragment(layoutResId: Int) : BaseBottomSheetDialogFragment(layoutResId) {

    /** Reports [action] to the parent fragment, or else the activity, if it listens and [notify] is set. */
    fun dispatchEvent(action: BottomSheetActionListener.Action, notify: Boolean) {
        // The parent fragment is asked first and the activity only if the parent does not listen.
        // With notify false, no listener is looked up at all.
        if (notify) (parentFragment as? BottomSheetActionListener ?: activity as? BottomSheetActionListener)?.onBottomSheetItemActionEvent(action)
    }
}
