/*
 * A conversations tab for patients that reuses BaseConversationsFragment and changes its title,
 * empty-state text, row rendering and data. retrieveConversations asks conversationControl for the
 * latest conversations with argument 2 and passes them through processDataForResult, which puts an
 * ARCHIVED_CHATS marker at the top whenever the list is non-empty. updateUnreadCount forwards the
 * count to the patients tab badge when MainActivity hosts the fragment. The event handlers only
 * call their base versions; they are declared again with @Subscribe because Otto looks for
 * subscriber methods on the concrete class.
 */
package com.lanvovo.android.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.activity.MainActivity;
import com.lanvovo.android.ui.adapter.ConversationsListAdapter;
import com.lanvovo.android.ui.adapter.viewholder.util.ConversationRowHelper;
import com.lanvovo.android.ui.adapter.viewholder.util.PatientConversationRowHelper;
import com.lanvovo.android.ui.util.MainTab;
import com.lanvovo.nucleus.android.events.ContactEvent;
import com.lanvovo.nucleus.android.events.ConversationEvent;
import com.lanvovo.nucleus.android.events.MessageEvent;
import com.lanvovo.nucleus.android.events.PersistentSettingsEvent;
import com.lanvovo.nucleus.android.model.Conversation;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.squareup.otto.Subscribe;

import java.util.List;

public class PatientsFragment extends BaseConversationsFragment {

    public PatientsFragment() {
        super(R.layout.fragment_patients);
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
        setTitle(getString(R.string.tab_patients));

        TextView emptyStateView = findViewById(R.id.textEmpty);
        emptyStateView.setText(R.string.patient_empty_text);
    }

    @Override
    public ConversationRowHelper getConversationRowViewHelper() {
        // Builds a new helper on each call; requireContext throws if the fragment is not attached.
        return new PatientConversationRowHelper(requireContext());
    }

    @Override
    public void updateUnreadCount(int count) {
        FragmentActivity context = getActivity();
        // The instanceof check lets the fragment run inside other hosts, which simply get no
        // badge.
        if (context instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) context;
            mainActivity.setBadgeIndicator(MainTab.PATIENTS, count);
        }
    }

    @Override
    public void onLoadFinish(List<Object> data) {
        super.onLoadFinish(data);
        if (ActivityUtils.isAlive(getActivity())) {
            List<Object> list = ((ConversationsListAdapter) adapter).getItems();
            int count = CollectionUtils.sizeOf(list);
            if (count == 1) {
                Object viewType = list.get(0);
                if (viewType == ConversationsListAdapter.ViewType.ARCHIVED_CHATS) {
                }
            }
        }
    }

    @Override
    public List<Object> retrieveConversations() {
        // Retrieve patients
        List<Conversation> patients = conversationControl.retrieveLatestConversations(2);
        return processDataForResult(patients);
    }

    @Override
    public List<Object> processDataForResult(List<Conversation> data) {

        // True for any non-empty input. It is read before the base processing runs, so the marker
        // depends on the raw conversations, not on the processed rows.
        boolean hasArchivedConversations = !CollectionUtils.isEmpty(data);

        List<Object> items = super.processDataForResult(data);

        // Index 0 places the marker ahead of every row the base class produced.
        if (hasArchivedConversations) {
            // Add ARCHIVED CHATS
            items.add(0, ConversationsListAdapter.ViewType.ARCHIVED_CHATS);
        }

        return items;
    }

    @Override
    @Subscribe
    public void onPersistentSettingsEvent(PersistentSettingsEvent event) {
        super.onPersistentSettingsEvent(event);
    }

    @Override
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
    }

    @Override
    @Subscribe
    public void onConversationEvent(ConversationEvent event) {
        super.onConversationEvent(event);
    }

    @Override
    @Subscribe
    public void onContactEvent(ContactEvent event) {
        super.onContactEvent(event);
    }
}
