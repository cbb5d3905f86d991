/*
 * Handles chat messaging on the device. It writes outgoing, system and failed-call messages to the
 * encrypted SQLite store, builds and encrypts protocol Envelope objects, and sends them through
 * ConversationService, then updates each message's status and posts MessageEvent updates on the
 * EventBus. The work is split across single-thread executors: localMessageDispatcher does local
 * inserts, messageDispatcher runs network sends and status changes in submission order, and
 * readReceiptsDispatcher handles read receipts. Shared in-memory state tracks the open chat,
 * typing indicators, pending media upload progress and messages currently being marked read. It
 * also assembles chat screens, conversation lists and an exportable message history, and reacts to
 * bus events by scheduling purge work.
 */
package com.lanvovo.nucleus.android.control;

import com.lanvovo.android.control.MediaControl;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.work.WorkManager;

import com.google.protobuf.nano.MessageNano;
import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.control.ConversationControlEntryPoint;
import com.lanvovo.android.Client;
import com.lanvovo.android.ClientServiceFactory;
import com.lanvovo.nucleus.android.analytics.LanvovoEventData;
import com.lanvovo.nucleus.android.events.CloudEvent;
import com.lanvovo.nucleus.android.events.ContactEvent;
import com.lanvovo.nucleus.android.events.ConversationEvent;
import com.lanvovo.nucleus.android.events.MediaEvent;
import com.lanvovo.nucleus.android.events.MessageEvent;
import com.lanvovo.android.media.MediaDescriptor;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.nucleus.android.media.util.MediaAccessHelper;
import com.lanvovo.android.media.util.sendmedia.SentMediaMessage;
import com.lanvovo.android.media.util.sendmedia.SentMediaStorage;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.nucleus.android.model.CaseInfo;
import com.lanvovo.nucleus.android.model.ChatInfo;
import com.lanvovo.nucleus.android.model.Conversation;
import com.lanvovo.nucleus.android.model.CryptoMessage;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.nucleus.android.model.TopicHeaderInfo;
import com.lanvovo.nucleus.android.model.TopicInfo;
import com.lanvovo.android.persistence.db.LanvovoDatabaseHelper;
import com.lanvovo.nucleus.android.persistence.db.dao.ConversationDao;
import com.lanvovo.nucleus.android.proto.handlers.MessageEnvelopeHandler;
import com.lanvovo.nucleus.android.proto.services.ConversationService;
import com.lanvovo.nucleus.android.proto.util.LanvovoProtocolUtils;
import com.lanvovo.nucleus.android.util.io.IOUtils;
import com.lanvovo.nucleus.android.workers.PurgeOldDataWorker;
import com.lanvovo.protocol.nano.AttachmentsProto.Attachment;
import com.lanvovo.protocol.nano.ContactsProto.ContactList.Contact;
import com.lanvovo.protocol.nano.HistoryProtos.HistoryMessage;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.protocol.nano.Protos.BatchRead.Request.ReadMessage;
import com.lanvovo.protocol.nano.Protos.ContentMessage;
import com.lanvovo.protocol.nano.Protos.Envelope;
import com.lanvovo.protocol.nano.Protos.Envelope.AffectedMessage;
import com.lanvovo.protocol.nano.Protos.Envelope.CallInfoPayload;
import com.lanvovo.protocol.nano.Protos.Envelope.Payload;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.EntryPointAccessors;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Triple;

import net.sqlcipher.database.SQLiteConstraintException;
import net.sqlcipher.database.SQLiteDatabase;

import timber.log.Timber;

import static com.lanvovo.nucleus.android.proto.util.ContactUtils.isContactFromType;
import static com.lanvovo.nucleus.android.proto.util.ContactUtils.isPatientContact;
import static com.lanvovo.nucleus.android.proto.util.ContactUtils.supportsParticipants;
import static com.lanvovo.tompoes.util.StringUtils.useJumbojis;

@Singleton
public class ConversationControl {

    public final EventBus eventBus;
    public final SentMediaStorage sentMediaStorage;
    public final ClientServiceFactory clientServiceFactory;
    /**
     * Holds the open chat as a (contactId, topicId) pair, or null when no chat is open;
     * setCurrentChat replaces the whole pair at once, so readers never combine the contact of one
     * chat with the topic of another.
     */
    public final AtomicReference<Pair<Long, Integer>> currentChatContactId = new AtomicReference<>();
    /**
     * Maps (chatContactId, topicId) to (typingContactId, expiry in epoch millis);
     * extendTypingIndicator writes entries, getTypingContact treats an expired entry as absent
     * without removing it, and resetTypingIndicator removes it.
     */
    public final Map<Pair<Long, Integer>, Pair<Long, Long>> typingIndicatorMap = new ConcurrentHashMap<>();
    /**
     * Upload progress keyed by the CONTACT_ID|MSG_ID|TS string from getPendingMessageId; a key's
     * presence is what isPendingMessage reports, so entries must be removed when an upload ends or
     * fails.
     */
    public final Map<String, Integer> pendingMessageProgressMap = new ConcurrentHashMap<>();
    public final Context context;
    /**
     * Holds getMsgIdDashTs keys for messages whose read handling is in flight; markMsgAsRead
     * returns early for any key already present, which prevents a second receipt for the same
     * message.
     */
    public Set<String> messagesBeingMarkedAsRead = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /**
     * Each executor runs one task at a time, so tasks on the same executor run in submission
     * order; network sends, error marking and failed-message deletion all share messageDispatcher.
     */
    public final ExecutorService messageDispatcher = Executors.newSingleThreadExecutor();
    public final ExecutorService localMessageDispatcher = Executors.newSingleThreadExecutor();
    public final ExecutorService readReceiptsDispatcher = Executors.newSingleThreadExecutor();
    /**
     * Set after the first full contact load in retrieveLatestConversations and reset by clear(),
     * so the preload runs once until the next clear.
     */
    public volatile boolean contactsPreloaded = false;
    /**
     * Per-chat text entry (a CharSequence) paired with a Message, keyed by strings chosen by
     * callers; this class only exposes the map through its getter and never reads or writes it.
     */
    public final Map<String, Pair<CharSequence, Message>> chatTextEntryPerChat = new HashMap<>();
    /**
     * Records chat ids passed to setTapGroupInfoShown; a chat id with no entry reads as false in
     * isTapGroupInfoShown.
     */
    public final Map<Long, Boolean> tapGroupInfoShownMap = new HashMap<>();

    /**
     * Resolved once in the constructor from the application context; the Client, MediaControl,
     * ConversationDao and CryptoControl getters all go through it on each call.
     */
    public ConversationControlEntryPoint hiltEntryPoint;

    @Inject
    public ConversationControl(Context context, EventBus eventBus, SentMediaStorage sentMediaStorage, ClientServiceFactory clientServiceFactory) {
        this.context = context;
        this.sentMediaStorage = sentMediaStorage;
        this.eventBus = eventBus;
        eventBus.register(this);
        this.clientServiceFactory = clientServiceFactory;
        // The entry point lookup resolves dependencies from the application component at
        // construction time, so later getters do not need field injection.
        hiltEntryPoint = EntryPointAccessors.fromApplication(context, ConversationControlEntryPoint.class);
    }

    /**
     * Only resets the preload flag; typing, progress and current-chat state are kept, and the next
     * retrieveLatestConversations call reloads all contacts.
     */
    public void clear() {
        contactsPreloaded = false;
    }

    public Map<String, Pair<CharSequence, Message>> getChatTextEntryPerChat() {
        return chatTextEntryPerChat;
    }

    public boolean isTapGroupInfoShown(long chatContactId) {
        // Boolean.TRUE.equals turns a missing entry (null) into false without unboxing a null
        // value.
        return Boolean.TRUE.equals(tapGroupInfoShownMap.get(chatContactId));
    }

    public void setTapGroupInfoShown(long chatContactId) {
        tapGroupInfoShownMap.put(chatContactId, true);
    }

    public @Nullable
    Integer getPendingMessageProgress(@NonNull Message message) {
        // Rebuilds the CONTACT_ID|MSG_ID|TS key from the message, so progress is found only when
        // the message carries the same contact, msgId and ts used when the upload was registered.
        return getPendingMessageProgress(getPendingMessageId(message));
    }

    public @Nullable
    Integer getPendingMessageProgress(@NonNull String pendingMessageId) {
        return pendingMessageProgressMap.get(pendingMessageId);
    }

    public void setPendingMessageProgress(@NonNull String pendingMessageId, int progress) {
        // The value is stored before the event is posted, so subscribers that call
        // getPendingMessageProgress after the event see the new value; only the contact id part of
        // the parsed key goes into the event.
        pendingMessageProgressMap.put(pendingMessageId, progress);
        Triple<Long, Integer, Long> pendingMessageIdParts = parsePendingMessageId(pendingMessageId);
        eventBus.post(new MessageEvent(MessageEvent.Type.PENDING_MESSAGE_PROGRESS_CHANGED, null, pendingMessageIdParts.getFirst(), null));
    }

    public @Nullable
    Long getTypingContact(long chatContactId, @Nullable Integer topicId) {
        // A missing entry and an expired one both return null. Example: extendTypingIndicator with
        // ts 10000 stores expiry 13000; at clock 12000 diff is 1000 and the typing contact is
        // returned, at 13000 diff is 0 and null is returned.
        Pair<Long, Long> timestampsMap = typingIndicatorMap.get(new Pair<>(chatContactId, topicId));
        if (timestampsMap != null) {
            long diff = timestampsMap.second - System.currentTimeMillis();
            if (diff > 0) {
                Timber.d("getTypingContact(" + chatContactId + ")...diff: " + diff);
                return timestampsMap.first;
            }
        }
        return null;
    }

    public void extendTypingIndicator(long chatContactId, long typingContactId, @Nullable Integer topicId, long ts) {
        // The expiry is counted from the given ts, not from the local clock, so a ts already more
        // than 3000 ms in the past produces an entry that getTypingContact treats as expired at
        // once.
        long millisFromNow = ts + 3000;
        Timber.d("extendTypingIndicator(" + chatContactId + ", " + typingContactId + ") to " + millisFromNow);
        typingIndicatorMap.put(new Pair<>(chatContactId, topicId), new Pair<>(typingContactId, millisFromNow));
    }

