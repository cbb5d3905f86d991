/*
 * Shows a preview of the message being replied to above the chat input and keeps that message
 * until it is cleared. populateQuoteUI picks a text or attachment layout, inflates it into the
 * container, fills in the name, text or thumbnail, and plays a circular reveal. It also tells the
 * ChatFragment to refresh its attachment and send buttons, and it opens the keyboard. The close
 * button and clear drop the quoted message, hide the view and re-enable the mic send button.
 */
package com.lanvovo.android.ui.helper;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lanvovo.android.R;
import com.lanvovo.android.chat.data.model.Message;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.media.AttachmentKt;
import com.lanvovo.android.ui.fragment.ChatFragment;
import com.lanvovo.android.util.AndroidUtils;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.MentionsUtils;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.android.util.glide.GlideRequests;
import com.lanvovo.protocol.AttachmentsProto;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class QuoteUIHelper {
    public final ChatFragment chatFragment;
    public final ViewGroup quoteDynamicContainer;
    public final ContactControl contactControl;
    public final EditText editText;
    /**
     * Main-looper handler used to delay opening the keyboard.
     */
    public final Handler handler;
    public View quoteContainerView;
    public TextView quoteNameView;
    public TextView quoteMessageView;
    public ImageView imageView;
    public ImageView iconView;
    public View quoteCloseButtonView;
    /**
     * The message being quoted, or null after clear; getCurrentlyQuotedMessage exposes it.
     */
    public Message quotedMessage;


    public QuoteUIHelper(ChatFragment chatFragment, ViewGroup quoteDynamicContainer, ContactControl contactControl, EditText editText) {
        this.chatFragment = chatFragment;
        this.quoteDynamicContainer = quoteDynamicContainer;
        this.contactControl = contactControl;
        this.editText = editText;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Arguments that are not a Message are ignored and leave the current quote as it is.
     */
    public void populateQuoteUI(Object arg) {
        if (arg instanceof Message) {
            quotedMessage = (Message) arg;
            // Removing the old views first keeps at most one quote layout in the container,
            // because getViewRefs adds a new one on each call.
            quoteDynamicContainer.removeAllViews();
            List<AttachmentFile> attachments = quotedMessage.getAttachmentFiles();
            if (CollectionUtils.isEmpty(attachments)) {
                quoteText(quotedMessage);
            } else {
                quoteFile(attachments);
            }
            chatFragment.syncAttachmentsButton();
            chatFragment.enableMicSendButton(false);
            editText.requestFocus();
            // The keyboard is shown 200 ms later on the main looper rather than right after
            // requestFocus.
            handler.postDelayed(() -> AndroidUtils.showKeyboard(editText), 200);
        }
    }

    public final void quoteFile(List<AttachmentFile> attachments) {
        getViewRefs(R.layout.quote_photo);

        quoteNameView.setText(contactControl.getContactDisplayName(quotedMessage.getSenderId()));

        Context context = chatFragment.getActivity();
        // Only the first attachment decides the icon, label and thumbnail.
        AttachmentFile item = attachments.get(0);
        AttachmentsProto.Attachment.Type type = item.getType();

        switch (type) {
            case IMAGE:
                iconView.setImageResource(R.drawable.ic_camera_dark);
                quoteMessageView.setText(R.string.photo);
                imageView.setVisibility(View.VISIBLE);
                break;
            case PDF:
                iconView.setImageResource(R.drawable.ic_pdf_dark);
                quoteMessageView.setText(R.string.pdf);
                imageView.setVisibility(View.VISIBLE);
                break;
            case VIDEO:
                iconView.setImageResource(R.drawable.ic_videocamera_filled_dark);
                quoteMessageView.setText(R.string.video);
                imageView.setVisibility(View.VISIBLE);
                break;
            case AUDIO:
                iconView.setImageResource(R.drawable.ic_mic_filled_dark);
                quoteMessageView.setText(R.string.audio);
                imageView.setVisibility(View.GONE);
                break;
            default:
                iconView.setImageResource(R.drawable.ic_file_dark);
                quoteMessageView.setText(R.string.media_file_label_reference);
                imageView.setVisibility(View.GONE);
                break;
        }

        if (type == AttachmentsProto.Attachment.Type.IMAGE ||
                type == AttachmentsProto.Attachment.Type.PDF ||
                type == AttachmentsProto.Attachment.Type.VIDEO) {

            String imageUri = null;
            // Without a symmetric key, imageUri stays null and no media URI is built.
            if (item.getSymmetricKey() != null) {
                imageUri = AttachmentKt.toLanvovoMediaUri(item, AttachmentFile.Size.THUMBNAIL);
            }
            // Passed to Glide as the placeholder: the PDF icon for PDFs, and a landscape picture
            // for images and videos.
            int errorPlaceholder = item.getType() == AttachmentsProto.Attachment.Type.PDF ?
                    R.drawable.ic_pdf_export_dark : R.drawable.ic_picture_landscape_dark;

            float density = context.getResources().getDisplayMetrics().density;

            GlideRequests glideRequests = GlideApp.with(context.getApplicationContext());
            if (glideRequests != null) {
                // Size and corners are in dp scaled by density; at density 2.0 the thumbnail loads
                // at 88 by 88 px with 6 px rounded corners, center-cropped first, and it is not
                // written to the disk cache.
                glideRequests.load(imageUri)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .override((int) (44 * density), (int) (44 * density))
                        .placeholder(errorPlaceholder)
                        .transform(new CenterCrop(), new RoundedCornersTransformation((int) (3 * density), 0))
                        .into(imageView);
            }
        }

        revealUI();
    }

    public final void quoteText(Message arg) {
        getViewRefs(R.layout.quote_text);

        String text = arg.getText();
        // Text that has mentions is passed through MentionsUtils.extractPrintableText before
        // display.
        if (!CollectionUtils.isEmpty(arg.getMentions())) {
            text = MentionsUtils.extractPrintableText(text);
        }

        quoteMessageView.setText(text);
        quoteNameView.setText(contactControl.getContactDisplayName(quotedMessage.getSenderId()));

        revealUI();
    }

    public Message getCurrentlyQuotedMessage() {
        return quotedMessage;
    }

    /**
     * The view is only hidden here; the next populateQuoteUI removes it from the container.
     */
    public void clear() {

        quotedMessage = null;

        if (quoteContainerView != null) {
            quoteContainerView.setVisibility(View.GONE);
        }

        // Re-enables the mic send button that populateQuoteUI disabled.
        chatFragment.syncAttachmentsButton();
        chatFragment.enableMicSendButton(true);
    }

    /**
     * Points every view field at the new layout's views; a layout without a given id leaves that
     * field null, and quote_close_button must exist for the click listener.
     */
    public final View getViewRefs(int layout) {
        quoteContainerView = chatFragment.getLayoutInflater().inflate(layout, quoteDynamicContainer, false);
        quoteDynamicContainer.addView(quoteContainerView);
        quoteNameView = quoteContainerView.findViewById(R.id.quote_name);
        quoteMessageView = quoteContainerView.findViewById(R.id.quote_message);
        quoteCloseButtonView = quoteContainerView.findViewById(R.id.quote_close_button);
        imageView = quoteContainerView.findViewById(R.id.quote_image);
        iconView = quoteContainerView.findViewById(R.id.quote_icon);

        quoteCloseButtonView.setOnClickListener(v -> this.clear());
        return quoteContainerView;
    }

    /**
     * Kept INVISIBLE until the posted runnable runs after layout, when width and height are known;
     * for a 300 by 100 view the reveal starts at 150,50 and grows to a radius of about 158,
     * reaching the corners.
     */
    public final void revealUI() {
        quoteContainerView.setVisibility(View.INVISIBLE);
        quoteContainerView.post(() -> {
            // circular reveal from the center of the quote view
            int cx = quoteContainerView.getWidth() / 2;
            int cy = quoteContainerView.getHeight() / 2;
            float finalRadius = (float) Math.hypot(cx, cy);
            Animator reveal = ViewAnimationUtils.createCircularReveal(quoteContainerView, cx, cy, 0, finalRadius);

            quoteContainerView.setVisibility(View.VISIBLE);
            reveal.start();
        });
    }
}
