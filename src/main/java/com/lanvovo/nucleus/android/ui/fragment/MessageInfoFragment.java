/*
 * Shows one message of a group conversation followed by the other members of that group in a
 * RecyclerView. onActivityCreated builds the list and reads the contact_id, msg_id and ts extras.
 * onResume registers on the event bus and calls loadData, which fetches the message and the
 * participant contacts in a background task and hands the adapter a mixed item list. The contact,
 * conversation, message, UI and media handlers reload or redraw on the UI thread. Events arrive
 * only between onResume and onPause, while the fragment is registered.
 */
package com.lanvovo.nucleus.android.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.Client;
import com.lanvovo.nucleus.android.control.AccountControl;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.control.ConversationControl;
import com.lanvovo.nucleus.android.events.ContactEvent;
import com.lanvovo.nucleus.android.events.ConversationEvent;
import com.lanvovo.nucleus.android.events.MediaEvent;
import com.lanvovo.nucleus.android.events.MessageEvent;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.ui.adapters.MessageInfoAdapter;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.android.events.UiEvent;
import com.lanvovo.tompoes.ui.util.LoadingAsyncTask;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

/**
 * Shows detailed information about a message in a group conversation.
 */
@AndroidEntryPoint

public class MessageInfoFragment extends Hilt_MessageInfoFragment {

    /**
     * Created in onActivityCreated; each successful loadData replaces its items.
     */
    public MessageInfoAdapter adapter;
    /**
     * Used to fetch both the message and the group's participants, and to filter which events
     * trigger a reload.
     */
    public long contactId; // Conversation ID
    /**
     * Together with contactId and ts, identifies the message passed to retrieveMessage.
     */
    public int msgId;
    public long ts;

    @Inject public ContactControl contactControl;
    @Inject public AccountControl accountControl;
    @Inject public ConversationControl conversationControl;
    @Inject public Client client;
    @Inject public EventBus eventBus;