    public void resetTypingIndicator(long chatContactId, long typingContactId, @Nullable Integer topicId) {
        Timber.d("resetTypingIndicator(" + chatContactId + ", " + typingContactId + ") called");
        Pair<Long, Integer> typingKey = new Pair<>(chatContactId, topicId);
        Pair<Long, Long> typingContactMap = typingIndicatorMap.get(typingKey);
        // The entry is removed only when the same contact is still recorded as typing, so a
        // message from one sender does not clear another sender's indicator in the same chat and
        // topic.
        if (typingContactMap != null && typingContactMap.first == typingContactId) {
            typingIndicatorMap.remove(typingKey);
        }
    }

    public @NonNull
    Client getClient() {
        return hiltEntryPoint.client();
    }

    public void resetCurrentChat() {
        Timber.d("resetCurrentChat() called");
        setCurrentChat(null, null);
    }

    public void setCurrentChat(@Nullable Long contactId, @Nullable Integer topicId) {
        Timber.d("setCurrentChat() called with contactId: " + contactId + ", topicId: " + topicId);
        // A null contactId stores null whatever topicId is, so getCurrentChatTopicId also returns
        // null.
        currentChatContactId.set(contactId != null ? new Pair<>(contactId, topicId) : null);
        // CURRENT_CHAT_CHANGED is posted on every call, even when the chat did not change and when
        // it is cleared.
        eventBus.post(new ConversationEvent(ConversationEvent.Type.CURRENT_CHAT_CHANGED, contactId));
    }

    public @Nullable
    Long getCurrentChatContactId() {
        // The pair is read once, so the contact and the topic getter below each come from a single
        // consistent snapshot.
        Pair<Long, Integer> currentChatPair = currentChatContactId.get();
        return currentChatPair != null ? currentChatPair.first : null;
    }

    public @Nullable
    Integer getCurrentChatTopicId() {
        Pair<Long, Integer> currentChatPair = currentChatContactId.get();
        return currentChatPair != null ? currentChatPair.second : null;
    }

    public void insertMessage(int msgId, long ts, long senderId, long chatContactId,
                               @Nullable Integer topicId, int status, Object content, long[] mentions) {
        // Delegates with no quoted message and no extra data.
        insertMessage(msgId, ts, senderId, chatContactId, topicId, status, content, mentions, null, null);
    }

