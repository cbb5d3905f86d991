/*
 * Binds a chat message's text into the row's TextView. onInit finds the text view in the
 * container, so it must run before either setup method. setupMessageContent sets the click
 * handling and font size, then the text: a placeholder for statuses 4 and 5, otherwise the message
 * text with mentions processed, then linkified. When the owning ChatFragment is scrolling to this
 * message, it highlights the search terms. Last, it passes the view to the app-review link
 * interceptor. setupErrorMessage shows the raw text only for status 500 messages that carry text.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.ui.adapters.BaseChatAdapter;
import com.lanvovo.nucleus.android.ui.fragment.ChatFragment;
import com.lanvovo.nucleus.android.util.MentionsUtils;
import com.lanvovo.nucleus.android.util.LanvovoUtils;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.StringUtils;

public class TextChatRowHelper extends BaseChatRowHelper {
    /**
     * Null until onInit runs; both setup methods read it through getTextView.
     */
    public TextView textView;

    @Override
    public void onInit(BaseViewHolder holder, View containerView) {
        super.onInit(holder, containerView);
        textView = containerView.findViewById(R.id.text);
    }

    /**
     * @return {@link TextView} instance used to render message text
     */
    public TextView getTextView() {
        return textView;
    }

    @Override
    public void setupErrorMessage(Message message) {
        // Both conditions must hold: a status 500 message with null or empty text still gets the
        // generic error string, and so does any other status.
        if (message.getStatus() == 500 &&
                !TextUtils.isEmpty(message.getText())) {
            getTextView().setText(message.getText());
        } else {
            getTextView().setText(R.string.error_displaying_msg_content);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setupMessageContent(Message message, int position) {
        // The cast assumes the row lives in a BaseChatAdapter; any other adapter type throws
        // ClassCastException here.
        BaseChatAdapter adapter = (BaseChatAdapter) getAdapter();
        TextView textView = getTextView();
        // first of all, we need to check whether the message contains some mentions
        // if so -> we have to make sure some portion of text is clickable
        if (message.getMentions() != null && !message.getMentions().isEmpty()) {
            // Set only when the mention list is non-empty; this method never clears it for
            // messages without mentions.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // emoji-only messages are shown with size 50
        if (StringUtils.useJumbojis(message.getText()) && message.getQuotedMessage() == null && !isWall()) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        // Statuses 4 and 5 show a placeholder built from the message and the current user id. This
        // branch skips linkify.
        if (message.getStatus() == 4
                || message.getStatus() == 5) {
            textView.setText(LanvovoUtils.getDeletedMessagePlaceHolderText(getResources(),
                    message, getClient().getUserId()));
        } else {
            CharSequence msgText = message.getText();
            // processMentions receives the activity, the raw text, the mention list and the
            // message's contact id, and its result replaces the plain text.
            if (!CollectionUtils.isEmpty(message.getMentions())) {
                textView.setText(MentionsUtils.processMentions(getActivity(), msgText,
                        message.getMentions(), message.getContactId()));
            } else {
                textView.setText(msgText);
            }
            // Runs after setText, so links are found in the final text, whether mention-processed
            // or plain.
            AndroidUtils.linkify(textView, Linkify.ALL, 4096);
        }

        final FragmentActivity activity = getActivity();
        // Highlighting needs the adapter's fragment to be a ChatFragment whose scroll target id
        // equals this message id. It is applied to whatever text is already set, placeholder
        // included. A null or empty keyword array leaves the text as it is.
        if (adapter.getFragment() instanceof ChatFragment) {
            final ChatFragment chatFragment = ((ChatFragment) adapter.getFragment());
            if (chatFragment.getScrollToMessageId() == message.getMsgId()) {
                final String[] searchKeywords = chatFragment.getScrollToMessageTerms();
                if (searchKeywords != null && searchKeywords.length > 0) {
                    textView.setText(StringUtils.highlightTerms(textView.getText(),
                            ContextCompat.getColor(activity, R.color.coral), searchKeywords));
                }
            }
        }

        // Called last so it sees the final text, after linkify and highlighting.
        LanvovoUtils.interceptAppReviewLink(activity, textView);
    }
}
