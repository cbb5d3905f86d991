/*
 * Conversation result item, open so CaseResultItem can extend it, forwarding everything unchanged.
 */
package com.lanvovo.android.search.data.model

import com.lanvovo.android.chat.data.model.Conversation

open class MessageResultItem(data: Conversation, relevance: Long, timestamp: Long) : GlobalSearchResultItem(data, relevance, timestamp)
