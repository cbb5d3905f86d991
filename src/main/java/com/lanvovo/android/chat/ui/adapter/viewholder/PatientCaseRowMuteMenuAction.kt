/*
 * Click handler for the mute menu item: it reports the matching menu id to onRowLongPress, then
 * closes the menu.
 */
package com.lanvovo.android.chat.ui.adapter.viewholder

import androidx.compose.runtime.MutableState
import com.lanvovo.android.R

private class PatientCaseRowMuteMenuAction(
    val onRowLongPress: (Int) -> Unit,
    val isMuted: Boolean,
    val expanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        onRowLongPress(if (isMuted)
            R.id.conversation_context_menu_unmute
        else
            R.id.conversation_context_menu_mute
        )
        // The menu collapses only after the id has been reported.
        expanded.value = false
    }
}
