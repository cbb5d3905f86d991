/*
 * Decides the row view type for each chat message and inflates the matching layout and holder. The
 * ContactControl is fetched once from the application's Hilt entry point and passed to holders
 * that take it. getItemViewType handles only Message items. It picks by deletion status,
 * topic-header flag, system or call status, whether the sender is the client's user, and the type
 * of the first attachment. ChatViewType numbers its constants from a counter, and
 * ViewHolderModelConstants supplies identity sentinels for list entries that are not messages.
 */
package com.lanvovo.nucleus.android.ui.adapters.strategy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.adapter.ChatAdapterStrategyEntryPoint;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.ui.adapters.BaseChatAdapter;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.AudioChatViewHolder;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.CallInfoChatViewHolder;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.CaseChatViewHolder;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.CaseHeaderViewHolder;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.MediaChatViewHolder;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.RefAttachmentChatViewHolder;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.TextChatViewHolder;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.TypingViewHolder;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.UnQuotableTextChatViewHolder;
import com.lanvovo.tompoes.ui.adapter.viewholder.IconTextViewHolder;
import com.lanvovo.tompoes.util.CollectionUtils;

import dagger.hilt.android.EntryPointAccessors;

public abstract class ChatAdapterStrategy {
    /**
     * Passed to the audio, reference, media, call, topic, system and error holders; plain text,
     * deleted, header, date and typing holders do not get it.
     */
    public final ContactControl contactControl;

    public ChatAdapterStrategy(Context context) {
        this.contactControl = EntryPointAccessors.fromApplication(context, ChatAdapterStrategyEntryPoint.class)
                .contactControl();
    }

