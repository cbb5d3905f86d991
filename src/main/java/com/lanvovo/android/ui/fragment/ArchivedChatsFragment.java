/*
 * Reuses the patients list screen to show archived chats. It replaces the empty-state text and
 * swaps the conversation query for one with two fixed status filters, dropping hidden
 * conversations. The event handlers only forward to the parent. They are redeclared with
 * @Subscribe because Otto registers only annotated methods declared on the concrete class, not
 * inherited ones.
 */
package com.lanvovo.android.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.events.ContactEvent;
import com.lanvovo.nucleus.android.events.ConversationEvent;
import com.lanvovo.nucleus.android.events.MessageEvent;
import com.lanvovo.nucleus.android.events.PersistentSettingsEvent;
import com.lanvovo.nucleus.android.model.Conversation;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ArchivedChatsFragment extends PatientsFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the parent's setup so the view exists and the parent's empty-state text is
        // overwritten.
        TextView text = findViewById(R.id.no_contacts_text_view);
        text.setText(R.string.archived_chats_empty_text);
    }

    @Override
    public List<Object> retrieveConversations() {
        List<Conversation> conversations = conversationControl.retrieveLatestConversations(
                new Integer[]{2},
                new Integer[]{8});
        final List<Object> cloudItems = new ArrayList<>();

        // Copies into a List<Object> to match the parent's item type. Hidden conversations are
        // skipped, so the result can be empty and the empty-state text is then relevant.
        for (Conversation c : conversations) {
            if (!c.isHidden()) {
                cloudItems.add(c);
            }
        }
        return cloudItems;
    }

    @Subscribe
    @Override
    public void onPersistentSettingsEvent(PersistentSettingsEvent persistentSettingsEvent) {
        super.onPersistentSettingsEvent(persistentSettingsEvent);
    }

    @Subscribe
    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
    }

    @Subscribe
    @Override
    public void onConversationEvent(ConversationEvent event) {
        super.onConversationEvent(event);
    }

    @Subscribe
    @Override
    public void onContactEvent(ContactEvent contactEvent) {
        super.onContactEvent(contactEvent);
    }
}
