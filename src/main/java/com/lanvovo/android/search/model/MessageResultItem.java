package com.lanvovo.android.search.model;

import com.lanvovo.nucleus.android.model.Conversation;

public class MessageResultItem extends SearchResultItem<Conversation> {

    public MessageResultItem(Conversation conversation, long relevance, long ts) {
        super(conversation, relevance, ts);
    }
}
