/*
 * Exposes three accessors, for the Client, ConversationControl and MediaControl, covering what
 * audio chat rows need.
 */
package com.lanvovo.android.injection.entrypoints.adapter.viewholder

import com.lanvovo.android.Client
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.control.MediaControl

interface AudioChatRowHelperEntryPoint {
    fun client(): Client
    fun conversationControl(): ConversationControl
    fun mediaControl(): MediaControl
}
