/*
 * Shared base for screens that list conversations. A subclass supplies retrieveConversations(),
 * and loadData runs it off the main thread. onLoadFinish then puts the rows plus a trailing spacer
 * into the adapter, counts unread conversations and scrolls to the selected row. Bus events arrive
 * only between onResume and onPause: most message, contact and settings events call
 * refreshHelper.updateRefreshTime(), whose callback reloads silently, while typing indicators
 * reload at once. On tablets a selected row follows the open chat, is saved under
 * SAVED_SELECTED_ITEM across recreation and is reapplied when the chats or patients tab is
 * entered, and long-pressing a row opens a context menu whose items either confirm through a
 * dialog or act in the background and refresh.
 */
package com.lanvovo.android.ui.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.activity.MainActivity;
import com.lanvovo.android.ui.adapter.ConversationsListAdapter;
import com.lanvovo.android.ui.adapter.viewholder.util.ConversationRowHelper;
import com.lanvovo.android.ui.helper.ConversationRowContextMenuHelper;
import com.lanvovo.android.ui.helper.PatientViewHelper;
import com.lanvovo.android.ui.util.MainTab;
import com.lanvovo.android.base.ui.activity.LanvovoActivity;
import com.lanvovo.android.ui.viewmodel.MainViewModel;
import com.lanvovo.android.Client;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.chat.data.repository.ConversationControl;
import com.lanvovo.nucleus.android.control.PatientControl;
import com.lanvovo.nucleus.android.events.ContactEvent;
import com.lanvovo.nucleus.android.events.ConversationEvent;
import com.lanvovo.nucleus.android.events.MessageEvent;
import com.lanvovo.nucleus.android.events.PersistentSettingsEvent;
import com.lanvovo.nucleus.android.model.Conversation;
import com.lanvovo.nucleus.android.ui.adapters.util.Spacer;
import com.lanvovo.nucleus.android.ui.util.ContactUiUtils;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.tompoes.ui.dialog.ConfirmationDialog;
import com.lanvovo.tompoes.ui.util.LoadingAsyncTask;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.AsyncRunnable;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.lanvovo.tompoes.util.OnResult;
import com.lanvovo.tompoes.util.RefreshHelper;
import com.lanvovo.tompoes.util.SaneExecutor;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Subclasses pass their layout resource to the constructor and implement retrieveConversations(),
 * which may use processDataForResult to filter raw conversations.
 */
public abstract class BaseConversationsFragment extends Hilt_BaseConversationsFragment {

    @Inject
    public PatientControl patientControl;
    @Inject
    public ConversationControl conversationControl;
    @Inject
    public ContactControl contactControl;
    @Inject
    public AccountControl accountControl;
    @Inject
    public Client client;
    @Inject
    public EventBus eventBus;
    @Inject
    public ScreenNavigator screenNavigator;

    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance the hosting
     * activity and its other fragments see; it is null until onActivityCreated.
     */
    public MainViewModel mainViewModel;

    /**
     * Screen density read in onActivityCreated and used to turn the 350-unit scroll offset into
     * pixels; it stays 0 before then.
     */
    public float scaleFactor;
    /**
     * Reload trigger shared by the event handlers: its callback re-checks that the activity is
     * alive and runs loadData(true) on the UI thread, so the refreshes it causes are silent. It is
     * labelled with the runtime subclass's simple name, so each concrete fragment gets its own
     * label.
     */
    public RefreshHelper refreshHelper = new RefreshHelper(getClass().getSimpleName(), activityPredicate -> {
        Activity activity = getActivity();

        if (ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(() -> loadData(true));
        }
    }, 50, 1000);

    public BaseConversationsFragment(@LayoutRes int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        mainViewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        // The observer is bound to the view lifecycle, so tab changes stop arriving once the view
        // is destroyed.
        mainViewModel.getCurrentTabInfoLiveData().observe(getViewLifecycleOwner(), this::onTabChanged);
        // A long press on a row opens the context menu handled in onContextItemSelected.
        registerForContextMenu(recyclerView);

        Resources resources = activity.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        scaleFactor = metrics.density;

        // After recreation, re-select the row stored by onSaveInstanceState; NO_ID means nothing
        // was selected. Selection only takes effect on tablets, see setSelectedItem.
        if (savedInstanceState != null) {
            long id = savedInstanceState.getLong("SAVED_SELECTED_ITEM", RecyclerView.NO_ID);

            if (id != RecyclerView.NO_ID) {
                setSelectedItem(id);
            }
        }
    }

