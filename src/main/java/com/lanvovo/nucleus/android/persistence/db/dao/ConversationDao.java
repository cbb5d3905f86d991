/*
 * Reads and writes chat data in an SQLCipher database across the conversations table (one summary
 * row per contact), messages, message_parts (one or more rows per message, joined back to messages
 * on msg_id and ts) and attachment_urls. persistMessage drives the write path: it replaces or
 * advances the topic header, rewrites the message's parts, upserts the message row and then
 * refreshes the contact's conversation summary. The read paths join messages with message_parts
 * and pass the cursor to cursorToMessagesResult, which folds consecutive part rows of one message
 * into a single Message. The bulk deletions remove attachment_urls rows before parts, because
 * those URL rows are found by joining through message_parts. Methods that touch the database use
 * the caller's handle, and none of them opens a transaction.
 */
package com.lanvovo.nucleus.android.persistence.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.lanvovo.android.R;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.nucleus.android.model.Conversation;
import com.lanvovo.nucleus.android.model.GroupParticipantStatus;
import com.lanvovo.nucleus.android.model.Message;
import com.lanvovo.android.model.MessagePartStatus;
import com.lanvovo.nucleus.android.model.TopicHeaderInfo;
import com.lanvovo.nucleus.android.model.TopicInfo;
import com.lanvovo.nucleus.android.proto.handlers.MessageEnvelopeHandler;
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils;
import com.lanvovo.nucleus.android.proto.util.LanvovoProtocolUtils;
import com.lanvovo.nucleus.android.util.LanvovoUtils;
import com.lanvovo.protocol.nano.AttachmentsProto;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Triple;

import net.sqlcipher.Cursor;
import net.sqlcipher.MatrixCursor;
import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;

import timber.log.Timber;

/**
 * One instance per injector. The class declares no fields, so everything it reads or writes lives
 * in the database or comes from BaseDao accessors such as getContext() and getUserId().
 */
@Singleton
public class ConversationDao extends BaseDao {

    /**
     * The context goes to BaseDao; getContext() later supplies the string resources used for
     * placeholder texts.
     */
    @Inject
    public ConversationDao(Context context) {
        super(context);
    }

