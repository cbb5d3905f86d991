/*
 * Selection-mode menu for items picked in a chat. Visibility of each item is recomputed from the
 * fragment's current selection by the can* checks, and clicks are handed to matching ChatFragment
 * methods. The client, contact control and shared preferences come from a Hilt entry point
 * resolved once in the constructor. The direct-message item is shown or hidden through
 * configureBottomSheetItem rather than isBottomSheetItemVisible.
 */
package com.lanvovo.nucleus.android.ui.bottomsheet;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.ChatSelectionModeBottomSheetHelperEntryPoint;
import com.lanvovo.android.Client;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.ui.bottomsheet.helper.DefaultListBottomSheetHelper;
import com.lanvovo.nucleus.android.ui.fragment.ChatFragment;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.util.CollectionUtils;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

public class ChatSelectionModeBottomSheetHelper extends DefaultListBottomSheetHelper {
    public final ChatFragment chatFragment;
    public final Client client;
    public final ContactControl contactControl;
    public final SharedPreferences sharedPreferences;

    public final ChatSelectionModeBottomSheetHelperEntryPoint hiltEntryPoint;

    public ChatSelectionModeBottomSheetHelper(ChatFragment fragment) {
        // The tag lets DefaultListBottomSheetFragment find this helper through its holder. Six
        // item ids are listed.
        super(fragment.getChildFragmentManager(), "tag_selection_mode",
                new int[]{R.id.menu_forward,
                R.id.menu_reply_message,
                R.id.menu_copy_message,
                R.id.menu_message_info,
                R.id.menu_direct_message,
                R.id.menu_export});
        this.chatFragment = fragment;
        // Dependencies are taken from the application-level entry point reached through the
        // fragment's context, so the fragment needs a context at construction.
        hiltEntryPoint = EntryPointAccessors.fromApplication(chatFragment.getContext(), ChatSelectionModeBottomSheetHelperEntryPoint.class);
        client = hiltEntryPoint.client();
        contactControl = hiltEntryPoint.contactControl();
        sharedPreferences = hiltEntryPoint.sharedPreferences();
    }

    @Override
    public void onBottomSheetItemClicked(View view, int viewId) {
        // Clicks do not recheck visibility; each id maps straight to one fragment action.
        if (viewId == R.id.menu_forward) {
            chatFragment.forwardSelection();
        } else if (viewId == R.id.menu_reply_message) {
            chatFragment.replySelectedMessage();
        } else if (viewId == R.id.menu_copy_message) {
            chatFragment.copySelectedMessages();
        } else if (viewId == R.id.menu_message_info) {
            chatFragment.openSelectedMessageInfo();
        } else if (viewId == R.id.menu_direct_message) {
            chatFragment.openDirectMessage();
        } else if (viewId == R.id.menu_export) {
            chatFragment.exportSelectedMessages();
        }
    }

