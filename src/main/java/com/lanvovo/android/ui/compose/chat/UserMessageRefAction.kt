/*
 * Handler for taps on a message's reference, usable as a () -> Unit. Outside selection mode the
 * whole message goes to the callback under the ref parameter, not a separate referenced object.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.State
import com.lanvovo.android.chat.ui.viewmodel.states.ChatState
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.ui.fragment.UserMessageCallback

class UserMessageRefAction(
    private val onClicked: () -> Unit,
    private val userMessageCallback: UserMessageCallback?,
    private val message: Message,
    private val chatState: State<ChatState>
) : () -> Unit {
    override fun invoke() {
        // While messages are selected, a tap changes the selection instead.
        if (chatState.value.selectedMessages.isNotEmpty()) {
            onClicked.invoke()
        } else {
            // Nothing happens without a callback.
            userMessageCallback?.onRefClicked(ref = message)
        }
    }
}
