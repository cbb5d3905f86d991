/*
 * Maps message-info list items to view types and view holders, adding a contact row to the chat
 * strategy. getItemViewType sorts items by their runtime class, and createViewHolder builds the
 * matching holder; any case not matched here falls through to ChatAdapterStrategy.
 */
package com.lanvovo.nucleus.android.ui.adapters.strategy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.ui.adapters.BaseChatAdapter;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.GroupLastSeenContactViewHolder;
import com.lanvovo.protocol.nano.ContactsProto;

public class MessageInfoChatAdapterStrategy extends ChatAdapterStrategy {

    public static final class MessageInfoChatViewType {
        private MessageInfoChatViewType() {
        }

        /**
         * The value comes from ChatViewType.incrementCount() when this nested class is first
         * initialized, not from a fixed literal.
         */
        public static final int CONTACT_ITEM = ChatViewType.incrementCount();
    }

    public MessageInfoChatAdapterStrategy(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(BaseChatAdapter adapter, int position) {
        Object item = adapter.getItem(position);
        // Strings render as section headers and Contact protos as contact rows; anything else,
        // such as a Message, uses the parent's mapping.
        if (item instanceof String)
            return ChatViewType.HEADER;
        else if (item instanceof ContactsProto.ContactList.Contact)
            return MessageInfoChatViewType.CONTACT_ITEM;
        return super.getItemViewType(adapter, position);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(BaseChatAdapter adapter, ViewGroup parent, int viewType) {
        LayoutInflater inflater = adapter.getLayoutInflater();
        // attachToRoot is false because RecyclerView adds the inflated row to the parent itself.
        if (MessageInfoChatViewType.CONTACT_ITEM == viewType)
            return new GroupLastSeenContactViewHolder(adapter, inflater.inflate(R.layout.row_contact_last_seen, parent, false));
        return super.createViewHolder(adapter, parent, viewType);
    }
}
