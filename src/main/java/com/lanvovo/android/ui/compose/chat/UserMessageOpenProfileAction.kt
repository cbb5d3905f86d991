/*
 * Profile-opening handler typed (Long) -> Unit. The user id arrives with each call instead of
 * being stored, so one instance serves whatever id the caller supplies.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.State
import com.lanvovo.android.chat.ui.viewmodel.states.ChatState
import com.lanvovo.android.ui.fragment.UserMessageCallback

class UserMessageOpenProfileAction(
    private val onClicked: () -> Unit,
    private val userMessageCallback: UserMessageCallback?,
    private val chatState: State<ChatState>
) : (Long) -> Unit {
    override fun invoke(userId: Long) {
        // While messages are selected, a tap changes the selection instead.
        if (chatState.value.selectedMessages.isNotEmpty()) {
            onClicked.invoke()
        } else {
            // Skipped when no callback is set.
            userMessageCallback?.onOpenProfile(userId = userId)
        }
    }
}