    /**
     * On tablets, entering (not reselecting) the chats or patients tab reopens the chat that
     * conversationControl reports as current, highlighting its row. Phones, other tabs and a null
     * current contact do nothing. Example: switching to CHATS with current contact 42 and topic 7
     * selects row 42 and opens chat 42 with topic_id 7.
     */
    public void onTabChanged(MainViewModel.TabInfo tabInfo) {
        Timber.d("onTabChanged() called with: " + tabInfo);
        // The cast requires the host to be MainActivity, which supplies isTabletUser.
        MainActivity mainActivity = (MainActivity) getActivity();

        if (ActivityUtils.isAlive(mainActivity)) {
            MainTab mainTab = tabInfo.getMainTab();

            if (mainActivity.isTabletUser()
                    && !tabInfo.getTabReselected()
                    && (mainTab == MainTab.CHATS || mainTab == MainTab.PATIENTS)) {
                Long oldPatientId = conversationControl.getCurrentChatContactId();

                if (oldPatientId != null) {
                    Bundle data = new Bundle();
                    Integer topicId = conversationControl.getCurrentChatTopicId();

                    // The topic is optional; with no current topic the bundle stays empty rather
                    // than holding a default.
                    if (topicId != null) {
                        data.putInt("topic_id", topicId);
                    }

                    setSelectedItem(oldPatientId);
                    screenNavigator.openChat(mainActivity, oldPatientId, data);
                }
            }
        }
    }

    /**
     * The layout must contain label_list_title for this lookup to find a view.
     */
    public void setTitle(String title) {
        TextView titleTextView = (TextView) findViewById(R.id.label_list_title);
        titleTextView.setText(title);
    }

    @Override
    public ConversationsListAdapter createAdapter() {
        return new ConversationsListAdapter(this, contactControl);
    }

    /**
     * Does nothing while the list view is not set.
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Hook called after every finished load with the number of conversations that have unread
     * messages; subclasses may override it to show the count.
     */
    public void updateUnreadCount(int unreadCount) {
        //Stub method
    }

    /**
     * Builds a new helper on each call, bound to the current context; requireContext throws if the
     * fragment is not attached.
     */
    public ConversationRowHelper getConversationRowViewHelper() {
        return new ConversationRowHelper(new ConversationRowContextMenuHelper(requireContext()));
    }

    /**
     * Places the row 350 density units from the list's start edge instead of flush with it.
     * Example: density 2.0 gives an offset of 700 pixels.
     */
    public final void scrollToPosition(int position) {
        Timber.d("scrollToPosition() called with position: " + position);
        int offset = (int) (350 * scaleFactor);
        layoutManager.scrollToPositionWithOffset(position, offset);
    }

    /**
     * Selection is applied only on tablets; on phones or with a dead activity this does nothing. A
     * null id is passed to the adapter as it is.
     */
    public void setSelectedItem(Long id) {
        LanvovoActivity activity = (LanvovoActivity) getActivity();

        if (ActivityUtils.isAlive(activity) && activity.isTabletUser()) {
            ((ConversationsListAdapter) adapter).setSelectedItem(id);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume loads with the visible pre-execute step before events are received again, so
        // changes made while paused are picked up by this load.
        loadData(false);
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register in onResume, so no handler runs while paused.
        EventBus.unregister(eventBus, this);
    }

    /**
     * Runs on a background thread from loadData. Null or empty results show the empty view;
     * otherwise onLoadFinish appends a spacer, so the returned list must accept additions.
     */
    public abstract List<Object> retrieveConversations();

    /**
     * Filter for subclasses: null input gives an empty list, and conversations that are hidden or
     * whose contact has status 8 are dropped, keeping the order. Every conversation costs a
     * contactControl lookup, and findById must return a contact for each id.
     */
    public List<Object> processDataForResult(List<Conversation> result) {
        List<Object> items = new ArrayList<>();

        for (Conversation conversation : CollectionUtils.orEmpty(result)) {
            long contactId = conversation.getContactId();

            if (contactControl.findById(contactId).contactStatus == 8 || conversation.isHidden()) {
                continue;
            }

            items.add(conversation);
        }

        return items;
    }

    /**
     * Runs retrieveConversations through SaneExecutor and passes the result to onLoadFinish. A
     * silent refresh skips the base pre-execute step; a user-visible load passes false. Nothing is
     * started if the activity is already gone.
     */
    public final void loadData(boolean silentRefresh) {
        Timber.d("loadData(" + silentRefresh + ") called!");
        Activity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            SaneExecutor.execute(new AsyncRunnable<List<Object>>() {
                @Override
                public void onPreExecute() {
                    // Calling super only on non-silent loads is the whole difference between the
                    // two modes.
                    if (!silentRefresh) {
                        super.onPreExecute();
                    }
                }

                @Override
                public List<Object> doInBackground() {
                    return retrieveConversations();
                }

                @Override
                public void onPostExecute(List<Object> result) {
                    super.onPostExecute(result);
                    // The activity may have died during the background work; onLoadFinish checks
                    // again before touching views.
                    onLoadFinish(result);
                }
            });
        }
    }

