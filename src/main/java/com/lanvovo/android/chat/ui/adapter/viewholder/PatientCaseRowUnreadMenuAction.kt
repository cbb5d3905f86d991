/*
 * Click handler for the read/unread menu item. It uses the same condition as the unread label, so
 * the reported id matches the text shown.
 */
package com.lanvovo.android.chat.ui.adapter.viewholder

import androidx.compose.runtime.MutableState
import com.lanvovo.android.R

private class PatientCaseRowUnreadMenuAction(
    val onRowLongPress: (Int) -> Unit,
    val unreadMessagesCount: Int,
    val isUnreadMarked: Boolean,
    val expanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        onRowLongPress(if (unreadMessagesCount > 0 || isUnreadMarked)
            R.id.conversation_context_menu_read
        else
            R.id.conversation_context_menu_unread
        )
        // Then closes the menu.
        expanded.value = false
    }
}