    /**
     * Counts only ids that isBottomSheetItemVisible accepts. Direct message always returns false
     * there, so it is never counted. For example, with forward and copy allowed and the others
     * not, the result is 2.
     */
    public int getVisibleItemsCountForCurrentSelection() {
        int[] itemIds = getVisibleItemIds();
        int count = 0;
        for (int itemId : itemIds) {
            if (isBottomSheetItemVisible(itemId)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public boolean isBottomSheetItemVisible(int bottomMenuItem) {
        if (bottomMenuItem == R.id.menu_forward) {
            return canForwardSelection();
        } else if (bottomMenuItem == R.id.menu_reply_message) {
            return canReplyToMessage();
        } else if (bottomMenuItem == R.id.menu_copy_message) {
            return canCopyMessages();
        } else if (bottomMenuItem == R.id.menu_message_info) {
            return canOpenMessageInfo();
        } else if (bottomMenuItem == R.id.menu_export) {
            return canExportAsPdf();
        }
        // Direct message and any unknown id land here.
        return false;
    }

    /**
     * An empty or null selection returns true, and non-Message items are skipped. A topic header
     * blocks export unless it is deleted; other messages block it if they are calls or errors sent
     * by someone else.
     */
    public final boolean canExportAsPdf() {
        List<Object> selectedItems = chatFragment.getSelectedItems();
        for (Object item : CollectionUtils.orEmpty(selectedItems)) {
            if (!(item instanceof Message)) continue;
            Message message = (Message) item;
            if (message.isTopicHeader()) {
                if (message.getStatus() != Message.STATUS_DELETED) {
                    return false;
                }
            } else {
                if (message.getStatus() == Message.STATUS_CALL) {
                    return false;
                } else if (message.getStatus() == Message.STATUS_ERROR
                        && message.getSenderId() != client.getUserId()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void configureBottomSheetItem(int bottomMenuItem, View itemView) {
        // Direct message is shown only when a contact name can be found, with the title built from
        // it; otherwise the row is hidden.
        if (bottomMenuItem == R.id.menu_direct_message) {
            String contactName = getDirectMessageContactName();
            if (!TextUtils.isEmpty(contactName)) {
                TextView tvTitle = itemView.findViewById(R.id.title);
                tvTitle.setText(chatFragment.getString(R.string.menu_direct_message, contactName));
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
            }
        } else {
            super.configureBottomSheetItem(bottomMenuItem, itemView);
        }
    }

    /**
     * Any topic header blocks copying. So does any call, deleted message, error from another
     * sender or message with attachments. An empty selection returns true.
     */
    public final boolean canCopyMessages() {
        List<Object> messages = chatFragment.getSelectedItems();
        for (Object o : CollectionUtils.orEmpty(messages)) {
            if (!(o instanceof Message)) continue;
            Message msg = (Message) o;
            if (msg.isTopicHeader()) {
                return false;
            } else {
                if (msg.getStatus() == Message.STATUS_CALL
                        || msg.getStatus() == Message.STATUS_DELETED) {
                    return false;
                } else if (msg.getStatus() == Message.STATUS_ERROR
                        && msg.getSenderId() != client.getUserId()) {
                    return false;
                } else if (!CollectionUtils.isEmpty(msg.getAttachmentFiles())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns a name only for a group chat with exactly one selected Message sent by someone else.
     * The sender must be a known contact whose status is not 6. Every other case returns null.
     */
    public String getDirectMessageContactName() {
        List<Object> messages = chatFragment.getSelectedItems();
        // Only for a group chat with exactly one selected item, and that item must be a Message.
        if (contactControl.isGroupContact(chatFragment.getContactId())
                && CollectionUtils.sizeOf(messages) == 1
                && messages.get(0) instanceof Message) {
            Message message = (Message) messages.get(0);
            long senderId = message.getSenderId();
            if (senderId != client.getUserId()) {
                ContactsProto.ContactList.Contact senderContact = contactControl.findById(senderId);
                if (senderContact != null &&
                        senderContact.contactStatus != 6) {
                    return senderContact.name;
                }
            }
        }
        return null;
    }

    /**
     * Requires an active group, exactly one selected item of any type, and the
     * "privacy_last_seen_online" preference, which counts as true when it is unset.
     */
    public boolean canOpenMessageInfo() {
        return contactControl.isGroupActive(chatFragment.getContactId()) &&
                CollectionUtils.sizeOf(chatFragment.getSelectedItems()) == 1
                && sharedPreferences.getBoolean(
                "privacy_last_seen_online", true
        );
    }

    /**
     * A single selected item that is not a Message returns true.
     */
    public boolean canReplyToMessage() {
        List<Object> selectedItems = chatFragment.getSelectedItems();
        // Only a selection of exactly one item is accepted here.
        if (CollectionUtils.sizeOf(selectedItems) != 1) {
            return false;
        }
        Object item = selectedItems.get(0);
        if (item instanceof Message) {
            Message message = (Message) item;
            if (message.isTopicHeader()) {
                return false;
            } else {
                if (message.getStatus() == Message.STATUS_CALL
                        || message.getStatus() == Message.STATUS_DELETED
                        || (message.getStatus() == Message.STATUS_ERROR
                        && message.getSenderId() != client.getUserId())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Uses the same blocking rules as reply, but over every selected item with no count limit. An
     * empty selection returns true.
     */
    public boolean canForwardSelection() {
        List<Object> selectedItems = chatFragment.getSelectedItems();
        for (Object item : CollectionUtils.orEmpty(selectedItems)) {
            if (item instanceof Message) {
                Message message = (Message) item;
                if (message.isTopicHeader()) {
                    return false;
                } else {
                    if (message.getStatus() == Message.STATUS_CALL
                            || message.getStatus() == Message.STATUS_DELETED
                            || (message.getStatus() == Message.STATUS_ERROR
                            && message.getSenderId() != client.getUserId()
                    )) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

}