    /**
     * Maps each ChatViewType constant to one layout and holder, inflating with attachToRoot false
     * as RecyclerView requires. Plain and error variants share row_chat_me or row_chat_other, but
     * error rows use UnQuotableTextChatViewHolder. Any other int throws, so a new view type needs
     * a branch here.
     */
    public RecyclerView.ViewHolder createViewHolder(BaseChatAdapter adapter, ViewGroup parent, int viewType) {
        LayoutInflater inflater = adapter.getLayoutInflater();
        if (viewType == ChatViewType.TYPING) {
            return new TypingViewHolder(inflater.inflate(R.layout.row_chat_typing, parent, false));
        } else if (viewType == ChatViewType.DATE) {
            return new IconTextViewHolder<>(adapter, inflater.inflate(R.layout.row_chat_date_separator, parent, false));
        } else if (viewType == ChatViewType.UNREAD_MARKER) {
            return new IconTextViewHolder<>(adapter, inflater.inflate(R.layout.row_chat_unread_marker, parent, false));
        } else if (viewType == ChatViewType.ME_AUDIO) {
            return new AudioChatViewHolder(adapter, inflater.inflate(R.layout.row_chat_audio_me, parent, false), viewType, contactControl);
        } else if (viewType == ChatViewType.OTHER_AUDIO) {
            return new AudioChatViewHolder(adapter, inflater.inflate(R.layout.row_chat_audio_other, parent, false), viewType, contactControl);
        } else if (viewType == ChatViewType.ME_REF_ATTACHMENT) {
            return new RefAttachmentChatViewHolder(adapter, inflater.inflate(R.layout.row_chat_refattachment_me, parent, false), viewType, contactControl);
        } else if (viewType == ChatViewType.OTHER_REF_ATTACHMENT) {
            return new RefAttachmentChatViewHolder(adapter, inflater.inflate(R.layout.row_chat_refattachment_other, parent, false), viewType, contactControl);
        } else if (viewType == ChatViewType.SYSTEM) {
            return new UnQuotableTextChatViewHolder(adapter, inflater.inflate(R.layout.row_chat_system, parent, false), viewType, contactControl);
        } else if (viewType == ChatViewType.STATUS_CALL) {
            return new CallInfoChatViewHolder(adapter, inflater.inflate(R.layout.row_call_info, parent, false), viewType, contactControl);
        } else if (viewType == ChatViewType.SYSTEM_MEDIA) {
            // Media holders also take a bubble type, SYSTEM, ME or OTHER, that matches the layout
            // they are given.
            return new MediaChatViewHolder(adapter, inflater.inflate(R.layout.row_chat_system_media, parent, false), MediaChatViewHolder.MediaBubbleType.SYSTEM, viewType, contactControl);
        } else if (viewType == ChatViewType.ME) {
            return new TextChatViewHolder(adapter, inflater.inflate(R.layout.row_chat_me, parent, false), viewType);
        } else if (viewType == ChatViewType.ME_ERROR) {
            return new UnQuotableTextChatViewHolder(adapter, inflater.inflate(R.layout.row_chat_me, parent, false), viewType, contactControl);
        } else if (viewType == ChatViewType.ME_MEDIA) {
            return new MediaChatViewHolder(adapter, inflater.inflate(R.layout.row_chat_media_me, parent, false), MediaChatViewHolder.MediaBubbleType.ME, viewType, contactControl);
        } else if (viewType == ChatViewType.OTHER) {
            return new TextChatViewHolder(adapter, inflater.inflate(R.layout.row_chat_other, parent, false), viewType);
        } else if (viewType == ChatViewType.OTHER_ERROR) {
            return new UnQuotableTextChatViewHolder(adapter, inflater.inflate(R.layout.row_chat_other, parent, false), viewType, contactControl);
        } else if (viewType == ChatViewType.OTHER_MEDIA) {
            return new MediaChatViewHolder(adapter, inflater.inflate(R.layout.row_chat_media_other, parent, false), MediaChatViewHolder.MediaBubbleType.OTHER, viewType, contactControl);
        } else if (viewType == ChatViewType.ME_TOPIC) {
            return new CaseChatViewHolder(adapter, inflater.inflate(R.layout.row_chat_case_me, parent, false), viewType, contactControl);
        } else if (viewType == ChatViewType.OTHER_TOPIC) {
            return new CaseChatViewHolder(adapter, inflater.inflate(R.layout.row_chat_case_other, parent, false), viewType, contactControl);
        } else if (viewType == ChatViewType.HEADER) {
            return new IconTextViewHolder<>(adapter, inflater.inflate(R.layout.row_list_header_darker, parent, false));
        } else if (viewType == ChatViewType.CASE) {
            return new CaseHeaderViewHolder(adapter, inflater.inflate(R.layout.row_chat_case_header, parent, false));
        } else if (viewType == ChatViewType.ME_DELETED) {
            return new TextChatViewHolder(adapter, inflater.inflate(R.layout.row_chat_me_deleted, parent, false), viewType);
        } else if (viewType == ChatViewType.OTHER_DELETED) {
            return new TextChatViewHolder(adapter, inflater.inflate(R.layout.row_chat_other_deleted, parent, false), viewType);
        } else {
            throw new IllegalArgumentException("Unsupported ViewType: " + viewType);
        }
    }