    public void insertMessage(int msgId, long ts, long senderId, long chatContactId,
                               @Nullable Integer topicId, int status, Object content, long[] mentions,
                               Protos.Envelope.AffectedMessage quotedMessage, byte[] extraData) {
        Timber.d("insertMessage() called with msgId: %d, ts: %d, senderId: %d, contactId: %d, status: %d, content: %s, extraData: %s",
                msgId, ts, senderId, chatContactId, status, content, extraData);
        // message stays null if persisting throws; the RuntimeException is rethrown, so
        // MESSAGE_UPDATED is posted only after a committed insert.
        Message message = null;
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            // The content object decides the stored payload: a MediaDescriptor or MediaType gives
            // a placeholder attachment of that media type, a String gives a text part, and any
            // other object, including null, gives empty text.
            MediaType mediaType = null;
            if (content instanceof MediaDescriptor) {
                mediaType = MediaType.valueOf(((MediaDescriptor) content).getMediaType().getNumber());
            } else if (content instanceof MediaType) {
                mediaType = (MediaType) content;
            }
            ContentMessage payload;
            if (mediaType != null) {
                Attachment attachmentSample = LanvovoProtocolUtils.createAttachmentSample(mediaType);
                payload = LanvovoProtocolUtils.createAttachmentsContentMessage(new Attachment[]{attachmentSample});
            } else {
                String text = content instanceof String ? (String) content : "";
                payload = LanvovoProtocolUtils.createTextContentMessage(text);
            }
            // A null topicId is stored as 0; rows written by this method always use the DEFAULT
            // source and a zero for both numeric arguments before extraData.
            message = getConversationDao().persistMessage(db, msgId, ts, chatContactId, senderId, topicId != null ? topicId : 0, payload.title,
                    payload.parts, status, mentions, quotedMessage, 0, 0, extraData, MessageEnvelopeHandler.Source.DEFAULT);
            db.setTransactionSuccessful();
        } catch (RuntimeException e) {
            Timber.e(e);
            throw e;
        } finally {
            // endTransaction without setTransactionSuccessful rolls back, so a failed persist
            // leaves no partial row.
            db.endTransaction();
        }
        if (message != null) {
            eventBus.post(new MessageEvent(MessageEvent.Type.MESSAGE_UPDATED, message));
        }
    }

    /**
     * Restores a deleted message part identified by msgId and ts; the transaction commits whenever
     * the DAO returns, and the DAO's boolean is returned as is.
     */
    public boolean undeleteAttachment(int msgId, long ts) {
        Timber.d("undeleteAttachment() called with msgId: " + msgId + ", ts: " + ts);
        boolean updated;
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            updated = getConversationDao().undeleteMessagePart(db, msgId, ts);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return updated;
    }

    public void updateAttachmentMessage(int msgId, long ts, AttachmentFile attachmentFile) {
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            // Replaces the placeholder attachment written by insertMessage with the uploaded
            // file's data; sendPendingMediaMessage calls this before dispatching the message.
            getConversationDao().updateAttachmentMessage(db, msgId, ts, attachmentFile);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public boolean deleteMessageAttachment(AttachmentInfo attachmentInfo) {
        Timber.d("deleteMessageAttachment()");
        boolean deleted = false;
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            // Commits only when the MediaControl result data is TRUE; a null or FALSE result, or
            // any exception (logged, not rethrown), rolls back and returns false.
            deleted = Boolean.TRUE.equals(getMediaControl().deleteAttachment(db, attachmentInfo).getData());
            if (deleted) {
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            Timber.e(e, "Error deleting single attachment");
        } finally {
            db.endTransaction();
        }
        if (deleted) {
            // A successful delete queues a purge for all contacts (null id), only after the
            // transaction has ended.
            doPurgeOldData(null);
        }
        return deleted;
    }

    public @NonNull
    ContactControl getContactControl() {
        return getClient().getContactControl();
    }

    /**
     * Runs on the caller's thread against the readable database; the DAO decides how conversation
     * ids and search items match.
     */
    public List<Message> searchMessages(long[] conversations, String... searchItems) {
        SQLiteDatabase db = getDatabaseHelper().getReadableDatabase();
        return getConversationDao().searchMessages(db, conversations, searchItems);
    }

    public List<Conversation> retrieveLatestConversations(Integer[] contactStatuses) {
        return retrieveLatestConversations(contactStatuses, null);
    }

    /**
     * Builds the conversation list and creates placeholder rows for contacts that have no
     * messages, so it writes to the database. Any exception is logged and the list gathered so far
     * is returned, which may be partial or empty.
     */
    public List<Conversation> retrieveLatestConversations(Integer[] contactStatuses, Integer[] conversationStatuses) {
        List<Conversation> conversations = new ArrayList<>();
        try {
            ContactControl contactControl = getContactControl();
            // The flag is set only after retrieveContacts returns, so an exception leaves it false
            // and the load runs again on the next call.
            if (!contactsPreloaded) {
                contactControl.retrieveContacts(null);
                contactsPreloaded = true;
            }
            // the contact lookup falls back to default statuses, the conversation lookup keeps the given ones
            Integer[] contactConversationStatuses = conversationStatuses != null ? conversationStatuses
                    : new Integer[]{0, 3, 4, 2};
            // 1. Get all contacts for the given statuses
            List<Contact> allContacts =
                    contactControl.retrieveContactsByStatus(contactStatuses, contactConversationStatuses);
            // 2. Get all conversations that contain messages
            Set<Long> contactsWithConversations = new HashSet<>();
            SQLiteDatabase db = getDatabaseHelper().getReadableDatabase();
            // Starting point for placeholder timestamps; each non-active empty conversation below
            // takes one less than the previous value, for example -2 and then -3, so each
            // placeholder gets a distinct negative ts.
            long minTs = -1L;
            for(Conversation conversation : getConversationDao().getConversations(db, contactStatuses, conversationStatuses)) {
                long contactId = conversation.getContactId();
                contactsWithConversations.add(contactId);
                conversations.add(conversation);
                minTs = Math.min(-1L, conversation.getTs());
            }
            // 3. Find the contacts without a conversation
            if (!CollectionUtils.isEmpty(allContacts)) {
                List<Contact> emptyContacts = new ArrayList<>();
                for (Contact contact : allContacts) {
                    if (!contactsWithConversations.contains(contact.contactId)) {
                        emptyContacts.add(contact);
                    }
                }
                // 4. Insert 'empty' conversation entries on DB
                if (!emptyContacts.isEmpty()) {
                    // Switches to the writable database only when placeholders are needed; all of
                    // them are inserted in one transaction.
                    db = getDatabaseHelper().getWritableDatabase();
                    db.beginTransaction();
                    try {
                        for (Contact contact : emptyContacts) {
                            final long chatContactId = contact.contactId;
                            if (contactsWithConversations.contains(chatContactId)) {
                                continue;
                            }
                            try {
                                Conversation newConversation = new Conversation();
                                boolean isActiveGroup = false;
                                // contact status 2 gets the current TS so it's displayed at the top of convos
                                if (contact.contactStatus == 2) {
                                    isActiveGroup = true;
                                    newConversation.setTs(System.currentTimeMillis());
                                } else {
                                    minTs--;
                                    newConversation.setTs(minTs);
                                }
                                newConversation.setDisplayText(context.getString(R.string.empty_group_conversations_label));
                                // Each placeholder row gets its own msgId generated by the DAO,
                                // and sender id -1 is stored for it.
                                newConversation.setMsgId(getConversationDao().generateMsgId());
                                newConversation.setContactId(chatContactId);
                                newConversation.setSenderId(-1);
                                int groupParticipantsCount = contactControl.getGroupParticipantsCount(chatContactId);
                                newConversation.setParticipantsCount(groupParticipantsCount);
                                Timber.d("inserting new empty group conversation for ID: %d", chatContactId);
                                getConversationDao()
                                        .insertConversation(db, newConversation.getSenderId(), newConversation.getContactId(),
                                                newConversation.getStatus(), newConversation.getMsgId(), newConversation.getTs(),
                                                newConversation.getDisplayText(), null, false, null);
                                if (isActiveGroup) {
                                    conversations.add(0, newConversation); // display up there
                                } else {
                                    conversations.add(newConversation);
                                }
                            } catch (SQLiteConstraintException e) {
                                logWarning(e, "Error attempting to add 'empty conversation' for contact ID: " + chatContactId);
                            }
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e, "error retrieving latest conversations");
        }
        Timber.d("retrieveLatestConversations() ended with " + CollectionUtils.sizeOf(conversations) + " entries");
        return conversations;
    }

    public void logWarning(Exception e, String message) {
        Timber.w(e, message);
    }

    /**
     * lowerBoundTs limits the query by timestamp (markConversationMessagesAsRead passes -1); null
     * contactId and topicId are handed to the DAO unchanged.
     */
    public List<Message> retrieveUnreadMessages(Long contactId, Integer topicId, long lowerBoundTs) {
        SQLiteDatabase db = getDatabaseHelper().getReadableDatabase();
        return getConversationDao().retrieveUnreadMessages(db, contactId, topicId, lowerBoundTs);
    }

    /**
     * loadQuotedMessages calls this with a null contactId, leaving the lookup to msgId and ts in
     * the DAO.
     */
    public Message retrieveMessage(Long contactId, int msgId, long ts) {
        SQLiteDatabase db = getDatabaseHelper().getReadableDatabase();
        return getConversationDao().retrieveMessage(db, contactId, msgId, ts);
    }

    public void addSystemMessage(final String text, final long chatContactId,
                                 final long senderId, @Nullable final Integer topicId, final long ts) {
        // The insert runs on messageDispatcher, so it is ordered with queued sends; status 200 is
        // the value getHistory later maps to envelope type 99.
        messageDispatcher.submit(() -> {
            insertMessage(getConversationDao().generateMsgId(), ts, senderId, chatContactId, topicId, 200, text, null);
            Timber.d("addSystemMessage() ended for message: " + text + ", chatContactId: " + chatContactId);
        });
    }

    public void addFailedCallMessage(final long chatContactId, final long ts, int callType) {
        messageDispatcher.submit(() -> {
            // Stored as a message from the current user with status 402 and single-space text; the
            // CallInfoPayload with the given callType and callResult 3 is serialized into
            // extraData.
            int msgId = getConversationDao().generateMsgId();
            long senderId = getClient().getUserId();
            Protos.Envelope.CallInfoPayload info = new Protos.Envelope.CallInfoPayload();
            info.callType = callType;
            info.callResult = 3;
            byte[] extraData = MessageNano.toByteArray(info);
            insertMessage(msgId, ts, senderId, chatContactId, null, 402, " ", null, null, extraData);
            Timber.d("addFailedCallMessage() ended for chatContactId: %d ", chatContactId);
        });
    }

    /**
     * Resends a failed message as a new message, then deletes the failed row. Text resends at
     * once; media needs the SentMediaMessage record that sendPendingMediaMessage saved when the
     * upload failed. The SuppressLint covers the anonymous AsyncTask holding a reference to this
     * instance.
     */
    @SuppressLint("StaticFieldLeak")
    public void resendMessage(final Message message) {
        Timber.d("resendMessage: %s", message);
        if (message.getAttachmentFiles() == null || message.getAttachmentFiles().isEmpty()) {
            // The resent text gets a new msgId and the current corrected time; the original's
            // mentions and quoted message are not carried over.
            sendTextMessage(message.getText(), message.getContactId(), message.getTopicId());
            deleteFailedMessage(message.getContactId(), message.getTs(), message.getMsgId());
        } else {
            new AsyncTask<Void, Void, SentMediaMessage>() {
                @Override
                public SentMediaMessage doInBackground(Void... params) {
                    // Runs off the main thread; the record is removed before resending, so a
                    // second resend of the same failed message finds nothing and shows the error
                    // toast.
                    SentMediaMessage sentMediaMessage = sentMediaStorage.find(message.getMsgId(), message.getTs());
                    if (sentMediaMessage != null) {
                        sentMediaStorage.remove(sentMediaMessage);
                    }
                    return sentMediaMessage;
                }

                @Override
                public void onPostExecute(SentMediaMessage sentMediaMessage) {
                    if (sentMediaMessage != null) {
                        // The stored ts is reused, so the new message keeps the original timestamp
                        // but gets a new msgId.
                        sendMediaMessage(sentMediaMessage.getDescriptor(), sentMediaMessage.getContactId(), sentMediaMessage.getTopicId(), sentMediaMessage.getTs());
                        deleteFailedMessage(message.getContactId(), message.getTs(), message.getMsgId());
                    } else {
                        // Without a stored record the failed message is kept and the user only
                        // sees a toast.
                        AndroidUtils.showToast(context, R.string.error_unable_to_attend_your_request, 0);
                    }
                }
            }.execute();
        }
    }

    public void sendTextMessage(final String message, final long chatContactId, @Nullable final Integer topicId) {
        sendTextMessage(message, chatContactId, topicId, null, null, null);
    }

    /**
     * Checks the contact id on the caller's thread, then queues the local insert on
     * localMessageDispatcher; that task queues the network send on messageDispatcher, so the
     * caller returns before anything is written or sent.
     */
    public void sendTextMessage(final String message, final long chatContactId, @Nullable final Integer topicId,
                                @Nullable final Long timestamp, final long[] mentions, final Message quotedMessage) {
        // Zero or negative ids throw on the caller's thread, before any task is queued.
        if (chatContactId <= 0) {
            throw new IllegalArgumentException("Invalid Contact ID: " + chatContactId);
        }
        localMessageDispatcher.submit(() -> {
            final int msgId = getConversationDao().generateMsgId();
            final long senderId = getClient().getUserId();
            // An explicit timestamp wins, otherwise the client's corrected clock is used; this one
            // value is shared by the row, the envelope and the status update.
            final long msgTs = timestamp != null ? timestamp : getClient().getNowCorrectedTs();

            // Texts longer than 50000 characters are not sent: a row with status 500 and empty
            // text is stored instead. Example: a 50001-character message takes this path, a
            // 50000-character one does not.
            if (message.length() > 50000) {
                insertMessage(msgId, msgTs, senderId, chatContactId, topicId, 500, "", mentions);
                Timber.d("sendTextMessage() ended exceeding the max text limit, chatContactId: %d", chatContactId);
                return;
            }

            AffectedMessage affectedQuotedMessage = quotedMessage == null ? null : toAffectedQuotedMessage(quotedMessage);

            // Status 0 marks the row as sending; markSendingMessagesAsError turns any rows left in
            // that state into 500 on the next run.
            insertMessage(msgId, msgTs, senderId, chatContactId, topicId, 0, message, mentions, affectedQuotedMessage, null);
            messageDispatcher.submit(new Runnable() {
                @Override
                public void run() {
                    dispatchMessageToServer(msgId, msgTs, senderId, message, chatContactId, topicId, mentions, affectedQuotedMessage);
                    // After the dispatch, texts that useJumbojis accepts also log an analytics
                    // event carrying the chat id.
                    if(useJumbojis(message)){
                        LanvovoEventData data = new LanvovoEventData(27);
                        data.setIntParam(chatContactId);
                        data.log(context);
                    }
                }
            });
            Timber.d("sendTextMessage() ended for message: " + message + ", chatContactId: " + chatContactId);
        });
    }

    /**
     * Encrypts and sends one message (a String or an AttachmentFile) to every recipient of the
     * chat and writes the resulting status to the row. The finally block always records the status
     * and posts MESSAGE_UPDATED, so the row leaves status 0 even when encryption or sending
     * throws.
     */
    public void dispatchMessageToServer(int msgId, long msgTs, long senderId, Object message, long chatContactId, @Nullable Integer topicId,
                                         long[] mentions, Protos.Envelope.AffectedMessage quotedMessage) {
        // 500 stays as the recorded status when no payload is built or an exception is thrown.
        int status = 500;
        // A contact missing from the local store makes createPayloads throw on contact.contactId,
        // which the catch below turns into status 500.
        Contact contact = getContactControl().findById(chatContactId);
        try {
            List<Payload> payloads = createPayloads(contact, message);
            if (!payloads.isEmpty()) {
                // Contact types 1, 2 and 3 are sent with groupId equal to the chat id; other types
                // go with no groupId and rely on the payload recipients.
                boolean groupContact = isContactFromType(contact, 1);
                Long groupId = groupContact || isContactFromType(contact, 2) ||
                        isContactFromType(contact, 3) ? chatContactId : null;
                Payload[] payloadArray = payloads.toArray(new Payload[payloads.size()]);
                status = dispatchContent(msgId, msgTs, groupId, topicId, mentions, quotedMessage, payloadArray);

                //retry to send a message to a group if first approach didn't work.
                if (status == 500 && groupContact) {
                    Timber.d("retrying dispatch message to server...");
                    // Refreshes the group contact (passing true to retrieveById) and rebuilds the
                    // payloads against it; the retry sends without the quoted message.
                    Contact groupContactUpdated = getContactControl().retrieveById(chatContactId, true);
                    payloads = createPayloads(groupContactUpdated, message);
                    payloadArray = payloads.toArray(new Payload[payloads.size()]);
                    status = dispatchContent(msgId, msgTs, groupId, topicId, mentions, null, payloadArray);
                }

                if (!(message instanceof CharSequence) && message instanceof AttachmentFile) {
                    AttachmentFile attachmentFile = (AttachmentFile) message;
                    String mediaType = attachmentFile.getType().name().toLowerCase();
                }
            }
        } catch (Exception e) {
            Timber.d(e, "Error dispatching message to: %d", chatContactId);
        } finally {
            // Runs on success, failure and exception alike: 1 after an accepted send, 500
            // otherwise.
            updateMessageStatus(chatContactId, msgId, msgTs, status);
            eventBus.post(new MessageEvent(MessageEvent.Type.MESSAGE_UPDATED, senderId, chatContactId, topicId));
        }
    }

    /**
     * Returns 1 when the envelope was accepted and 500 on any exception, and never throws; content
     * is sent with envelope type 0.
     */
    public int dispatchContent(int msgId, long ts, Long groupId, Integer topicId, long[] mentions,
                                Protos.Envelope.AffectedMessage affectedMessage, Payload... payloads) {
        int status;
        try {
            Envelope envelope = prepareEnvelope(0, msgId, ts, groupId, topicId, payloads);
            // Mentions are attached only when the array is non-empty; null or empty leaves the
            // proto default.
            if (mentions != null && mentions.length > 0) {
                envelope.mentions = mentions;
            }
            if (affectedMessage != null) {
                envelope.quotedMessage = affectedMessage;
            }
            sendEnvelope(envelope);
            status = 1;
        } catch (Exception e) {
            Timber.e(e, "error dispatching content");
            status = 500;
        }
        return status;
    }

    /**
     * Waits for the call result on the calling thread; a response that is not successful becomes
     * an IOException, and exceptions from the call itself propagate unchanged.
     */
    public void sendEnvelope(Envelope envelope) throws IOException {
        long start = System.currentTimeMillis();
        Timber.d("sendEnvelope() called with %d", envelope.type);
        if (!getConversationService().sendMessage(envelope).execute().isSuccessful()) {
            throw new IOException("Unable to send envelope to the server");
        }
        Timber.d("sendEnvelope() ended in " + (System.currentTimeMillis() - start) + " ms");
    }

    /**
     * Fills the fields shared by outgoing envelopes; groupId and topicId keep their proto defaults
     * when null, and sender id and key version always come from the current Client.
     */
    public Envelope prepareEnvelope(int type, int msgId, long ts, Long groupId, Integer topicId, Payload... payloads) {
        Client client = getClient();
        Envelope envelope = new Envelope();
        envelope.payload = payloads;
        if(groupId != null){
            envelope.groupId = groupId;
        }
        if(topicId != null){
            envelope.topicId = topicId;
        }
        envelope.ts = ts;
        envelope.type = type;
        envelope.senderId = client.getUserId();
        envelope.msgId = msgId;
        envelope.senderKeyVersion = client.getKeyVersion();
        return envelope;
    }

    /**
     * Splits a CONTACT_ID|MSG_ID|TS key back into its parts. Example: "42|7|1000" gives (42, 7,
     * 1000). A key with fewer than two separators makes substring throw, and a non-numeric part
     * throws NumberFormatException.
     */
    public Triple<Long, Integer, Long> parsePendingMessageId(String pendingMessageId) {
        int separatorPos = pendingMessageId.indexOf('|', 0);
        long contactId = Long.valueOf(pendingMessageId.substring(0, separatorPos));
        int nextSeparatorPos = pendingMessageId.indexOf('|', separatorPos + 1);
        int msgId = Integer.valueOf(pendingMessageId.substring(separatorPos + 1, nextSeparatorPos));
        long ts = Long.valueOf(pendingMessageId.substring(nextSeparatorPos + 1));
        return new Triple(contactId, msgId, ts);
    }

    public static String getPendingMessageId(@NonNull Message message) {
        return getPendingMessageId(message.getContactId(), message.getMsgId(), message.getTs());
    }

    // Format: CONTACT_ID|MSG_ID|TS
    public static String getPendingMessageId(long contactId, int msgId, long ts) {
        // Example: contact 42, msgId 7 and ts 1000 give "42|7|1000"; parsePendingMessageId
        // reverses it.
        StringBuilder sb = new StringBuilder().append(contactId).append('|').append(msgId).append('|').append(ts);
        return sb.toString();
    }

    /**
     * Runs on the caller's thread: inserts a placeholder row with status 0 for the media type,
     * registers progress 0 (which posts PENDING_MESSAGE_PROGRESS_CHANGED) and returns the pending
     * key; no upload starts here.
     */
    public String insertPendingMediaMessage(@NonNull MediaType mediaType, final long chatContactId,
                                     @Nullable final Integer topicId, final long ts) {
        int msgId = getConversationDao().generateMsgId();
        long senderId = getClient().getUserId();
        insertMessage(msgId, ts, senderId, chatContactId, topicId, 0, mediaType, null);
        String pendingMessageId = getPendingMessageId(chatContactId, msgId, ts);
        Timber.d("insertPendingMediaMessage() ended with %s", pendingMessageId);
        setPendingMessageProgress(pendingMessageId, 0);
        eventBus.post(new MessageEvent(MessageEvent.Type.MESSAGES_UPDATED, senderId, chatContactId, topicId));
        return pendingMessageId;
    }

    public void sendMediaMessage(final @NonNull MediaDescriptor mediaDescriptor,
                                 final long chatContactId, @Nullable final Integer topicId, final long ts) {
        // The insert and the hand-off share one localMessageDispatcher task, so the row exists
        // before sendPendingMediaMessage queues the upload on messageDispatcher.
        localMessageDispatcher.submit(() -> {
            int msgId = getConversationDao().generateMsgId();
            long senderId = getClient().getUserId();
            insertMessage(msgId, ts, senderId, chatContactId, topicId, 0, mediaDescriptor, null);
            sendPendingMediaMessage(mediaDescriptor, chatContactId, topicId, ts, msgId);
        });
    }

    /**
     * Sends a topic-creation envelope (type 3) with a fresh msgId and the corrected time, on the
     * caller's thread; nothing is written locally. groupId is set only when
     * ContactControl.isGroupContact is true, a different test from the type checks in
     * dispatchMessageToServer. Returns false when no payload is built or any step throws.
     */
    public boolean createTopic(CaseInfo caseInfo) {
        ContactControl contactControl = getContactControl();

        long currentTs = getClient().getNowCorrectedTs();
        int msgId = getConversationDao().generateMsgId();
        long chatContactId = caseInfo.getContact().contactId;
        Contact contact = contactControl.findById(chatContactId);

        boolean success = false;
        try {
            List<Payload> payloads = createPayloads(contact, caseInfo);
            if (!payloads.isEmpty()) {
                boolean isGroup = contactControl.isGroupContact(chatContactId);
                Envelope envelope = prepareEnvelope(3, msgId, currentTs, isGroup ? chatContactId : null,
                        null, payloads.toArray(new Payload[payloads.size()]));
                sendEnvelope(envelope);
                success = true;
            }
        } catch (Exception e) {
            Timber.d(e, "Error creating topic");
        }

        return success;
    }

    /**
     * Uploads and sends media for a row already inserted with msgId and ts. On messageDispatcher
     * it reads the whole stream into memory, saves it through MediaControl, writes the returned
     * AttachmentFile into the row and dispatches it. When no AttachmentFile comes back, it stores
     * a SentMediaMessage for resendMessage, sets status 500 and posts MESSAGE_UPLOAD_FAILED.
     */
    public void sendPendingMediaMessage(@NonNull MediaDescriptor mediaDescriptor, final long chatContactId,
                                         @Nullable final Integer topicId, final long ts, int msgId) {
        messageDispatcher.submit(() -> {
            long senderId = getClient().getUserId();
            AttachmentFile am = null;
            InputStream is = null;
            try {
                is = mediaDescriptor.getInputStream();
                // Patient contacts get a retry limit of 1; for other contacts null is passed.
                Integer maxRetries = getContactControl().isPatientContact(chatContactId) ? 1 : null;
                Pair pair = getMediaControl().saveMedia(mediaDescriptor.getMediaMetadata(), IOUtils.toByteArray(is),
                        null, true, maxRetries, ts);
                if (pair != null) {
                    // pair.second holds the uploaded AttachmentFile; a null pair or a null second
                    // counts as a failed upload.
                    am = (AttachmentFile) pair.second;
                }
                if (am != null) {
                    Timber.d("upload completed...");
                    updateAttachmentMessage(msgId, ts, am);
                    // Once am is set, a failed dispatch is recorded as 500 by
                    // dispatchMessageToServer itself, and no retry record is stored for it.
                    dispatchMessageToServer(msgId, ts, senderId, am, chatContactId, topicId, null, null);
                }
            } catch (Exception e) {
                Timber.e(e, "Error sending media message");
            } finally {
                //am is null when the media file could not be saved/uploaded
                if (am == null) {
                    sentMediaStorage.add(new SentMediaMessage(msgId, mediaDescriptor, chatContactId, topicId, ts, null));
                    updateMessageStatus(chatContactId, msgId, ts, 500);
                    eventBus.post(new MessageEvent(MessageEvent.Type.MESSAGE_UPLOAD_FAILED, senderId, chatContactId, topicId));
                }

                // Runs on every path: the stream is closed, temporary files linked to the
                // descriptor are deleted, and the progress entry is removed so isPendingMessage
                // turns false.
                IOUtils.closeQuietly(is);
                MediaAccessHelper.deleteTempLinkedFilesIfNecessary(mediaDescriptor);
                String pendingMessageId = getPendingMessageId(chatContactId, msgId, ts);
                pendingMessageProgressMap.remove(pendingMessageId);
            }
            Timber.d("sendMediaMessage() ended with " + am);
        });
    }

    public MediaControl getMediaControl() {
        return hiltEntryPoint.mediaControl();
    }

    public void markMessageAsError(final long chatContactId, final long ts, final int msgId) {
        messageDispatcher.submit(() -> {
            Timber.d("markMessageAsError() called with contactId: " + chatContactId + ", ts: " + ts + ", msgId: " + msgId);
            // Runs on messageDispatcher, so it takes effect after sends already queued there;
            // progress is cleared and status 500 written.
            String pendingMessageId = getPendingMessageId(chatContactId, msgId, ts);
            pendingMessageProgressMap.remove(pendingMessageId);
            updateMessageStatus(chatContactId, msgId, ts, 500);
            eventBus.post(new MessageEvent(MessageEvent.Type.MESSAGES_UPDATED, null, chatContactId, null));
        });
    }

    public void deleteFailedMessage(final long contactId, final long ts, final int msgId) {
        messageDispatcher.submit(() -> {
            Timber.d("deleteFailedMessage() called with contactId: " + contactId + ", ts: " + ts + ", msgId: " + msgId);
            SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
            db.beginTransaction();
            try {
                ConversationDao conversationDao = getConversationDao();
                conversationDao.deleteMessage(db, contactId, ts, msgId);
                // The conversation's last-message data is resynced in the same transaction that
                // deletes the row, so both commit or roll back together.
                conversationDao.resyncLastConversationMessage(db, contactId);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            eventBus.post(new MessageEvent(MessageEvent.Type.MESSAGES_UPDATED, null, contactId, null));
        });
    }

    /**
     * Writes status 4 to each local row, then sends a delete-for-all or delete-for-me envelope for
     * those messages. A null or empty list sends an envelope with no affected messages, as
     * deleteConversation does. On failure, delete-for-all writes back each row's own status, while
     * delete-for-me keeps status 4.
     */
    public boolean dispatchDeleteMessages(long chatContactId, List<Message> messages, boolean deleteForAll) {
        Timber.d("dispatchDeleteMessages() called");
        boolean success = false;
        try {
            //update msg status on db...deleted flag is updated "0"
            updateMessageStatus(chatContactId, messages, 4, false);
            List<AffectedMessage> affectedMessages = new ArrayList<>();
            if (!CollectionUtils.isEmpty(messages)) {
                for (final Message message : messages) {
                    affectedMessages.add(toAffectedMessage(message));
                }
            }
            Envelope deleteEnv =
                    deleteForAll ? newDeleteForAllMessageEnvelope(chatContactId, affectedMessages)
                            : newDeleteForMeMessageEnvelope(chatContactId, affectedMessages);
            sendEnvelope(deleteEnv);
            // Analytics events are logged only once the envelope was sent.
            sendDeleteEvent(chatContactId, deleteForAll, messages);
            success = true;
        } catch (Exception e) {
            Timber.e(e, "error dispatching delete envelope");
            if (deleteForAll) {
                //revert the changes
                updateMessageStatus(chatContactId, messages, null, false);
            }
        }
        return success;
    }

    /**
     * Logs one analytics event per message with its ts, whether it was a case or a plain message,
     * and a group or user context; a null list logs nothing.
     */
    public void sendDeleteEvent(long chatContactId, boolean forAll, List<Message> messages) {
        ContactControl contactControl = getContactControl();
        boolean isGroup = contactControl.isGroupContact(chatContactId);
        for (Message message : CollectionUtils.orEmpty(messages)) {
            LanvovoEventData eventData =
                    new LanvovoEventData(forAll ? 46 : 45);
            eventData.setDoubleParam(message.getTs());
            eventData.setStringParam(message.isTopicHeader() ? "case" : "message");
            eventData.setContext(isGroup ? "group" : "user");
            eventData.log(context);
        }
    }

    /**
     * A quote carries msgId and ts for normal messages and the topicId whenever the message has
     * one; a topic header is referenced by topicId alone.
     */
    public Protos.Envelope.AffectedMessage toAffectedQuotedMessage(@NonNull Message message) {
        Protos.Envelope.AffectedMessage affectedMessage = new Protos.Envelope.AffectedMessage();
        if (!message.isTopicHeader()) {
            affectedMessage.msgId = message.getMsgId();
            affectedMessage.ts = message.getTs();
        }
        if (message.getTopicId() != null) {
            affectedMessage.topicId = message.getTopicId();
        }
        return affectedMessage;
    }

    /**
     * Unlike toAffectedQuotedMessage, topicId is set only for topic headers, so a normal message
     * inside a topic is identified by msgId and ts alone.
     */
    public Protos.Envelope.AffectedMessage toAffectedMessage(@NonNull Message message) {
        Protos.Envelope.AffectedMessage affectedMessage = new Protos.Envelope.AffectedMessage();
        if (!message.isTopicHeader()) {
            affectedMessage.msgId = message.getMsgId();
            affectedMessage.ts = message.getTs();
        } else if (message.getTopicId() != null) {
            affectedMessage.topicId = message.getTopicId();
        }
        return affectedMessage;
    }

    /**
     * Builds type 23 with senderId set to the conversation's contact id and one unencrypted
     * payload addressed to the current user's own id, with a freshly generated msgId and corrected
     * ts.
     */
    public Envelope newDeleteForMeMessageEnvelope(long contactId, List<AffectedMessage> affectedMessages) {
        Envelope envelope = new Envelope();
        envelope.type = 23;
        envelope.senderId = contactId;
        envelope.ts = getClient().getNowCorrectedTs();
        envelope.msgId = getConversationDao().generateMsgId();
        Payload payload = new Payload();
        payload.recipient = getClient().getUserId();
        envelope.payload = new Payload[]{payload};
        if (!CollectionUtils.isEmpty(affectedMessages)) {
            envelope.affectedMessages = affectedMessages.toArray(new AffectedMessage[affectedMessages.size()]);
        }
        return envelope;
    }

    /**
     * Builds type 29 from the current user with topicId 0. Groups get groupId set and a null entry
     * in the one-slot payload array; 1:1 chats get one payload addressed to the contact.
     */
    public Envelope newDeleteForAllMessageEnvelope(long contactId, List<AffectedMessage> affectedMessages) {
        Envelope envelope = new Envelope();
        envelope.type = 29;
        envelope.senderId = getClient().getUserId();
        envelope.ts = getClient().getNowCorrectedTs();
        envelope.msgId = getConversationDao().generateMsgId();
        Payload payload = null;
        boolean isGroup = getContactControl().isGroupContact(contactId);
        //groups are addressed by groupId, 1:1 conversations by a recipient payload
        if (isGroup) {
            envelope.groupId = contactId;
        }
        envelope.topicId = 0;

        if (!isGroup) {
            payload = new Payload();
            payload.recipient = contactId;
        }
        envelope.payload = new Payload[]{payload};
        if (!CollectionUtils.isEmpty(affectedMessages)) {
            envelope.affectedMessages = affectedMessages.toArray(new AffectedMessage[affectedMessages.size()]);
        }
        return envelope;
    }

    /**
     * Writes every row in one transaction; a null status writes each message's own current status,
     * which is how dispatchDeleteMessages undoes status 4. A null list commits an empty
     * transaction.
     */
    public void updateMessageStatus(long contactId, List<Message> messages, Integer status, boolean deleted) {
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            for (Message message : CollectionUtils.orEmpty(messages)) {
                int updateStatus = status == null ? message.getStatus() : status;
                getConversationDao().updateMessageStatus(db, contactId, message.getMsgId(), message.getTs(), updateStatus, deleted);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public boolean updateMessageStatus(long contactId, int msgId, long ts, int status) {
        return updateMessageStatus(contactId, msgId, ts, status, false);
    }

    /**
     * Returns the DAO's updated flag; the transaction commits whenever the DAO call returns.
     */
    public boolean updateMessageStatus(long contactId, int msgId, long ts, int status, boolean deleted) {
        boolean updated;
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            updated = getConversationDao().updateMessageStatus(db, contactId, msgId, ts, status, deleted);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return updated;
    }

    /**
     * Builds one encrypted payload per recipient. Type 1 contacts fan out to group participants
     * from ContactControl, types 0, 2 and 3 get one payload for the contact, and any other type
     * returns an empty list, which callers treat as nothing to send. A CryptoException propagates.
     */
    public List<Payload> createPayloads(Contact contact, Object message) throws CryptoControl.CryptoException {
        List<Payload> payloads = new ArrayList<>();
        long contactId = contact.contactId;
        ContactControl contactControl = getContactControl();
        if (isContactFromType(contact, 1)) {
            List<Contact> participants = contactControl.retrieveGroupParticipants(contactId);
            for (Contact participant : participants) {
                // A participant whose id equals the chat's contact id is skipped, and every
                // participant is skipped when the chat id equals the current user id.
                if (contactId == participant.contactId || contactId == getClient().getUserId()) {
                    continue;
                }
                Payload payload = preparePayload(participant, message);
                payloads.add(payload);
            }
        } else if (isContactFromType(contact, 0) ||
                isContactFromType(contact, 2) || isContactFromType(contact, 3)) {
            Payload payload = preparePayload(contact, message);
            payloads.add(payload);
        }
        return payloads;
    }

    public Attachment[] packAttachments(AttachmentFile attachmentFile) {
        List<AttachmentFile> fileList = new ArrayList<>();
        fileList.add(attachmentFile);
        return packAttachments(fileList);
    }

    /**
     * Converts files to protocol attachments in list order; a null or empty list returns null, not
     * an empty array. Size and name are copied only when present, otherwise the proto defaults
     * stay.
     */
    public Attachment[] packAttachments(List<AttachmentFile> attachmentFiles) {
        Attachment[] attachments = null;
        if (!CollectionUtils.isEmpty(attachmentFiles)) {
            attachments = new Attachment[attachmentFiles.size()];
            for (int i = 0; i < attachmentFiles.size(); i++) {
                AttachmentFile attachmentFile = attachmentFiles.get(i);
                int type = attachmentFile.getType().getNumber();
                Attachment attachment = new Attachment();
                attachment.attachmentUrls = attachmentFile.getUrls();
                attachment.symmetricKey = attachmentFile.getSymmetricKey();
                attachment.type = type;
                MediaMetadata mediaMetadata = attachmentFile.getMediaMetadata();
                attachment.mimeType = mediaMetadata.getMimeType();

                if (mediaMetadata.getSizeInKb() != null) {
                    attachment.sizeInKb = mediaMetadata.getSizeInKb();
                }

                if (mediaMetadata.getName() != null) {
                    attachment.name = mediaMetadata.getName();
                }

                attachments[i] = attachment;
            }
        }
        return attachments;
    }

    /**
     * Builds the plaintext body, then encrypts or wraps it for one contact through getPayload.
     */
    public Payload preparePayload(@NonNull Contact contact, @NonNull Object message) throws CryptoControl.CryptoException {
        return getPayload(contact, prepareContentBody(message));
    }

    /**
     * Picks the body by runtime type: CaseInfo, AttachmentFile and String become a ContentMessage,
     * a Message becomes a CallInfoPayload, and anything else, including a List of files, throws
     * IllegalArgumentException.
     */
    public Object prepareContentBody(Object message) {
        Object body;
        if (message instanceof CaseInfo) {
            CaseInfo caseInfo = (CaseInfo) message;
            ContentMessage contentMessage = new ContentMessage();
            String description = caseInfo.getDescription();
            // A missing or empty title is stored as "".
            contentMessage.title = TextUtils.isEmpty(caseInfo.getTitle()) ? "" : caseInfo.getTitle();
            List<AttachmentFile> attachmentFiles = caseInfo.getAttachmentFiles();
            List<ContentMessage.Part> parts = new ArrayList<>();
            // Attachments form the first part and the description the second; a case with neither
            // gets an empty parts array.
            if (!CollectionUtils.isEmpty(attachmentFiles)) {
                ContentMessage.Part attachmentPart = new ContentMessage.Part();
                ContentMessage.Part.AttachmentGroup attachments = new ContentMessage.Part.AttachmentGroup();
                Attachment[] attachmentArray = packAttachments(attachmentFiles);
                attachments.attachments = attachmentArray;
                attachmentPart.attachment = attachments;
                parts.add(attachmentPart);
            }
            if (!TextUtils.isEmpty(description)) {
                ContentMessage.Part textPart = new ContentMessage.Part();
                textPart.text = description;
                parts.add(textPart);
            }
            contentMessage.parts = parts.toArray(new ContentMessage.Part[parts.size()]);
            body = contentMessage;
        } else if (message instanceof Message) {
            Message chatMessage = (Message) message;
            CallInfoPayload callInfoPayload = chatMessage.getCallInfoPayload();
            // A message with no stored call info gets a new payload of type 11 whose videoRoomId
            // is the message title.
            if (callInfoPayload == null) {
                String videoRoomId = chatMessage.getTitle();
                callInfoPayload = new CallInfoPayload();
                callInfoPayload.videoRoomId = videoRoomId;
                callInfoPayload.type = 11;
            }
            body = callInfoPayload;
        } else if (message instanceof AttachmentFile) {
            AttachmentFile attachmentFile = (AttachmentFile) message;
            ContentMessage.Part.AttachmentGroup attachments = new ContentMessage.Part.AttachmentGroup();
            Attachment[] attachmentsArray = packAttachments(attachmentFile);
            attachments.attachments = attachmentsArray;
            ContentMessage contentMessage = new ContentMessage();
            ContentMessage.Part attachmentPart = new ContentMessage.Part();
            attachmentPart.attachment = attachments;
            contentMessage.parts = new ContentMessage.Part[]{attachmentPart};
            body = contentMessage;
        } else if (message instanceof String) {
            String text = (String) message;
            ContentMessage contentMessage = new ContentMessage();
            ContentMessage.Part textPart = new ContentMessage.Part();
            textPart.text = text;
            contentMessage.parts = new ContentMessage.Part[]{textPart};
            body = contentMessage;
        } else {
            throw new IllegalArgumentException("Unrecognized content type for object: " + message);
        }
        return body;
    }

    /**
     * ContentMessage bodies are serialized and encrypted with the contact's public box key,
     * storing nonce and ciphertext; CallInfoPayload bodies are attached unencrypted. Recipient id
     * and key version are set for any body, including an unrecognised one.
     */
    public Payload getPayload(Contact contact, Object body) throws CryptoControl.CryptoException {
        Payload payload = new Payload();
        if (body instanceof ContentMessage) {
            //patient contacts might come without keys
            if (isPatientContact(contact) && ArrayUtils.isEmpty(contact.publicBoxKey)) {
                // The contact is replaced by one with keys loaded, so the encryption and the
                // recipient fields below use the refreshed contact.
                contact = getContactControl().populateContactKeys(contact.contactId);
            }
            byte[] bytes = MessageNano.toByteArray((ContentMessage) body);
            CryptoMessage message = hiltEntryPoint.cryptoControl().encryptMessage(bytes, contact.publicBoxKey,
                    isPatientContact(contact));
            payload.nonce = message.getNonce();
            payload.payload = message.getCipherText();
        } else if (body instanceof CallInfoPayload) {
            payload.callInfo = (CallInfoPayload) body;
        }
        payload.recipient = contact.contactId;
        payload.recipientKeyVersion = contact.keyVersion;
        return payload;
    }

    /**
     * Writes the keep flag to the conversations table only when the persistent settings report a
     * change. Returns true only when that update touched at least one row, so an unchanged setting
     * returns false.
     */
    public boolean keepConversation(long contactId, boolean keep) {
        Timber.d("keepConversation() called with contactId: " + contactId + ", keep: " + keep);
        boolean success = false;
        boolean syncRequired = getClient().getPersistentSettingsControl().updateConversationKeepSetting(contactId, keep);
        if (syncRequired) {
            //update on DB only if the setting was updated
            SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put("keep", keep ? 1 : 0);
                int numRows = db.update("conversations", values, "contact_id = " + contactId, null);
                if (numRows > 0) {
                    success = true;
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        return success;
    }

    /**
     * On readReceiptsDispatcher, loads all unread messages of the chat or topic, sends one batch
     * read request for the non-header messages, then sets their rows to status 3 and posts
     * MESSAGES_UPDATED.
     */
    public void markConversationMessagesAsRead(final long chatContactId, final @Nullable Integer topicId) {
        readReceiptsDispatcher.submit(() -> {
            List<Message> messages = retrieveUnreadMessages(chatContactId, topicId, -1);

            Timber.d("markConversationMessagesAsRead() called for for contactId: %d", chatContactId);

            if(!CollectionUtils.isEmpty(messages)) {
                int batchReadCount;
                Message msg;
                ContactControl contactControl = getContactControl();
                Contact contact = contactControl.findById(chatContactId);
                boolean isGroup = isContactFromType(contact, 1);
                Long groupId = isGroup || isContactFromType(contact, 2) ||
                        isContactFromType(contact, 3) ? chatContactId : null;
                List<ReadMessage> readsToDispatch = new ArrayList<>();
                // Inactive groups send no receipts, but their messages are still marked read
                // locally.
                boolean skipBatchRead = isGroup && !contactControl.isGroupActive(chatContactId);
                List<Message> readyMsgsList = new ArrayList<>();
                for (int i = 0; i < messages.size(); i++) {
                    msg = messages.get(i);
                    if (!skipBatchRead && !msg.isTopicHeader()) {
                        ReadMessage readMessage = new ReadMessage();
                        if (groupId != null) {
                            readMessage.groupId = groupId; //not null in group conversations
                        }
                        readMessage.msgId = msg.getMsgId();
                        readMessage.senderId = msg.getSenderId();
                        if (topicId != null) {
                            readMessage.topicId = topicId;
                        }
                        readsToDispatch.add(readMessage);
                    }
                    if (!msg.isTopicHeader()) {
                        readyMsgsList.add(msg);
                        // Adding the key makes a concurrent markMsgAsRead skip these messages;
                        // each key is removed in the finally below, even when its row update
                        // throws.
                        messagesBeingMarkedAsRead.add(getMsgIdDashTs(msg));
                    }
                }
                batchReadCount = readsToDispatch.size();
                if (batchReadCount > 0) {
                    //send a batchRead with all read receipts packed in it
                    try {
                        Protos.BatchRead.Request batchRequest = new Protos.BatchRead.Request();
                        ReadMessage[] read = readsToDispatch.toArray(new ReadMessage[readsToDispatch.size()]);
                        batchRequest.read = read;
                        Timber.d("dispatching batch read receipt batchRequest with " + batchReadCount + " messages");
                        // Exceptions from the request are logged and do not stop the local update
                        // below.
                        getConversationService().batchRead(batchRequest).execute();
                    } catch (Exception e) {
                        Timber.e(e, "error batch_reading messages");
                    }
                }
                if (!CollectionUtils.isEmpty(readyMsgsList)) {
                    Timber.d("updating " + readyMsgsList.size() + " status to READ...for contactId: %d", chatContactId);
                    SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
                    db.beginTransaction();
                    try {
                        for (int i = 0; i < readyMsgsList.size(); i++) {
                            msg = readyMsgsList.get(i);
                            try {
                                // Status 3 with the flag true is the same write
                                // markMessageAsReadLocally performs.
                                getConversationDao().updateMessageStatus(db, msg.getContactId(), msg.getMsgId(),
                                        msg.getTs(), 3, true);
                            } finally {
                                messagesBeingMarkedAsRead.remove(getMsgIdDashTs(msg));
                            }
                        }
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        Timber.e(e, "error marking messages as read for chat: %d", chatContactId);
                    } finally {
                        db.endTransaction();
                    }
                    eventBus.post(new MessageEvent(MessageEvent.Type.MESSAGES_UPDATED, null, chatContactId, topicId));
                }
            }
            Timber.d("markConversationMessagesAsRead() finished for contactId: %d", chatContactId);
        });
    }

    /**
     * Does nothing when no header row exists; header messages pass markMsgAsRead's header check
     * because true is passed.
     */
    public void topicAsRead(long chatContactId, int topicId) {
        final Message topicHeaderMessage = getTopicHeaderMessage(chatContactId, topicId);
        if (topicHeaderMessage != null) {
            markMsgAsRead(topicHeaderMessage, true);
        }
    }

    /**
     * Sends a single read receipt, then marks the message read locally and posts MESSAGE_UPDATED.
     * Calls for a message already in flight return early, and topic headers are ignored unless
     * allowTopicHeader is true.
     */
    public void markMsgAsRead(@NonNull final Message msg, boolean allowTopicHeader) {
        String msgIdDashTs = getMsgIdDashTs(msg);
        if (messagesBeingMarkedAsRead.contains(msgIdDashTs)) {
            return;
        }
        if (msg.isTopicHeader() && !allowTopicHeader) {
            return;
        }

        messagesBeingMarkedAsRead.add(msgIdDashTs);

        // Only messages in STATUS_RECEIVED queue a receipt; for them the key is removed in the
        // task's finally, so a failed dispatch can be retried by a later call.
        if (msg.getStatus() == Message.STATUS_RECEIVED) {
            readReceiptsDispatcher.submit(() -> {
                try {
                    boolean dispatched = dispatchReadReceipt(msg);
                    if (dispatched) {
                        markMessageAsReadLocally(msg.getContactId(), msg.getMsgId(), msg.getTs());
                        eventBus.post(new MessageEvent(MessageEvent.Type.MESSAGE_UPDATED, msg.getSenderId(), msg.getContactId(), msg.getTopicId()));
                    }
                } finally {
                    messagesBeingMarkedAsRead.remove(msgIdDashTs);
                }
                Timber.d("markMsgAsRead() ended for msgId: %d", msg.getMsgId());
            });
        }
    }

    public void markMessageAsReadLocally(long chatContactId, int msgId, long ts) {
        updateMessageStatus(chatContactId, msgId, ts, 3, true);
    }

    public String getMsgIdDashTs(Message msg) {
        // Example: msgId 7 and ts 1000 give "7-1000"; the key omits the contact id.
        return msg.getMsgId() + "-" + msg.getTs();
    }

    /**
     * Sends a type 1 envelope carrying the message's own msgId and one payload addressed to the
     * original sender; returns false on any exception.
     */
    public boolean dispatchReadReceipt(@NonNull Message msg) {
        Timber.d("dispatchReadReceipt() called with msgId: %d", msg.getMsgId());
        boolean dispatched;
        try {
            Contact contact = getContactControl().findById(msg.getContactId());
            boolean isGroup = isContactFromType(contact, 1);
            Long groupId = isGroup || isContactFromType(contact, 2) ||
                    isContactFromType(contact, 3) ? contact.contactId : null;
            Payload payload = new Payload();
            payload.recipient = msg.getSenderId();
            Envelope independentReadReceipt = prepareEnvelope(1, msg.getMsgId(),
                    getClient().getNowCorrectedTs(), groupId, msg.getTopicId(), payload);
            sendEnvelope(independentReadReceipt);
            dispatched = true;
        } catch (Exception e) {
            Timber.e(e, "error dispatching read receipt...msgId: %d", msg.getMsgId());
            dispatched = false;
        }
        return dispatched;
    }

    public void sendTypingIndicator(final long chatContactId, final @Nullable Integer topicId) {
        if (chatContactId == getClient().getUserId() || chatContactId == 0) {
            return; // cannot send typing indicator to myself or if address is empty
        }
        // The send runs on messageDispatcher; each indicator gets a freshly generated msgId and
        // the corrected time, and failures are only logged.
        messageDispatcher.submit(() -> {
            try {
                Timber.d("sendTypingIndicator() called with contactId: %d", chatContactId);
                Contact contact = getContactControl().findById(chatContactId);
                boolean isGroup = isContactFromType(contact, 1);
                Long groupId = isGroup || isContactFromType(contact, 2) ||
                        isContactFromType(contact, 3) ? contact.contactId : null;
                // Group-like chats keep this null and are addressed by groupId alone.
                Payload payload = null;
                //1:1 conversations
                if (groupId == null) {
                    payload = new Payload();
                    payload.recipient = chatContactId;
                    if (contact != null) { //in new chats we don't have the chat contact at this point
                        payload.recipientKeyVersion = contact.keyVersion;
                    }
                }
                Envelope typingIndicator = prepareEnvelope(2, getConversationDao().generateMsgId(),
                        getClient().getNowCorrectedTs(), groupId, topicId, payload);
                sendEnvelope(typingIndicator);
            } catch (Exception e) {
                Timber.e(e, "error sending typing indicator for contactId: %d", chatContactId);
            }
            Timber.d("sendTypingIndicator() ended for contactId: %d", chatContactId);
        });
    }

    /**
     * Leaves the group first when the contact is type 1 in status 2, then sends a delete-for-me
     * envelope with no message list; both run on the caller's thread, including the network calls.
     */
    public boolean deleteConversation(Long chatContactId) {
        ContactControl contactControl = getContactControl();
        Contact myGroup = contactControl.retrieveById(chatContactId, false);
        if (myGroup != null && myGroup.type == 1 &&
                myGroup.contactStatus == 2) {
            contactControl.leaveGroup(chatContactId);
        }
        return dispatchDeleteMessages(chatContactId, null, false);
    }

    /**
     * Looks up the service from the factory on each call and casts it.
     */
    public ConversationService getConversationService() {
        return (ConversationService) clientServiceFactory.getService(ConversationService.class);
    }

    /**
     * The EventBus delivers events here because the constructor registered this instance. A
     * received message ends that sender's typing indicator in its chat and topic; a deletion
     * queues a purge.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == MessageEvent.Type.MESSAGE_RECEIVED) {
            Message message = event.getData();
            if (message != null) {
                resetTypingIndicator(message.getContactId(), message.getSenderId(), message.getTopicId());
            }
        } else if (event.getType() == MessageEvent.Type.MESSAGES_DELETED) {
            doPurgeOldData(null);
        }
    }

    @Subscribe
    public void onCloudEvent(CloudEvent event) {
        // A finished cloud sync queues a purge for all contacts.
        if (event.getType() == CloudEvent.Type.CLOUD_SYNC_FINISHED) {
            doPurgeOldData(null);
        }
    }

    @Subscribe
    public void onMediaEvent(MediaEvent event) {
        // Only a change to UNPINNED queues a purge; other archive status changes are ignored.
        if (event.getType() == MediaEvent.Type.ARCHIVE_STATUS_UPDATED && event.getData() == AttachmentInfo.ArchiveStatus.UNPINNED) {
            doPurgeOldData(null);
        }
    }

    @Subscribe
    public void onContactEvent(ContactEvent event) {
        Timber.d("onContactEvent() called with: %s", event);
        // Deletes the conversation only when the blocked event's extras carry delete_conversation
        // true; the delete runs on the thread that delivers the event.
        if (event.getType() == ContactEvent.Type.CONTACT_BLOCKED) {
            Long chatContactId = event.getData();
            if (chatContactId != null) {
                Bundle extras = event.getExtras();
                if (extras != null && extras.getBoolean("delete_conversation", false)) {
                    deleteConversation(chatContactId);
                }
            }
        }
    }

    /**
     * @param baseTs the timestamp of the last conversation entry (conversation list item), used to respect "LIMIT" when querying messages
     */
    public ChatInfo retrieveChatInfo(long chatContactId, long baseTs, Integer topicId) {
        ContactControl contactControl = getContactControl();
        Contact contact = contactControl.retrieveById(chatContactId, false);
        ChatInfo result = retrieveChatInfo(contact, baseTs, topicId, true);
        // For contacts that support participants, the participant list, its size and the pledge
        // count are added to the result.
        if (supportsParticipants(contact)) {
            List<Contact> participants = contactControl.retrieveGroupParticipants(chatContactId);
            result.setParticipants(participants);
            result.setGroupParticipantsCount(CollectionUtils.sizeOf(participants));
            result.setPledgesCount(contactControl.getGroupPledgesCount(chatContactId));
        }
        return result;
    }

    /**
     * Loads up to limit messages, attaches their quoted messages and turns them into chat entries
     * with date labels; when the last entry is a CaseInfo it is also stored as the chat's case.
     */
    public ChatInfo retrieveChatInfo(Contact contact, long baseTs, Integer topicId, boolean showDateLabels) {
        SQLiteDatabase db = getDatabaseHelper().getReadableDatabase();
        ConversationDao conversationDao = getConversationDao();
        int maxLimit = 1000; //we will place a reasonable amount of limit to avoid outofMemory Exceptions
        int limit = maxLimit; //max limit for first-loads (no pagination or baseTs involved)
        // Example: insertCount 1200 gives limit 1250, and insertCount 10 gives 1050 because the
        // 1000 floor applies.
        if (baseTs > 0) {
            //1. let's get the insertCount
            int insertCount = conversationDao.countMessagesGreaterThanTs(db, baseTs);
            //2. build the limit based on retrieved insertCount. We also add a tiny increment to it,
            // to guarantee that we catch date message labels (will likely fill the gap between the new batch and old one).
            limit = Math.max(insertCount, maxLimit) + 50;
        }
        long chatContactId = contact.contactId;
        Timber.d("retrieveChatInfo() called with: " + chatContactId + ", baseTs: " + baseTs + " topicId: " + topicId + ", setting LIMIT to: " + limit);
        List<Message> messages = conversationDao.retrieveMessages(db, chatContactId, limit, topicId);
        loadQuotedMessages(messages);
        List<Object> chatEntries = processMessages(messages, contact, topicId, showDateLabels);
        // The keep flag comes from a separate query and is passed into ChatInfo.
        boolean keepConversation = conversationDao.isConversationKept(db, chatContactId);
        ChatInfo chatInfo = new ChatInfo(contact, chatEntries, keepConversation);
        if (!CollectionUtils.isEmpty(chatEntries)) {
            Object lastChatEntry = chatEntries.get(chatEntries.size() - 1);
            if (lastChatEntry instanceof CaseInfo) {
                chatInfo.setCaseInfo((CaseInfo) lastChatEntry);
            }
        }
        return chatInfo;
    }

    public void loadQuotedMessages(List<Message> messages) {
        if (!CollectionUtils.isEmpty(messages)) {
            for (Message message : messages) {
                // Both quote fields must be present; each quoted message costs one extra query.
                if (message.getQuoteMsgId() != null && message.getQuoteTs() != null) {
                    message.setQuotedMessage(retrieveMessage(null, message.getQuoteMsgId().intValue(), message.getQuoteTs()));
                }
            }
        }
    }

    /**
     * Turns messages into a list of Message and Date entries. When rootTopicId is set, the first
     * topic header becomes a CaseInfo that is left out of the list and appended last; other
     * headers get their unread reply count from the DAO map.
     */
    public List<Object> processMessages(List<Message> messages, Contact contact, Integer rootTopicId, boolean showDateLabels) {
        List<Object> chatEntries = new ArrayList<>();
        SQLiteDatabase db = getDatabaseHelper().getReadableDatabase();
        Map<TopicInfo, Integer> topicAndUnreadRepliesMap =
                getConversationDao().retrieveUnreadCountByTopic(db, true, contact.contactId);
        if (!CollectionUtils.isEmpty(messages)) {
            Message msg;
            CaseInfo caseInfo = null;
            Calendar currentGregorianCalendar = Calendar.getInstance();
            Calendar lastGregorianCalendar = Calendar.getInstance();
            long lastTs = -1, currentTs;
            int size = messages.size();
            for (int i = 0; i < size; i++) {
                msg = messages.get(i);
                // Only the first header becomes the case; later headers are handled as ordinary
                // entries.
                if (rootTopicId != null && caseInfo == null && msg.isTopicHeader()) {
                    caseInfo = new CaseInfo(msg, contact);
                } else {
                    if (msg.isTopicHeader()) { //display unread per topic on "case discussion screen"
                        Integer replies = topicAndUnreadRepliesMap.get(TopicInfo.valueOf(msg.getContactId(), msg.getTopicId()));
                        if (replies != null && replies != 0) {
                            msg.setUnreadTopicCount(replies);
                        }
                    }
                    if (showDateLabels) {
                        currentTs = msg.getTs();
                        // A Date for the previous message's day is added when the calendar day
                        // changes. Example: messages on days A, A, B give A1, A2, Date(A), B1, and
                        // the closing step adds Date(B).
                        if (lastTs != -1) { //process after first iteration
                            currentGregorianCalendar.setTime(new Date(currentTs));
                            lastGregorianCalendar.setTime(new Date(lastTs));
                            int currentDay = currentGregorianCalendar.get(Calendar.DAY_OF_YEAR);
                            int lastDay = lastGregorianCalendar.get(Calendar.DAY_OF_YEAR);
                            int currentYear = currentGregorianCalendar.get(Calendar.YEAR);
                            int lastYear = lastGregorianCalendar.get(Calendar.YEAR);
                            // Year and day of year are both compared, so 1 January of two
                            // different years counts as different days.
                            boolean sameDay = currentYear == lastYear && currentDay == lastDay;
                            if (!sameDay) {
                                chatEntries.add(new Date(lastTs));
                            }
                        }
                        lastTs = currentTs;
                    }
                    chatEntries.add(msg);
                }
            }
            //add the date label of the last processed day
            if (showDateLabels && lastTs != -1) {
                int index = chatEntries.size() - 1;
                boolean lastItemIsCase = chatEntries.size() > 0 && (chatEntries.get(index) instanceof CaseInfo);
                if (lastItemIsCase) {
                    chatEntries.add(index, new Date(lastTs));
                } else {
                    chatEntries.add(new Date(lastTs));
                }
            }
            // Appending the case last is what lets retrieveChatInfo find it as the final entry.
            if (caseInfo != null) {
                chatEntries.add(caseInfo);
            }
        }
        return chatEntries;
    }

    /**
     * A topic is available when its header's flags are exactly 1 or 2; a missing header or any
     * other flag value gives false.
     */
    public boolean isTopicAvailable(long chatContactId, int selectedTopic) {
        SQLiteDatabase db = getDatabaseHelper().getReadableDatabase();
        ConversationDao converationDao = getConversationDao();
        TopicHeaderInfo topicHeaderInfo = converationDao.getTopicHeaderInfo(db, chatContactId, selectedTopic);
        if (topicHeaderInfo != null) {
            Integer msgFlags = topicHeaderInfo.getMsgFlags();
            return Integer.valueOf(2).equals(msgFlags) || Integer.valueOf(1).equals(msgFlags);
        }
        return false;
    }

    public ConversationDao getConversationDao() {
        return hiltEntryPoint.conversationDao();
    }

    public Message getTopicHeaderMessage(long chatContactId, int topicId) {
        SQLiteDatabase db = getDatabaseHelper().getReadableDatabase();
        return getConversationDao().getTopicHeaderMessage(db, chatContactId, topicId);
    }

    public int getTopicTotalReplies(long chatContactId, int topicId) {
        SQLiteDatabase db = getDatabaseHelper().getReadableDatabase();
        return getConversationDao().getTopicTotalReplies(db, chatContactId, topicId);
    }

    /**
     * True while a progress entry exists for this message's key; sendPendingMediaMessage and
     * markMessageAsError remove it.
     */
    public boolean isPendingMessage(Message message) {
        String pendingMessageId = getPendingMessageId(message);
        return pendingMessageProgressMap.containsKey(pendingMessageId);
    }

    /**
     * Retry record cleanup is left entirely to SentMediaStorage.
     */
    public void purgeOldRetryData() {
        sentMediaStorage.purgeOldRetryData();
    }

    /**
     * In case the app gets killed before completing message dispatch operations,
     * all messages still in status 0 (sending, or pending media upload)
     * are marked as errors at the next execution.
     */
    public void markSendingMessagesAsError() {
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("status", 500);
            // Conversation rows are changed only when some message rows changed, and both updates
            // share one transaction.
            int msgsUpdated = db.update("messages", values, "status = 0", null);
            if(msgsUpdated > 0) {
                Timber.d("%d messages marked as ERROR from previous executions", msgsUpdated);
                int convsUpdated = db.update("conversations", values, "status = 0", null);
                Timber.d("%d last message on conversations marked as ERROR", convsUpdated);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Each call enqueues a new work request with no uniqueness, so several events can queue
     * several purges; a null contactId is passed through to the worker.
     */
    public void doPurgeOldData(@Nullable Long contactId) {
        Timber.d("doPurgeOldData() with %d", contactId);
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueue(PurgeOldDataWorker.newPurgeOldDataWorker(contactId));
    }

    /**
     * Commits only when the DAO reports success; otherwise every change from this call rolls back.
     */
    public boolean saveKeptConversations(long[] chatContactIds) {
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        db.beginTransaction();
        boolean success;
        try {
            success = getConversationDao().saveKeptConversations(db, chatContactIds);
            if (success) {
                db.setTransactionSuccessful();
            }
        } finally {
            db.endTransaction();
        }
        Timber.d("saveKeptConversations() ended with: %b", success);
        return success;
    }

    /**
     * Rebuilds stored messages as HistoryMessage envelopes. A message is skipped when its
     * conversation contact is unknown, that contact is type 3, a group sender is unknown, or no
     * payload can be built; the first three counts are logged at the end.
     */
    public HistoryMessage[] getHistory() {
        SQLiteDatabase db = getDatabaseHelper().getReadableDatabase();
        List<Message> history = getConversationDao().retrieveMessageHistory(db);
        List<HistoryMessage> builtHistory = new ArrayList<>();
        int missing = 0;
        int missingSenders = 0;
        int walls = 0;
        Map<Long, List<Contact>> participantCache = new HashMap<>();
        for (Message message : history) {
            Payload payload = null;
            Envelope env = new Envelope();
            long conversationId = message.getContactId();
            Contact contact = getContactControl().findById(conversationId);
            if (contact == null) {
                missing++;
                continue;
            }
            if (contact.type == 3) {
                walls++;
                continue; //filter out anything in the wall
            }

            boolean isGroup = contact.type == 1;
            env.senderId = message.getSenderId();
            env.msgId = message.getMsgId();
            env.ts = message.getTs();

            // Topic headers use their creation time when it is positive instead of the row ts.
            if (message.isTopicHeader() && message.getCreatedTs() > 0) {
                env.ts = message.getCreatedTs();
            }

            if (message.getQuoteMsgId() != null && message.getQuoteTs() != null) {
                AffectedMessage affectedMessage = new AffectedMessage();
                affectedMessage.msgId = message.getQuoteMsgId();
                affectedMessage.ts = message.getQuoteTs();
                env.quotedMessage = affectedMessage;
            }

            Integer topicId = message.getTopicId();
            if (topicId != null) {
                env.topicId = topicId;
            }

            env.groupId = isGroup ? contact.contactId : 0;

            int status = message.getStatus();
            // Status 200 (written by addSystemMessage) maps to type 99, 402 (written by
            // addFailedCallMessage) to 4, and anything else to 3 for headers or 0 for messages,
            // the types createTopic and dispatchContent send.
            switch (status) {
                case 200:
                    env.type = 99;
                    break;
                case 402:
                    env.type = 4;
                    break;
                default:
                    env.type = message.isTopicHeader() ? 3 : 0;
            }

            // Status 5 marks the exported envelope as deleted.
            env.deleted = status == 5;

            Contact target = contact;
            //in group topics we need to get the contact for the sender
            if (isGroup) {
                // Another member's message is encrypted for that sender's contact; the user's own
                // group messages are encrypted for one participant.
                if (message.getSenderId() != getClient().getUserId()) {
                    target = getContactControl().findById(message.getSenderId());
                    if (target == null) {
                        missingSenders++;
                        continue;
                    }
                } else {
                    List<Contact> participants = participantCache.get(conversationId);
                    if (participants == null) {
                        participants = getContactControl().retrieveGroupParticipants(conversationId);
                        // Participants are sorted by descending contact id and cached per
                        // conversation, so every own message in a group targets the participant
                        // with the highest id.
                        sortParticipants(participants);
                        participantCache.put(conversationId, participants);
                    }
                    if (participants.isEmpty()) {
                        //no other participants in the group
                        target = getContactControl().getMyContact();
                    } else {
                        //the first participant is used as the recipient
                        target = participants.get(0);
                    }
                }
            }
            try {
                // requiresPayloadDecryption decides whether the payload is encrypted; an exception
                // is logged and payload stays null, so the message is dropped.
                payload = getPayload(message, target, LanvovoProtocolUtils.requiresPayloadDecryption(env));
            } catch (Exception e) {
                Timber.e(e, "Error generating payload for message");
            }
            if (payload != null) {
                env.payload = new Payload[]{payload};
                HistoryMessage historyMessage = new HistoryMessage();
                if (topicId != null) {
                    historyMessage.topicId = topicId;
                }
                historyMessage.envelope = env;
                // Only STATUS_READ counts as read in the export.
                historyMessage.read = message.getStatus() == Message.STATUS_READ;
                historyMessage.conversationId = conversationId;
                builtHistory.add(historyMessage);
            }
        }
        Timber.e("Missing contacts: " + missing + ", missing senders: " + missingSenders + ", wall contacts: " + walls);
        return builtHistory.toArray(new HistoryMessage[0]);
    }

    public LanvovoDatabaseHelper getDatabaseHelper(){
        return getClient().getDatabaseHelper();
    }

    /**
     * Builds a history payload for one message. When encryption is required, an empty public box
     * key returns null, and the body is chosen in order: topic header as CaseInfo, call status as
     * call info, non-empty text, then the first attachment; a CryptoException yields null.
     * Otherwise the text goes in as a plain serialized ContentMessage, left empty for deleted
     * messages.
     */
    public Payload getPayload(Message message, Contact contact, boolean encryptPayload) {
        Payload payload = null;
        if (encryptPayload) {
            try {
                if (contact.publicBoxKey.length == 0) {
                    return null;
                }
                if (message.isTopicHeader()) {
                    payload = preparePayload(contact, new CaseInfo(message, contact));
                } else if (message.getStatus() == Message.STATUS_CALL) {
                    payload = preparePayload(contact, message);
                } else if (!TextUtils.isEmpty(message.getText())) {
                    payload = preparePayload(contact, message.getText());
                } else if (message.getAttachmentFiles() != null) {
                    payload = preparePayload(contact, message.getAttachmentFiles().get(0));
                }
            } catch (CryptoControl.CryptoException ignored) {
            }
        } else {
            payload = new Payload();
            if (message.getStatus() != Message.STATUS_DELETED) {
                ContentMessage contentMessage = new ContentMessage();
                ContentMessage.Part textPart = new ContentMessage.Part();
                textPart.text = message.getText();
                contentMessage.parts = new ContentMessage.Part[]{textPart};
                payload.payload = MessageNano.toByteArray(contentMessage);
            }
        }

        if (payload != null) {
            // When the target contact is the sender, the payload is addressed to the current user.
            // Example: a received 1:1 message from contact 42 with target 42 gets the user's own
            // id and key version; an own group message aimed at participant 55 keeps 55.
            payload.recipient = contact.contactId != message.getSenderId() ? contact.contactId : getClient().getUserId();
            payload.recipientKeyVersion = contact.contactId != message.getSenderId() ? contact.keyVersion : getClient().getKeyVersion();
        }
        return payload;
    }

    /**
     * Sorts in place, so the caller's list order changes.
     */
    public void sortParticipants(List<Contact> participants) {
        Collections.sort(participants, new Comparator<Contact>() {
            @Override
            public int compare(Contact lhs, Contact rhs) {
                return compareByContactIdDescending(lhs, rhs);
            }
        });
    }

    /**
     * Example: ids 3 and 9 sort as 9, 3; compareTo on the boxed values cannot overflow, unlike
     * subtracting the ids.
     */
    public static int compareByContactIdDescending(Contact lhs, Contact rhs) {
        return Long.valueOf(rhs.contactId).compareTo(Long.valueOf(lhs.contactId));
    }

}
