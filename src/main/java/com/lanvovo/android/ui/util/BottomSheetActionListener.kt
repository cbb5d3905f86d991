/*
 * Callback for bottom sheet item actions, each tagged and optionally carrying the clicked item.
 */
package com.lanvovo.android.ui.util

interface BottomSheetActionListener {

    fun onBottomSheetItemActionEvent(action: Action)

    data class Action(val tag: String, val itemClicked: ItemClicked?)

    data class ItemClicked(val id: Int, val data: Any?)
}