    public MessageInfoFragment() {
        // The layout only needs a RecyclerView; the adapter supplies every row.
        super(R.layout.fragment_recyclerview);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = (RecyclerView) findViewById(com.brisatra.nfc.R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MessageInfoAdapter(this);
        recyclerView.setAdapter(adapter);
        // Read here so the ids are set before onResume's first loadData.
        contactId = getLongExtraOrThrow("contact_id");
        msgId = getIntExtraOrThrow("msg_id");
        ts = getLongExtraOrThrow("ts");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so handlers fire only while the fragment is
        // resumed.
        eventBus.register(this);
        loadData();
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadData() {
        FragmentActivity activity = getActivity();
        // Nothing is loaded once the activity is gone.
        if (ActivityUtils.isAlive(activity)) {

            new LoadingAsyncTask<Void, Void, Pair<Message, List<ContactsProto.ContactList.Contact>>>(activity) {
                @Override
                public Pair<Message, List<ContactsProto.ContactList.Contact>> doInBackground(Void... params) {
                    Message message = conversationControl.retrieveMessage(contactId, msgId, ts);
                    // Participant ids of the group whose id is contactId.
                    List<Long> participantIds = contactControl.retrieveGroupInfo(contactId, true).getParticipants();
                    List<ContactsProto.ContactList.Contact> members = new ArrayList<>();
                    // Retrieve contact for every participant except ourselves
                    if (!CollectionUtils.isEmpty(participantIds)) {
                        for (Long id : participantIds) {
                            ContactsProto.ContactList.Contact contact = contactControl.retrieveById(id, false);
                            // Ids that resolve to no contact are skipped, as is the current user's
                            // own id from client.getUserId().
                            if (contact != null && contact.contactId != client.getUserId()) {
                                members.add(contact);
                            }
                        }
                    }
                    // A missing message yields null even when members were found, which makes
                    // onPostExecute show an error and finish.
                    return message != null ? new Pair<>(message, members) : null;
                }

                @Override
                public void onPostExecute(Pair<Message, List<ContactsProto.ContactList.Contact>> result) {
                    super.onPostExecute(result);
                    Activity activity = getActivity();
                    // The activity may have gone away while the background work ran.
                    if (ActivityUtils.isAlive(activity)) {
                        if (result != null) {
                            // Item order: the message, then the upper-cased header string, then
                            // the contacts; for example, three other members give five items.
                            List<Object> items = new ArrayList<>();
                            Message item = result.first;
                            List<ContactsProto.ContactList.Contact> contacts = result.second;
                            items.add(item); // Display message
                            items.add(activity.getString(R.string.last_seen_online_view_header).toUpperCase());
                            items.addAll(contacts); // Display contacts of this group who can see this message
                            adapter.setItems(items);
                        } else {
                            Toast.makeText(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
                            // The outer fragment's finish is named explicitly because this code
                            // runs inside the anonymous task.
                            MessageInfoFragment.this.finish();
                        }
                    }
                }
            }.execute();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Static helper that takes the bus instance and this fragment.
        EventBus.unregister(eventBus, this);
    }

    //region ====================== EventBus Listeners ======================

    @Subscribe
    public void onContactEvent(final ContactEvent event) {
        Timber.d("onContactEvent() called with: " + event);
        Activity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            // runOnUiThread makes the reload and any adapter update happen on the UI thread,
            // whichever thread posts the event.
            activity.runOnUiThread(() -> {
                // Reloads only when the event carries no id or carries this conversation's id; for
                // example, data 42 is ignored when contactId is 7. CONTACTS_UPDATED only redraws
                // the current items without fetching again.
                if ((event.getType() == ContactEvent.Type.GROUP_UPDATED
                        || event.getType() == ContactEvent.Type.GROUP_LEAVE
                        || event.getType() == ContactEvent.Type.CONTACT_UPDATED
                        || event.getType() == ContactEvent.Type.CONTACT_LAST_SEEN_UPDATED)
                        && (event.getData() == null || event.getData().longValue() == contactId)) {
                    loadData();
                } else if (event.getType() == ContactEvent.Type.CONTACTS_UPDATED) {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Subscribe
    public void onConversationEvent(final ConversationEvent event) {
        Timber.d("onConversationEvent() called with: " + event);
        Activity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(() -> {
                if (event.getType() == ConversationEvent.Type.CONVERSATION_DELETED
                        && (!(event.getData() instanceof Long) || ((Long) event.getData()).longValue() == contactId)) {
                    loadData();
                }
            });
        }
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        Timber.d("onMessageEvent() called with: " + event);
        Activity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(() -> {
                if (event.getType() == MessageEvent.Type.MESSAGE_READ
                        || event.getType() == MessageEvent.Type.MESSAGE_UPDATED
                        || event.getType() == MessageEvent.Type.MESSAGE_RECEIVED
                        || event.getType() == MessageEvent.Type.MESSAGES_UPDATED
                        || event.getType() == MessageEvent.Type.MESSAGES_DELETED) {
                    // Null data matches any conversation; otherwise the message's contact id must
                    // equal contactId.
                    if (event.getData() == null || event.getData().getContactId() == contactId) {
                        loadData();
                    }
                }
            });
        }
    }

    @Subscribe
    public void onUiEvent(UiEvent event) {
        Timber.d("onUiEvent() called with: " + event);
        Activity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            // A reload request always reloads, with no id check.
            if (event.getType() == UiEvent.Type.RELOAD_REQUEST) {
                activity.runOnUiThread(() -> loadData());
            }
        }
    }

    @Subscribe
    public void onMediaEvent(final MediaEvent event) {
        Timber.d("onMediaEvent() called with event: " + event);
        Activity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(() -> {
                // Any attachment deletion reloads, with no id check.
                if (event.getType() == MediaEvent.Type.ATTACHMENTS_DELETED) {
                    loadData();
                }
            });
        }
    }
    //endregion

}
