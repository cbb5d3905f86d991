/*
 * A conversation row that hands all of its binding to a ConversationRowHelper. The helper is
 * initialised with this holder and its item view in the constructor, before any bind. Every
 * setupItemView then forwards the conversation to it. The holder can also turn off the row's
 * context menu when the helper has one.
 */
package com.lanvovo.android.ui.adapter.viewholder;

import android.view.View;

import com.lanvovo.android.ui.adapter.viewholder.util.ConversationRowHelper;
import com.lanvovo.android.ui.helper.ConversationRowContextMenuHelper;
import com.lanvovo.nucleus.android.model.Conversation;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;

public class ConversationViewHolder extends BaseViewHolder<TypedRecyclerViewAdapter, Conversation> {

    public final ConversationRowHelper conversationRowViewHelper;

    public ConversationViewHolder(TypedRecyclerViewAdapter adapter, View itemView, ConversationRowHelper conversationRowViewHelper) {
        super(adapter, itemView);
        this.conversationRowViewHelper = conversationRowViewHelper;
        // Runs once per holder, before any setupItemView passes data to the helper.
        this.conversationRowViewHelper.init(this, itemView);
    }

    @Override
    public void setupItemView(Conversation conversation) {
        conversationRowViewHelper.setupItemView(conversation);
    }

    public void disableContextMenu() {
        ConversationRowContextMenuHelper conversationRowContextMenuHelper =
                conversationRowViewHelper.getContextMenuHelper();
        // The helper may have no context-menu helper; in that case the call does nothing.
        if (conversationRowContextMenuHelper != null) {
            conversationRowContextMenuHelper.disableContextMenu();
        }
    }
}
