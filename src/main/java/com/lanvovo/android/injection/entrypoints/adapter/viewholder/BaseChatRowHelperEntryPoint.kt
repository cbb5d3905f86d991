/*
 * Exposes five accessors, for the Client, the conversation, contact and media controls, and
 * ScreenNavigator. These give shared chat row helper code one place to obtain them.
 */
package com.lanvovo.android.injection.entrypoints.adapter.viewholder

import com.lanvovo.android.Client
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator

interface BaseChatRowHelperEntryPoint {
    fun client(): Client
    fun conversationControl(): ConversationControl
    fun contactControl(): ContactControl
    fun mediaControl(): MediaControl
    fun screenNavigator(): ScreenNavigator
}
