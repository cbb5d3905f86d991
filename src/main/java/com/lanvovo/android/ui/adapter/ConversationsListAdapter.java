/*
 * Shows conversations, spacers and an archived-chats entry in one list, mapping each item class to
 * a row type and binding rows by passing the item to configureWith. Conversation rows share a row
 * helper taken from the hosting fragment, and search filtering compares the query with each
 * conversation's contact display name looked up through ContactControl. Recycled conversation
 * holders have their context menu disabled.
 */
package com.lanvovo.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.adapter.viewholder.ArchivedChatsViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.ConversationViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.OldSpacerViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.util.ConversationRowHelper;
import com.lanvovo.android.ui.fragment.BaseConversationsFragment;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.nucleus.android.model.Conversation;
import com.lanvovo.nucleus.android.ui.adapters.util.Spacer;
import com.lanvovo.tompoes.ui.adapter.FilterableTypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.ui.fragment.BaseFragment;
import com.lanvovo.tompoes.util.StringUtils;

public class ConversationsListAdapter extends FilterableTypedRecyclerViewAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Used only by shouldFilterOut to turn a conversation's contact ID into a display name.
     */
    public ContactControl contactControl;

    /**
     * Ordinals are the view type numbers; ARCHIVED_CHATS has no item class of its own and is shown
     * when the enum value itself is placed in the items.
     */
    public enum ViewType {
        CONVERSATION,
        SPACER,
        ARCHIVED_CHATS
    }

    public ConversationsListAdapter(BaseFragment parentFragment, final ContactControl contactControl) {
        super(parentFragment);
        this.contactControl = contactControl;
    }

    @Override
    public int getItemViewType(int position) {
        final Object object = getItem(position);
        if (object instanceof Conversation) {
            return ViewType.CONVERSATION.ordinal();
        } else if (object instanceof Spacer) {
            return ViewType.SPACER.ordinal();
        } else if (object instanceof ViewType) {
            return ((ViewType) object).ordinal();
        }
        throw new IllegalArgumentException("Unsupported View Type for " + object);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final BaseViewHolder holder;
        if (viewType == ViewType.CONVERSATION.ordinal()) {
            final View view = getLayoutInflater().inflate(R.layout.row_conversation, parent, false);
            // Each new conversation holder fetches the helper at creation time rather than on
            // bind.
            holder = new ConversationViewHolder(this, view, getConversationRowViewHelper());
        } else if (viewType == ViewType.ARCHIVED_CHATS.ordinal()) {
            final View view = getLayoutInflater().inflate(R.layout.row_archived_chat, parent, false);
            holder = new ArchivedChatsViewHolder(this, view);
        } else if (viewType == ViewType.SPACER.ordinal()) {
            final View view = getLayoutInflater().inflate(R.layout.row_spacer, parent, false);
            holder = new OldSpacerViewHolder(this, view);
        } else {
            throw new IllegalArgumentException("Unsupported View Type: " + viewType);
        }
        return holder;
    }

    public ConversationRowHelper getConversationRowViewHelper() {
        // The fragment passed to the constructor must be a BaseConversationsFragment; otherwise
        // this cast throws ClassCastException when the first conversation row is created.
        return ((BaseConversationsFragment)getFragment()).getConversationRowViewHelper();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Object object = getItem(position);
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).configureWith(object);
        }
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Runs after the base recycling so the holder loses its context menu before it is bound to
        // another conversation.
        if (holder instanceof ConversationViewHolder) {
            ((ConversationViewHolder) holder).disableContextMenu();
        }
    }

    @Override
    public boolean shouldFilterOut(Object item, final String query) {
        // Only conversations can be filtered out: spacers and the archived-chats entry stay
        // visible for every query. A conversation stays when its contact's normalized display name
        // contains the normalized query, for example "li" within "alice". Unlike
        // ContactListAdapter, the base filter rule is not consulted.
        if (item instanceof Conversation) {
            final Conversation conversation = (Conversation) item;

            final String searchQuery = StringUtils.normalizeText(query);
            final long contactId = conversation.getContactId();
            final String name = contactControl.getContactDisplayName(contactId);
            return !StringUtils.normalizeText(name).contains(searchQuery);
        }
        return false;
    }
}
