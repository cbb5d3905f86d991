/*
 * Acts only in selection mode: onClicked runs when any message is selected, and otherwise the tap
 * is ignored.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.State

class SelectionOnlyClick(
    private val onClicked: () -> Unit,
    private val chatState: State<*>
) : () -> Unit {
    override fun invoke() {
        if (chatState.chatStateOf().selectedMessages.isNotEmpty()) {
            onClicked.invoke()
        }
    }
}
