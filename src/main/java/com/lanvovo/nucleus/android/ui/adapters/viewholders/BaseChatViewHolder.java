/*
 * Base view holder for chat message rows, pairing each holder with a BaseChatRowHelper that fills
 * in the row's content. Binding runs through setupItemView. It clears the click listener, lets the
 * helper populate the views, and picks the bubble background from the view type and error state.
 * It then plays the highlight animation if this message is the adapter's highlighted one.
 * configureTapToResendView uses the controls read from the adapter to show a resend label and tap
 * handler for failed outgoing messages.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.control.RegistrationControl;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.ui.adapters.BaseChatAdapter;
import com.lanvovo.nucleus.android.ui.adapters.ChatAdapter;
import com.lanvovo.nucleus.android.ui.adapters.MessageInfoAdapter;
import com.lanvovo.nucleus.android.ui.adapters.strategy.ChatAdapterStrategy.ChatViewType;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.BaseChatRowHelper;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.util.StringUtils;

public abstract class BaseChatViewHolder extends BaseViewHolder<BaseChatAdapter, Message> {
    public final BaseChatRowHelper chatRowHelper;
    public final int viewType;
    public final RegistrationControl registrationControl;
    public final ContactControl contactControl;

    public BaseChatViewHolder(BaseChatAdapter adapter, View itemView, int viewType, BaseChatRowHelper chatRowHelper) {
        super(adapter, itemView);

        this.chatRowHelper = chatRowHelper;
        this.viewType = viewType;

        // The helper receives this holder and the row view so it can find its child views.
        chatRowHelper.init(this, itemView);
        contactControl = adapter.getContactControl();
        registrationControl = adapter.getRegistrationControl();

        if (adapter instanceof MessageInfoAdapter) {
            // Message info rows get 20dp of vertical padding, converted to pixels; at density 2.0
            // that is 40 px top and bottom. The horizontal padding is kept.
            int padding = (int) (20 * getResources().getDisplayMetrics().density);
            itemView.setPadding(itemView.getPaddingLeft(), padding, itemView.getPaddingRight(), padding);
        }
    }

    /**
     * Unchecked cast: the caller must ask for the helper's actual type, or a ClassCastException
     * occurs where the result is assigned.
     */
    public <T extends BaseChatRowHelper> T getChatRowHelper() {
        return (T) chatRowHelper;
    }

    public boolean isQuotable() {
        return false;
    }

    @Override
    public final void setupItemView(Message item) {
        // Holders are recycled, so a resend listener that configureTapToResendView set for an
        // earlier message must not stay on this row.
        itemView.setOnClickListener(null);

        chatRowHelper.setupItemView(item);
        // The helper's error flag decides whether the error bubble is used.
        configureRowBody(item, chatRowHelper.isError());
        highlightIfRequired(item);
    }

    public final void highlightIfRequired(Message item) {
        View bubble = findViewById(R.id.bubble);
        if (getAdapter() instanceof ChatAdapter) {
            Message highlighted = ((ChatAdapter) getAdapter()).getHighlightedMessage();
            // A message matches the highlighted one only when both the message id and the
            // timestamp agree.
            if (highlighted != null && highlighted.getMsgId() == item.getMsgId() && highlighted.getTs() == item.getTs()) {
                AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.highlighted_message);
                set.setTarget(bubble);
                set.start();
                // Reset the highlighted message until the next update happens
                ((ChatAdapter) getAdapter()).setHighlightedMessage(null);
            }
        }
    }

    public void configureRowBody(Message message, boolean isFailed) {
        View bubble = findViewById(R.id.bubble);
        // Rows without a bubble view are left unstyled.
        if (bubble == null) return;

        // View types outside both the ME and OTHER groups leave the background unchanged. Only
        // ME_MEDIA and OTHER_MEDIA count as media.
        boolean isMe = viewType == ChatViewType.ME || viewType == ChatViewType.ME_MEDIA || viewType == ChatViewType.ME_AUDIO || viewType == ChatViewType.ME_REF_ATTACHMENT || viewType == ChatViewType.ME_ERROR;
        boolean isOther = viewType == ChatViewType.OTHER || viewType == ChatViewType.OTHER_MEDIA || viewType == ChatViewType.OTHER_AUDIO || viewType == ChatViewType.OTHER_REF_ATTACHMENT || viewType == ChatViewType.OTHER_ERROR;
        boolean hasMediaContent = viewType == ChatViewType.ME_MEDIA || viewType == ChatViewType.OTHER_MEDIA;
        Context context = getContext();
        TextView textView = chatRowHelper.getTimestampView();
        if (isFailed) {
            if (isOther) {
                bubble.setBackgroundResource(R.drawable.bubble_other_error);
                textView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            } else if (isMe) {
                bubble.setBackgroundResource(R.drawable.bubble_me_error);
                textView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            }
        } else {
            int background = 0;
            if (isOther) {
                // Incoming bubbles get a tail when the message is last of its bunch and the media
                // variant for media rows; for example, OTHER_MEDIA at the end of a bunch uses
                // bubble_other_tail_media.
                background = message.isLastOfBunch() ? hasMediaContent ? R.drawable.bubble_other_tail_media : R.drawable.bubble_other_tail : hasMediaContent ? R.drawable.bubble_other_media : R.drawable.bubble_other;
                textView.setTextColor(ContextCompat.getColor(context, R.color.bluey_grey));
            } else if (isMe) {
                // Outgoing bubbles start from the treatment drawables and switch to the regular
                // ones only when the message's contact is not a patient contact. For example, a
                // ME_MEDIA row that is last of its bunch gets bubble_me_tail_media for a
                // non-patient contact. For a patient contact it gets bubble_treatment_me_tail,
                // because the treatment set has no media variant.
                boolean isPatientContact = contactControl.isPatientContact(message.getContactId());

                if (message.isLastOfBunch()) {
                    background = R.drawable.bubble_treatment_me_tail;
                    if (hasMediaContent) {
                        if (!isPatientContact)
                            background = R.drawable.bubble_me_tail_media;
                    } else {
                        if (!isPatientContact)
                            background =  R.drawable.bubble_me_tail;
                    }
                } else {
                    background = R.drawable.bubble_treatment_me;
                    if (hasMediaContent) {
                        if (!isPatientContact)
                            background = R.drawable.bubble_me_media;
                    } else {
                        if (!isPatientContact)
                            background = R.drawable.bubble_me;
                    }
                }
                textView.setTextColor(ContextCompat.getColor(context, R.color.bluey_grey));
            }
            if ((isMe || isOther)) {

                // Plain text rows consisting of jumbojis are shown without a bubble background
                if ((viewType == ChatViewType.OTHER || viewType == ChatViewType.ME) && StringUtils.useJumbojis(message.getText()) &&
                        message.getQuotedMessage() == null && !chatRowHelper.isWall()) {
                    // Resource id 0 clears the background.
                    bubble.setBackgroundResource(0);
                } else {
                    bubble.setBackgroundResource(background);
                }
            }
        }
    }

    public void configureTapToResendView(Message message) {
        View tapToResendLabel = itemView.findViewById(R.id.tap_to_resend);

        if (tapToResendLabel != null) {
            // The label is hidden first so a recycled row does not keep it from an earlier
            // message.
            tapToResendLabel.setVisibility(View.GONE);

            // The label shows only for messages sent by this user after the current registration
            // time that ended in STATUS_ERROR. Tapping the row then asks the conversation control
            // to resend the message.
            if (message.getTs() > registrationControl.getRegistrationTime() && message.getStatus() == Message.STATUS_ERROR && message.getSenderId() == contactControl.getMyContact().contactId) {
                if (tapToResendLabel != null) tapToResendLabel.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(v -> {
                        contactControl.getClient().getConversationControl().resendMessage(message);
                });
            }
        }
    }

}
