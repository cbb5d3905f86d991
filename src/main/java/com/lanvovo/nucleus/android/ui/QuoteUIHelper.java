/*
 * Shows a preview of the message being replied to above the compose field. populateQuoteUI takes a
 * Message, empties the container and fills a freshly inflated layout through quoteText or
 * quoteFile; both fill views located by getViewRefs and end in revealUI's circular reveal
 * animation. The quoted message and the current view references are shared fields that each new
 * inflation replaces. clear() only hides the layout and drops the message, and it reverses the
 * mic/send button change that populateQuoteUI makes.
 */
package com.lanvovo.nucleus.android.ui;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lanvovo.android.R;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.android.util.glide.GlideRequest;
import com.lanvovo.android.util.glide.GlideRequests;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.ui.fragment.ChatFragment;
import com.lanvovo.nucleus.android.util.MentionsUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.CollectionUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class QuoteUIHelper {
    public ChatFragment chatFragment;
    public ViewGroup quoteDynamicContainer;
    public ContactControl contactControl;
    public EditText editText;

    /**
     * Bound to the main looper, so the delayed keyboard call runs on the UI thread whatever thread
     * posts it.
     */
    public final Handler handler;
    /**
     * These view references always point at the most recently inflated quote layout, and
     * getViewRefs reassigns them on every call.
     */
    public View quoteContainerView;
    public TextView quoteNameView;
    public TextView quoteMessageView;
    public View quoteCloseButtonView;
    public ImageView imageView;
    public ImageView iconView;
    /**
     * Null while no quote is active; populateQuoteUI sets it, clear resets it, and
     * getCurrentlyQuotedMessage and the container click listener read it.
     */
    public Message quotedMessage;

    public QuoteUIHelper(ChatFragment chatFragment, ViewGroup quoteDynamicContainer, ContactControl contactControl, EditText editText) {
        this.chatFragment = chatFragment;
        this.quoteDynamicContainer = quoteDynamicContainer;
        this.contactControl  = contactControl;
        this.editText = editText;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Any argument that is not a Message is ignored and leaves all state unchanged.
     */
    public void populateQuoteUI(Object o) {
        if (o instanceof Message) {
            quotedMessage = (Message) o;
            // Emptying the container first keeps at most one quote layout in it, because
            // getViewRefs adds a new one on each call.
            quoteDynamicContainer.removeAllViews();
            // The listener reads the quotedMessage field when clicked, not the value captured now,
            // and scrolls the chat to that message id.
            quoteDynamicContainer.setOnClickListener(v -> chatFragment.scrollToMessage(quotedMessage.getMsgId()));
            List<AttachmentFile> attachments = quotedMessage.getAttachmentFiles();
            // A message without attachments gets the text layout; otherwise the file layout shows
            // only its first attachment.
            if (CollectionUtils.isEmpty(attachments)) {
                quoteText(quotedMessage);
            } else {
                quoteFile(attachments);
            }

            // populateQuoteUI passes false to enableMicSendButton and clear passes true, so the
            // two calls keep the button state paired with whether a quote is shown.
            chatFragment.syncAttachmentsButton();
            chatFragment.enableMicSendButton(false);
            editText.requestFocus();
            // The keyboard opens 200 ms after focus is requested.
            handler.postDelayed(() -> AndroidUtils.showKeyboard(editText), 200);
        }
    }

    /**
     * Reads attachmentFiles.get(0), so the list must be non-empty; populateQuoteUI only calls this
     * when it is. quotedMessage must already be set for the sender name.
     */
    public final void quoteFile(List<AttachmentFile> attachmentFiles) {
        getViewRefs(R.layout.quote_photo);
        quoteNameView.setText(contactControl.getContactDisplayName(quotedMessage.getSenderId()));

        Activity context = chatFragment.getActivity();
        String uri = null;

        AttachmentFile attachmentFile = attachmentFiles.get(0);

        Type type = attachmentFile.getType();
        // IMAGE, PDF and VIDEO keep the thumbnail view visible; AUDIO and every other type hide it
        // and show only the icon and label.
        switch (type) {
            case IMAGE:
                iconView.setImageResource(R.drawable.ic_camera);
                quoteMessageView.setText(R.string.photo);
                imageView.setVisibility(View.VISIBLE);
                break;
            case PDF:
                iconView.setImageResource(R.drawable.ic_document);
                quoteMessageView.setText(R.string.pdf);
                imageView.setVisibility(View.VISIBLE);
                break;
            case VIDEO:
                iconView.setImageResource(R.drawable.ic_videocam);
                quoteMessageView.setText(R.string.video);
                imageView.setVisibility(View.VISIBLE);
                break;
            case AUDIO:
                iconView.setImageResource(R.drawable.ic_mic_small);
                quoteMessageView.setText(R.string.audio);
                imageView.setVisibility(View.GONE);
                break;
            default:
                iconView.setImageResource(R.drawable.file_white_24dp);
                quoteMessageView.setText(R.string.media_file_label_reference);
                imageView.setVisibility(View.GONE);
                break;
        }

        if (type == Type.IMAGE || type == Type.PDF || type == Type.VIDEO) {
            // Without a symmetric key, uri stays null and no attachment URI is computed.
            if (attachmentFile.getSymmetricKey() != null) {
                uri = MediaControl.getAttachmentUri(attachmentFile, AttachmentFile.Size.THUMBNAIL);
            }

            int placeholder = attachmentFile.getType() == Type.PDF ? R.drawable.ic_pdf_placeholder : R.drawable.noimage_placeholder;
            // Pixels per dp. For example, density 2.0 gives an 88 px square thumbnail with 6 px
            // corner radius.
            final float scale = context.getResources().getDisplayMetrics().density;

            GlideRequests glide = GlideApp.with(context.getApplicationContext());
            if (glide != null) {
                // With DiskCacheStrategy.NONE the thumbnail is not stored in Glide's disk cache.
                GlideRequest glideRequest = glide.load(uri).diskCacheStrategy(DiskCacheStrategy.NONE);

                // 44dp square thumbnail with 3dp rounded corners
                final int dimension = (int) (44.0F * scale);
                // CenterCrop runs before the rounded corners, so the corners are cut from the
                // cropped square. The second argument of RoundedCornersTransformation is a margin
                // of 0.
                glideRequest.override(dimension, dimension)
                        .placeholder(placeholder)
                        .transform(new CenterCrop()
                                , new RoundedCornersTransformation((int) (scale * 3.0F), 0))
                        .into(imageView);
            }
        }

        revealUI();
    }

    /**
     * Uses the text layout. When the message has mentions, its text is passed through
     * MentionsUtils along with the message's contact id widened to long.
     */
    public final void quoteText(Message message) {
        getViewRefs(R.layout.quote_text);
        CharSequence text = message.getText();
        if (!CollectionUtils.isEmpty(message.getMentions())) {
            text = MentionsUtils.processMentions(chatFragment.getActivity(), text, message.getMentions(), (long) message.getContactId());
        }

        quoteMessageView.setText(text);
        // The sender name comes from the quotedMessage field, not the parameter; populateQuoteUI
        // passes the same object, so both agree there.
        quoteNameView.setText(contactControl.getContactDisplayName(quotedMessage.getSenderId()));

        revealUI();
    }

    public Message getCurrentlyQuotedMessage() {
        return quotedMessage;
    }

    /**
     * Views are only hidden, not removed; the next populateQuoteUI call removes them. Nulling the
     * message makes getCurrentlyQuotedMessage return null.
     */
    public void clear() {
        quotedMessage = null;
        if (quoteContainerView != null) {
            quoteContainerView.setVisibility(View.GONE);
        }

        chatFragment.syncAttachmentsButton();
        chatFragment.enableMicSendButton(true);
    }


    /**
     * Inflates with attachToRoot false and then adds the view explicitly, so the returned view is
     * the layout's own root. Both quote layouts must contain compose_quotes_close, since a
     * listener is set on it unconditionally. The image and icon views are only used by quoteFile.
     */
    @SuppressLint("WrongViewCast")
    public final View getViewRefs(@LayoutRes int id) {
        quoteContainerView = chatFragment.getLayoutInflater().inflate(id, quoteDynamicContainer, false);
        quoteDynamicContainer.addView(quoteContainerView);
        quoteNameView = quoteContainerView.findViewById(R.id.compose_quotes_name);
        quoteMessageView = quoteContainerView.findViewById(R.id.compose_quotes_text);
        quoteCloseButtonView = quoteContainerView.findViewById(R.id.compose_quotes_close);
        imageView = quoteContainerView.findViewById(R.id.compose_quotes_icon);
        iconView = quoteContainerView.findViewById(R.id.compose_quotes_icon_icon);
        quoteCloseButtonView.setOnClickListener(v -> clear());

        return quoteContainerView;
    }

    /**
     * The view is made invisible first and the animation is posted so it runs after layout, when
     * width and height are known. The final radius is the half-diagonal, which reaches the
     * corners: for 400x100, cx=200, cy=50 and the radius is about 206.2.
     */
    public final void revealUI() {
        quoteContainerView.setVisibility(View.INVISIBLE);
        quoteContainerView.post(() -> {
            int cx = quoteContainerView.getWidth() / 2;
            int cy = quoteContainerView.getHeight() / 2;

            float finalRadius = (float) Math.hypot(cx, cy);
            Animator anim = ViewAnimationUtils.createCircularReveal(quoteContainerView, cx, cy, 0, finalRadius);

            quoteContainerView.setVisibility(View.VISIBLE);
            anim.start();
        });
    }
}