    /**
     * Throws for anything but a Message; DefaultChatAdapterStrategy handles its other items before
     * calling this. The first matching check wins: deleted or deleting, topic header, system,
     * call, then sender. A deleted topic header sent by the user gives ME_DELETED, and a normal
     * message from someone else whose first attachment is audio gives OTHER_AUDIO.
     */
    public int getItemViewType(BaseChatAdapter adapter, int position) {
        Object item = adapter.getItem(position);
        if (!(item instanceof Message)) {
            throw new IllegalArgumentException("Unsupported View Type for " + item);
        }
        Message message = (Message) item;
        boolean hasAttachments = !CollectionUtils.isEmpty(message.getAttachmentFiles());

        // status 5 and 4 are shown as deleted messages
        if (message.getStatus() == Message.STATUS_DELETED || message.getStatus() == Message.STATUS_DELETING) {
            // The sender id is compared with the adapter client's user id to choose between the ME
            // and OTHER variants.
            if (message.getSenderId() == adapter.getClient().getUserId()) {
                return ChatViewType.ME_DELETED;
            }
            return ChatViewType.OTHER_DELETED;
        }
        if (message.isTopicHeader()) {
            if (message.getSenderId() == adapter.getClient().getUserId()) {
                return ChatViewType.ME_TOPIC;
            }
            return ChatViewType.OTHER_TOPIC;
        }
        // System and call checks come before the sender check, so these rows look the same whoever
        // sent the message.
        if (message.getStatus() == Message.STATUS_SYSTEM) {
            return hasAttachments ? ChatViewType.SYSTEM_MEDIA : ChatViewType.SYSTEM;
        }
        if (message.getStatus() == Message.STATUS_CALL) {
            return ChatViewType.STATUS_CALL;
        }
        if (message.getSenderId() == adapter.getClient().getUserId()) {
            if (hasAttachments) {
                // Only the first attachment decides: AUDIO and REFERENCE get their own rows, and
                // any other type gets the media row.
                AttachmentFile file = (AttachmentFile) message.getAttachmentFiles().get(0);
                if (file.getType() == Type.AUDIO) {
                    return ChatViewType.ME_AUDIO;
                } else if (file.getType() == Type.REFERENCE) {
                    return ChatViewType.ME_REF_ATTACHMENT;
                }
                return ChatViewType.ME_MEDIA;
            }
            // Without attachments, STATUS_ERROR picks the error row and any other status picks the
            // plain one.
            return message.getStatus() != Message.STATUS_ERROR ? ChatViewType.ME : ChatViewType.ME_ERROR;
        }
        if (hasAttachments) {
            AttachmentFile file = (AttachmentFile) message.getAttachmentFiles().get(0);
            if (file.getType() == Type.AUDIO) {
                return ChatViewType.OTHER_AUDIO;
            } else if (file.getType() == Type.REFERENCE) {
                return ChatViewType.OTHER_REF_ATTACHMENT;
            }
            return ChatViewType.OTHER_MEDIA;
        }
        return message.getStatus() != Message.STATUS_ERROR ? ChatViewType.OTHER : ChatViewType.OTHER_ERROR;
    }


    /**
     * Plain Object sentinels put into item lists for the typing indicator and the unread marker,
     * matched only with ==.
     */
    public final static class ViewHolderModelConstants {
        public final static Object TYPING_OBJECT = new Object();
        public final static Object UNREAD_OBJECT = new Object();

        private ViewHolderModelConstants() {
        }
    }

    /**
     * Gives each constant a distinct int in declaration order: ME is 0, ME_MEDIA 1, and so on up
     * to OTHER_DELETED at 21, which leaves count at 22. Inserting or reordering lines shifts every
     * later value.
     */
    public final static class ChatViewType {
        /**
         * Declared before the constants so that it is 0 when their initializers run.
         */
        public static int count = 0;

        public synchronized static int incrementCount() {
            return count++;
        }

        public final static int ME = incrementCount();
        public final static int ME_MEDIA = incrementCount();
        public final static int ME_AUDIO = incrementCount();
        public final static int ME_TOPIC = incrementCount();
        public final static int ME_REF_ATTACHMENT = incrementCount();
        public final static int ME_ERROR = incrementCount();
        public final static int OTHER = incrementCount();
        public final static int OTHER_MEDIA = incrementCount();
        public final static int OTHER_AUDIO = incrementCount();
        public final static int OTHER_TOPIC = incrementCount();
        public final static int OTHER_REF_ATTACHMENT = incrementCount();
        public final static int OTHER_ERROR = incrementCount();
        public final static int SYSTEM = incrementCount();
        public final static int SYSTEM_MEDIA = incrementCount();
        public final static int STATUS_CALL = incrementCount();
        public final static int HEADER = incrementCount();
        public final static int TYPING = incrementCount();
        public final static int DATE = incrementCount();
        public final static int UNREAD_MARKER = incrementCount();
        public final static int CASE = incrementCount();
        public final static int ME_DELETED = incrementCount();
        public final static int OTHER_DELETED = incrementCount();

        private ChatViewType() {
        }
    }
}