    /**
     * Example: two conversations, the second unread and belonging to selected contact 42, become
     * [conv1, conv2, Spacer(100)]; the unread count is 1 and the list scrolls to index 1. A null
     * or empty result clears the adapter, shows the empty view and reports 0.
     */
    public void onLoadFinish(List<Object> result) {
        Timber.d("onLoadFinish called!");
        Activity activity = getActivity();

        if (ActivityUtils.isAlive(activity)) {
            int unreadCount = 0;

            if (!CollectionUtils.isEmpty(result)) {
                emptyView.setVisibility(View.GONE);

                // Trailing spacer after the last conversation
                result.add(new Spacer(100));
                ((ConversationsListAdapter)adapter).setItems(result);
                // Position of the first row whose contact is selected; -1 means none, and the
                // scroll is skipped.
                int index = -1;

                for (int i = 0, resultSize = result.size(); i < resultSize; i++) {
                    Object data = result.get(i);

                    // The spacer and any other non-conversation rows are skipped, both for
                    // counting and for selection.
                    if (data instanceof Conversation) {
                        Conversation conversation = (Conversation) data;

                        if (conversation.getUnreadMessagesCount() > 0) {
                            unreadCount++;
                        }

                        long contactId = conversation.getContactId();

                        // Only the first selected match is kept.
                        if (index == -1 && ((ConversationsListAdapter)adapter).isItemSelected(contactId)) {
                            index = i;
                        }
                    }
                }

                if (index != -1) {
                    scrollToPosition(index);
                }
            } else {
                ((ConversationsListAdapter)adapter).setItems(null);
                emptyView.setVisibility(View.VISIBLE);
            }

            updateUnreadCount(unreadCount);
        }
    }

    /**
     * Stores only the first selected item. The cast requires the adapter's selected items to be
     * Long ids, which onActivityCreated reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (adapter != null) {
            List<Object> selectedData = ((ConversationsListAdapter) adapter).getSelectedItems();

            if (!CollectionUtils.isEmpty(selectedData)) {
                outState.putLong("SAVED_SELECTED_ITEM", (Long) selectedData.get(0));
            }
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Menu item ids are ordinals of ConversationContextMenuItem and act on the contact
     * contactControl holds as selected. Leave group, delete, decline and block only show a
     * confirmation dialog carrying contact_id, told apart by its tag. Keep, mute, unblock and
     * archive act at once and refresh, or toast on failure. A dead activity or an unmatched item
     * goes to the superclass.
     */
    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        FragmentActivity activity = getActivity();

