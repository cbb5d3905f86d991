/*
 * Supplies a media viewer with chat attachments. fetchItems reads contact, topic, message id and
 * timestamp from the launching intent. It loads either the whole conversation or one specific
 * message, then turns each message's attachment files into AttachmentInfo items. trashMedia
 * deletes through the conversation control, and setupFooterText builds a "sender, date" caption
 * for the shown item.
 */
package com.lanvovo.nucleus.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lanvovo.nucleus.android.control.CryptoControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type;
import com.lanvovo.nucleus.android.media.ui.activity.MediaViewerActivity;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.android.model.MessagePartStatus;
import com.lanvovo.tompoes.ui.dialog.DialogEvent;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ChatMediaViewerActivity extends MediaViewerActivity {


    @Override
    public List<AttachmentInfo> fetchItems() {
        long contactId = getIntent().getLongExtra("contact_id", -1L);
        int topicId = getIntent().getIntExtra("topic_id", -1);
        List<AttachmentInfo> attachments = new ArrayList<>();
        // A missing contact_id defaults to -1 and yields an empty list.
        if (contactId > 0) {
            List<Object> messages;
            Intent intent = getIntent();
            int msgId = intent.getIntExtra("msg_id", -1);
            long ts = intent.getLongExtra("ts", -1L);

            // If either msg_id or ts is absent, the whole conversation is loaded, passing -1L and
            // a null topic when topic_id is not positive; otherwise only the one addressed message
            // is used.
            if (msgId == -1 || ts == -1L) {
                messages = conversationControl.retrieveChatInfo(contactId, -1L, topicId > 0 ? topicId : null).getMessages();
                if (!CollectionUtils.isEmpty(messages)) {
                    // The list returned by retrieveChatInfo is reversed in place before its
                    // attachments are collected.
                    Collections.reverse(messages);
                }
            } else {
                Message specificMessage = conversationControl.retrieveMessage(contactId, msgId, ts);
                // Stays null when the message is not found; it is passed through
                // CollectionUtils.orEmpty before iteration.
                messages = null;
                if (specificMessage != null) {
                    messages = new ArrayList<>();
                    messages.add(specificMessage);
                }
            }

            for (Object o : CollectionUtils.orEmpty(messages)) {
                // Elements that are not Message instances are skipped.
                if (o instanceof Message) {
                    Message message = (Message) o;
                    List<AttachmentFile> files = message.getAttachmentFiles();
                    if (CollectionUtils.isEmpty(files)) {
                        continue;
                    }

                    for (AttachmentFile file : files) {
                        // Exclude deleted items from paging
                        if (file.getStatus() != MessagePartStatus.DELETED || mediaViewerSessionViewModel.isForceRedownload() || file.getType() == Type.REFERENCE) {
                            AttachmentInfo item = mediaControl.toAttachmentInfo(file, message.getContactId(), message.getMsgId(), message.getTs());
                            // Only in force-redownload mode, an unconvertible file gets a second
                            // attempt from its full-size URI. Any listed exception is printed and
                            // leaves item null, so that attachment is dropped.
                            if (item == null && mediaViewerSessionViewModel.isForceRedownload()) {
                                String uri = MediaControl.getAttachmentUri(file, AttachmentFile.Size.FULL);

                                try {
                                    item = mediaControl.retrieveAttachmentInfo(Uri.parse(uri));
                                } catch (IOException | CryptoControl.CryptoException | CryptoControl.NoKeyStoredException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (item != null) {
                                attachments.add(item);
                            }
                        }
                    }
                }
            }
        }

        return attachments;
    }



    @Override
    public boolean trashMedia(AttachmentInfo item) {
        return conversationControl.deleteMessageAttachment(item);
    }



    @Override
    public String setupFooterText(AttachmentInfo item) {
        // Example: with sender extras and a timestamp the result is "Name, " followed by the
        // formatted date. With no extras and a non-positive item timestamp it is the empty string.
        String footerText;
        Long msgTs = null;
        Long senderId = null;
        Bundle extras = item.getExtras();
        if (extras != null) {
            msgTs = extras.getLong("msg_ts");
            senderId = extras.getLong("contact_id");
        }
        if (msgTs == null) {
            // The item's own timestamp is used only when msgTs is still null, and only if it is
            // positive.
            long itemTs = item.getTimestamp();
            if (itemTs > 0) {
                msgTs = itemTs;
            }
        }

        footerText = senderId != null ? contactControl.getContactDisplayName(senderId) + ", " : "";
        // If msgTs is still null here, no date is shown.
        footerText += msgTs != null ? dateFormat.format(new Date(msgTs)) : "";
        return footerText;
    }

    @Override
    @Subscribe
    public void onDialogEvent(DialogEvent event) {
        // Re-declared with Otto's @Subscribe so this class carries the subscribing method itself;
        // the body only delegates.
        super.onDialogEvent(event);
    }

    @Override
    public String getEventContext() {
        // Returns "chat" as this viewer's event context.
        return "chat";
    }
}
