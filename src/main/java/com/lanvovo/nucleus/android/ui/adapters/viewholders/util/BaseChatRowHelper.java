/*
 * Binds one chat message row: setupItemView fills the sender name, timestamp and delivery-status
 * icon. It then hands the body to the subclass's setupMessageContent or setupErrorMessage and
 * wires click, long-click and the selection background against the BaseChatAdapter. Views and the
 * Hilt entry point are fetched once in onInit, which BaseRowHelper.init calls, so init must run
 * before any bind or getter. The selection predicates below keep a topic-header message apart from
 * ordinary messages in one selection.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders.util;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.adapter.viewholder.BaseChatRowHelperEntryPoint;
import com.lanvovo.android.Client;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.control.ConversationControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.ui.adapters.BaseChatAdapter;
import com.lanvovo.nucleus.android.ui.util.ContactUiUtils;
import com.lanvovo.nucleus.android.ui.util.MessageUiUtils;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.util.ActivityUtils;

import dagger.hilt.android.EntryPointAccessors;

import java.text.DateFormat;
import java.util.Date;

import timber.log.Timber;

public abstract class BaseChatRowHelper extends BaseRowHelper<Message> {

    /**
     * Short time-only format in the default locale, fixed when the class loads and shared by every
     * row.
     */
    public static final DateFormat timestampFormat = DateFormat.getTimeInstance(DateFormat.SHORT);

    /**
     * Set in onInit; every control getter dereferences it, so calling them before init throws a
     * NullPointerException.
     */
    public BaseChatRowHelperEntryPoint hiltEntryPoint;

    public TextView nameView;

    /**
     * Used without a null check in setupItemView, so every layout bound here needs an
     * R.id.timestamp view.
     */
    public TextView timestampView;

    /**
     * May be null when the layout has no R.id.status; setupItemView checks before touching it.
     */
    public ImageView statusImageView;

    /**
     * True when the last bind showed the error bubble, either because the status was 500 or
     * because setupMessageContent threw.
     */
    public boolean error;

    public int targetImageWidth;

    @Override
    public void onInit(BaseViewHolder viewHolder, View itemView) {
        nameView = itemView.findViewById(R.id.name);
        statusImageView = itemView.findViewById(R.id.status);
        timestampView = itemView.findViewById(R.id.timestamp);

        // The cast truncates: 200 dp gives 400 px at density 2.0, 525 at 2.625 and 266 at 1.33.
        targetImageWidth = (int) (200 * getResources().getDisplayMetrics().density);

        // Taken from the application context, so the controls it hands out are not tied to this
        // row's activity.
        hiltEntryPoint = EntryPointAccessors.fromApplication(getContext(), BaseChatRowHelperEntryPoint.class);
    }

    public int getDefaultBackgroundColor() {
        return ContextCompat.getColor(getContext(), android.R.color.transparent);
    }

    public boolean isError() {
        return error;
    }

    /**
     * Called for status 500 and again when setupMessageContent throws, so it must render without
     * the content that failed.
     */
    public abstract void setupErrorMessage(Message message);

    /**
     * Renders the body for any status except 500; an exception here is logged and the row falls
     * back to the error bubble.
     */
    public abstract void setupMessageContent(Message message, int status);

    public boolean isWall() {
        return false;
    }

    /**
     * Runs on every bind and resets state a recycled view kept from its previous message: icon,
     * name visibility, listeners and background.
     */
    public final void setupItemView(Message message) {
        int status = message.getStatus();
        boolean fromMe = isFromMe(message);

        if (status != 200) {
            if (statusImageView != null) {
                // Cleared first so the icon shows again only when an indicator exists for one of
                // my own messages.
                statusImageView.clearColorFilter();
                statusImageView.setVisibility(View.GONE);
                if (fromMe) {
                    // The pair's first value is the drawable and the second the color resource,
                    // applied as a MULTIPLY tint.
                    Pair<Integer, Integer> statusIndicator = ContactUiUtils.getSentMessagesStatusIndicator(
                            getContactControl(), message.getContactId(), status, true);

                    if (statusIndicator != null) {
                        statusImageView.setVisibility(View.VISIBLE);
                        statusImageView.setImageResource(statusIndicator.first);
                        statusImageView.setColorFilter(
                                ContextCompat.getColor(getContext(), statusIndicator.second),
                                PorterDuff.Mode.MULTIPLY);
                    }
                }
            }
            // Status 2 messages are marked read as soon as a row showing them is bound.
            if (status == 2) {
                getConversationControl().markMsgAsRead(message, false);
            }
        }

        ContactControl contactControl = getContactControl();

        // name
        TextView nameView = getNameView();

        // My own ordinary messages leave the name view as it is; topic headers get a name even
        // when mine.
        if ((fromMe && !message.isTopicHeader()) || nameView == null) {
            // nothing to show
        } else {
            // is it group
            boolean isGroup = contactControl.isGroupContact(message.getContactId());
            // The name shows for a patient contact, for the first message of a bunch in a group,
            // or for a topic header whose status is not 5; a later group message from a
            // non-patient contact hides it.
            if (!contactControl.isPatientContact(message.getContactId()) &&
                    !(isGroup && message.isFirstOfBunch()) &&
                    !(message.isTopicHeader() && message.getStatus() != 5)) {
                nameView.setVisibility(View.GONE);
            } else {
                nameView.setVisibility(View.VISIBLE);

                // A missing sender is fetched, but the name is set right away from whatever the
                // cache returns now.
                if (fromMe && contactControl.findById(message.getSenderId()) == null) {
                    contactControl.retrieveById(message.getSenderId(), false);
                }
                nameView.setText(getMessageDisplayName(contactControl, message));

            }
        }

        // time
        getTimestampView().setText(timestampFormat.format(new Date(message.getTs())) + "\u00A0");

        // Recomputed on every bind so a recycled row never keeps the previous message's error
        // state.
        error = (status == 500);

        if (error) {
            setupErrorMessage(message);
        } else {
            try {
                setupMessageContent(message, status);
            } catch (Exception e) { // fall back to the error bubble on rendering failures
                Timber.e(e, "error handling the chat content bubble");
                setupErrorMessage(message);
                error = true;
            }
        }

        BaseChatAdapter adapter = getAdapter();
        // Long-click selection is wired only when the adapter has a multi-selection listener.
        if (adapter.getMultiSelectionListener() != null) {
            configureLongClickAction(message);
        }
        configureClickAction(message);

        if (adapter.isItemSelected(message)) {
            itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.chat_row_selected_bg_color));
        } else {
            itemView.setBackgroundColor(getDefaultBackgroundColor());
        }

        // Yields e.g. msg_idx_3_type_TEXT; the _error suffix follows status 500 only, not the
        // error flag.
        String messageTag = "msg_idx_" + viewHolder.getBindingAdapterPosition() + "_type_" + getMessageTypeAsText(message);
        if (message.getStatus() == 500) {
            messageTag += "_error";
        }
        itemView.setContentDescription(messageTag);
    }

    /**
     * Status is tested before the topic-header flag, so a deleted header reads DELETED, not CASE;
     * otherwise the first attachment's type name, or TEXT.
     */
    public final String getMessageTypeAsText(Message message) {
        if (message.getStatus() == 5) {
            return "DELETED";
        } else if (message.getStatus() == 200) {
            return "SYSTEM";
        } else if (message.getStatus() == 402) {
            return "CALL";
        } else if (message.isTopicHeader()) {
            return "CASE";
        }

        if (message.getFirstAttachmentFile() != null) {
            return message.getFirstAttachmentFile().getType().name();
        }

        return "TEXT";
    }

    public ConversationControl getConversationControl() {
        return hiltEntryPoint.conversationControl();
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getTimestampView() {
        return timestampView;
    }

    /**
     * Returns true when a selection-mode listener was set; outside selection mode the listener is
     * removed so taps do nothing.
     */
    public boolean configureClickAction(Message message) {
        BaseChatAdapter adapter = getAdapter();

        if (adapter.isOnSelectionMode()) {
            itemView.setOnClickListener(v -> {
                // Checked at click time, against the selection as it stands then, not as it was at
                // bind.
                if (isSelectable(message)) {
                    adapter.toggleItemSelection(message);
                }
            });
            return true;
        } else {
            itemView.setOnClickListener(null);
        }

        return false;
    }

    public void configureLongClickAction(Message message) {
        TypedRecyclerViewAdapter adapter = getAdapter();
        itemView.setOnLongClickListener(v -> {
            // Returns false, leaving the event unconsumed, once the activity is gone or the
            // message cannot be selected.
            if (ActivityUtils.isAlive(getActivity()) && isSelectable(message)) {
                adapter.toggleItemSelection(message);
                return true;
            }
            return false;
        });
    }

    public boolean isSelectable(Message message) {
        return MessageUiUtils.isMessageSelectable(message) && isMessageSelectableToRemove(message);
    }

    /**
     * Ordinary or deleted-header messages join an empty selection or one started by such a
     * message; a live header joins only an empty one if mine or status 5, and can always be
     * removed when it is first.
     */
    public final boolean isMessageSelectableToRemove(Message message) {
        return ((!message.isTopicHeader() || isCaseDeleted(message))
                && (hasCaseBeenSelected() || getAdapter().getSelectedItems().isEmpty()))
                || isCaseSelectableToRemove(message)
                || isCaseUnselectable(message);
    }

    public final boolean hasCaseBeenSelected() {
        boolean hasAToggleSelection = !getAdapter().getSelectedItems().isEmpty();
        Message itemToggleSelected = null;

        if (hasAToggleSelection) {
            itemToggleSelected = (Message) getAdapter().getSelectedItems().get(0);
        }

        // itemToggleSelected is never read while null because the && stops at an empty selection.
        return hasAToggleSelection && (!itemToggleSelected.isTopicHeader() || itemToggleSelected.getStatus() == 5);
    }

    public final boolean isCaseSelectableToRemove(Message message) {
        return getAdapter().getSelectedItems().isEmpty() && (isFromMe(message) || message.getStatus() == 5);
    }

    public final boolean isCaseDeleted(Message message) {
        return message.isTopicHeader() && message.getStatus() == 5;
    }

    /**
     * Keeps the first selected message toggleable by matching msgId, so a selected case can be
     * deselected.
     */
    public final boolean isCaseUnselectable(Message message) {
        return !getAdapter().getSelectedItems().isEmpty() &&
                ((Message) getAdapter().getSelectedItems().get(0)).getMsgId() == message.getMsgId();
    }

    public ScreenNavigator getScreenNavigator() {
        return hiltEntryPoint.screenNavigator();
    }

    public MediaControl getMediaControl() {
        return hiltEntryPoint.mediaControl();
    }

    public ContactControl getContactControl() {
        return hiltEntryPoint.contactControl();
    }

    /**
     * Ownership is decided by sender id against the signed-in client's user id.
     */
    public boolean isFromMe(Message message) {
        return getClient().getUserId() == message.getSenderId();
    }

    public Client getClient() {
        return hiltEntryPoint.client();
    }

    public String getMessageDisplayName(ContactControl contactControl, Message message) {
        return contactControl.getContactDisplayName(message.getSenderId());
    }
}
