/*
 * Exposes two accessors, one for ConversationControl and one for ScreenNavigator, so a caller can
 * reach conversation state and navigation together.
 */
package com.lanvovo.android.injection.entrypoints

import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator

interface OpenChatLoadCallbackEntryPoint {
    fun conversationControl(): ConversationControl
    fun screenNavigator(): ScreenNavigator
}
