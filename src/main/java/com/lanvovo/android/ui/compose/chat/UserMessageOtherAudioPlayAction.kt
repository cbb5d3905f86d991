/*
 * The play-button handler for another user's audio row. It starts playback through
 * onAudioPlayClicked only when no message is selected.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.State
import com.lanvovo.android.chat.ui.viewmodel.states.ChatState

/**
 * Reads chatState at tap time, so the current selection decides whether playback starts.
 */
class UserMessageOtherAudioPlayAction(
    private val onClicked: () -> Unit,
    private val onAudioPlayClicked: () -> Unit,
    private val chatState: State<ChatState>
) : () -> Unit {
    /**
     * For example, with three messages selected a tap on play goes to onClicked and playback does
     * not start.
     */
    override fun invoke() {
        // While messages are selected, a tap changes the selection instead.
        if (chatState.value.selectedMessages.isNotEmpty()) {
            // During selection, the play button acts like a tap on the row.
            onClicked.invoke()
        } else {
            // This is reached only with an empty selection.
            onAudioPlayClicked.invoke()
        }
    }
}