    /**
     * Returns conversation summaries, newest first, optionally limited to contacts of the given
     * types and statuses. Each filter array is ORed internally and the two filters are ANDed, so
     * types {1,2} with statuses {0} give WHERE (ct.type=1 OR ct.type=2) AND (ct.contact_status=0).
     */
    public List<Conversation> getConversations(SQLiteDatabase db, Integer[] contactTypes, Integer[] contactStatuses) {
        Cursor cursor = null;
        try {

            // A LEFT JOIN keeps conversations that have no contacts row when no filter is given.
            // Once a filter is added, ct.type or ct.contact_status is NULL for such rows, so they
            // no longer match.
            String query = "SELECT c.* FROM conversations c "
                    + " LEFT JOIN contacts ct ON (ct.contact_id= c.contact_id) ";

            StringBuilder whereClause = new StringBuilder();
            // A null or empty array adds no condition at all rather than matching nothing.
            if (!ArrayUtils.isEmpty(contactTypes)) {

                StringBuilder typesQuery = new StringBuilder();
                String divider = "";
                for (int type : contactTypes) {
                    typesQuery.append(divider).append("ct.").append("type").append("=").append(type);
                    divider = " OR ";
                }
                whereClause.append("(").append(typesQuery).append(")");
            }
            if (!ArrayUtils.isEmpty(contactStatuses)) {

                StringBuilder statusesQuery = new StringBuilder();
                String divider = "";
                for (int status : contactStatuses) {
                    statusesQuery.append(divider).append("ct.").append("contact_status").append("=").append(status);
                    divider = " OR ";
                }

                // AND is added only when the type group was already written, so a statuses-only
                // filter doesn't begin with a dangling AND.
                if (!TextUtils.isEmpty(whereClause)) {
                    whereClause.append(" AND ");
                }

                whereClause.append("(").append(statusesQuery).append(")");
            }

            if (!TextUtils.isEmpty(whereClause)) {
                query += " WHERE " + whereClause.toString();
            }

            query += " ORDER BY ts DESC";
            // The filter values are appended as int literals, so no selection arguments are
            // needed.
            cursor = db.rawQuery(query, null);
            // The list is fully built before the finally block closes the cursor.
            return cursorToConversationsResult(db, cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Turns each conversation row into a Conversation and enriches it with an unread count and,
     * for group contacts, participant data. An empty or null cursor gives an empty list, and in
     * that case neither map is loaded.
     */
    public List<Conversation> cursorToConversationsResult(SQLiteDatabase db, Cursor cursor) {
        List<Conversation> result = new ArrayList<>();

        // Both lookup maps are loaded once before the loop, so the number of extra queries does
        // not grow with the number of rows.
        if (cursor != null && cursor.moveToFirst()) {

            // Retrieve all unread messages count to show on each conversation
            Map<Long, Integer> unreadMessagesCountMap = retrieveUnreadMessagesMap(db);

            // Loading group participants
            Map<Long, List<Pair<Long, GroupParticipantStatus>>> participantsMap = getHiltEntryPoint().contactControl().retrieveGroupParticipantsMap();

            do {
                Conversation conversation = cursorToConversationResult(cursor);

                // The contact id is the key into both maps that were loaded above.
                long contactId = conversation.getContactId();

                // Group participants count
                if (getHiltEntryPoint().contactControl().isGroupContact(contactId)) {
                    // A group with no entry in the participants map keeps a count of 0 and gets an
                    // empty join-request list.
                    List<Pair<Long, GroupParticipantStatus>> groupParticipants = participantsMap.get(contactId);

                    // Common participants
                    int activeParticipantsCount = 0;

                    // Participants with a pending join request
                    List<Long> noPledgeParticipants = new ArrayList<>();

                    if (!CollectionUtils.isEmpty(groupParticipants)) {
                        // Iterating through Participants
                        for (Pair<Long, GroupParticipantStatus> pair : groupParticipants) {
                            // Participants in PLEDGE state go to the join-request list and all
                            // others count as active. With four participants, one of them PLEDGE,
                            // the count is 3 and the list holds that one id.
                            if (pair.second == GroupParticipantStatus.PLEDGE) {
                                noPledgeParticipants.add(pair.first);
                            } else {
                                activeParticipantsCount++;
                            }
                        }
                    }

                    conversation.setParticipantsCount(activeParticipantsCount);
                    conversation.setJoinRequestContactIds(noPledgeParticipants);
                }

                // Contacts with no unread rows are absent from the map, so their Conversation
                // keeps whatever unread count it was created with.
                Integer unreadMessages = unreadMessagesCountMap.get(contactId);

                if (unreadMessages != null) {
                    conversation.setUnreadMessagesCount(unreadMessages);
                }

                result.add(conversation);
            } while (cursor.moveToNext());
        }

        return result;
    }

    /**
     * Delegates to LanvovoUtils; the placeholder rows written by purgeOldMessages use it too.
     */
    public int generateMsgId() {
        return LanvovoUtils.generateMsgId();
    }

    /**
     * Same as the full overload, with extraData null, so no extra_data column is written on the
     * message or the conversation.
     */
    public Message persistMessage(SQLiteDatabase db, int msgId, long ts, long targetId, long senderId, int topicId, String title, Protos.ContentMessage.Part[] parts, int status, long[] mentions, Protos.Envelope.AffectedMessage affectedMsg, int importance, int msgFlags, MessageEnvelopeHandler.Source source) {
        return persistMessage(db, msgId, ts, targetId, senderId, topicId, title, parts, status, mentions, affectedMsg, importance, msgFlags, null, source);
    }

    /**
     * Stores one incoming or outgoing message and returns a Message built from the stored values.
     * For topic messages it first reconciles the topic header, then rewrites the parts, upserts
     * the messages row under the final ts with the original ts as created_ts, and finally upserts
     * the contact's conversation summary. A topic reply with no existing header for that topic
     * makes updateTopicMessageTs throw before anything is written for the message.
     */
    public Message persistMessage(SQLiteDatabase db, int msgId, long ts, long targetId, long senderId, int topicId, String title, Protos.ContentMessage.Part[] parts, int status, long[] mentions, Protos.Envelope.AffectedMessage affectedMsg, int importance, int msgFlags, byte[] extraData, MessageEnvelopeHandler.Source source) {

        // Is this message a header?
        boolean isTHeader = LanvovoProtocolUtils.isTopicHeader(msgFlags);

        // Is this a message for a topic?
        boolean hasTopic = topicId > 0;

        // finalTs is the ts the message is stored under. It can differ from ts when a header is
        // replaced or takes over the topic timestamp, while ts itself is kept as created_ts.
        long finalTs = ts;

        // Topic conversation
        if (hasTopic) {
            // Verifying if it's a new header / new case
            TopicHeaderInfo topicHeader = getTopicHeaderInfo(db, targetId, topicId);

            // A second header for the same topic replaces the stored one only when it carries the
            // same msgId or the stored header's flags are 2. In that case the stored header's ts
            // is reused, so the replacement stays at the original position in the timeline.
            if ((topicHeader != null && isTHeader)) {

                // Replace the existing header when it's the same message or its flags are 2
                if (topicHeader.getMsgId() == msgId
                        || topicHeader.getMsgFlags() == 2) {
                    Timber.d("Delete existing Topic Header message");
                    deleteMessage(db, targetId, topicHeader.getTs(), topicHeader.getMsgId());
                    finalTs = topicHeader.getTs(); // Retain the previous message timestamp
                }
            }

            // When the stored header was just deleted, updateTopicMessageTs finds no header and,
            // because this message is a header, returns finalTs unchanged. Otherwise the existing
            // header's ts moves to max(headerTs, finalTs): a reply at 1500 to a header at 1000
            // moves the header to 1500.
            long headerTs = updateTopicMessageTs(db, isTHeader, targetId, topicId, finalTs);

            // Only a header takes over the updated topic timestamp
            if (isTHeader) {
                // A reply keeps its own ts. Only a header adopts the advanced topic ts.
                finalTs = headerTs;
            }
        }

        MediaType mediaType = null;
        String text = "";
        Triple<String, MediaType, Integer> result = null;
        // Parts with no entries skip the delete and insert, so result stays null and one of the
        // fallback rows below is written instead.
        if (!ArrayUtils.isEmpty(parts)) {

            //Going to reinsert the current parts
            deleteMessageParts(db, msgId, finalTs);

            // The old parts are deleted first so that persisting the same msgId and ts again
            // replaces its parts rather than adding duplicates to them.
            result = insertMessageParts(db, msgId, finalTs, parts, status);
        }

        // The returned triple may carry status 500 if an attachment had an unknown type, and that
        // status then goes to the message and the conversation.
        if (result != null) {
            text = result.getFirst();
            mediaType = result.getSecond();
            status = result.getThird();
        } else {
            ContentValues partValues;
            // Insert an empty message.
            if (status == 5) {
                // A status-5 message still gets one part row holding only msg_id and ts. Every
                // read query inner-joins message_parts on msg_id and ts, so without it the message
                // would not come back at all.
                partValues = newMsgPartsContentValues(msgId, finalTs);
                db.insertOrThrow("message_parts", null, partValues);
            } else {
                // Any other message without parts is stored as a single text part: headers get the
                // missing-cases placeholder, and other messages get the invalid-attachment text
                // and status 500.
                partValues = newMsgPartsContentValues(msgId, finalTs);
                // Assume all empty messages are text
                if (isTHeader) {
                    text = getContext().getText(R.string.missing_cases_placeholder_message).toString();
                } else {
                    text = getContext().getText(R.string.invalid_attachment_type).toString();
                    status = 500;
                }
                configureTextPart(partValues, text);

                db.insertOrThrow("message_parts", null, partValues);
            }
        }

        // finalTs is the key (msg_id, ts) and the original ts goes into created_ts. The upsert is
        // keyed on msg_id and finalTs, so a re-sent message updates its row.
        insertMessage(db, senderId, targetId, status, msgId, finalTs, ts, topicId, title, mentions, affectedMsg, importance, msgFlags, extraData);

        // Topic conversations show the topic id and title
        String conversationText = text;
        if (hasTopic) {
            // Topic conversations show the topic id and the optional title: topic 12 with title
            // "Leak" gives "12: Leak", and with no title just "12".
            conversationText = topicId + (!TextUtils.isEmpty(title) ? ": " + title : "");
        }

        // A status of 5 overrides any text with the deleted-message placeholder, worded by whether
        // the current user sent it and whether it is a header.
        if (status == 5) {
            boolean isOwnerDeleted = senderId == getUserId();
            conversationText = LanvovoUtils.getDeletedMessagePlaceHolderText(getContext().getResources(), isOwnerDeleted, isTHeader);
        }

        // Topic messages always mark the summary with MediaType.CASE; other messages use the first
        // attachment type found, or null for text.
        insertConversation(db, senderId, targetId, status, msgId, finalTs, conversationText, hasTopic ? MediaType.CASE : mediaType, true, extraData);

        Message message = new Message();
        message.setImportance(importance);
        message.setText(text);
        message.setSenderId(senderId);
        message.setContactId(targetId);
        message.setStatus(status);
        message.setTitle(title);
        message.setTs(finalTs);
        message.setCreatedTs(finalTs);
        // A topicId of 0 is returned as null, matching the NULL that insertMessage stores for ids
        // of 0 or less.
        message.setTopicId(topicId != 0 ? topicId : null);

        if (affectedMsg != null) {
            message.setQuoteMsgId(affectedMsg.msgId);
            message.setQuoteTs(affectedMsg.ts);
        }

        return message;
    }

    /**
     * Inserts one message_parts row per text part and one per attachment, all under the same
     * msg_id and ts. It returns the text, the first media type and a status that is possibly
     * changed to 500, or null when no row was inserted. The returned text is the text of the last
     * part handled, so for a text part followed by an attachment part it is that attachment part's
     * own text field, and the caller shows that text.
     */
    public Triple<String, MediaType, Integer> insertMessageParts(SQLiteDatabase db, int msgId, long ts, Protos.ContentMessage.Part[] parts, int status) {

        String text = null;
        MediaType messageType = null;
        int insertedCount = 0;

        for (Protos.ContentMessage.Part part : parts) {
            // text is reassigned on every part, which is why the last part decides the returned
            // text.
            text = part.text;
            if (!TextUtils.isEmpty(part.text)) {
                ContentValues cv = newMsgPartsContentValues(msgId, ts);
                configureTextPart(cv, text);

                db.insertOrThrow("message_parts", null, cv);
                insertedCount++;
            } else if (part.attachment != null && !ArrayUtils.isEmpty(part.attachment.attachments)) {
                // An empty caption becomes null so that the test below skips it.
                String attGrpCaption = TextUtils.isEmpty(part.attachment.caption) ? null : part.attachment.caption;
                AttachmentsProto.Attachment[] attachments = part.attachment.attachments;
                if (!ArrayUtils.isEmpty(attachments)) {
                    for (int i = 0; i < attachments.length; i++) {
                        AttachmentsProto.Attachment attachment = attachments[i];
                        ContentValues cv = newMsgPartsContentValues(msgId, ts);

                        MediaType mediaType;
                        try {
                            // toMediaTypeOrThrow rejects unknown types with
                            // IllegalArgumentException, which the catch below turns into a
                            // placeholder row.
                            mediaType = AttachmentUtils.toMediaTypeOrThrow(attachment.type);
                            if (messageType == null) {
                                // In case of multiple parts with multiple MediaType,
                                // we'll store only the first one in the conversations table
                                messageType = mediaType;
                            }
                        } catch (IllegalArgumentException ex) {
                            // Unknown media type: store a placeholder text and fail the message
                            text = getContext().getText(R.string.invalid_attachment_type).toString();
                            configureTextPart(cv, text);

                            // Status 500 flows back to the caller through the returned triple.
                            status = 500;

                            // A placeholder row is written for the first unknown attachment. The
                            // break then leaves only this part's attachment loop, so later parts
                            // are still processed.
                            db.insertOrThrow("message_parts", null, cv);
                            insertedCount++;

                            // Drop loop
                            break;
                        }

                        // The group caption is copied into the text of every attachment row of the
                        // group, which makes it searchable through normalized_text.
                        if (!TextUtils.isEmpty(attGrpCaption)) {
                            configureTextPart(cv, attGrpCaption);
                        }

                        // The MediaType name is what cursorToMessagesResult later reads back from
                        // attch_type.
                        cv.put("attch_type", mediaType.name());
                        // attch_grp_id records the attachment's index within its group, starting
                        // at 0.
                        cv.put("attch_grp_id", i);
                        cv.put("size", attachment.sizeInKb);
                        cv.put("mime_type", attachment.mimeType);
                        cv.put("name", attachment.name);

                        // Key, URL and hash columns are written only when values are present and
                        // are otherwise left unset in the insert.
                        if (!ArrayUtils.isEmpty(attachment.symmetricKey)) {
                            cv.put("attch_symmetric_key", attachment.symmetricKey);
                        }
                        if (!ArrayUtils.isEmpty(attachment.attachmentUrls)) {
                            String[] attachmentUrls = attachment.attachmentUrls;
                            // The URLs are stored as one string, and their hash is the url_hash
                            // that the attachment_urls cleanup queries join on.
                            cv.put("attch_url", AttachmentUtils.urlsAsString(attachmentUrls));
                            cv.put("url_hash", AttachmentUtils.hashUrls(attachmentUrls));
                        }

                        db.insertOrThrow("message_parts", null, cv);
                        insertedCount++;
                    }
                }
            }
        }

        // No message parts inserted, the caller creates an empty one
        if (insertedCount > 0) {
            // With a single unknown-type attachment the count is 1, so the placeholder triple is
            // returned instead of null.
            return new Triple<>(text, messageType, status);
        }

        return null;
    }

    /**
     * Writes the text and its normalized form into a parts row; searchMessages matches against
     * normalized_text.
     */
    public static void configureTextPart(ContentValues cv, String text) {

        // Text over 50000 characters throws and nothing is written; inside persistMessage this
        // aborts the store before the messages row is inserted.
        if (text.length() > 50000) {
            throw new RuntimeException("Text message exceeded the max text limit");
        }

        cv.put("text", text);
        cv.put("normalized_text", StringUtils.normalizeText(text));
    }


    /**
     * Every part row starts with the message key (msg_id, ts), which all joins in this class use.
     */
    public static ContentValues newMsgPartsContentValues(int msgId, long ts) {
        ContentValues cv = new ContentValues();
        cv.put("msg_id", msgId);
        cv.put("ts", ts);

        return cv;
    }

    /**
     * Turns the part rows of msg_id and ts into an attachment part, clearing the text and setting
     * type, key, size and MIME type. The selection matches every part with that key, so a message
     * with several parts gets all of them overwritten with the same values.
     */
    public void updateAttachmentMessage(SQLiteDatabase db, int msgId, long ts, AttachmentFile attachment) {
        MediaMetadata metadata = attachment.getMediaMetadata();

        ContentValues cv = new ContentValues();
        cv.put("text", "");
        cv.put("normalized_text", StringUtils.normalizeText(""));
        cv.put("attch_type", attachment.getType().name());
        cv.put("attch_symmetric_key", attachment.getSymmetricKey());
        cv.put("size", metadata.getSizeInKbRaw());
        cv.put("mime_type", metadata.getMimeType());

        // Name and URL columns are written only when present, so an update with no name leaves an
        // earlier name as it is.
        if (metadata.getName() != null && !TextUtils.isEmpty(metadata.getName())) {
            cv.put("name", metadata.getName());
        }

        String[] attachmentUrls = attachment.getUrls();
        if (!ArrayUtils.isEmpty(attachmentUrls)) {
            cv.put("attch_url", AttachmentUtils.urlsAsString(attachmentUrls));
            cv.put("url_hash", AttachmentUtils.hashUrls(attachmentUrls));
        }

        // Passed to BaseDao.insertOrUpdate with the msg_id and ts selection.
        insertOrUpdate(db, "message_parts", cv, "msg_id=? AND ts=?", new String[]{String.valueOf(msgId), String.valueOf(ts)});
    }

    /**
     * Removes all messages of the contact but keeps the conversation row, hiding it and setting
     * the empty-conversation label; unDeleteConversation clears the hidden flag again.
     */
    public void deleteConversation(SQLiteDatabase db, long contactId) {
        String[] selectionArgs = new String[]{String.valueOf(contactId)};

        deleteMessagesFromContact(db, contactId);
        ContentValues cv = new ContentValues();
        cv.put("is_hidden", 1);
        cv.put("text", getContext().getString(R.string.empty_group_conversations_label));

        db.update("conversations", cv, "contact_id = ?", selectionArgs);
    }

    /**
     * Deletes in dependency order: attachment URLs, then parts, then messages. The URL query
     * inner-joins conversations, so URL rows are removed only for contacts that have a
     * conversation row.
     */
    public void deleteMessagesFromContact(SQLiteDatabase db, long contactId) {
        String[] selectionArgs = new String[]{String.valueOf(contactId)};

        // Delete all attachment urls belonging to message parts related to the given conversation
        String deleteAttachmentUrls =
                "DELETE FROM attachment_urls "
                        + "WHERE ROWID in ("
                        + "SELECT au.ROWID FROM attachment_urls au "
                        + "INNER JOIN  message_parts mp ON (mp.url_hash = au.url_hash)  "
                        + "INNER JOIN messages m ON (m.msg_id = mp.msg_id AND m.ts = mp.ts) "
                        + "INNER JOIN conversations c ON  "
                        + "(c.contact_id = m.contact_id) "
                        + "WHERE m.CONTACT_ID = ?"
                        + ")";


        // URL rows are reachable only by joining through message_parts and messages, so this must
        // run before those rows are deleted.
        db.execSQL(deleteAttachmentUrls, selectionArgs);

        // Parts are matched on msg_id and ts, so parts of another contact's message sharing a
        // msg_id stay.
        db.execSQL("DELETE FROM message_parts WHERE ROWID IN (SELECT mp.ROWID FROM message_parts mp"
                + " INNER JOIN messages m ON (m.msg_id = mp.msg_id AND m.ts = mp.ts) WHERE m.contact_id = ?)", selectionArgs);
        // The messages rows go last, once nothing joined through them remains.
        db.delete("messages", "contact_id = ?", selectionArgs);
    }

    /**
     * Only the hidden flag is reset; text and other summary columns keep what deleteConversation
     * or later writes left.
     */
    public void unDeleteConversation(SQLiteDatabase db, long contactId) {
        String[] selectionArgs = new String[]{String.valueOf(contactId)};

        ContentValues cv = new ContentValues();
        cv.put("is_hidden", 0);

        db.update("conversations", cv, "contact_id = ?", selectionArgs);
    }

    /**
     * Returns true only when a conversation row exists with a non-zero keep column. A missing row
     * or a query error gives false, and errors are only logged.
     */
    public boolean isConversationKept(SQLiteDatabase db, long contactId) {
        boolean result = false;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(
                    "SELECT keep FROM conversations "
                            + "WHERE contact_id = ? ",
                    new String[]{String.valueOf(contactId)});

            if (cursor != null && cursor.moveToFirst()) {
                int keep = cursor.getInt(cursor.getColumnIndexOrThrow("keep"));
                result = keep != 0;
            }
        } catch (Exception ex) {
            Timber.e(ex, "error checking if conversation is kept");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Returns the messages of one contact, newest first, with each message carrying its parts. A
     * null topicId selects non-topic messages plus rows with flags 1 or 2, so topic headers appear
     * in the main thread; otherwise only that topic's messages are returned. On error the result
     * is null, not an empty list.
     */
    public List<Message> retrieveMessages(SQLiteDatabase db, long contactId, int limit, Integer topicId) {

        Timber.d("retrieveMessages() called with contactId: %d", contactId);

        Cursor cursor = null;
        List<Message> result = null;
        try {

            StringBuilder query = new StringBuilder()
                    .append("SELECT contact_id, sender_id, m.msg_id as msg_id , m.ts as ts, m.created_ts, text, title,"
                            + " attch_grp_id, attch_symmetric_key, attch_type, attch_url, mp.url_hash, mp.name, mp.size,"
                            + " mp.mime_type, topic_id, msg_flags, m.status as status_message, mp.status as status_messageparts, mentions, importance, extra_data,"
                            + " quoted_msg_id, quoted_ts"
                            + " FROM messages as m,"
                            + " message_parts as mp "
                            + " WHERE m.msg_id = mp.msg_id");

            // Both key columns must match; a part that shares only msg_id with another message is
            // not joined.
            query.append(" AND m.ts = mp.ts");

            if (topicId == null) {
                query.append(" AND (m.topic_id = 0 OR m.topic_id IS NULL OR m.msg_flags IN (1, 2))");
            } else {
                query.append(" AND m.topic_id = " + topicId);
            }

            query.append(" AND m.contact_id = " + contactId);
            query.append(" ORDER BY ts DESC");

            // LIMIT counts joined part rows, not messages, so a limit of 1 returns only the first
            // part row of the newest message.
            if (limit > 0) {
                query.append(" LIMIT ").append(limit);
            }

            cursor = db.rawQuery(query.toString(), null);

            result = cursorToMessagesResult(db, cursor);
        } catch (Exception e) {
            Timber.e(e, "error retrieving messages for contactId: %d", contactId);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        Timber.d("retrieveMessages(" + contactId + ") ended with " + CollectionUtils.sizeOf(result) + " entries");
        return result;
    }

    /**
     * Returns messages of every contact, newest first, leaving out status 500 and 0. The WHERE
     * uses the status_message alias, which SQLite resolves to m.status.
     */
    public List<Message> retrieveMessageHistory(SQLiteDatabase db) {

        Timber.d("retrieveMessageHistory() called");

        Cursor cursor = null;
        List<Message> result = null;
        try {

            StringBuilder query = new StringBuilder()
                    .append("SELECT contact_id, sender_id, m.msg_id as msg_id , m.ts as ts, m.created_ts, text, title,"
                            + " attch_grp_id, attch_symmetric_key, attch_type, attch_url, mp.url_hash, mp.name, mp.size,"
                            + " mp.mime_type, topic_id, msg_flags, m.status as status_message, mp.status as status_messageparts, mentions, importance, extra_data,"
                            + " quoted_msg_id, quoted_ts"
                            + " FROM messages as m,"
                            + " message_parts as mp "
                            + " WHERE m.msg_id = mp.msg_id");
            query.append(" AND m.ts = mp.ts");
            query.append(" AND status_message IS NOT 500");
            query.append(" AND status_message IS NOT 0");

            query.append(" ORDER BY ts DESC");

            cursor = db.rawQuery(query.toString(), null);

            result = cursorToMessagesResult(db, cursor);
        } catch (Exception e) {
            Timber.e(e, "retrieveMessageHistory error");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        Timber.d("retrieveMessageHistory ended with " + CollectionUtils.sizeOf(result) + " entries");
        return result;
    }

    /**
     * Counts unread topic messages without a lower ts bound.
     */
    public Map<TopicInfo, Integer> retrieveUnreadCountByTopic(SQLiteDatabase db, boolean includeTopicHeaders, long... contactIds) {
        return retrieveUnreadCountByTopic(db, includeTopicHeaders, null, contactIds);
    }

    /**
     * Counts messages with status 2 not sent by the current user, grouped per contact and topic,
     * and returns them keyed by TopicInfo. Only rows with a topic id are counted; headers (flags 1
     * and 2) count only when includeTopicHeaders is set, and afterTs, when given, keeps only rows
     * with a strictly greater ts.
     */
    public Map<TopicInfo, Integer> retrieveUnreadCountByTopic(SQLiteDatabase db, boolean includeTopicHeaders, Long afterTs, long[] contactIds) {
        Map<TopicInfo, Integer> topics = new HashMap<>();
        Cursor cursor = null;
        try {

            StringBuilder query = new StringBuilder()
                    .append("SELECT COUNT(status) as unread, contact_id, topic_id FROM messages WHERE "
                            + "sender_id IS NOT ? "
                            + " AND status = 2"
                            + " AND topic_id IS NOT NULL ");

            // An empty or null array leaves out the contact condition, so every contact is
            // counted.
            if (!ArrayUtils.isEmpty(contactIds)) {
                query.append(" AND (");

                String divider = "";
                for (long contactId : contactIds) {
                    query.append(divider).append("contact_id").append("=").append(contactId);
                    divider = " OR ";
                }

                query.append(" )");
            }

            if (!includeTopicHeaders) {
                query.append(" AND msg_flags NOT IN (1, 2) ");
            }

            String[] args;

            // The argument order follows the placeholders: the user id first for sender_id, then
            // afterTs if it is present.
            if (afterTs != null) {
                query.append(" AND ts > ? ");

                args = new String[]{String.valueOf(getUserId()), String.valueOf(afterTs)};
            } else {
                args = new String[]{String.valueOf(getUserId())};
            }

            cursor = db.rawQuery(query.append(" GROUP BY contact_id, topic_id").toString(), args);

            if (cursor != null && cursor.moveToFirst()) {
                final int unreadMessagesCount = cursor.getColumnIndexOrThrow("unread");
                final int contactIdIndex = cursor.getColumnIndexOrThrow("contact_id");
                final int topicIdIndex = cursor.getColumnIndexOrThrow("topic_id");

                do {
                    int unreadMsgs = cursor.getInt(unreadMessagesCount);
                    long contactId = cursor.getInt(contactIdIndex);
                    int topicId = cursor.getInt(topicIdIndex);

                    // Case conversation
                    if (unreadMsgs != 0 && topicId != 0) {
                        TopicInfo topicInfo = new TopicInfo(contactId, topicId);
                        topics.put(topicInfo, unreadMsgs);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            Timber.e(ex, "error retrieveUnreadCountByTopic");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return topics;
    }

    /**
     * Upserts the messages row keyed on msg_id and finalTs; ts is kept separately as created_ts.
     */
    public void insertMessage(SQLiteDatabase db, long senderId, long targetId, int status, int msgId, long finalTs, long ts, Integer topicId, String title, long[] mentions, Protos.Envelope.AffectedMessage affectedMsg, int importance, int msgFlags, byte[] extraData) {
        ContentValues cv = new ContentValues();
        cv.put("sender_id", senderId);
        cv.put("contact_id", targetId);
        cv.put("msg_id", msgId);
        cv.put("title", title);

        cv.put("ts", finalTs);
        cv.put("created_ts", ts);

        // A status of -1 is stored as NULL.
        cv.put("status", status != -1 ? status : null);
        cv.put("msg_flags", msgFlags);
        // Topic ids of 0 or less, and null, are stored as NULL, which the queries that test
        // topic_id IS NULL rely on.
        cv.put("topic_id", topicId != null && topicId > 0 ? topicId : null);

        cv.put("importance", importance);

        // Set extra data only with valid values...
        if (!ArrayUtils.isEmpty(extraData)) {
            cv.put("extra_data", extraData);
        }

        String mentionsCol = null;
        // Mentions are stored as comma-separated text, for example [3, 5] becomes "3,5";
        // csvStringToLongList reverses this. A null or empty array stores NULL.
        if (mentions != null && mentions.length > 0) {
            StringBuilder builder = new StringBuilder();
            String row = "";
            for (long mention : mentions) {
                builder.append(row).append(mention);
                row = ",";
            }
            mentionsCol = builder.toString();
        }

        cv.put("mentions", mentionsCol);

        // Quote columns are written only when there is an affected message; otherwise an update
        // keeps the previous values.
        if (affectedMsg != null) {
            cv.put("quoted_msg_id", affectedMsg.msgId);
            cv.put("quoted_ts", affectedMsg.ts);
        }

        insertOrUpdate(db, "messages", cv, "msg_id=? AND ts=?", new String[]{String.valueOf(msgId), String.valueOf(finalTs)});
    }

    /**
     * Folds joined rows into messages: consecutive rows with the same msg_id and ts belong to one
     * Message, and each row with an attachment type adds one AttachmentFile. The grouping relies
     * on the query returning a message's part rows next to each other. Per-message fields are
     * taken from the first row of each group, while text, title and quote values are updated by
     * any later row that has them.
     */
    public List<Message> cursorToMessagesResult(SQLiteDatabase db, android.database.Cursor cursor) {
        List<Message> result = new ArrayList<>();

        if (cursor != null && cursor.moveToFirst()) {
            final int contactIdIndex = cursor.getColumnIndexOrThrow("contact_id");
            final int senderIdIndex = cursor.getColumnIndexOrThrow("sender_id");
            final int messageId = cursor.getColumnIndexOrThrow("msg_id");
            final int timestamp = cursor.getColumnIndexOrThrow("ts");
            final int createdTsIndex = cursor.getColumnIndexOrThrow("created_ts");
            final int text = cursor.getColumnIndexOrThrow("text");
            final int topicIdCol = cursor.getColumnIndexOrThrow("topic_id");
            final int msgFlagsCol = cursor.getColumnIndexOrThrow("msg_flags");
            final int titleCol = cursor.getColumnIndexOrThrow("title");
            final int statusCol = cursor.getColumnIndexOrThrow("status_message");
            final int statusMsgPartCol = cursor.getColumnIndexOrThrow("status_messageparts");
            final int importanceCol = cursor.getColumnIndexOrThrow("importance");
            // The index is discarded; the call only makes a cursor without attch_grp_id fail
            // early.
            cursor.getColumnIndexOrThrow("attch_grp_id");
            final int attachmentKeyCol = cursor.getColumnIndexOrThrow("attch_symmetric_key");
            final int attachmentTypeCol = cursor.getColumnIndexOrThrow("attch_type");
            final int urlCol = cursor.getColumnIndexOrThrow("attch_url");
            final int nameCol = cursor.getColumnIndexOrThrow("name");

            final int sizeCol = cursor.getColumnIndexOrThrow("size");

            final int mimeTypeCol = cursor.getColumnIndexOrThrow("mime_type");
            final int mentionsCol = cursor.getColumnIndexOrThrow("mentions");

            final int quotedMsgIdCol = cursor.getColumnIndexOrThrow("quoted_msg_id");
            final int quotedTsCol = cursor.getColumnIndexOrThrow("quoted_ts");

            final int extraDataCol = cursor.getColumnIndexOrThrow("extra_data");

            Message message = null;
            do {

                int status = cursor.getInt(statusCol);
                int mId = cursor.getInt(messageId);
                long ts = cursor.getLong(timestamp);
                String msgText = cursor.getString(text);
                long senderId = cursor.getLong(senderIdIndex);
                String mentionsRaw = cursor.getString(mentionsCol);
                String msgTitle = cursor.getString(titleCol);
                int importance = cursor.getInt(importanceCol);
                int topicId = cursor.getInt(topicIdCol);
                int quotedMsgId = cursor.getInt(quotedMsgIdCol);
                long quotedTs = cursor.getLong(quotedTsCol);
                // For a MatrixCursor the extra_data blob is not read and is treated as absent.
                byte[] extraData = cursor instanceof MatrixCursor ? null : cursor.getBlob(extraDataCol);

                // A new Message starts whenever msg_id or ts changes from the previous row, so two
                // parts of message 9 at ts 100 produce one Message with two entries.
                if (message == null || message.getMsgId() != mId || message.getTs() != ts) {
                    message = new Message();
                    message.setStatus(status);
                    message.setContactId(cursor.getLong(contactIdIndex));
                    message.setImportance(importance);
                    message.setTopicId(topicId > 0 ? topicId : null);
                    // Any flags value above 0 marks the message as a topic header.
                    message.setTopicHeader(cursor.getInt(msgFlagsCol) > 0);
                    message.setSenderId(senderId);

                    message.setMsgId(mId);
                    message.setTs(ts);

                    message.setCreatedTs(cursor.getLong(createdTsIndex));

                    //Mentions
                    message.setMentions(csvStringToLongList(mentionsRaw));

                    // Extra raw data
                    if (!ArrayUtils.isEmpty(extraData) && message.getStatus() == Message.STATUS_CALL) {

                        Protos.Envelope.CallInfoPayload callInfoPayload = null;
                        try {
                            callInfoPayload = Protos.Envelope.CallInfoPayload.parseFrom(extraData);
                        } catch (Exception e) {
                            Timber.e(e, "Error processing extra data");
                        }

                        message.setCallInfoPayload(callInfoPayload);
                    }

                    result.add(message);
                }

                // Quoted Message
                if (quotedMsgId != 0) {
                    message.setQuoteMsgId(quotedMsgId);
                }

                if (quotedTs != 0) {
                    message.setQuoteTs(quotedTs);
                }

                // Message text & title
                if (!TextUtils.isEmpty(msgText)) {
                    message.setText(msgText);
                }

                if (!TextUtils.isEmpty(msgTitle)) {
                    message.setTitle(msgTitle);
                }

                String attachmentType = cursor.getString(attachmentTypeCol);

                // Rows with no attachment type are text parts and add no attachment.
                if (!TextUtils.isEmpty(attachmentType)) {
                    byte[] key = cursor.getBlob(attachmentKeyCol);
                    String url = cursor.getString(urlCol);

                    int msgPartStatus = cursor.getInt(statusMsgPartCol);

                    String fileName = cursor.getString(nameCol);

                    String mimeType = cursor.getString(mimeTypeCol);
                    long size = cursor.getLong(sizeCol);


                    // The stored name is turned back into a type through valueOf on the protocol
                    // enum.
                    MediaMetadata metadata = new MediaMetadata(com.lanvovo.protocol.AttachmentsProto.Attachment.Type.valueOf(attachmentType), fileName, mimeType, size);

                    message.addAttachment(new AttachmentFile(metadata)
                            .setUrls(AttachmentUtils.splitAttachmentUrl(url))
                            .setSymmetricKey(key)
                            .setStatus(MessagePartStatus.valueOf(msgPartStatus))
                    );
                }

            } while (cursor.moveToNext());
        }

        return result;
    }

    /**
     * Parses "3, 5" into [3, 5], trimming each entry. A null or empty string gives null, not an
     * empty list, and a non-numeric entry throws NumberFormatException.
     */
    public List<Long> csvStringToLongList(String raw) {
        if (!TextUtils.isEmpty(raw)) {
            String[] aux = raw.split(",");

            if (!ArrayUtils.isEmpty(aux)) {

                List<Long> mentions = new ArrayList<>();

                for (String a : aux) {
                    mentions.add(Long.parseLong(a.trim()));
                }

                return mentions;
            }
        }

        return null;
    }

    /**
     * Maps the current row of a conversations cursor without moving the cursor. A null text
     * becomes an empty string, and has_attachments is read back through MediaType.valueOf.
     */
    public Conversation cursorToConversationResult(android.database.Cursor cursor) {
        final int senderIdIndex = cursor.getColumnIndexOrThrow("sender_id");
        final int contactIdIndex = cursor.getColumnIndexOrThrow("contact_id");
        final int messageId = cursor.getColumnIndexOrThrow("msg_id");
        final int timestamp = cursor.getColumnIndexOrThrow("ts");
        final int text = cursor.getColumnIndexOrThrow("text");
        final int status = cursor.getColumnIndexOrThrow("status");
        final int hasAttachments = cursor.getColumnIndexOrThrow("has_attachments");
        final int keepIndex = cursor.getColumnIndexOrThrow("keep");
        final int hiddenIndex = cursor.getColumnIndexOrThrow("is_hidden");
        final int extraDataCol = cursor.getColumnIndexOrThrow("extra_data");


        Conversation conversation = new Conversation();
        conversation.setTs(cursor.getLong(timestamp));
        conversation.setDisplayText(StringUtils.orEmpty(cursor.getString(text)));
        conversation.setMsgId(cursor.getInt(messageId));
        conversation.setSenderId(cursor.getLong(senderIdIndex));
        conversation.setContactId(cursor.getLong(contactIdIndex));
        conversation.setStatus(cursor.getInt(status));

        int attachValue = cursor.getInt(hasAttachments);
        conversation.setMediaType(MediaType.valueOf(attachValue));
        int keep = cursor.getInt(keepIndex);
        conversation.setKeep(keep != 0);
        conversation.setHidden(cursor.getInt(hiddenIndex) != 0);

        // Extra raw data
        byte[] extraData = cursor instanceof MatrixCursor ? null : cursor.getBlob(extraDataCol);
        // Call info is decoded only for status 402. Bad data is logged and leaves the payload
        // null.
        if (!ArrayUtils.isEmpty(extraData) && conversation.getStatus() == 402) {

            Protos.Envelope.CallInfoPayload callInfoPayload = null;
            try {
                callInfoPayload = Protos.Envelope.CallInfoPayload.parseFrom(extraData);
            } catch (Exception e) {
                Timber.e(e, "Error processing extra data");
            }

            conversation.setCallInfoPayload(callInfoPayload);
        }

        return conversation;
    }

    /**
     * Uses a strict comparison, so messages stored exactly at ts are not counted.
     */
    public int countMessagesGreaterThanTs(SQLiteDatabase db, long ts) {
        return getCount(db, "SELECT * FROM messages WHERE ts > ?", new String[]{String.valueOf(ts)});
    }

    /**
     * Sets every part of the message back to NORMAL status and returns true when at least one part
     * row changed.
     */
    public boolean undeleteMessagePart(SQLiteDatabase db, int msgId, long ts) {
        ContentValues cv = new ContentValues();
        cv.put("status", MessagePartStatus.NORMAL.getNumber());

        return db.update("message_parts", cv, "msg_id= ? AND ts = ?", new String[]{String.valueOf(msgId), String.valueOf(ts)}) > 0;
    }

    /**
     * Moves an existing topic header forward to max(headerTs, finalTs) and returns that value. For
     * a header at 1000: finalTs 900 returns 1000 and changes nothing, while finalTs 1500 moves the
     * header and its parts to 1500 and returns 1500. With no header, a header message gets its own
     * finalTs back, and any other message causes the exception.
     */
    public long updateTopicMessageTs(SQLiteDatabase db, boolean isCaseHeader, long senderId, int topicId, long finalTs) throws OrphanedCaseMessageException {
        TopicHeaderInfo headerInfo = getTopicHeaderInfo(db, senderId, topicId);
        long currentCaseTs;

        if (headerInfo != null) {
            int headerMsgId = headerInfo.getMsgId();

            // Move the Topic Header ts forward so the case is listed as updated
            currentCaseTs = headerInfo.getTs();

            // max keeps the header from ever moving back in time when an older message arrives
            // late.
            finalTs = Math.max(currentCaseTs, finalTs);

            updateMessageTs(db, headerMsgId, currentCaseTs, finalTs);
        } else if (!isCaseHeader) {
            throw new OrphanedCaseMessageException("No case found for topic_id: " + topicId);
        }

        return finalTs;
    }

    /**
     * Matches on msg_id and ts only, without a contact filter.
     */
    public void deleteMessageParts(SQLiteDatabase db, long msgId, long ts) {
        db.delete("message_parts", "msg_id=? AND ts=?", new String[]{String.valueOf(msgId), String.valueOf(ts)});
    }

    /**
     * Writes the conversation summary for one contact. With updateOrInsert the row goes to
     * insertOrUpdate keyed on contact_id, which keeps one row per contact; otherwise insertOrThrow
     * raises SQLException if the insert fails.
     */
    public void insertConversation(SQLiteDatabase db, long senderColumn, long targetColumn, int statusColumn, int msgIdColumn, long tsColumn, Object textColumn, MediaType mediaColumn, boolean updateOrInsert, byte[] extraData) throws SQLException {

        // Any value that is not a String, including null, is stored as an empty string.
        String text = textColumn instanceof String ? (String) textColumn : "";

        ContentValues cv = new ContentValues();
        cv.put("sender_id", senderColumn);
        cv.put("contact_id", targetColumn);
        cv.put("text", text);
        cv.put("msg_id", msgIdColumn);
        cv.put("ts", tsColumn);
        // has_attachments holds the MediaType number, or 0 when there is no media.
        cv.put("has_attachments", mediaColumn != null ? mediaColumn.getNumber() : 0);
        cv.put("status", statusColumn);
        // Writing a summary always unhides it, so a conversation hidden by deleteConversation
        // becomes visible again with its next message.
        cv.put("is_hidden", 0);

        // Set extra data only with valid values...
        if (extraData != null && extraData.length > 0) {
            cv.put("extra_data", extraData);
        }

        String[] selectionArgs = new String[]{String.valueOf(targetColumn)};

        if (updateOrInsert) {
            insertOrUpdate(db, "conversations", cv, "contact_id=?", selectionArgs);
        } else {
            db.insertOrThrow("conversations", null, cv);
        }
    }

    /**
     * Returns the message with the given contact, msg_id and ts together with all its parts, or
     * null when there is none or the query fails.
     */
    public Message getMessage(SQLiteDatabase db, long contactId, int msgId, long ts) {

        Message msg = null;
        String query = "SELECT contact_id, sender_id, m.msg_id as msg_id , m.ts as ts, m.created_ts, text, title,"
                + " attch_grp_id, attch_symmetric_key, attch_type, attch_url, mp.url_hash, mp.name, mp.size,"
                + " mp.mime_type, topic_id, msg_flags, m.status as status_message, mp.status as status_messageparts, mentions, importance, extra_data,"
                + " quoted_msg_id, quoted_ts"
                + " FROM messages as m,"
                + " message_parts as mp "
                + " WHERE m.msg_id = mp.msg_id"
                + " AND m.ts = mp.ts"
                + " AND m.contact_id = ? "
                + " AND m.msg_id= ?"
                + " AND m.ts= ?";

        // Try-with-resources closes the cursor even when the conversion throws.
        try (Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(contactId), String.valueOf(msgId), String.valueOf(ts)})) {
            List<Message> result = cursorToMessagesResult(db, cursor);

            if (!CollectionUtils.isEmpty(result)) {
                msg = result.get(0);
            }
        } catch (Exception ex) {
            Timber.e(ex, "Error fetching message for contactId: %d, msgId: %d, ts: %d", contactId, msgId, ts);
        }

        return msg;
    }

    /**
     * Loads the header message of a topic, meaning a row of that contact and topic whose msg_flags
     * is not 0, with its parts. Errors are logged and give null.
     */
    public Message getTopicHeaderMessage(SQLiteDatabase db, long senderId, int topicId) {
        Message topicHeader = null;
        String query = "SELECT contact_id, sender_id, m.msg_id as msg_id , m.ts as ts, m.created_ts, text, title,"
                + " attch_grp_id, attch_symmetric_key, attch_type, attch_url, mp.url_hash, mp.name, mp.size,"
                + " mp.mime_type, topic_id, msg_flags, m.status as status_message, mp.status as status_messageparts, mentions, importance, extra_data,"
                + " quoted_msg_id, quoted_ts"
                + " FROM messages as m,"
                + " message_parts as mp "
                + " WHERE m.msg_id = mp.msg_id"
                + " AND m.ts = mp.ts"
                + " AND m.contact_id = ? "
                + " AND m.topic_id= ?"
                + " AND m.msg_flags IS NOT 0";

        try (Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(senderId), String.valueOf(topicId)})) {
            List<Message> result = cursorToMessagesResult(db, cursor);

            if (!CollectionUtils.isEmpty(result)) {
                topicHeader = result.get(0);
            }
        } catch (Exception ex) {
            Timber.e(ex, "Error fetching topic header message for contactId: %d, topicId: %d", senderId, topicId);
        }

        return topicHeader;
    }

    /**
     * Reads only the key and flags of a topic's header, without joining parts, for persistMessage
     * and updateTopicMessageTs.
     */
    public TopicHeaderInfo getTopicHeaderInfo(SQLiteDatabase db, long senderId, int topicId) {
        TopicHeaderInfo topicHeaderInfo = null;
        String query = "SELECT msg_id, ts, msg_flags FROM messages "
                + "WHERE contact_id = ? "
                + " AND topic_id= ?"
                + " AND msg_flags IS NOT 0";

        try (Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(senderId), String.valueOf(topicId)})) {

            // Only the first row is used, and with no ORDER BY, which header row comes first is
            // not fixed when a topic has several.
            if (cursor != null && cursor.moveToFirst()) {
                final int msgIdIndex = cursor.getColumnIndexOrThrow("msg_id");
                final int tsIndex = cursor.getColumnIndexOrThrow("ts");
                final int msgFlagsIndex = cursor.getColumnIndexOrThrow("msg_flags");

                int msgId = cursor.getInt(msgIdIndex);
                long ts = cursor.getLong(tsIndex);
                int msgFlags = cursor.getInt(msgFlagsIndex);

                topicHeaderInfo = new TopicHeaderInfo(senderId, topicId)
                        .setMsgId(msgId)
                        .setTs(ts)
                        .setMsgFlags(msgFlags);
            }
        } catch (Exception ex) {
            Timber.e(ex, "Error fetching topic header info for contactId: " + senderId + ", topicId: " + topicId);
        }

        return topicHeaderInfo;
    }

    /**
     * Replies are the topic's rows whose msg_flags is 0, so headers are not counted.
     */
    public int getTopicTotalReplies(SQLiteDatabase db, long senderId, int topicId) {
        String query = "SELECT count(*) FROM messages "
                + "WHERE contact_id = ? "
                + " AND topic_id= ?"
                + " AND msg_flags IS 0";

        return getSelectCount(db, query, new String[]{String.valueOf(senderId), String.valueOf(topicId)});
    }

    /**
     * Deletes one message in the same order as deleteMessagesFromContact: URL rows, then parts,
     * then the message. Both subqueries inner-join conversations, so URL and part rows are found
     * only when the contact has a conversation row.
     */
    public void deleteMessage(SQLiteDatabase db, long contactId, long ts, int msgId) {
        Timber.d("deleteMessage() contactId: " + contactId + ", msgId: " + msgId + ", ts: " + ts);

        // The argument order (ts, msg_id, contact_id) matches the placeholder order of all three
        // statements.
        String[] args = new String[]{String.valueOf(ts), String.valueOf(msgId), String.valueOf(contactId)};

        // Delete all attachment urls belonging to message parts of the given message
        String deleteAttachmentUrls =
                "DELETE FROM attachment_urls "
                        + "WHERE ROWID in ("
                        + "SELECT au.ROWID FROM attachment_urls au "
                        + "INNER JOIN message_parts mp ON (mp.url_hash = au.url_hash) "
                        + "INNER JOIN messages m ON (m.msg_id = mp.msg_id AND m.ts = mp.ts) "
                        + "INNER JOIN conversations c ON "
                        + "(c.contact_id = m.contact_id) "
                        + " WHERE m.ts = ? "
                        + "AND m.msg_id = ? "
                        + "AND m.contact_id = ?"
                        + ")";
        // Must run while the parts still exist, since the URL rows are reached through them.
        db.execSQL(deleteAttachmentUrls, args);

        // Delete all message part rows belonging to the given message
        String deleteParts =
                "DELETE FROM message_parts " +
                        "WHERE ROWID in " +
                        " (SELECT mp.ROWID FROM message_parts mp " +
                        "INNER JOIN messages m ON (m.msg_id = mp.msg_id AND m.ts = mp.ts) " +
                        " INNER JOIN conversations c ON (c.contact_id = m.contact_id) " +
                        " WHERE m.ts = ? " +
                        " AND m.msg_id = ? " +
                        " AND m.contact_id = ?" +
                        ")";

        db.execSQL(deleteParts, args);

        // Delete the message row
        db.execSQL("DELETE FROM messages WHERE ts = ? AND msg_id = ? AND contact_id = ?", args);
    }

    /**
     * Deletes messages older than ts for contacts whose conversation is not kept and whose contact
     * type is not 2, then rewrites each remaining old, visible, not-kept conversation summary as a
     * reminder placeholder. KEEP IS NOT 1 treats NULL as not kept, and because of the LEFT JOIN a
     * conversation without a contacts row also passes the type check.
     */
    public void purgeOldMessages(SQLiteDatabase db, Long ts) {

        // The same single argument serves every statement below, each of which has exactly one
        // placeholder.
        Object[] args = new Object[]{ts};

        // Delete all attachment urls belonging to message parts related to old conversations
        String deleteAttachmentUrls =
                "DELETE FROM attachment_urls " +
                        "WHERE ROWID in " +
                        " (SELECT au.ROWID FROM attachment_urls au " +
                        " INNER JOIN message_parts mp ON (mp.url_hash = au.url_hash) " +
                        " INNER JOIN messages m ON (m.msg_id = mp.msg_id AND m.ts = mp.ts) " +
                        " INNER JOIN conversations c ON (c.contact_id = m.contact_id) " +
                        " LEFT JOIN contacts ct ON (ct.contact_id = c.contact_id) " +
                        " WHERE m.ts < ? " +
                        "AND c.KEEP IS NOT 1 " +
                        "AND ct.type IS NOT 2" +
                        ")";
        // URL rows linked to old parts are deleted while those parts still exist to join through.
        db.execSQL(deleteAttachmentUrls, args);

        // Delete all URLs belonging to deleted attachments
        String deleteAttachmentUrls2 =
                "DELETE FROM attachment_urls " +
                        "WHERE ROWID IN " +
                        " (SELECT au.ROWID FROM attachment_urls au " +
                        " LEFT JOIN message_parts mp ON (mp.URL_HASH = au.URL_HASH) " +
                        " LEFT JOIN attachments a ON (a.ID = au.ID) " +
                        " WHERE mp.URL_HASH IS NULL " +
                        "AND a.ARCHIVED IS 0 " +
                        "AND a.TS < ?" +
                        ")";
        // Removes URL rows that no part references any more, but only when their attachments row
        // is not archived and older than ts. With the LEFT JOIN, a URL row with no attachments row
        // has a NULL ARCHIVED and is kept.
        db.execSQL(deleteAttachmentUrls2, args);

        // Delete all message part rows belonging to a conversation older than threshold date
        String deleteParts =
                "DELETE FROM message_parts " +
                        "WHERE ROWID in " +
                        " (SELECT mp.ROWID FROM message_parts mp " +
                        " INNER JOIN messages m ON (m.msg_id = mp.msg_id AND m.ts = mp.ts) " +
                        " INNER JOIN conversations c ON (c.contact_id = m.contact_id) " +
                        " LEFT JOIN contacts ct ON (ct.contact_id = c.contact_id) " +
                        " WHERE m.ts < ? " +
                        "AND c.KEEP IS NOT 1 " +
                        "AND ct.type IS NOT 2" +
                        ")";

        // Parts are deleted before messages, because the parts subquery finds its rows through the
        // messages table.
        db.execSQL(deleteParts, args);

        // Delete all messages belonging to a conversation older than threshold date
        String messageSql = "DELETE FROM messages " +
                "WHERE ROWID in " +
                " (" + "SELECT m.ROWID FROM messages m " +
                "INNER JOIN conversations c ON (c.contact_id = m.contact_id) " +
                " LEFT JOIN contacts ct ON (ct.contact_id = c.contact_id) " +
                " WHERE m.ts < ? " +
                "AND c.KEEP IS NOT 1 " +
                "AND ct.type IS NOT 2" +
                ")";

        // The messages go last, with the same conditions as the two statements before.
        db.execSQL(messageSql, args);

        // Find all the old conversations except the ones which were marked by the user with keep.
        Cursor cursor = null;
        try {
            // Hidden conversations are left out, so those deleted through deleteConversation keep
            // their label text.
            cursor = db.rawQuery("SELECT * FROM conversations c " +
                            " LEFT JOIN contacts ct ON (ct.contact_id = c.contact_id) " +
                            " WHERE c.ts < ? " +
                            "AND c.KEEP IS NOT 1 " +
                            "AND c.is_hidden IS NOT 1 " +
                            "AND ct.type IS NOT 2",
                    new String[]{String.valueOf(ts)});


            if (cursor != null && cursor.moveToFirst()) {
                // Insert a place holder conversation entry.
                String message = getContext().getString(R.string.ephemeral_reminder_message);

                do {
                    Conversation conversation = cursorToConversationResult(cursor);
                    // Each summary keeps its sender, contact and ts but gets status 200, a new msg
                    // id, no media and the reminder text.
                    insertConversation(db, conversation.getSenderId(), conversation.getContactId(), 200, generateMsgId(), conversation.getTs(), message, null, true, null);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Replaces the set of kept conversations: keep is cleared on every row, then set to 1 for the
     * given ids. Returns false if any statement fails, and rows already changed by then stay
     * changed.
     */
    public boolean saveKeptConversations(SQLiteDatabase database, long[] contactIds) {
        try {
            // With null or empty ids this leaves no conversation kept and still returns true.
            database.execSQL("UPDATE conversations SET keep = 0 ");
            List<Long> ids = new ArrayList<>();
            if (!ArrayUtils.isEmpty(contactIds)) {
                for (int i = 0; i < contactIds.length; i++) {
                    long contactId = contactIds[i];
                    ids.add(contactId);

                    // Ids are written in batches of 100 plus a final partial batch: 250 ids give
                    // updates at i = 99, 199 and 249, with 100, 100 and 50 ids.
                    if ((ids.size() % 100 == 0) || i == contactIds.length - 1) {
                        if (!CollectionUtils.isEmpty(ids)) {
                            String divider = "";
                            StringBuilder builder = new StringBuilder();
                            for (Long id : ids) {
                                builder.append(divider).append(id.longValue());
                                divider = ",";
                            }

                            database.execSQL("UPDATE conversations SET keep = 1 WHERE contact_id in (" + builder.toString() + ")");
                        }
                        ids = new ArrayList<>();
                    }
                }
            }

            return true;
        } catch (Exception ex) {
            Timber.e(ex, "error syncing kept conversations");
        }

        return false;
    }

    /**
     * Searches message parts for any non-empty filter term, optionally only within the given
     * contacts, and returns the matches newest first. If every term is empty no query runs and
     * null is returned, the same as after an error.
     */
    public List<Message> searchMessages(SQLiteDatabase db, long[] contactIds, String... filter) {

        Cursor cursor = null;
        List<Message> result = null;
        try {
            List<String> selectArgs = new ArrayList<>();

            // Adding extra % to use with LIKE clause.
            for (String str : filter) {
                if (!TextUtils.isEmpty(str)) {
                    // Accents are stripped and the term is wrapped for LIKE, so "café" becomes
                    // "%cafe%", to be compared with normalized_text.
                    String sanitizedInput = StringUtils.stripAccents(str);
                    selectArgs.add(String.format("%%%s%%", sanitizedInput));
                    selectArgs.add(String.format("%%%s%%", sanitizedInput));
                }
            }

            // 2 times the ? marks for both column selection
            if (selectArgs.size() > 0) {
                StringBuilder query = new StringBuilder()
                        .append("SELECT contact_id, sender_id, m.msg_id as msg_id , m.ts as ts, m.created_ts, text, title,"
                                + " attch_grp_id, attch_symmetric_key, attch_type, attch_url, mp.url_hash, mp.name, mp.size,"
                                + " mp.mime_type, topic_id, msg_flags, m.status as status_message, mp.status as status_messageparts, mentions, importance, extra_data,"
                                + " quoted_msg_id, quoted_ts"
                                + " FROM messages as m, message_parts as mp "
                                + "  WHERE m.msg_id = mp.msg_id");
                query.append(" AND m.ts = mp.ts");

                // Contact ids are appended as literals and ORed together.
                if (!ArrayUtils.isEmpty(contactIds)) {
                    query.append(" AND (");

                    String divider = "";
                    // search in specific conversation
                    for (long contactId : contactIds) {
                        query.append(divider).append("m.").append("contact_id").append("=").append(contactId);
                        divider = " OR ";
                    }

                    query.append(" )");
                }

                StringBuilder filteredQuery = new StringBuilder();
                String divider = "";
                for (int i = 0; i < selectArgs.size(); i++) {
                    filteredQuery.append(divider);
                    filteredQuery.append("mp.normalized_text LIKE ? ");
                    filteredQuery.append(" OR title LIKE ? ");
                    divider = " OR ";
                }

                query.append(" AND (" + filteredQuery.toString() + ")");
                query.append(" ORDER BY ts DESC");

                // Placeholders are filled in list order.
                cursor = db.rawQuery(query.toString(), selectArgs.toArray(new String[0]));
                result = cursorToMessagesResult(db, cursor);
            }
        } catch (Exception ex) {
            Timber.e(ex, "error searching messages...filter: %s", filter != null ? Arrays.toString(filter) : filter);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Builds a map from contact id to unread badge count. Messages with status 2 not sent by the
     * current user are counted one by one outside topics, and each topic with such a message adds
     * 1. A contact with 3 unread plain messages and unread messages in 2 topics gets 5. Errors are
     * logged and return whatever was collected up to that point.
     */
    public Map<Long, Integer> retrieveUnreadMessagesMap(SQLiteDatabase db) {
        Map<Long, Integer> result = new LinkedHashMap<>();
        Cursor cursor = null;
        try {
            long userId = getUserId();

            cursor = db.rawQuery("SELECT count(status) as count, contact_id FROM messages WHERE "
                    + "status = 2 "
                    + "AND sender_id IS NOT  " + userId + " "
                    + "AND topic_id IS NULL  GROUP BY contact_id", null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        final int contactIdIndex = cursor.getColumnIndexOrThrow("contact_id");
                        final int messageCounts = cursor.getColumnIndexOrThrow("count");

                        long contactId = cursor.getLong(contactIdIndex);
                        int count = cursor.getInt(messageCounts);

                        result.put(contactId, count);

                    } while (cursor.moveToNext());
                }
                // The first cursor is closed here because the variable is reused; finally closes
                // only the second one.
                cursor.close();
            }

            //CASES COUNT
            cursor = db.rawQuery("SELECT count(cases.topic_id) as count, cases.contact_id FROM  (SELECT DISTINCT m.topic_id, m.contact_id FROM messages m WHERE "
                    + "status = 2 "
                    + "AND sender_id IS NOT  " + userId + " "
                    + "AND topic_id IS NOT NULL ) as cases "
                    + "GROUP BY contact_id", null);

            if (cursor != null) {

                if (cursor.moveToFirst()) {

                    do {
                        final int contactIdIndex = cursor.getColumnIndexOrThrow("contact_id");
                        final int caseCountIndex = cursor.getColumnIndexOrThrow("count");


                        long contactId = cursor.getLong(contactIdIndex);
                        int count = cursor.getInt(caseCountIndex);


                        // Topic counts are added to any plain-message count already stored, and
                        // contacts that only have unread topics are added to the map.
                        Integer msgsV = result.get(contactId);
                        result.put(contactId, count + (msgsV != null ? msgsV : 0));

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception ex) {
            Timber.e(ex, "error retrieving unread messages count by conversation");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Returns unread messages (status 2, not sent by the current user), newest first. With a
     * contact and no topic it returns non-topic messages plus headers; with a topic it returns
     * only that topic; with neither, every contact and topic is included. A ts above 0 keeps only
     * rows at or after ts.
     */
    public List<Message> retrieveUnreadMessages(SQLiteDatabase db, Long contactId, Integer topicId, long ts) {

        Cursor cursor = null;
        List<Message> result = null;
        try {

            StringBuilder query = new StringBuilder()
                    .append("SELECT contact_id, sender_id, m.msg_id as msg_id , m.ts as ts, m.created_ts, text, title,"
                            + " attch_grp_id, attch_symmetric_key, attch_type, attch_url, mp.url_hash, mp.name, mp.size,"
                            + " mp.mime_type, topic_id, msg_flags, m.status as status_message, mp.status as status_messageparts, mentions, importance, extra_data,"
                            + " quoted_msg_id, quoted_ts"
                            + " FROM messages as m,"
                            + " message_parts as mp "
                            + " WHERE m.msg_id = mp.msg_id");
            query.append(" AND m.ts = mp.ts");
            query.append(" AND m.status = 2");
            query.append(" AND m.sender_id IS NOT  " + String.valueOf(getUserId()));

            if (contactId != null) {
                // SQLite accepts == as equality.
                query.append(" AND m.contact_id == " + contactId);
            }

            if (topicId == null) {
                if (contactId != null) {
                    query.append(" AND (m.topic_id IS NULL OR m.msg_flags > 0)");
                }
            } else {
                query.append(" AND m.topic_id = " + topicId);
            }

            if (ts > 0) {
                query.append(" AND m.ts >= " + ts);
            }

            query.append(" ORDER BY m.ts DESC");

            Timber.d("sqlQuery for unreadMessages: " + query);


            cursor = db.rawQuery(query.toString(), null);

            printCursor("UNREAD MESSAGES", cursor);

            // cursorToMessagesResult begins with moveToFirst, so where printCursor leaves the
            // cursor does not matter.
            result = cursorToMessagesResult(db, cursor);

        } catch (Exception ex) {
            Timber.e(ex, "error collecting unread messages");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        Timber.d("retrieveUnreadMessages(" + contactId + ", " + topicId + "," + ts + ") ended with " + CollectionUtils.sizeOf(result) + " unread messages");
        return result;
    }

    /**
     * Looks up one message by msg_id and ts, optionally limited to a contact, and returns the
     * first grouped result or null.
     */
    public Message retrieveMessage(SQLiteDatabase db, Long contactId, int msgId, long ts) {

        Cursor cursor = null;
        List<Message> result = null;
        try {

            StringBuilder query = new StringBuilder()
                    .append("SELECT contact_id, sender_id, m.msg_id as msg_id , m.ts as ts, m.created_ts, text, title,"
                            + " attch_grp_id, attch_symmetric_key, attch_type, attch_url, mp.url_hash, mp.name, mp.size,"
                            + " mp.mime_type, topic_id, msg_flags, m.status as status_message, mp.status as status_messageparts, mentions, importance, extra_data,"
                            + " quoted_msg_id, quoted_ts"
                            + " FROM messages as m,"
                            + " message_parts as mp "
                            + " WHERE m.msg_id = mp.msg_id");
            query.append(" AND m.ts = mp.ts");
            query.append(" AND m.msg_id = " + msgId);
            query.append(" AND m.ts = " + ts);

            if (contactId != null) {
                query.append(" AND m.contact_id = " + contactId);
            }

            query.append(" ORDER BY ts DESC");

            cursor = db.rawQuery(query.toString(), null);

            printCursor("chat:" + contactId, cursor);


            result = cursorToMessagesResult(db, cursor);

        } catch (Exception ex) {
            Timber.e(ex, "error retrieving message for contactId: " + contactId + ", msgId: " + msgId + ", ts: " + ts);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        Message message = CollectionUtils.isEmpty(result) ? null : result.get(0);
        Timber.d("retrieveMessage(" + contactId + ", " + msgId + ", " + ts + ") ended with " + message);
        return message;
    }

    /**
     * Moves a message from one ts to another in both messages and message_parts, so the two tables
     * still join on (msg_id, ts). Updating only messages would leave the parts under the old ts
     * and the read queries would no longer find the message. The return value counts only the
     * changed messages rows.
     */
    public int updateMessageTs(SQLiteDatabase db, int msgId, long currentCaseTs, long finalTs) {
        String strContactIds = String.valueOf(msgId);

        String query = "msg_id= ? AND ts = ? ";
        String[] args = new String[]{strContactIds, String.valueOf(currentCaseTs)};

        ContentValues cv = new ContentValues();
        cv.put("ts", finalTs);

        int result = db.update("messages", cv, query, args);
        // Keep the message parts in sync with the message
        db.update("message_parts", cv, query, args);

        return result;
    }

    /**
     * Marks a message as status 5 and replaces its parts with one empty part, then deletes the URL
     * rows of its attachments by hash. Nothing changes when no message matches the contact, msg_id
     * and ts.
     */
    public void markMessageAsDeleted(SQLiteDatabase db, long senderId, int msgId, long ts) {

        // The message is read before its parts are deleted, because the attachment URLs needed for
        // the cleanup come from those parts.
        Message msg = getMessage(db, senderId, msgId, ts);
        String[] args = new String[]{String.valueOf(msgId), String.valueOf(ts), String.valueOf(senderId)};
        ContentValues cv = new ContentValues();
        cv.put("status", 5);


        int update = db.update("messages", cv, "msg_id= ? AND ts= ? AND contact_id = ?", args);
        if (update > 0) {
            deleteMessageParts(db, msgId, ts);

            // The empty part keeps the message visible to the joined read queries, as in
            // persistMessage.
            db.insertOrThrow("message_parts", null, newMsgPartsContentValues(msgId, ts));

            List<AttachmentFile> mediaFiles = CollectionUtils.orEmpty(msg != null ? msg.getAttachmentFiles() : null);
            for (AttachmentFile attachmentFile : mediaFiles) {
                if (!ArrayUtils.isEmpty(attachmentFile.getUrls())) {
                    // Each attachment's URL rows are deleted by the hash of its URLs, which is the
                    // url_hash written when the part was inserted.
                    int deleted = db.delete("attachment_urls", "url_hash = '" + AttachmentUtils.hashUrls(attachmentFile.getUrls()) + "'", null);
                    Timber.d("markMessageAsDeleted()... ATTACHMENT_URLS delete count: %d", deleted);
                }
            }
        }
    }

    /**
     * Sets a message's status and, only if a messages row changed, applies the same values and
     * WHERE clause to the conversations table. A ts or contactId of 0 or less drops that
     * condition, so the match can rest on msg_id alone. Returns true only when a messages row was
     * updated.
     */
    public boolean updateMessageStatus(SQLiteDatabase db, long contactId, int msgId, long ts, int targetStatus, boolean greaterThanTargetStatus) {

        ContentValues cv = new ContentValues();
        cv.put("status", targetStatus);

        String query = "msg_id = " + msgId;
        // With the flag set the status only rises: for target 3, a row at 2 is updated and a row
        // at 4 is not.
        if (greaterThanTargetStatus) {
            query += " AND status < " + String.valueOf(targetStatus);
        }

        if (ts > 0) {
            query += " AND ts = " + ts;
        }

        if (contactId > 0) {
            query += " AND contact_id = " + contactId;
        }

        int result = db.update("messages", cv, query, null);

        if (result > 0) {
            // The conversations row carries msg_id, ts and contact_id too, so its status changes
            // only while it still points to this message.
            db.update("conversations", cv, query, null);
            return true;
        }

        return false;
    }

    /**
     * Rebuilds a contact's conversation summary from its newest stored message, or sets it to the
     * empty label when no messages are left. It goes through retrieveMessages with limit 1, so
     * only the first part row of the newest message is seen, and a null result from a failed query
     * is handled like no messages.
     */
    public void resyncLastConversationMessage(SQLiteDatabase db, long targetId) {

        //Retrieves the last messages
        List<Message> messages = retrieveMessages(db, targetId, 1, null);
        ContentValues cv = new ContentValues();
        cv.put("contact_id", targetId);

        // The conversation entry shows the last message's text
        // and the type of its first attachment.
        String text;
        // These defaults remain for a contact without messages: sender, msg id and status become
        // -1 and no media is set.
        int attachments = 0;
        int status = -1;
        long sender = -1;
        int messageId = -1;
        long ts = -1;
        Resources resources = getContext().getResources();

        if (!CollectionUtils.isEmpty(messages)) {
            Message msg = messages.get(0);
            status = msg.getStatus();
            sender = msg.getSenderId();
            messageId = msg.getMsgId();
            ts = msg.getTs();

            // Deleted or deleting messages show the placeholder text instead of their content.
            if (msg.getStatus() == Message.STATUS_DELETED || msg.getStatus() == Message.STATUS_DELETING) {
                text = LanvovoUtils.getDeletedMessagePlaceHolderText(resources, msg, getUserId());
            } else {
                text = msg.getText();
                // Headers show the topic id as text and are marked with MediaType.CASE, like the
                // summaries persistMessage writes for topics.
                if (msg.isTopicHeader()) {
                    attachments = MediaType.CASE.getNumber();
                    text = String.valueOf(msg.getTopicId());
                } else if (!CollectionUtils.isEmpty(msg.getAttachmentFiles())) {
                    // If has more parts, take the first one.
                    attachments = msg.getAttachmentFiles().get(0).getType().getNumber();
                }
            }
        } else {
            // The label matches the one deleteConversation writes.
            text = resources.getString(R.string.empty_group_conversations_label);
        }

        cv.put("sender_id", sender);
        cv.put("text", text);
        cv.put("msg_id", messageId);
        // ts is written only when a message exists, so an emptied conversation keeps its previous
        // ts and ordering.
        if (!CollectionUtils.isEmpty(messages)) {
            cv.put("ts", ts);
        }
        cv.put("has_attachments", attachments);
        cv.put("status", status);

        Timber.d("resyncing conversation entry for: %d", targetId);

        // Stored with BaseDao.insertOrUpdate keyed on contact_id, the same key insertConversation
        // uses.
        insertOrUpdate(db, "conversations", cv, "contact_id=?", new String[]{String.valueOf(targetId)});
    }

}
