/*
 * Turns a chat message into a global search result. The message's fields and the given display
 * text go into a Conversation. That Conversation is wrapped as a case result when its media type
 * is CASE and as a message result otherwise, each carrying the relevance and timestamp.
 */
@file:JvmName("SearchRepositoryKt")

package com.lanvovo.android.search.repository

import com.lanvovo.android.chat.data.model.Conversation
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.data.model.conversationMediaType
import com.lanvovo.android.search.data.model.CaseResultItem
import com.lanvovo.android.search.data.model.GlobalSearchResultItem
import com.lanvovo.android.search.data.model.MessageResultItem

fun Message.toSearchResultItem(displayText: String, relevance: Long):
        GlobalSearchResultItem {

    // Read once so the Conversation and the branch below see the same value.
    val conversationMediaType = this.conversationMediaType

    val conversation = Conversation(
        senderId = senderId,
        contactId = contactId,
        displayText = displayText,
        msgId = msgId,
        ts = ts,
        topicId = topicId,
        topicTitle = title,
        status = status,
        mediaType = conversationMediaType
    )

    return if (conversationMediaType == Conversation.MediaType.CASE) {
        CaseResultItem(conversation, relevance, conversation.ts)
    } else {
        MessageResultItem(conversation, relevance, conversation.ts)
    }
}
