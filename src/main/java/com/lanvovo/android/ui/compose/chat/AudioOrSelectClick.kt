/*
 * Routes a tap: while any message is selected it calls onClicked, and otherwise it starts the
 * audio action through onAudioPlayClicked.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.State

class AudioOrSelectClick(
    private val onClicked: () -> Unit,
    private val onAudioPlayClicked: () -> Unit,
    private val chatState: State<*>
) : () -> Unit {
    override fun invoke() {
        if (chatState.chatStateOf().selectedMessages.isNotEmpty()) {
            onClicked()
        } else {
            onAudioPlayClicked()
        }
    }
}