        if (ActivityUtils.isAlive(activity)) {
            // The contact comes from contactControl, not from the menu item, so a selected contact
            // must exist when a menu item is chosen.
            final long contactId = contactControl.getSelectedContact().contactId;

            if (item.getItemId() == ConversationRowContextMenuHelper.ConversationContextMenuItem.LEAVE_GROUP.ordinal()) {
                Bundle extra = new Bundle();
                extra.putLong("contact_id", contactId);
                ConfirmationDialog dialog = ConfirmationDialog.Creator.create(getResources().getString(R.string.group_leave), getResources().getString(R.string.group_leave_confirmation), getString(R.string.yes), getString(R.string.no), extra);
                dialog.show(activity.getSupportFragmentManager(), "leave_group");
                return true;
            }

            if (item.getItemId() == ConversationRowContextMenuHelper.ConversationContextMenuItem.DELETE.ordinal()) {
                Bundle extra = new Bundle();
                extra.putLong("contact_id", contactId);
                ConfirmationDialog dialog = ConfirmationDialog.Creator.create(getResources().getString(R.string.delete_conversation), getResources().getString(R.string.delete_conversation_confirmation), getString(R.string.yes), getString(R.string.no), extra);
                dialog.show(activity.getSupportFragmentManager(), "delete_conversation");
                return true;
            }

            // One branch serves both items; the boolean tells keepConversation which way to go.
            if (item.getItemId() == ConversationRowContextMenuHelper.ConversationContextMenuItem.KEEP.ordinal() || item.getItemId() == ConversationRowContextMenuHelper.ConversationContextMenuItem.UNKEEP.ordinal()) {
                final boolean keepConversation = item.getItemId() == ConversationRowContextMenuHelper.ConversationContextMenuItem.KEEP.ordinal();

                // Runs behind a LoadingAsyncTask; success reloads silently, while a false or null
                // result shows an error toast. The activity is checked again because it may have
                // been destroyed in the meantime.
                new LoadingAsyncTask<Void, Void, Boolean>(activity) {
                    @Override
                    public Boolean doInBackground(Void... voids) {
                        return conversationControl.keepConversation(contactId, keepConversation);
                    }

                    @Override
                    public void onPostExecute(Boolean success) {
                        super.onPostExecute(success);
                        if (ActivityUtils.isAlive(getActivity())) {
                            if (Boolean.TRUE.equals(success)) {
                                loadData(true);
                            } else {
                                AndroidUtils.showToast(activity, R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT);
                            }
                        }
                    }
                }.execute();

                return true;
            }

            if (item.getItemId() == ConversationRowContextMenuHelper.ConversationContextMenuItem.MUTE.ordinal() || item.getItemId() == ConversationRowContextMenuHelper.ConversationContextMenuItem.UNMUTE.ordinal()) {
                // Shared by mute and unmute; success only redraws the existing rows instead of
                // reloading them.
                OnResult<Boolean> onResult = success -> {
                    Activity activity1 = getActivity();

                    if (ActivityUtils.isAlive(activity1)) {
                        if (Boolean.TRUE.equals(success)) {
                            ((ConversationsListAdapter) adapter).notifyDataSetChanged();
                        } else {
                            AndroidUtils.showToast(activity1, R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT);
                        }
                    }
                };

                if (item.getItemId() == ConversationRowContextMenuHelper.ConversationContextMenuItem.MUTE.ordinal()) {
                    // Mute goes through a dialog; unmute calls performMuteUnmute directly with
                    // false and 0L.
                    ContactUiUtils.showMuteDialog(activity, contactId, onResult);
                } else {
                    ContactUiUtils.performMuteUnmute(activity, contactId, false, 0L, onResult);
                }

                return true;
            }

            if (item.getItemId() == ConversationRowContextMenuHelper.ConversationContextMenuItem.DECLINE_CONTACT_REQUEST.ordinal()) {
                Bundle extra = new Bundle();
                extra.putLong("contact_id", contactId);
                ConfirmationDialog dialog = ConfirmationDialog.Creator.create(getResources().getString(R.string.decline_contact_request), getResources().getString(R.string.decline_contact_request_confirmation), getString(R.string.yes), getString(R.string.no), extra);
                dialog.show(activity.getSupportFragmentManager(), "decline_contact_request");
                return true;
            }

            if (item.getItemId() == ConversationRowContextMenuHelper.ConversationContextMenuItem.BLOCK.ordinal()) {
                Bundle extra = new Bundle();
                extra.putLong("contact_id", contactId);
                ConfirmationDialog dialog = ConfirmationDialog.Creator.create(getResources().getString(R.string.block_contact), getResources().getString(R.string.block_contact_confirmation), getString(R.string.yes), getString(R.string.no), extra);
                dialog.show(activity.getSupportFragmentManager(), "block_contact");
            }

            if (item.getItemId() == ConversationRowContextMenuHelper.ConversationContextMenuItem.UNBLOCK.ordinal()) {
                // Unblocking accepts the contact again; unlike keep and archive, success reloads
                // with the visible pre-execute step.
                new LoadingAsyncTask<Void, Void, Boolean>(activity) {
                    @Override
                    public Boolean doInBackground(Void... voids) {
                        return contactControl.acceptContact(contactId);
                    }

                    @Override
                    public void onPostExecute(Boolean success) {
                        super.onPostExecute(success);
                        FragmentActivity activity = (FragmentActivity) getActivity();
                        if (ActivityUtils.isAlive(activity)) {
                            if (Boolean.TRUE.equals(success)) {
                                loadData(false);
                            } else {
                                AndroidUtils.showToast(activity, R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT);
                            }
                        }
                    }
                }.execute();

                return true;
            }

            if (item.getItemId() == ConversationRowContextMenuHelper.ConversationContextMenuItem.ARCHIVE.ordinal() || item.getItemId() == ConversationRowContextMenuHelper.ConversationContextMenuItem.UNARCHIVE.ordinal()) {
                // The item chosen sets the direction; result handling matches the keep branch.
                boolean archive = item.getItemId() == ConversationRowContextMenuHelper.ConversationContextMenuItem.ARCHIVE.ordinal();

                PatientViewHelper.archiveConversation(activity, contactId, archive, success -> {
                    Activity activity1 = getActivity();

                    if (ActivityUtils.isAlive(activity1)) {
                        if (Boolean.TRUE.equals(success)) {
                            loadData(true);
                        } else {
                            Toast.makeText(activity1, R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                return true;
            }
        }

        return super.onContextItemSelected(item);
    }

    @Subscribe
    public void onPersistentSettingsEvent(final PersistentSettingsEvent event) {
        Activity activity = getActivity();

        if (ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(() -> {
                if (event.getType() == PersistentSettingsEvent.Type.PERSISTENT_SETTINGS_CHANGED) {
                    refreshHelper.updateRefreshTime();
                }
            });
        }
    }

    @Subscribe
    public void onMessageEvent(final MessageEvent event) {
        Activity activity = getActivity();

        // Like every handler here, it hops to the UI thread before touching refreshHelper or the
        // adapter; only the listed message types schedule a refresh.
        if (ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(() -> {
                if (event.getType() == MessageEvent.Type.MESSAGE_READ
                        || event.getType() == MessageEvent.Type.MESSAGE_UPDATED
                        || event.getType() == MessageEvent.Type.MESSAGE_RECEIVED
                        || event.getType() == MessageEvent.Type.MESSAGES_UPDATED
                        || event.getType() == MessageEvent.Type.MESSAGES_DELETED) {
                    refreshHelper.updateRefreshTime();
                }
            });
        }
    }

    @Subscribe
    public void onConversationEvent(final ConversationEvent event) {
        Timber.d("onConversationEvent() called with event: " + event);
        Activity activity = getActivity();

        if (ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(() -> {
                if (event.getType() == ConversationEvent.Type.TYPING_INDICATOR_RECEIVED) {
                    loadData(true);
                } else if (event.getType() == ConversationEvent.Type.CONVERSATION_DELETED) {
                    refreshHelper.updateRefreshTime();
                } else if (event.getType() == ConversationEvent.Type.CURRENT_CHAT_CHANGED) {
                    if (adapter != null) {
                        Long contactId = conversationControl.getCurrentChatContactId();
                        setSelectedItem(contactId);

                        if (contactId != null) {
                            List<Object> items = ((ConversationsListAdapter) adapter).getItems();

                            if (CollectionUtils.isEmpty(items)) {
                                return;
                            }

                            for (int index = 0; index < items.size(); index++) {
                                Object item = items.get(index);

                                if (item instanceof Conversation) {
                                    // Boxed so that equals compares the id values rather than
                                    // object identity.
                                    Long itemContactId = ((Conversation) item).getContactId();

                                    if (contactId.equals(itemContactId)) {
                                        scrollToPosition(index);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Subscribe
    public void onContactEvent(final ContactEvent event) {
        Activity activity = getActivity();

        if (ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(() -> {
                if (event.getType() == ContactEvent.Type.CONTACTS_UPDATED
                        || event.getType() == ContactEvent.Type.CONTACT_QR_CODE_SCANNED
                        || event.getType() == ContactEvent.Type.CONTACT_UPDATED
                        || event.getType() == ContactEvent.Type.GROUP_UPDATED
                        || event.getType() == ContactEvent.Type.GROUP_LEAVE) {
                    refreshHelper.updateRefreshTime();
                } else if (event.getType() == ContactEvent.Type.GROUP_LEAVE_FAILED) {
                    Toast.makeText(getActivity(), R.string.group_leave_fail, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
