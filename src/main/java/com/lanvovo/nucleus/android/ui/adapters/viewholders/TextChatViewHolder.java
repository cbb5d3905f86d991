/*
 * Binds text chat rows, colors the text by sender, and shows a preview of any quoted message.
 * configureRowBody records the current message for isQuotable and runs the base setup. For
 * non-system rows it then sets the text color and either builds the quote through setupQuoteUI or
 * hides the quote container. setupQuoteUI hands off to handleMediaQuote when the quoted message
 * has attachments and to handleTextQuote otherwise.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lanvovo.android.R;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.ui.adapters.BaseChatAdapter;
import com.lanvovo.nucleus.android.ui.adapters.strategy.ChatAdapterStrategy;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.TextChatRowHelper;
import com.lanvovo.nucleus.android.ui.fragment.ChatFragment;
import com.lanvovo.nucleus.android.ui.util.MessageUiUtils;
import com.lanvovo.nucleus.android.util.MentionsUtils;
import com.lanvovo.tompoes.util.CollectionUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TextChatViewHolder extends BaseChatViewHolder {
    /**
     * The last message bound; isQuotable reads it, so it is null only before the first bind.
     */
    public Message currentMessage = null;

    public TextChatViewHolder(BaseChatAdapter adapter, View itemView, int viewType) {
        super(adapter, itemView, viewType, new TextChatRowHelper());
    }

    @Override
    public void configureRowBody(Message message, boolean messageSentByMe) {
        currentMessage = message;
        Message quotedMessage = message.getQuotedMessage();
        boolean hasQuotedMessage = quotedMessage != null;
        // Layouts without a chat text view skip all body setup but still get tap-to-resend.
        if (findViewById(R.id.chatTextView) != null) {
            super.configureRowBody(message, messageSentByMe);
            // System rows return here, so they skip text coloring, quoting and tap-to-resend.
            if (viewType == ChatAdapterStrategy.ChatViewType.SYSTEM || viewType == ChatAdapterStrategy.ChatViewType.SYSTEM_MEDIA) {
                return;
            }
            TextView chatTextView = ((TextChatRowHelper) getChatRowHelper()).getTextView();
            if (messageSentByMe) {
                chatTextView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            } else {
                // Received text is white when the contact is a patient contact and the sender id
                // equals the signed-in user's id; otherwise it uses the dark primary color.
                boolean isPatientTopic = contactControl.isPatientContact(message.getContactId());
                chatTextView.setTextColor(ContextCompat.getColor(getContext(), isPatientTopic && message.getSenderId() == contactControl.getClient().getUserId()
                        ? android.R.color.white : R.color.colorPrimaryDark));
            }

            // The quote shows only if the quoted message exists, this message is quotable and the
            // quoted message is not in error. Otherwise the container is hidden, which a recycled
            // holder needs.
            if (hasQuotedMessage && MessageUiUtils.isMessageQuotable(message) && quotedMessage.getStatus() != Message.STATUS_ERROR) {
                setupQuoteUI(message);
            } else {
                View quoteContainer = findViewById(R.id.quoteContainer);
                if (quoteContainer != null) {
                    quoteContainer.setVisibility(View.GONE);
                }
            }
        }
        configureTapToResendView(message);
    }

    /**
     * Expects the layout to contain all five quote views; they are used without null checks.
     */
    public final void setupQuoteUI(Message message) {
        TextView quotedSender = findViewById(R.id.quotedSender);
        TextView quotedText = findViewById(R.id.quotedText);
        ImageView quotedThumbnail = findViewById(R.id.quoteThumbNail);
        View quoteContainer = findViewById(R.id.quoteContainer);
        ImageView attachmentIcon = findViewById(R.id.attachmentIcon);
        quoteContainer.setVisibility(View.VISIBLE);

        // The click scrolls to the quoted message id only when the host is a ChatFragment.
        quoteContainer.setOnClickListener((view) -> {
                    if (getAdapter().getFragment() instanceof ChatFragment) {
                        ChatFragment chatFragment = (ChatFragment) getAdapter().getFragment();
                        chatFragment.scrollToMessage(message.getQuoteMsgId());
                    }
                }
        );

        Message quotedMessage = message.getQuotedMessage();
        if (quotedMessage != null) {
            quotedSender.setText(contactControl.getContactDisplayName(quotedMessage.getSenderId()));

            List<AttachmentFile> attachments = quotedMessage.getAttachmentFiles();
            // Any attachment selects the media preview, even when the quoted message also has
            // text.
            if (attachments != null && !attachments.isEmpty()) {
                handleMediaQuote(quotedText, quotedThumbnail, attachmentIcon, attachments);
            } else {
                handleTextQuote(quotedText, quotedThumbnail, attachmentIcon, quotedMessage);
            }
        }
    }

    /**
     * Only the first attachment decides the label and the thumbnail; for example, a video followed
     * by a photo is shown as a video.
     */
    public final void handleMediaQuote(TextView quotedText, ImageView quotedThumbnail, ImageView attachmentIcon, List<AttachmentFile> attachments) {
        AttachmentFile firstAttachment = attachments.get(0);
        Type type = firstAttachment.getType();

        switch (type) {
            case IMAGE:
                attachmentIcon.setImageResource(R.drawable.ic_camera);
                quotedText.setText(R.string.photo);
                quotedThumbnail.setVisibility(View.VISIBLE);
                break;

            case PDF:
                attachmentIcon.setImageResource(R.drawable.ic_document);
                quotedText.setText(R.string.pdf);
                quotedThumbnail.setVisibility(View.VISIBLE);
                break;

            case VIDEO:
                attachmentIcon.setImageResource(R.drawable.ic_videocam);
                quotedText.setText(R.string.video);
                quotedThumbnail.setVisibility(View.VISIBLE);
                break;

            case AUDIO:
                attachmentIcon.setImageResource(R.drawable.ic_mic_small);
                quotedText.setText(R.string.audio);
                quotedThumbnail.setVisibility(View.GONE);
                break;

            default:
                attachmentIcon.setImageResource(R.drawable.file_white_24dp);
                quotedText.setText(R.string.media_file_label_reference);
                quotedThumbnail.setVisibility(View.GONE);
                break;
        }

        // Only images, PDFs and videos get a thumbnail. Without a symmetric key no URI is built,
        // and the placeholder stands in for the image.
        if (type == Type.IMAGE || type == Type.PDF || type == Type.VIDEO) {
            String attachmentUri =
                    firstAttachment.getSymmetricKey() != null ?
                            MediaControl.getAttachmentUri(firstAttachment, AttachmentFile.Size.THUMBNAIL) : null;
            @DrawableRes int placeholder = firstAttachment.getType() == Type.PDF ?
                    R.drawable.ic_pdf_placeholder : R.drawable.noimage_placeholder;

            // Sizes are in dp scaled by screen density: at density 2.0 the thumbnail is 96x96 px
            // with 6 px corners. The disk cache is skipped.
            float scaleFactor = getActivity().getResources().getDisplayMetrics().density;
            GlideApp.with(getActivity())
                    .load(attachmentUri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override((int) (48 * scaleFactor), (int) (48 * scaleFactor))
                    .placeholder(placeholder)
                    .transform(new CenterCrop(), new RoundedCornersTransformation((int) (3 * scaleFactor), 0))
                    .into(quotedThumbnail);
            quotedThumbnail.setVisibility(View.VISIBLE);
        } else {
            quotedThumbnail.setVisibility(View.GONE);
        }

        attachmentIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Mentions are processed only when the quoted message lists some. Null text means the message
     * was deleted, and the wording depends on whether the signed-in user sent it.
     */
    public final void handleTextQuote(TextView quotedText, ImageView quotedThumbnail, ImageView attachmentIcon, Message quotedMessage) {
        CharSequence messageText = quotedMessage.getText();
        if (!CollectionUtils.isEmpty(quotedMessage.getMentions())) {
            messageText = MentionsUtils.processMentions(messageText);
        }
        String displayText = messageText != null ? messageText.toString() :
                quotedMessage.getSenderId() == contactControl.getClient().getUserId() ?
                        getResources().getString(R.string.deleted_this_message_you) :
                        getResources().getString(R.string.deleted_this_message_someone);

        quotedText.setText(displayText);
        quotedThumbnail.setVisibility(View.GONE);
        attachmentIcon.setVisibility(View.GONE);
    }

    @Override
    public boolean isQuotable() {
        // True before any bind, and otherwise whenever the current message's status is not 5.
        return currentMessage == null || currentMessage.getStatus() != 5;
    }
}
