/*
 * Supplies the suspend block for a pointer-input modifier. When invoked with a PointerInputScope,
 * it suspends in detectTapGestures and handles gestures until that coroutine is cancelled.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import com.lanvovo.android.chat.ui.viewmodel.states.ChatState
import androidx.compose.ui.input.pointer.PointerInputScope
import com.lanvovo.android.chat.data.model.Message

class UserMessageTapGestures(
    private val message: Message,
    private val onLongPressed: () -> Unit,
    private val chatState: State<ChatState>,
    private val onClicked: () -> Unit
) : suspend (PointerInputScope) -> Unit {
    /**
     * Long presses get the message and the live chat state, but the tap handler receives neither,
     * so any selection check for taps must happen inside onClicked.
     */
    override suspend fun invoke(scope: PointerInputScope) {
        // Only long press and tap are handled; double tap and press keep their defaults.
        scope.detectTapGestures(
            onLongPress = UserMessageLongPressGesture(
                message = message,
                onLongPressed = onLongPressed,
                chatState = chatState
            ),
            onTap = UserMessageTapGesture(
                onClicked = onClicked
            )
        )
    }
}
