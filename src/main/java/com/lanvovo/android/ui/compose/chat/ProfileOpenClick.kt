/*
 * Takes the user id the caller supplies at tap time and opens that profile through onOpenProfile,
 * unless messages are selected, in which case onClicked runs instead.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.State
import com.lanvovo.android.ui.fragment.UserMessageCallback

class ProfileOpenClick(
    private val onClicked: () -> Unit,
    private val userMessageCallback: UserMessageCallback?,
    private val chatState: State<*>
) : (Long) -> Unit {
    override fun invoke(userId: Long) {
        if (chatState.chatStateOf().selectedMessages.isNotEmpty()) {
            onClicked.invoke()
            return
        }

        userMessageCallback?.onOpenProfile(userId)
    }
}
