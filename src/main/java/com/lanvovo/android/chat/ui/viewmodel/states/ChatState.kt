/*
 * Holds a chat screen's state in one data class, with scroll requests wrapped in Event and the
 * loaded chat data nested as a ChatDataState.
 */
package com.lanvovo.android.chat.ui.viewmodel.states

import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.util.Event

/**
 * contactId and baseTs default to -1, and the var fields can be changed in place, not only through
 * copy.
 */
data class ChatState(
    val isLoading: Boolean = false,
    val scrollComposeToBottom: Event<Boolean>? = null,
    val scrollToPosition: Event<Int>? = null,
    var contactId: Long = -1,
    var topicId: Int? = null,
    var baseTs: Long = -1,
    var lastAvailableTopicId: Int? = null,
    var resyncHistoryCheck: Boolean = false,
    val chatDataState: ChatDataState? = null,
    val selectedMessages: List<Message> = emptyList(),
    val isTyping: Boolean = false,
    val onResume: Boolean = false,
    val firstUnreadMessage: Message? = null
)
