/*
 * Marks a conversation hit as a case; Filter.CASES matches it by type, and Filter.MESSAGES
 * excludes it.
 */
package com.lanvovo.android.search.model;

import com.lanvovo.nucleus.android.model.Conversation;

public class CaseResultItem extends MessageResultItem {

    public CaseResultItem(Conversation conversation, long relevance, long ts) {
        super(conversation, relevance, ts);
    }

}
