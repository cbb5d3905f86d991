package com.lanvovo.android.search.data.model

import com.lanvovo.android.chat.data.model.Conversation

/**
 * Conversation result passing data, relevance and timestamp straight to MessageResultItem.
 */
class CaseResultItem(data: Conversation, relevance: Long, timestamp: Long) : MessageResultItem(data, relevance, timestamp)
