/*
 * Stores and reads chat data in a SQLCipher database: messages, their message_parts rows (one per
 * text or attachment), conversations rows keyed by contact for the conversation list,
 * chat_reactions and attachment_urls. persistMessage settles topic header timestamps, replaces
 * parts, upserts the messages row, then the conversations row. Reads join messages with
 * message_parts on msg_id and ts, so a message shows only while a part row shares its key.
 * Timestamp moves therefore update both tables, and deletions remove attachment_urls, then parts,
 * then messages, because each is found by joining the next. Callers pass the database; only
 * markConversationAsSynced opens its own transaction.
 */
package com.lanvovo.android.persistence.db.dao

import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.text.TextUtils
import com.google.protobuf.GeneratedMessageLite
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.Conversation
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.data.model.TopicInfo
import com.lanvovo.android.chat.data.model.conversationMediaType
import com.lanvovo.android.chat.data.model.getExtraData
import com.lanvovo.android.chat.data.model.toMediaType
import com.lanvovo.android.contacts.data.model.GroupParticipant
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.model.GroupParticipantStatus
import com.lanvovo.android.model.Reaction
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.media.getDatabaseFriendlyName
import com.lanvovo.android.persistence.db.dao.util.MessagesQueryFilter
import com.lanvovo.android.persistence.db.util.ConversationCursorRowReaderCallback
import com.lanvovo.android.persistence.db.util.toMessagesResult
import com.lanvovo.android.persistence.db.util.toReactionResult
import com.lanvovo.android.protocol.util.PayloadUtils
import com.lanvovo.android.protocol.util.ProtoUtils
import com.lanvovo.android.util.AttachmentUtils
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.android.util.LanvovoUtils
import com.lanvovo.android.util.StringUtils
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.Protos
import java.util.Arrays
import javax.inject.Inject
import net.sqlcipher.database.SQLiteDatabase
import timber.log.Timber

/**
 * Needs a non-null context, since the !! throws NullPointerException at construction otherwise.
 * Methods take the database handle as a parameter, so the DAO keeps no per-call state of its own.
 */
open class ConversationDao @Inject constructor(context: Context?) : BaseDao(context!!) {

    companion object {

        @JvmField
        val conversationCursorRowReaderCallback = ConversationCursorRowReaderCallback()

        /**
         * Fills the text columns of a part row. The text must be non-null (the !! throws
         * otherwise) and at most 50000 characters; 50001 characters throws RuntimeException before
         * any column is set, which aborts the caller's insert.
         */
        fun configureTextPart(partValues: ContentValues, text: String?) {
            // texts longer than 50000 characters are rejected
            if (text!!.length > 50000) {
                throw RuntimeException("Text message exceeded the max text limit")
            }
            partValues.put("text", text)
            // normalized_text is the column searchMessages matches its LIKE patterns against, so
            // both text columns are written together.
            partValues.put("normalized_text", StringUtils.normalizeText(text))
        }

        /**
         * Base values for every message_parts row: msg_id and ts are the key that all read queries
         * join to the messages row, so a part built with other values would never be read with its
         * message.
         */
        fun newMsgPartsContentValues(msgId: Int, ts: Long): ContentValues = ContentValues().apply {
            put("msg_id", msgId)
            put("ts", ts)
        }
    }

    /**
     * Looked up from the Hilt entry point on every access; cursorToConversationsResult and
     * purgeOldMessages copy it to a local before their loops.
     */
    val contactControl: ContactControl
        get() = hiltEntryPoint.contactControl()

    /**
     * Source of msg_id values for rows this class creates on its own; purgeOldMessages uses it for
     * the reminder conversation entries.
     */
    open fun generateMsgId(): Int = LanvovoUtils.generateMsgId()


    // Returns Message or content and attributes
    open fun searchMessages(
            readableDatabase: SQLiteDatabase,
            contactIds: LongArray?,
            vararg filter: String
    ): List<Message> {
        // Substring search over part text and title, newest first. Each non-empty filter is
        // accent-stripped and wrapped as a LIKE pattern; with contact ids, only those
        // conversations are searched. Any exception is logged and the list gathered so far,
        // normally empty, is returned; the cursor is closed in finally either way.
        var cursor: Cursor? = null
        val messagesList = ArrayList<Message>()
        val filterParms = ArrayList<String>()
        try {
            for (currentFilter in filter) {
                // Empty filters add nothing; if every filter is empty no query runs and the empty
                // list is returned.
                if (!TextUtils.isEmpty(currentFilter)) {
                    val sanitizedSearchText = StringUtils.stripAccents(currentFilter)
                    // In String.format %% is a literal percent sign, so a stripped filter ab
                    // becomes %ab%, which matches ab anywhere in the column.
                    filterParms.add(String.format("%%%s%%", sanitizedSearchText))

                    // add this twice, one for searching the text and the other for searching the title
                    filterParms.add(String.format("%%%s%%", sanitizedSearchText))
                }
            }
            if (filterParms.size > 0) {
                val sqlQuery = StringBuilder(
                        ("SELECT contact_id, sender_id, m.msg_id as msg_id , m.ts as ts, m.created_ts, "
                                +
                                "text, title, attch_grp_id, attch_symmetric_key, attch_type, "
                                +
                                "attch_url, mp.url_hash, mp.name, mp.size, mp.mime_type, "
                                +
                                "topic_id, msg_flags, m.status as status_message, mp.status as status_messageparts, mentions, importance, "
                                + "extra_data, " + "quoted_msg_id, quoted_ts"
                                +
                                " FROM messages as m, message_parts" +
                                " as mp" +
                                " " +
                                " " +
                                " WHERE m.msg_id = mp.msg_id" +
                                " AND m.ts = mp.ts"
                        )
                )
                // Contact ids are appended as numbers into one OR group; ids 4 and 9 give AND
                // (m.contact_id=4 OR m.contact_id=9 ). A null or empty array keeps the search
                // across all contacts.
                if (contactIds != null && contactIds!!.isNotEmpty()) {
                    sqlQuery.append(" AND (")
                    var orOperator = ""
                    for (currentContactId in contactIds) {
                        sqlQuery.append(orOperator)
                        sqlQuery.append("m.")
                            .append("contact_id")
                            .append("=").append(currentContactId)
                        orOperator = " OR "
                    }
                    sqlQuery.append(" )")
                }
                val sqlFilterTextQuery = StringBuilder()
                var orOperator = ""
                (filterParms).forEach {
                    sqlFilterTextQuery.append(orOperator).append("mp.normalized_text")
                            .append(" LIKE ? ")
                            .append(" OR title LIKE ? ");
                    orOperator = " OR ";
                }
                // The text conditions are wrapped in parentheses so their ORs stay inside the AND
                // chain of the join and contact conditions.
                sqlQuery.append(" AND ($sqlFilterTextQuery)").append(" ORDER BY ts DESC")
                cursor = readableDatabase.rawQuery(sqlQuery.toString(),
                        filterParms.toTypedArray())
                if (cursor != null) {
                    messagesList.addAll(cursor.toMessagesResult())
                }
            }
        } catch (e: Exception) {
            // The caller cannot tell a failed search from one with no matches; both return an
            // empty list.
            Timber.e(e, "error searching messages...filter: %s",
                    Arrays.toString(filter))
        } finally {
            cursor?.close()
        }
        return messagesList

    }

    /**
     * Lists conversations newest first, optionally limited by contact type and contact status, and
     * fills group and unread data through cursorToConversationsResult. Exceptions are not caught
     * here; the cursor is closed either way.
     */
    open fun getConversations(
            readableDatabase: SQLiteDatabase,
            contactTypes: List<ContactsProto.ContactList.Contact.ContactType>?,
            contactStatuses: List<ContactsProto.ContactList.Contact.ContactStatus?>?
    ): List<Conversation> {
        var cursor: net.sqlcipher.Cursor? = null
        try {
            var contactTypeFragment = ""
            val cursorSelect = StringBuilder("SELECT c.* FROM conversations c ")
            // LEFT JOIN keeps conversations without a contacts row, but once a type or status
            // filter is added those rows have NULL ct columns and no equality matches them.
            cursorSelect.append(" LEFT JOIN contacts ct ON (ct.contact_id= c.contact_id) ")
            if (contactTypes?.isNotEmpty() == true) {
                val builder = StringBuilder()
                var orOperator = ""
                for (contactType in contactTypes) {
                    builder.run {
                        append(orOperator)
                        // Enum values are compared by their protobuf number, appended straight
                        // into the SQL text.
                        append("ct.").append("type").append("=").append(contactType.number)
                        orOperator = " OR "
                    }
                }
                contactTypeFragment = "($builder)"
            }
            // Status values are ORed the same way; a null element in the list fails on the !!
            // below.
            if (contactStatuses != null && contactStatuses.isNotEmpty()) {
                val builder = StringBuilder()
                var orOperator = ""
                for (status in contactStatuses) {
                    builder.run {
                        append(orOperator)
                        append("ct.").append("contact_status").append("=")
                            .append(status!!.number)
                        orOperator = " OR "
                    }
                }
                // Type and status groups are ANDed. With types numbered 1 and 3 and one status
                // numbered 0 the clause is (ct.type=1 OR ct.type=3) AND (ct.contact_status=0);
                // either group alone is used as is, and with neither no WHERE is added.
                if (!TextUtils.isEmpty(contactTypeFragment)) {
                    contactTypeFragment += " AND "
                }
                contactTypeFragment += "($builder)"
            }
            if (!TextUtils.isEmpty(contactTypeFragment)) {
                cursorSelect.append(" WHERE ").append(contactTypeFragment)
            }
            val sqlQuery = StringBuilder(cursorSelect)
            sqlQuery.append(" ORDER BY ts DESC")
            cursor = readableDatabase.rawQuery(sqlQuery.toString(), null)
            // The list is built before finally closes the cursor, so nothing returned still
            // depends on it.
            return cursorToConversationsResult(readableDatabase, cursor)
        } finally {
            cursor?.close()
        }
    }

    /**
     * Maps each row to a Conversation and adds to it: group conversations get participant counts
     * and pending join ids, and every conversation gets its unread count. A null or empty cursor
     * returns an empty list without loading the two maps.
     */
    open fun cursorToConversationsResult(
            readableDatabase: SQLiteDatabase,
            cursor: net.sqlcipher.Cursor?
    ): List<Conversation> {
        val results = ArrayList<Conversation>()
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                // The unread map and the group participant map are each loaded once per call and
                // then looked up per row, instead of one query per conversation.
                val userControl = contactControl
                val cachedMessagesMap: Map<Long?, Int?> = retrieveUnreadMessagesMap(readableDatabase)
                val groupParticipants: Map<Long, List<GroupParticipant>> = userControl
                    .retrieveGroupParticipantsMap()
                do {
                    val conversation = cursorToConversationResult(cursor)
                    val contactId: Long = conversation.contactId
                    val isGroup = userControl.isGroupContact(contactId)
                    if (isGroup) {
                        val participantsFromDB = groupParticipants[contactId]
                        val pendingUserIds: MutableList<Long> = ArrayList()
                        var count = 0
                        if (!participantsFromDB.isNullOrEmpty()) {
                            for (participant in participantsFromDB) {
                                // Participants in PLEDGE status are collected as join requests and
                                // not counted. For five participants of which two are PLEDGE,
                                // participantsCount is 3 and joinRequestContactIds holds the two
                                // ids; a group missing from the map gets 0 and an empty list.
                                if (participant!!.groupParticipantStatus == GroupParticipantStatus.PLEDGE) {
                                    pendingUserIds.add(participant.participantId)
                                } else {
                                    count++
                                }
                            }
                        }
                        conversation.participantsCount = count
                        conversation.joinRequestContactIds = pendingUserIds
                    }
                    // Contacts absent from the unread map keep whatever unreadMessagesCount the
                    // row reader set.
                    val unreadCount = cachedMessagesMap[contactId]
                    if (unreadCount != null) {
                        conversation.unreadMessagesCount = unreadCount
                    }
                    results.add(conversation)
                } while (cursor.moveToNext())
            }
        }
        return results
    }


    // Inserts new Message of content and attributes
    open fun persistMessage(
            database: SQLiteDatabase,
            msgId: Int,
            ts: Long,
            contactId: Long,
            senderId: Long,
            topicId: Int,
            title: String,
            parts: List<Protos.ContentMessage.Part>?,
            type: Int,
            mentions: LongArray?,
            quotedMessage: Protos.Envelope.AffectedMessage?,
            importance: Protos.Envelope.Notification.Importance,
            contentMsgFlags: Int,
            extraData: ByteArray?
    ): Message {
        // Stores one incoming message and refreshes its conversation entry in this order: resolve
        // the timestamp for topic messages, parse extra data, replace the part rows, upsert the
        // messages row, upsert the conversations row. resolvedTs becomes the stored ts while the
        // received ts is kept as created_ts. A topic reply with no header throws
        // OrphanedCaseMessageException before anything is written; database errors from
        // insertOrThrow propagate.
        var updatedTitle = title
        var type = type
        var resolvedTs = ts

        // RESOLVING TOPIC ID OF MESSAGE
        val resolvedTopicId = topicId
        // Queries in this class treat a row with non-zero msg_flags in a topic as its header and a
        // row with msg_flags 0 as a reply.
        val isTopicHeader = Message.isTopicHeader(contentMsgFlags)
        val isTopic = resolvedTopicId > 0

        if (isTopic) {
            // this means is a topic reply/header. In case of header, we want to make sure there is
            // ONLY ONE such header...so first delete any existing header message.
            val topicInfo = getTopicHeaderInfo(database, contactId, resolvedTopicId)

            // The same header is delivered again (or the case was updated), so the existing one
            // is deleted from db and its timestamp is reused.
            if (topicInfo != null && isTopicHeader && (topicInfo.msgId == msgId || topicInfo.msgFlags == Message.MSG_FLAGS_PLACEHOLDER_TOPIC_HEADER)) {
                Timber.d("Delete existing Topic Header message")
                // The old header row is removed before the new one is stored, so
                // updateTopicMessageTs below finds no header and the new header simply keeps the
                // old timestamp.
                deleteMessage(database, contactId, topicInfo.ts, topicInfo.msgId)
                resolvedTs = topicInfo.ts
            }
            // For a reply this moves the existing header to the later of its ts and the reply's
            // ts, and throws when no header exists; for a header with no stored header it returns
            // resolvedTs unchanged.
            val finalTs = updateTopicMessageTs(
                database, isTopicHeader,
                contactId, resolvedTopicId, resolvedTs
            )
            // Only a header takes the returned ts; a reply keeps its own, since only the header
            // row was moved. Example: a reply at 1200 with a header at 1000 moves the header to
            // 1200 and the reply is stored at 1200.
            if (isTopicHeader) {
                resolvedTs = finalTs
            }
        }
        var orphanPayload = false
        var payload: GeneratedMessageLite<*, *>? = null
        // Non-empty extra data is parsed by type: type 402 as call info, anything else as rich
        // bubble data. A parse that yields null marks the payload orphaned, and then the messages
        // row stores NULL extra_data.
        if (extraData != null && extraData.isNotEmpty()) {
            if (type == 402) {
                payload = ProtoUtils.toCallInfoPayload(extraData)
            } else {
                payload = ProtoUtils.toRichBubbleData(extraData)
            }
            orphanPayload = payload == null
        }

        // preprocessParts receives both the parts and the parsed payload; its result decides
        // whether any part rows are written.
        val preprocessedParts = PayloadUtils.preprocessParts(parts, payload)
        var attachmentDetails: Triple<String?, AttachmentsProto.Attachment.Type?, Int>? = null
        if (!preprocessedParts.isNullOrEmpty()) {

            // replace any parts already stored for this message
            deleteMessageParts(database, msgId.toLong(), resolvedTs)
            // Returns the content text, the first mapped attachment type and the possibly changed
            // message type, or null when no row was written, for example when every part had empty
            // text and no attachments.
            attachmentDetails = insertMessageParts(
                    database, msgId, resolvedTs, preprocessedParts,
                    type)
        }

        var content = ""
        var attachmentType: AttachmentsProto.Attachment.Type? = null
        // The message type can change here, for instance to 500 when an attachment type could not
        // be mapped.
        if (attachmentDetails != null) {
            content = attachmentDetails.first ?: ""
            attachmentType = attachmentDetails.second
            type = attachmentDetails.third
        } else if (type == 5) {
            // deleted message without parts: insert an empty part which is used to update the
            // conversation list entry.
            database.insertOrThrow(
                "message_parts",
                null,
                newMsgPartsContentValues(msgId, resolvedTs)
            )
        } else {
            // Empty message
            val partValues = newMsgPartsContentValues(msgId, resolvedTs)
            if (isTopicHeader) {
                content = context.getText(R.string.missing_cases_placeholder_message).toString()
            } else {
                // so, we are most likely a new unsupported message type that doesnt follow with
                // the parts concept. let us store it as invalid type for future upgrades to use
                type = 500
                // A header without parts gets the placeholder text and keeps its type; any other
                // message without parts is stored as type 500 with the invalid-attachment text.
                content = context.getText(R.string.invalid_attachment_type).toString()
            }
            // insert a part here as well so that the conversation list shows the
            // place holder text
            configureTextPart(partValues, content)
            // Without this row the message would drop out of every query that joins message_parts.
            database.insertOrThrow("message_parts", null, partValues)
        }
        // The stored ts is resolvedTs and created_ts is the ts received, so the two differ for
        // topic headers whose timestamp was moved.
        insertMessage(
                database, senderId, contactId, type, msgId, resolvedTs,
            ts, resolvedTopicId, title, mentions, quotedMessage, importance,
                contentMsgFlags, if (orphanPayload) null else extraData
        )
        // For topics the conversation text is the topic id, plus the title after a colon when one
        // exists: topic 12 with title Fever gives 12: Fever, and with an empty title just 12.
        // Other messages use the part content.
        updatedTitle = if (isTopic) {
            // titles are only used for topic based messages
            "$resolvedTopicId" + if (TextUtils.isEmpty(title)) "" else ": " + title
        } else {
            content
        }
        // Type 5 replaces the text with the deleted-message placeholder, built from whether the
        // sender is the current user and whether this is a header. Topic messages are listed as
        // CASE media, others by their mapped attachment type or none.
        insertConversation(
                database, senderId, contactId, type, msgId,
                resolvedTs, if (type == 5) LanvovoUtils.getDeletedMessagePlaceHolderText(
                context.resources,
                senderId == userId,
                isTopicHeader
            ) else updatedTitle, if (isTopic) Conversation.MediaType.CASE else if (attachmentType == null) null else (
                attachmentType.toMediaType()
            ),
            true, extraData
        )
        // The quoted reference is copied out only to fill the returned Message; insertMessage has
        // already stored it.
        var quotedMsgId: Int? = null
        var quotedmsgTs: Long? = null
        quotedMessage?.let {
            quotedMsgId = quotedMessage.msgId
            quotedmsgTs = quotedMessage.ts
        }

        // The returned Message reflects what was written: resolvedTs, the received ts, and a null
        // topic for topic id 0.
        return Message(
                type, senderId, contactId, content, title, msgId,
                resolvedTs, ts, if (resolvedTopicId != 0) resolvedTopicId else null,
                null, false, null, importance,
                quotedMsgId, quotedmsgTs, null, null, null
        )
    }

    /**
     * Writes one message_parts row per text part and one per attachment, all under the given msgId
     * and ts, and reports the last content text, the first mapped attachment type and the message
     * type. Returns null when no row was inserted, which makes persistMessage fall back to its
     * placeholder rows.
     */
    fun insertMessageParts(
        database: SQLiteDatabase?,
        msgId: Int,
        ts: Long,
        parts: List<Protos.ContentMessage.Part>,
        type: Int
    ): Triple<String?, AttachmentsProto.Attachment.Type?, Int>? {
        var content: String? = null
        var attachmentType: AttachmentsProto.Attachment.Type? = null
        var attachmentCount = 0
        var messageType = type
        for (part in parts) {
            // content is overwritten by every part, so the value reported is the text of the last
            // part processed; for parts [text hi, attachment] it ends as the attachment part's
            // text.
            content = part.text
            // this is a text message
            if (!TextUtils.isEmpty(content)) {
                val partValues = newMsgPartsContentValues(msgId, ts)
                configureTextPart(partValues, content)
                // Each non-empty text part becomes its own row, so a message with two text parts
                // has two rows sharing msg_id and ts.
                database!!.insertOrThrow("message_parts", null, partValues)
                attachmentCount++
            } else {
                // most likely this is an attachment message
                val attachment = part.attachment
                if (attachment != null) {
                    val attachmentGroup = attachment.attachmentsList
                    if (attachmentGroup != null && attachmentGroup.size > 0) {

                        // store the caption
                        var caption: String? = null
                        // The caption, when present, is copied into the text columns of every
                        // attachment row of this part.
                        if (!TextUtils.isEmpty(attachment.caption)) {
                            caption = attachment.caption
                        }
                        val attachmentList = attachment.attachmentsList
                        if (attachmentList != null && attachmentList.size > 0) {
                            // attch_grp_id numbers the attachments within one attachment part from
                            // 0; the counter restarts for the next part.
                            var attachmentIndex = 0
                            for (attch in attachmentList) {
                                val value = newMsgPartsContentValues(msgId, ts)
                                try {
                                    val attachmentTypeValue = attch.type
                                    // An IllegalArgumentException from reading or mapping the type
                                    // is handled below; the first type that maps is kept as the
                                    // message's attachment type.
                                    value.put("attch_type",
                                            attachmentTypeValue.getDatabaseFriendlyName())
                                    if (attachmentType == null) {
                                        attachmentType = attachmentTypeValue
                                    }
                                } catch (iae: IllegalArgumentException) {
                                    // so, we are most likely a new unsupported message type that doesnt follow with the parts concept. let us store it as invalid type for future upgrades to use
                                    messageType = 500
                                    // An unmapped type stores one placeholder text row, marks the
                                    // message as type 500 and stops processing this part's
                                    // remaining attachments; later parts are still processed.
                                    content = context.getText(R.string.invalid_attachment_type)
                                        .toString()
                                    configureTextPart(value, content)
                                    database!!.insertOrThrow("message_parts", null, value)
                                    attachmentCount++
                                    break
                                }
                                if (!TextUtils.isEmpty(caption)) {
                                    configureTextPart(value, caption)
                                }
                                value.put("attch_grp_id", attachmentIndex)
                                value.put("size", attch.sizeInKb)
                                value.put("mime_type", attch.mimeType)
                                value.put("name", attch.name)
                                // The symmetric key is stored as raw bytes in its own column.
                                if (attch.symmetricKey != null) {
                                    value.put(
                                            "attch_symmetric_key",
                                            attch.symmetricKey.toByteArray()
                                    )
                                }
                                // URLs are stored joined, together with their hash in url_hash,
                                // the column through which attachment_urls rows are matched and
                                // deleted elsewhere in this class.
                                val urls: List<String>? = attch.attachmentUrlsList
                                if (urls != null && urls.isNotEmpty()) {
                                    value.put("attch_url", AttachmentUtils.urlsAsString(urls))
                                    value.put("url_hash", AttachmentUtils.hashUrls(urls))
                                }
                                database!!.insertOrThrow("message_parts", null, value)
                                attachmentCount++
                                attachmentIndex++
                            }
                        }
                    }
                }
            }
        }
        // attachmentCount counts inserted rows of any kind, placeholder rows included, so a
        // message made only of unmapped attachments still returns a Triple.
        return if (attachmentCount > 0) {
            Triple(content, attachmentType, messageType)
        } else {
            null
        }
    }

    /**
     * Writes attachment details into the part row keyed by msgId and ts through insertOrUpdate,
     * clearing the text so the row reads as a plain attachment.
     */
    open fun updateAttachmentMessage(
            database: SQLiteDatabase?, msgId: Int, ts: Long,
            attachmentFile: AttachmentFile
    ) {
        val metadata = attachmentFile.mediaMetadata
        val oldMessage = ContentValues()
        oldMessage.put("text", "")
        oldMessage.put("normalized_text", StringUtils.normalizeText(""))
        oldMessage.put("attch_type", attachmentFile.type.name)
        oldMessage.put("attch_symmetric_key", attachmentFile.symmetricKey)
        oldMessage.put("size", metadata.sizeInKbRaw)
        oldMessage.put("mime_type", metadata.mimeType)
        val name = metadata.name
        // name and the URL columns are only included when present, so when an existing row is
        // updated their old values are not replaced by blanks.
        if (name != null && !TextUtils.isEmpty(name)) {
            oldMessage.put("name", name)
        }

        val urls: List<String>? = attachmentFile.urls?.asList()
        if (urls != null && urls.isNotEmpty()) {
            oldMessage.put("attch_url", AttachmentUtils.urlsAsString(urls))
            oldMessage.put("url_hash", AttachmentUtils.hashUrls(urls))
        }
        // Both keys are bound as strings, as every other msg_id and ts selection in this class
        // does.
        val whereArgs = arrayOf("" + msgId, "" + ts)
        insertOrUpdate(
            database!!, "message_parts", oldMessage, "msg_id=? AND ts=?",
            whereArgs
        )
    }

    /**
     * Removes all messages of a contact but keeps the conversations row: it is hidden, given the
     * empty-conversation label and has its attachment, extra data and status columns cleared.
     * insertConversation sets is_hidden back to 0 when a new message arrives.
     */
    open fun deleteConversation(writableDatabase: SQLiteDatabase, contactId: Long) {
        val whereArgs = arrayOf("" + contactId)
        deleteMessagesFromContact(writableDatabase, contactId)
        // clear out the conversation
        val conversationValues = ContentValues()
        conversationValues.put("is_hidden", 1)
        conversationValues.put("text", context.getString(R.string.empty_group_conversations_label))
        conversationValues.putNull("has_attachments")
        conversationValues.putNull("extra_data")
        conversationValues.putNull("status")
        writableDatabase.update(
            "conversations", conversationValues,
            "contact_id = ?",
            whereArgs
        )
    }


    /**
     * Deletes every message of one contact with its parts and attachment URL rows, in the order
     * the joins need: URLs are located through parts and messages, parts through messages.
     */
    open fun deleteMessagesFromContact(
            writeableDatabase: SQLiteDatabase,
            contactId: Long
    ) {
        val whereArgs = arrayOf("" + contactId)
        // This statement also joins conversations, so URL rows are only removed for contacts that
        // have a conversations row.
        writeableDatabase
            .execSQL(
                ("DELETE FROM attachment_urls" +
                        " WHERE ROWID in (SELECT au.ROWID FROM " +
                        "attachment_urls au INNER JOIN " +
                        " message_parts mp ON (mp.url_hash" +
                        " = au.url_hash) " +
                        " INNER JOIN messages m ON (m.msg_id" +
                        " = mp.msg_id" +
                        " AND m.ts = mp.ts) " +
                        "INNER JOIN conversations" +
                        " c ON  (c.contact_id = m.contact_id)" +
                        " WHERE m.CONTACT_ID = ?" +
                        ")"),
                whereArgs
            )
        writeableDatabase
            .execSQL(
                ("DELETE FROM message_parts" +
                        " WHERE ROWID IN" +
                        " (SELECT mp.ROWID FROM message_parts mp" +
                        " INNER JOIN messages m ON (m.msg_id = mp.msg_id AND m.ts = mp.ts)" +
                        " WHERE m.contact_id = ?)"),
                whereArgs
            )
        // messages rows go last; deleting them earlier would leave the two statements above with
        // nothing to join against.
        writeableDatabase.delete(
            "messages", "contact_id = ?",
            whereArgs
        )
    }


    //  MESSAGES
    open fun isConversationKept(readableDatabase: SQLiteDatabase, contactId: Long): Boolean {
        // True only when the contact's conversations row has a non-zero keep value; a missing row,
        // a zero value or any exception gives false.
        var cursor: Cursor? = null
        try {
            cursor = readableDatabase.rawQuery(
                    ("SELECT keep FROM conversations"
                            + " WHERE contact_id = ? "),
                    arrayOf(contactId.toString()))
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    val messageKept = cursor
                            .getInt(cursor.getColumnIndexOrThrow("keep"))
                    if (messageKept != 0) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "error checking if conversation is kept")
        } finally {
            cursor?.close()
        }
        return false
    }


    // Returns messages set and all subsets of messages excluding empty collections
    open fun retrieveMessages(
            readableDatabase: SQLiteDatabase,
            queryFilter: MessagesQueryFilter
    ): List<Message>? {
        // Loads messages with their parts and reactions, newest first, filtered by topic and
        // contact as the query filter asks. Each message yields one row per part and reaction
        // combination, and those rows go to toMessagesResult. Returns null on error, so callers
        // must tell null apart from an empty list.
        Timber.d("retrieveMessages() called with queryFilter: %s", queryFilter)
        var cursor: Cursor? = null
        var messages: List<Message>? = null
        try {
            val sqlQuery = StringBuilder(
                    "SELECT m.contact_id as contact_id, sender_id, m.msg_id as msg_id, m.ts as ts, m.created_ts, text, "
                        + "title, attch_grp_id, attch_symmetric_key, "
                        +
                            "attch_type, attch_url, mp.url_hash, mp.name, mp.size, mp.mime_type, "
                        + "topic_id, msg_flags, m.status as status_message, mp.status as status_messageparts, mentions, "
                        + "importance, extra_data, quoted_msg_id, quoted_ts, emoji, count, contacts_csv"
                        +
                        " FROM messages as m " + "INNER JOIN " +
                            "message_parts as mp " + "ON m.msg_id = mp.msg_id" +
                        " AND m.ts = mp.ts" +
                        " LEFT JOIN chat_reactions" +
                        " as cr ON m.msg_id = cr.msg_id" +
                        " AND m.ts = cr.ts"
            )
            
            
            // add where clauses
            var hasWhereClause = false
            // With checkTopics and no topic id, only messages outside any topic plus rows with
            // msg_flags 1 or 2 are returned; with a topic id, only that topic's rows.
            if (queryFilter.checkTopics) {
                val topicId: Int? = queryFilter.topicId
                if (topicId == null) {
                    sqlQuery.append(" WHERE (")
                            .append("m.topic_id = 0 OR ")
                            .append("m.topic_id IS NULL OR ")
                            .append("m.msg_flags IN (1, 2)")
                            .append(")")
                } else {
                    sqlQuery.append(" WHERE " + "m.topic_id = " + topicId)
                }
                hasWhereClause = true
            }
            val contactId: Long? = queryFilter.contactId
            // Each optional condition starts with WHERE the first time and AND afterwards, tracked
            // by hasWhereClause.
            if (contactId != null) {
                if (hasWhereClause) {
                    sqlQuery.append(" AND ")
                } else {
                    sqlQuery.append(" WHERE ")
                    hasWhereClause = true
                }

                sqlQuery.append("m.contact_id = " + contactId)
            }

            // Within one ts the reaction rows follow their rowid, which keeps reactions in the
            // order they were inserted.
            sqlQuery.append(" ORDER BY ts DESC, cr._rowid_")
            val limit: Int? = queryFilter.limit
            // LIMIT counts joined rows, not messages: a limit of 1 returns only the first part and
            // reaction row of the newest message.
            if (limit != null) {
                sqlQuery.append(" LIMIT ").append(limit.toInt())
            }
            cursor = readableDatabase.rawQuery(sqlQuery.toString(), null)
            if (null != cursor) {
                messages = cursor.toMessagesResult()
            }
        } catch (e: Exception) {
            Timber.e(
                e, "error retrieving messages for queryFilter: %s",
                queryFilter
            )
        } finally {
            cursor?.close()
        }
        Timber.d(
            "retrieveMessages($queryFilter) ended with ${CollectionUtils.sizeOf(messages)} entries"
        )
        return messages
    }

    // Returns all messages
    open fun retrieveMessageHistory(readableDatabase: SQLiteDatabase): List<Message>? {
        // Every message of every contact with parts and reactions, newest first, leaving out rows
        // whose message status is 500 or 0; IS NOT keeps rows with a NULL status. Returns null on
        // error.
        var cursor: Cursor? = null
        var messages: List<Message>? = null
        try {
            Timber.d("retrieveMessageHistory() called")
            val sqlQuery = StringBuilder(
                    "SELECT m.contact_id as contact_id, sender_id, m.msg_id as msg_id, m.ts as ts, m.created_ts, text, "
                        + "title, attch_grp_id, attch_symmetric_key, "
                        +
                            "attch_type, attch_url, mp.url_hash, mp.name, mp.size, mp.mime_type, "
                        + "topic_id, msg_flags, m.status as status_message, mp.status as status_messageparts, mentions, "
                        + "importance, extra_data, quoted_msg_id, quoted_ts" + ", emoji, count, contacts_csv"
                        +
                        " FROM messages as m " + "INNER JOIN " +
                            "message_parts as mp " + "ON m.msg_id = mp." +
                        "msg_id" +
                        " AND m.ts = mp.ts" +
                        " LEFT JOIN chat_reactions" +
                        " as cr ON m.msg_id = cr.msg_id" +
                        " AND m.ts = cr.ts" +
                        " WHERE status_message IS NOT 500" +
                        " AND status_message IS NOT 0" // filter out messages that cannot be displayed
            )
            sqlQuery.append(" ORDER BY ts DESC, cr._rowid_")
            cursor = readableDatabase.rawQuery(sqlQuery.toString(), null)
            if (null != cursor) {
                messages = cursor.toMessagesResult()
            }
        } catch (e: Exception) {
            Timber.e(e, "retrieveMessageHistory error")
        } finally {
            cursor?.close()
        }
        Timber.d(
            "retrieveMessageHistory ended with ${CollectionUtils.sizeOf(messages)} entries"
        )
        return messages
    }

    /**
     * Vararg form for callers without a timestamp bound; it forwards with ts null.
     */
    open fun retrieveUnreadCountByTopic(
            readableDatabase: SQLiteDatabase,
            includeArchived: Boolean,
            vararg contactId: Long
    ): Map<TopicInfo, Int?> {
        return retrieveUnreadCountByTopic(readableDatabase, includeArchived, null, contactId)
    }

    /**
     * Counts, per contact and topic, messages with status 2 sent by someone other than the current
     * user. Rows with msg_flags 1 or 2 are left out unless includeArchived is true, and a ts
     * limits the count to later messages. Errors are logged and the map filled so far is returned.
     */
    open fun retrieveUnreadCountByTopic(
            readableDatabase: SQLiteDatabase,
            includeArchived: Boolean,
            ts: Long?,
            contactIds: LongArray
    ): Map<TopicInfo, Int?> {
        var cursor: Cursor? = null
        val unreadMessages: MutableMap<TopicInfo, Int?> = HashMap()
        try {
            val sqlQuery = StringBuilder(
                    "SELECT COUNT(status) as unread" +
                            ", contact_id, topic_id FROM messages"
                            +
                            " WHERE " +
                            "sender_id IS NOT ?" + " " +
                            " AND status = 2" +
                            " AND topic_id IS NOT NULL "
            )

            // An empty contactIds array adds no contact condition, so every contact is counted.
            if (contactIds.isNotEmpty()) {
                sqlQuery.append(" AND (")
                var orOperator = ""
                for (currentContactId in contactIds) {
                    sqlQuery.append(orOperator)
                    sqlQuery.append("contact_id").append("=").append(currentContactId)
                    orOperator = " OR "
                }
                sqlQuery.append(" )")
            }
            if (!includeArchived) {
                sqlQuery.append(" AND msg_flags NOT IN (1, 2) ")
            }
            var whereClause: Array<String>
            // The bind arguments must match the placeholders in order: userId for sender_id, then
            // ts only when the ts condition was appended.
            whereClause = if (ts != null) {
                sqlQuery.append(" AND ts > ? ")
                arrayOf("$userId", "$ts")
            } else {
                arrayOf("$userId")
            }
            // Grouping gives one row per contact and topic; contact 3 with unread rows in topics 1
            // and 2 and contact 4 with unread rows in topic 1 give three entries.
            sqlQuery.append(" GROUP BY contact_id, topic_id")
            cursor = readableDatabase.rawQuery(
                sqlQuery.toString(),
                whereClause
            )
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    val unreadCounIndex = cursor.getColumnIndexOrThrow("unread")
                    val contactIdIndex = cursor.getColumnIndexOrThrow("contact_id")
                    val topicIdIndex = cursor.getColumnIndexOrThrow("topic_id")
                    do {
                        val unreadCount = cursor.getInt(unreadCounIndex)
                        val contactId = cursor.getInt(contactIdIndex).toLong()
                        val topicId = cursor.getInt(topicIdIndex)
                        // Zero counts and topic id 0 are not stored, so the map holds only topics
                        // that have counted messages.
                        if (unreadCount != 0 && topicId != 0) {
                            unreadMessages[TopicInfo(contactId, topicId)] = unreadCount
                        }
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "error retrieveUnreadCountByTopic")
        } finally {
            cursor?.close()
        }
        return unreadMessages
    }

    /**
     * Upserts the messages row keyed by msgId and ts through insertOrUpdate; parts are written
     * separately by the caller.
     */
    open fun insertMessage(
            writableDatabase: SQLiteDatabase?,
            senderId: Long,
            contactId: Long,
            statusMessage: Int,
            msgId: Int,
            ts: Long,
            createdTs: Long,
            topicId: Int?,
            title: String?,
            mentions: LongArray?,
            quotedMessage: Protos.Envelope.AffectedMessage?,
            importance: Protos.Envelope.Notification.Importance?,
            flags: Int,
            extraData: ByteArray?
    ) {
        val newMessage = ContentValues()
        newMessage.put("sender_id", senderId)
        newMessage.put("contact_id", contactId)
        newMessage.put("msg_id", msgId)
        newMessage.put("title", title)
        newMessage.put("ts", ts)
        newMessage.put("created_ts", createdTs)
        // -1 means no status and is stored as NULL.
        newMessage.put(
            "status",
            if (statusMessage != -1) statusMessage else null
        )
        newMessage.put("msg_flags", flags)
        // Topic ids of 0 or less are stored as NULL, which is how the non-topic queries using
        // topic_id IS NULL find the message.
        newMessage.put(
            "topic_id",
            if (topicId != null && topicId > 0) topicId else null
        )
        // Importance is stored by its protobuf number, 0 when none was given.
        newMessage.put("importance", ((importance?.getNumber() ?: 0)).toInt())
        if (extraData != null && extraData.isNotEmpty()) {
            newMessage.put("extra_data", extraData)
        } else {
            newMessage.putNull("extra_data")
        }

        // sqlite has no list type, so mentions are stored as comma separated values
        var usersCsv: String? = null
        // Mentions [3, 7, 9] are stored as 3,7,9; null or empty gives NULL.
        if (mentions != null && mentions.isNotEmpty()) {
            val mentionsBuilder = StringBuilder()
            var delimiter = ""
            for (uid in mentions) {
                mentionsBuilder.append(delimiter).append(uid)
                delimiter = ","
            }
            usersCsv = mentionsBuilder.toString()
        }
        newMessage.put("mentions", usersCsv)
        // Without a quoted message the quote columns are left out of the values.
        if (quotedMessage != null) {
            newMessage.put("quoted_msg_id", quotedMessage.msgId)
            newMessage.put("quoted_ts", quotedMessage.ts)
        }
        val whereArgs = arrayOf(msgId.toString(), ts.toString())
        insertOrUpdate(
            writableDatabase!!, "messages", newMessage,
            "msg_id=? AND ts=?",
            whereArgs
        )
    }

    /**
     * Reads only the current row; the cursor must be non-null and already positioned.
     */
    open fun cursorToConversationResult(cursor: Cursor?): Conversation {
        return conversationCursorRowReaderCallback.readRow(cursor!!)
    }

    /**
     * Counts messages strictly newer than ts across all contacts.
     */
    open fun countMessagesGreaterThanTs(readableDatabase: SQLiteDatabase?, ts: Long): Int {
        return getCount(
                readableDatabase!!, "SELECT * FROM messages WHERE ts > ?",
                arrayOf(ts.toString())
        )
    }

    // helpers
    open fun updateTopicMessageTs(
            writableDatabase: SQLiteDatabase,
            isTopicHeader: Boolean, contactId: Long, topicId: Int, msgTs: Long
    ): Long {
        // Keeps a topic header at least as new as any message in its topic and returns the ts the
        // caller should use.
        var resolvedTs: Long = msgTs
        val topicHeaderInfo = getTopicHeaderInfo(writableDatabase, contactId, topicId)
        if (topicHeaderInfo != null) {
            // a header already exists: use the later of both timestamps and move the header
            // there so that the header and its replies stay together.
            val topicHeaderTs = topicHeaderInfo.ts
            // Example: header at 1000 and message at 1200 give 1200 and the header row moves to
            // 1200; a message at 900 gives 1000 and the header stays at 1000.
            resolvedTs = Math.max(topicHeaderTs.toDouble(), msgTs.toDouble()).toLong()

            // Both the header's messages row and its parts are moved, so it still joins to its
            // parts.
            updateMessageTs(
                    writableDatabase, topicHeaderInfo.msgId, topicHeaderTs,
                    resolvedTs
            )
        } else if (!isTopicHeader) {
            // A reply without any header is rejected; a header with no stored header keeps msgTs.
            throw OrphanedCaseMessageException("No case found for topic_id: $topicId")
        }
        return resolvedTs
    }


    /**
     * Removes every part row for msgId and prevTs while the messages row stays; callers insert
     * replacement parts right after.
     */
    open fun deleteMessageParts(
            writeableDatabase: SQLiteDatabase, msgId: Long,
            prevTs: Long
    ) {
        writeableDatabase.delete(
            "message_parts", "msg_id=? AND ts=?",
            arrayOf(msgId.toString(), prevTs.toString())
        )
    }

    /**
     * Writes the conversation-list entry for a contact from one message. With upsertOperation it
     * goes through insertOrUpdate on contact_id; otherwise insertOrThrow, which throws when the
     * row cannot be inserted.
     */
    open fun insertConversation(
            writeableDatabase: SQLiteDatabase,
            senderId: Long, contactId: Long, status: Int,
            msgId: Int, ts: Long, title: Any?,
            content: Conversation.MediaType?, upsertOperation: Boolean, extraData: ByteArray?
    ) {
        // title is typed Any?; anything that is not a String, null included, is stored as an empty
        // string.
        val updatedTitle = if (title is String) title else ""
        val messageValues = ContentValues()
        messageValues.put("sender_id", senderId)
        messageValues.put("contact_id", contactId)
        messageValues.put("text", updatedTitle)
        messageValues.put("msg_id", msgId)
        messageValues.put("ts", ts)
        // has_attachments holds the media type number, or 0 when there is none.
        messageValues.put(
          "has_attachments",
    if (null == content) 0 else (content.number))
        messageValues.put("status", status)
        // when a new message has been delivered, lets reset the is_hidden flag. This will make
        // this conversation uncovered if it was hidden in the first place (group conversation)
        messageValues.put("is_hidden", 0)
        // Every write marks the conversation as not synced; markConversationAsSynced sets it back.
        messageValues.put("is_synced", 0)

        if (extraData != null && extraData.isNotEmpty()) {
            messageValues.put("extra_data", extraData)
        } else {
            messageValues.putNull("extra_data")
        }

        val whereArgs = arrayOf(contactId.toString())

        if (upsertOperation) {
            insertOrUpdate(
                writeableDatabase, "conversations", messageValues, "contact_id=?",
                whereArgs
            )
        } else {
            writeableDatabase.insertOrThrow("conversations", null, messageValues)
        }
    }

    /**
     * Loads a single message by contact and msgId, and also by ts when given. Without ts several
     * stored messages can share the msgId and the first one mapped is used. Errors are logged and
     * give null.
     */
    open fun getMessage(
            readableDatabase: SQLiteDatabase,
            contactId: Long, msgId: Int, ts: Long?
    ): Message? {
        var query = ("SELECT contact_id, sender_id, m.msg_id as msg_id "
                + ", m.ts as ts, m.created_ts, " + "text, title" + ", attch_grp_id, attch_symmetric_key, "
                +
                "attch_type, attch_url, mp.url_hash, mp.name, mp.size, mp.mime_type, "
                + "topic_id, msg_flags, m.status as status_message, mp.status as status_messageparts, mentions, importance, "
                + "extra_data, " + "quoted_msg_id, quoted_ts" + " FROM messages as m, message_parts"
                + " as mp "
                + " WHERE m.msg_id = mp.msg_id AND m.ts = mp.ts"
                + " AND m.contact_id = ? "
                + " AND m.msg_id= ?")
        var selectionArgs = arrayOf(contactId.toString(), msgId.toString())
        if (ts != null) {
            query += " AND m.ts= ?"
            selectionArgs = arrayOf(contactId.toString(), msgId.toString(), ts.toString())
        }

        var message: Message? = null

        try {
            readableDatabase.rawQuery(query, selectionArgs)?.use { cursor ->
                val messages = cursor.toMessagesResult()
                if (messages.isNotEmpty()) {
                    // there is always only one message...
                    message = messages[0]
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error fetching message for contactId: %d, msgId: %d, ts: %d", contactId, msgId, ts)
        }

        return message
    }

    /**
     * Returns the topic's header, the row with non-zero msg_flags, as a full Message with parts;
     * null when absent or on error.
     */
    open fun getTopicHeaderMessage(
            readableDatabase: SQLiteDatabase,
            contactId: Long, topicId: Int
    ): Message? {
        val query = ("SELECT contact_id, sender_id, m.msg_id as msg_id "
                + ", m.ts as ts, m.created_ts, " + "text, title" + ", attch_grp_id, attch_symmetric_key, "
                +
                "attch_type, attch_url, mp.url_hash, mp.name, mp.size, mp.mime_type, "
                + "topic_id, msg_flags, m.status as status_message, mp.status as status_messageparts, mentions, importance, "
                + "extra_data, " + "quoted_msg_id, quoted_ts" + " FROM messages as m, message_parts"
                + " as mp "
                + " WHERE m.msg_id = mp.msg_id AND m.ts = mp.ts"
                + " AND m.contact_id = ? "
                + " AND m.topic_id= ?"
                + " AND m.msg_flags IS NOT 0")

        var message: Message? = null

        try {
            readableDatabase.rawQuery(
                    query,
                    arrayOf(contactId.toString(), topicId.toString())
            )?.use { cursor ->
                val messages = cursor.toMessagesResult()
                if (messages.isNotEmpty()) {
                    // there is always only one message...
                    message = messages[0]
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error fetching topic header message for contactId: %d, topicId: %d", contactId, topicId)
        }

        return message
    }

    /**
     * Light lookup of a topic header's msg_id, ts and msg_flags used by persistMessage and
     * updateTopicMessageTs; only the first matching row is read, and null means no header or a
     * failed query.
     */
    open fun getTopicHeaderInfo(
            readableDatabase: SQLiteDatabase,
            contactId: Long, topicId: Int
    ): TopicInfo? {
        val topicQuery = ("SELECT msg_id, ts, msg_flags" +
                " FROM messages WHERE contact_id = ? " +
                " AND topic_id= ?" +
                " AND msg_flags IS NOT 0")
        var topicInfo: TopicInfo? = null
        try {
            val topicInfoCursor = readableDatabase.rawQuery(
                    topicQuery,
                    arrayOf<String>(contactId.toString(), topicId.toString())
            )
            topicInfoCursor?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val msgId = cursor.getColumnIndexOrThrow("msg_id")
                    val ts = cursor.getColumnIndexOrThrow("ts")
                    val msgFlags = cursor.getColumnIndexOrThrow("msg_flags")
                    topicInfo = TopicInfo(
                            contactId,
                            topicId,
                            cursor.getInt(msgId),
                            cursor.getLong(ts),
                            cursor.getInt(msgFlags)
                    )
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error fetching topic header info for contactId: $contactId, topicId: $topicId")
        }

        return topicInfo
    }

    /**
     * Counts a topic's replies, the rows with msg_flags 0, so the header itself is not included.
     */
    open fun getTopicTotalReplies(
            database: SQLiteDatabase?,
            contactId: Long, topicId: Int
    ): Int {
        return getSelectCount(
                database!!, "SELECT count(*) FROM messages" +
                        " WHERE contact_id = ? " +
                        " AND topic_id= ?" +
                        " AND msg_flags IS 0",
                arrayOf(contactId.toString(), topicId.toString())
        )
    }

    /**
     * Deletes one message identified by contact, ts and msgId together, with its parts and
     * attachment URL rows.
     */
    open fun deleteMessage(
            writeableDatabase: SQLiteDatabase,
            contactId: Long, ts: Long, msgId: Int
    ) {
        Timber.d("deleteMessage() contactId: $contactId, msgId: $msgId, ts: $ts")
        // The same three arguments serve all three statements, so each WHERE lists ts, msg_id and
        // contact_id in that order.
        val args = arrayOf(ts.toString(), msgId.toString(), contactId.toString())
        writeableDatabase.execSQL(
                ("DELETE FROM attachment_urls" +
                        " WHERE ROWID in (SELECT au.ROWID FROM " +
                        "attachment_urls au" +
                        " INNER JOIN message_parts mp" +
                        " ON (mp.url_hash = au.url_hash)" +
                        " INNER JOIN messages m" +
                        " ON (m.msg_id = mp.msg_id" +
                        " AND m.ts = mp.ts)" +
                        " INNER JOIN conversations c" +
                        " ON (c.contact_id = m.contact_id) " +
                        " WHERE m.ts = ?" +
                        " AND m.msg_id = ?" +
                        " AND m.contact_id = ?" +
                        ")"),
                args
        )
        // Parts are removed after the URL rows because the URL statement finds its rows through
        // these parts.
        writeableDatabase.execSQL(
                ("DELETE FROM message_parts" +
                        " WHERE ROWID in " +
                        " (SELECT mp.ROWID FROM message_parts mp" +
                        " INNER JOIN messages m" +
                        " ON (m.msg_id = mp.msg_id" +
                        " AND m.ts = mp.ts) " +
                        " INNER JOIN conversations c" +
                        " ON (c.contact_id = m.contact_id) " +
                        " WHERE m.ts = ?" +
                        " AND m.msg_id = ?" +
                        " AND m.contact_id = ?" +
                        ")"),
                args
        )

        writeableDatabase.execSQL(
                ("DELETE FROM messages" +
                        " WHERE ts = ?" +
                        " AND msg_id = ?" +
                        " AND contact_id = ?"
                        ),
                args
        )
    }

    /**
     * Deletes messages older than deleteOlderThanTs with their parts and attachment URLs, except
     * in conversations with keep set to 1 and for contacts of type 2 or 5, then rewrites the
     * entries of old conversations to a reminder text. A null cutoff makes ts < NULL match no
     * rows, and the reminder step is skipped.
     */
    open fun purgeOldMessages(writeableDatabase: SQLiteDatabase, deleteOlderThanTs: Long?) {

        // One bind argument, reused by every statement.
        val args = arrayOf<Any?>(deleteOlderThanTs)
        // Contacts are LEFT JOINed, so a conversation without a contacts row has a NULL type and
        // is not exempted.
        writeableDatabase.execSQL(
                ("DELETE FROM attachment_urls" +
                        " WHERE ROWID in " +
                        " (SELECT au.ROWID FROM attachment_urls au " +
                        " INNER JOIN message_parts mp ON (mp.url_hash = au.url_hash) " +
                        " INNER JOIN messages m ON (m.msg_id = mp.msg_id AND m.ts = mp.ts) " +
                        " INNER JOIN conversations c ON (c.contact_id = m.contact_id) " +
                        " LEFT JOIN contacts ct ON (ct.contact_id = c.contact_id) " +
                        " WHERE m.ts < ? AND c.KEEP IS NOT 1 AND ct.type IS NOT 2 AND ct.type IS NOT 5)"),
                args
        )

        // Also removes URL rows that no message part references, when their attachments row is not
        // archived and older than the cutoff; a URL row without an attachments row is kept.
        writeableDatabase.execSQL(
                ("DELETE FROM attachment_urls" +
                        " WHERE ROWID IN " +
                        " (SELECT au.ROWID FROM attachment_urls au " +
                        " LEFT JOIN message_parts mp ON (mp.URL_HASH = au.URL_HASH) " +
                        " LEFT JOIN attachments a ON (a.ID = au.ID) " +
                        " WHERE mp.URL_HASH IS NULL AND a.ARCHIVED IS 0 AND a.TS < ?)"),
                args
        )

        // Same conditions as the first URL statement, applied to parts.
        writeableDatabase.execSQL(
                ("DELETE FROM message_parts" +
                        " WHERE ROWID in " +
                        " (SELECT mp.ROWID FROM message_parts mp " +
                        " INNER JOIN messages m ON (m.msg_id = mp.msg_id AND m.ts = mp.ts) " +
                        " INNER JOIN conversations c ON (c.contact_id = m.contact_id) " +
                        " LEFT JOIN contacts ct ON (ct.contact_id = c.contact_id) " +
                        " WHERE m.ts < ? AND c.KEEP IS NOT 1 AND ct.type IS NOT 2 AND ct.type IS NOT 5)"),
                args
        )

        // messages go last because the statements before find their rows through them.
        writeableDatabase.execSQL(
                ("DELETE FROM messages" +
                        " WHERE ROWID in " +
                        " (SELECT m.ROWID FROM messages m" +
                        " INNER JOIN conversations c ON (c.contact_id = m.contact_id) " +
                        " LEFT JOIN contacts ct ON (ct.contact_id = c.contact_id) " +
                        " WHERE m.ts < ? AND c.KEEP IS NOT 1 AND ct.type IS NOT 2 AND ct.type IS NOT 5)"),
                args
        )

        // create ephemeral reminder messages
        val contactControl = contactControl
        var cursor: Cursor? = null
        try {
            // Conversations whose entry is older than the cutoff, not kept, not hidden and not of
            // contact type 2 or 5 get a reminder entry.
            cursor = if (deleteOlderThanTs == null) null else
                    writeableDatabase.rawQuery(
                            ("SELECT * FROM conversations c " +
                                    " LEFT JOIN contacts ct ON (ct.contact_id = c.contact_id) " +
                                    " WHERE c.ts < ? AND c.KEEP IS NOT 1 AND c.is_hidden IS NOT 1" +
                                    " AND ct.type IS NOT 2 AND ct.type IS NOT 5"),
                            arrayOf(deleteOlderThanTs.toString())
                    )
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    do {
                        val conversation =
                            cursorToConversationResult(cursor)
                        // The first, second and fifth component values of the Conversation serve
                        // as sender, contact and timestamp; keeping the old ts leaves the entry at
                        // its place in the list.
                        val senderId = conversation.component1()
                        val contactId = conversation.component2()
                        val conversationTs = conversation.component5()
                        val title: String
                        // The reminder text differs for group and one-to-one contacts.
                        if (!contactControl.isGroupContact(contactId)) {
                            title = context
                                    .getString(R.string.chat_ephemeral_reminder_message_contact)
                        } else {
                            title = context
                                    .getString(R.string.chat_ephemeral_reminder_message_group)
                        }
                        // Status 200, a fresh msg id, no media type and NULL extra data replace
                        // the previous entry through the contact_id upsert.
                        insertConversation(
                            writeableDatabase,
                            senderId,
                            contactId,
                            200,
                            generateMsgId(),
                            conversationTs,
                            title,
                            null,
                            true,
                            null
                        )
                    } while (cursor.moveToNext())
                }
            }
        } finally {
            cursor?.close()
        }
    }

    /**
     * Replaces the set of kept conversations: clears keep everywhere, then sets it to 1 for the
     * given contacts in batches of at most 100 ids. Returns true on success; on an exception it
     * logs and returns false, and statements already run are not undone here. A null list leaves
     * every conversation unkept.
     */
    open fun saveKeptConversations(
        writableDatabase: SQLiteDatabase,
        keptConversationContactIds: List<Number>?
    ): Boolean {
        try {
            writableDatabase
                .execSQL(
                    "UPDATE conversations SET keep" +
                            " = 0 "
                )

            var subsetIdsCollection: MutableList<Number> = ArrayList()

            if (null != keptConversationContactIds) {
                for (i in keptConversationContactIds.indices) {
                    val contactId = keptConversationContactIds[i].toLong()
                    subsetIdsCollection.add(contactId)
                    // A batch is flushed at every 100th id and at the last index. For 250 ids that
                    // happens after indexes 99, 199 and 249, giving batches of 100, 100 and 50.
                    if (subsetIdsCollection.size % 100 == 0 || i == keptConversationContactIds.size - 1) {
                        if (subsetIdsCollection.isNotEmpty()) {
                            val syncContactIds = StringBuilder()
                            var delimiter = ""
                            for (subContactId in subsetIdsCollection) {
                                syncContactIds.append(delimiter).append(subContactId)
                                delimiter = ","
                            }

                            // The batch ids are joined with commas into an IN list such as
                            // (3,7,9).
                            writableDatabase.execSQL(
                                ("UPDATE conversations SET " +
                                        "keep = 1" +
                                        " WHERE contact_id in " +
                                        "(" + syncContactIds.toString() + ")")
                            )
                        }

                        subsetIdsCollection = ArrayList()
                    }
                }
            }
            return true
        } catch (e: Exception) {
            Timber.e(e, "error syncing kept conversations")
        }
        return false
    }

    // Returns a map of contact id to unread message counter
    open fun retrieveUnreadMessagesMap(readableDatabase: SQLiteDatabase): Map<Long?, Int?> {
        // Builds contact id to unread count from two queries: messages with status 2 from other
        // senders outside any topic, plus the number of distinct topics holding such messages.
        // Contact 7 with three such non-topic messages and such rows in topics 4 and 9 maps to 3 +
        // 2 = 5. An error returns what was gathered so far.
        val results: MutableMap<Long?, Int?> = LinkedHashMap()
        var cursor: Cursor? = null
        try {
            val currentUserId = userId
            // userId is read once and concatenated into both queries.
            var sqlQuery = (("SELECT count(status) as count"
                    + ", contact_id FROM messages"
                    + " WHERE status " + "= "
                    + 2
                    + " AND sender_id IS NOT  " + currentUserId
                    + " AND topic_id IS NULL "
                    + " GROUP BY contact_id"))
            cursor = readableDatabase.rawQuery(sqlQuery, null)
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    do {
                        val contactIdColumn = cursor
                                .getColumnIndexOrThrow("contact_id")
                        val countColumn = cursor
                                .getColumnIndexOrThrow("count")
                        results[cursor.getLong(contactIdColumn)] = cursor
                                .getInt(countColumn)
                    } while (cursor.moveToNext())
                }
                // The first cursor is closed and cleared before the variable is reused, so finally
                // only has the second one left to close.
                cursor.close()
                cursor = null
            }

            // now lets retrieve the unread grouped by topic_id
            sqlQuery = (("SELECT count(cases.topic_id) as count"
                    + ", cases.contact_id FROM "
                    + " (SELECT DISTINCT m.topic_id"
                    + ", m.contact_id"
                    + " FROM messages m"
                    + " WHERE status " + "= "
                    + 2
                    + " AND sender_id IS NOT  " + currentUserId
                    + " AND topic_id IS NOT NULL " + ") as cases"
                    + " GROUP BY contact_id"))

            // Counts topics, not messages: a topic with ten unread replies adds 1.
            cursor = readableDatabase.rawQuery(sqlQuery, null)
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    do {
                        val contactIdColumn = cursor
                                .getColumnIndexOrThrow("contact_id")
                        val countColumn = cursor
                                .getColumnIndexOrThrow("count")
                        val contactId: Long? = cursor.getLong(contactIdColumn)
                        val unreadMessages: Int? = cursor.getInt(countColumn)
                        val cachedUnreadMessages = results[contactId]
                        // Adds to the first query's count, or starts from 0 for contacts whose
                        // only unread messages are in topics.
                        results[contactId] = unreadMessages!! + (cachedUnreadMessages ?: 0)
                    } while (cursor.moveToNext())
                }
                // closing early
                cursor.close()
                cursor = null
            }
        } catch (e: Exception) {
            Timber.e(e, "error retrieving unread messages count by conversation")
        } finally {
            cursor?.close()
        }
        return results
    }

    /**
     * Notifications are requested per message. This is because
     * they may be quiet or have other types of metadata per message that are not related to the
     * conversation or contacts.
     */
    open fun retrieveUnreadMessages(
            readableDatabase: SQLiteDatabase,
            contactId: Long?, topicId: Int?, ts: Long,
            requestNotification: Boolean
    ): List<Message>? {
        // Lists status 2 messages from other senders with their parts, newest first. Topic
        // conditions apply only with both a contactId and requestNotification; without contactId
        // every contact is included. A ts above 0 keeps messages at or after ts. Errors give null.
        var cursor: Cursor? = null
        var messages: List<Message>? = null
        try {
            val sqlQuery = StringBuilder(
                    ("SELECT contact_id, sender_id, m.msg_id as msg_id "
                    + ", m.ts as ts, m.created_ts, "
                    + "text, title, attch_grp_id, attch_symmetric_key, "
                    +
                    "attch_type, attch_url, mp.url_hash, mp.name, mp.size, mp.mime_type, "
                    + "topic_id, msg_flags, m.status as status_message, mp.status as status_messageparts, mentions, importance, "
                    + "extra_data, " + "quoted_msg_id, quoted_ts" + " FROM messages as m, "
                    + "message_parts as mp "
                    + " WHERE m.msg_id = mp.msg_id"
                    + " AND m.ts = mp.ts")
            )

            // build the query sql based on filters:
            sqlQuery.append(" AND m.status = 2")
            sqlQuery.append(" AND m.sender_id IS NOT  $userId")

            if (contactId != null) {
                sqlQuery.append(" AND m.")
                        .append("contact_id").append(" == ").append(contactId)
                // A null topicId selects messages outside topics plus rows with msg_flags 1 or 2,
                // as retrieveMessages does; a topicId selects only that topic.
                if (requestNotification) {
                    if (topicId == null) {
                        sqlQuery.append(
                                (" AND (" + "m.topic_id = 0 OR " + "m.topic_id"
                                        + " IS NULL OR " + "m." +
                                        "msg_flags IN (1, 2)" + ")")
                        )
                    } else {
                        sqlQuery.append(" AND m.").append("topic_id")
                                .append(" = ").append(topicId)
                    }
                }
            }
            if (ts > 0) {
                sqlQuery.append(" AND m.").append("ts").append(" >= ").append(ts)
            }
            sqlQuery.append(" ORDER BY m.").append("ts").append(" DESC")
            Timber.d("sqlQuery for unreadMessages: $sqlQuery")
            cursor = readableDatabase.rawQuery(sqlQuery.toString(), null)
            printCursor("UNREAD MESSAGES", cursor)
            if (null != cursor) {
                messages = cursor.toMessagesResult()
            }
        } catch (e: Exception) {
            Timber.e(e, "error collecting unread messages")
        } finally {
            cursor?.close()
        }
        Timber.d(
            "retrieveUnreadMessages($contactId, $topicId,$ts) ended with ${CollectionUtils.sizeOf(messages)} unread messages"
        )
        return messages
    }

    // Returns Message content and attributes
    open fun retrieveMessage(
            readableDatabase: SQLiteDatabase, contactId: Long?,
            msgId: Int, ts: Long
    ): Message? {
        // Loads one message by msgId and ts, optionally restricted to a contact, with all values
        // appended as numbers. A null cursor fails on the !! and, like any error, is logged and
        // returns null.
        var cursor: Cursor? = null
        var message: Message? = null
        try {
            val sqlQuery = StringBuilder(
                    ("SELECT contact_id, sender_id, m.msg_id as msg_id "
                    + ", m.ts as ts, m.created_ts, "
                    + "text, title, attch_grp_id, attch_symmetric_key, "
                    +
                    "attch_type, attch_url, mp.url_hash, mp.name, mp.size, mp.mime_type, "
                    + "topic_id, msg_flags, m.status as status_message, mp.status as status_messageparts, mentions, importance, "
                    + "extra_data, " + "quoted_msg_id, quoted_ts" + " FROM messages as m, "
                    + "message_parts as mp "
                    + " WHERE m.msg_id = mp.msg_id"
                    + " AND m.ts = mp.ts" +
                    " AND m.msg_id = $msgId"
                    + " AND m.ts = $ts")
            )
            if (contactId != null) {
                sqlQuery.append(" AND m.").append("contact_id").append(" = $contactId")
            }
            sqlQuery.append(" ORDER BY ts DESC")
            cursor = readableDatabase.rawQuery(sqlQuery.toString(), null)
            printCursor("chat:$contactId", cursor)
            val messagesList = cursor!!.toMessagesResult()
            if (messagesList.isNotEmpty()) {
                // there is always only one message ...
                message = messagesList[0]
            }
        } catch (e: Exception) {
            Timber.e(
                e,
                "error retrieving message for contactId: $contactId, msgId: $msgId, ts: $ts"
            )
        } finally {
            cursor?.close()
        }
        Timber.d(
            "retrieveMessage($contactId, $msgId, $ts) ended with $message"
        )
        return message
    }

    /**
     * Moves one message from oldTimestamp to newTimestamp and returns how many messages rows
     * changed.
     */
    open fun updateMessageTs(
            writableDatabase: SQLiteDatabase,
            msgId: Int, oldTimestamp: Long, newTimestamp: Long
    ): Int {
        val whereArgs = arrayOf(msgId.toString(), "$oldTimestamp")

        val messageValues = ContentValues()
        messageValues.put("ts", newTimestamp)

        val updates = writableDatabase.update(
            "messages",
            messageValues,
            "msg_id= ? AND ts = ? ",
            whereArgs
        )

        // Parts must move too, otherwise the message no longer joins to its parts and drops out of
        // every read; their count is not part of the return value.
        writableDatabase.update(
            "message_parts",
            messageValues,
            "msg_id= ? AND ts = ? ",
            whereArgs
        )
        return updates
    }

    /**
     * Runs markConversationAsSyncedRaw inside its own transaction; nothing is committed unless it
     * returns normally, and the updated row count is returned.
     */
    open fun markConversationAsSynced(writableDatabase: SQLiteDatabase, contactId: Long, isSynced: Boolean = true): Int {
        var updatedRows: Int
        writableDatabase.beginTransaction()
        try {
            updatedRows = markConversationAsSyncedRaw(writableDatabase, contactId, isSynced)
            writableDatabase.setTransactionSuccessful()
        } finally {
            writableDatabase.endTransaction()
        }
        return updatedRows
    }

    /**
     * Sets is_synced to 1 or 0 for the contact's conversation without opening a transaction, for
     * callers that already run one.
     */
    open fun markConversationAsSyncedRaw(
            writableDatabase: SQLiteDatabase,
            contactId: Long, isSynced: Boolean
    ): Int {
        val conversationWhereArgs = arrayOf(contactId.toString())

        val conversationsValues = ContentValues()
        conversationsValues.put("is_synced", if (isSynced) 1 else 0)

        return writableDatabase.update(
            "conversations",
            conversationsValues,
            "contact_id= ? ",
            conversationWhereArgs
        )
    }

    /**
     * Marks one message with status 5 and strips its content, leaving one bare part row so the
     * message still joins in reads. Nothing more happens when no messages row matched.
     */
    open fun markMessageAsDeleted(
            writableDatabase: SQLiteDatabase,
            contactId: Long, msgId: Int, ts: Long
    ) {
        // Read before the update because the attachments needed below are gone once the parts are
        // replaced.
        val message = getMessage(writableDatabase, contactId, msgId, ts)
        val whereArgs = arrayOf(msgId.toString(), "$ts", contactId.toString())

        // update the message status to mark it as deleted now
        val messageValues = ContentValues()
        messageValues.put("status", 5)
        val affectedRowsCount = writableDatabase.update(
            "messages",
            messageValues,
            "msg_id= ? AND ts= ? AND " +
                    "contact_id = ?",
            whereArgs
        )
        if (affectedRowsCount > 0) {
            // replace the parts with an empty one so that the conversation entry can be updated
            deleteMessageParts(writableDatabase, msgId.toLong(), ts)
            val value = newMsgPartsContentValues(msgId, ts)
            writableDatabase.insertOrThrow("message_parts", null, value)
            // Each attachment's URL rows are removed by the hash of its URLs, the same hash
            // insertMessageParts stores in url_hash.
            for (attch in CollectionUtils.orEmpty(message?.attachmentFiles)) {
                val urls: List<String>? = attch.urls?.asList()
                if (urls != null && urls.isNotEmpty()) {
                    val hashUrl = AttachmentUtils.hashUrls(urls)
                    val deleteCount = writableDatabase.delete(
                        "attachment_urls", "url_hash = '" + hashUrl + "'", null
                    )
                    Timber.d(
                        "markMessageAsDeleted()... ATTACHMENT_URLS delete count: %d",
                        deleteCount
                    )
                }
            }
        }
    }


    // Returns boolean
    open fun updateMessageStatus(
            writableDatabase: SQLiteDatabase,
            contactId: Long, msgId: Int,
            msgTs: Long, status: Int,
            isLateCallback: Boolean
    ): Boolean {
        // Sets a message's status and, when a messages row changed, applies the status to
        // conversations rows matching the same clause; returns whether a message changed. msgTs
        // and contactId join the clause only when positive.
        val whereParms = ContentValues()
        whereParms.put("status", status)

        var whereClause = "msg_id = " + msgId
        // Example: updating to 3 with isLateCallback leaves a row whose status is already 4
        // untouched, and the method then returns false.
        if (isLateCallback) {
            // only move the status forward
            whereClause += " AND status < " + status
        }
        if (msgTs > 0) {
            whereClause += " AND ts = $msgTs"
        }
        if (contactId > 0) {
            whereClause += " AND contact_id = $contactId"
        }
        val rowsUpdated = writableDatabase.update(
                "messages", whereParms,
                whereClause, null
        )
        if (rowsUpdated > 0) {
            val conversationUpdates = ContentValues()
            conversationUpdates.put("status", status)
            writableDatabase.update(
                    "conversations", conversationUpdates,
                    whereClause, null
            )
            return true
        }
        return false
    }


    /*
     * Chat Reactions
     */
    open fun insertOrUpdateReactions(
            writableDatabase: SQLiteDatabase, contactId: Long, msgId: Int,
            ts: Long, emoji: String, count: Int, reactionsList: String?
    ) {
        // Keeps one chat_reactions row per contact, message, ts and emoji: the update runs first
        // and the insert only when it changed no row, so a second call updates count and
        // contacts_csv instead of adding a row.
        val updateParms = ContentValues()
        updateParms.put("count", count)
        updateParms.put("contacts_csv", reactionsList)
        val whereClause = ("contact_id=? AND msg_id=? AND ts=? AND " +
                "emoji=?")
        val ids =
            arrayOf(contactId.toString(), msgId.toString(), ts.toString(), emoji)

        val update = writableDatabase.update(
            "chat_reactions", updateParms, whereClause, ids
        )
        if (update < 1) {
            val insertParms = ContentValues()
            insertParms.put("contact_id", contactId)
            insertParms.put("msg_id", msgId)
            insertParms.put("ts", ts)
            insertParms.put("emoji", emoji)
            insertParms.put("count", count)
            insertParms.put("contacts_csv", reactionsList)
            writableDatabase.insertOrThrow("chat_reactions", null, insertParms)
        }
    }

    /**
     * Returns the reaction row for this key as mapped by toReactionResult, or null when the query
     * fails.
     */
    open fun retrieveReaction(readableDatabase: SQLiteDatabase, contactId: Long, msgId: Int, ts: Long, emoji: String): Reaction? {
        val whereClause =
        ("contact_id=? AND msg_id=? AND ts=? AND emoji=?")

        val ids = arrayOf(contactId.toString(), msgId.toString(), ts.toString(), emoji)
        var reaction: Reaction? = null

        try {
            readableDatabase.query(
                "chat_reactions",
                null,
                whereClause,
                ids,
                null,
                null,
                null
            )?.use { cursor ->
                reaction = cursor.toReactionResult()
            }
        } catch (e: Exception) {
            Timber.e(e, "Error fetching reaction for contactId: %d, msgId: %d, ts: %d", contactId, msgId, ts)
        }

        return reaction
    }

    /**
     * Removes the row for one emoji on one message; rows for other emojis stay.
     */
    open fun deleteReaction(
            writableDatabase: SQLiteDatabase,
            contactId: Long, msgId: Int, ts: Long, emoji: String
    ) {
        val whereClause = ("contact_id=? AND msg_id=? AND ts=? AND " +
                "emoji=?")
        val ids = arrayOf(contactId.toString(), msgId.toString(), ts.toString(), emoji)
        writableDatabase.delete(
                "chat_reactions", whereClause, ids
        )
    }

    /**
     * Rebuilds a contact's conversation entry from its newest message, or resets it when the
     * contact has none. Deleted or deleting messages show the placeholder text with type 0; topic
     * messages show their topic id as text with the CASE type.
     */
    open fun resyncLastConversationMessage(
            writableDatabase: SQLiteDatabase,
            contactId: Long, extraData: ByteArray? = null
    ) {
        // collect latest message and regenerate the conversation entry
        val messages = retrieveMessages(
                writableDatabase,
                MessagesQueryFilter(contactId, null, 1)
        )
        // Read before the update so its existing case data can decide whether extra_data may be
        // cleared.
        val currentConversation = retrieveConversation(writableDatabase, contactId)

        val conversationUpdate = ContentValues()
        conversationUpdate.put("contact_id", contactId)
        val resources: Resources = context.resources

        // retrieveMessages sorts newest first, so element 0 is the latest row; a null result from
        // an error is treated like no messages.
        if (!messages.isNullOrEmpty()) {
            val message = messages[0]
            var content: String?

            var type: Int
            if (message.status == Message.STATUS_DELETED
                || message.status == Message.STATUS_DELETING) {
                content = LanvovoUtils.getDeletedMessagePlaceHolderText(resources, message, userId)
                type = 0
            } else {
                content = message.text
                val contentType = message.conversationMediaType
                if (contentType != null) {
                    if (contentType == Conversation.MediaType.CASE) {
                        type = contentType.number
                        content = message.topicId.toString()
                    } else {
                        type = contentType.number
                    }
                } else {
                    type = 0
                }
            }
            conversationUpdate.put("sender_id", message.senderId)
            conversationUpdate.put("text", content)
            conversationUpdate.put("msg_id", message.msgId)
            conversationUpdate.put("ts", message.ts)
            conversationUpdate.put("has_attachments", type)
            conversationUpdate.put("status", message.status)

            // prefer the given extra data, otherwise use the one of the message
            val resolvedExtraData = extraData ?: message.getExtraData()

            // When neither the given nor the message's extra data exists, extra_data is cleared
            // only if the current entry has no patientCaseData; otherwise the column is left out
            // of the update.
            if (resolvedExtraData != null && resolvedExtraData.isNotEmpty()) {
                conversationUpdate.put("extra_data", resolvedExtraData)
            } else if (currentConversation?.patientCaseData == null) {
                // if we had a case data already, we keep it regardless
                conversationUpdate.putNull("extra_data")
            }
        } else {
            // no messages for this conversation at all: reset the conversation list entry
            conversationUpdate.put("sender_id", -1)
            conversationUpdate.put(
                    "text",
                    resources.getString(R.string.empty_group_conversations_label)
            )
            // With no messages, sender, msg id and status become -1 and the text the empty label;
            // ts and extra_data are not in the values, so an update keeps them.
            conversationUpdate.put("msg_id", -1)
            conversationUpdate.put("has_attachments", 0)
            conversationUpdate.put("status", -1)
        }
        Timber.d("resyncing conversation entry for: %d", contactId)

        val whereArgs = arrayOf(contactId.toString())
        // Upsert on contact_id; contact_id is in the values so an insert still creates a keyed
        // row.
        insertOrUpdate(
            writableDatabase, "conversations", conversationUpdate,
            "contact_id=?", whereArgs
        )
    }

    /**
     * Loads one contact's conversation through the same mapping as getConversations, so group
     * counts and unread counts are filled in. Exceptions propagate; the cursor is closed in
     * finally.
     */
    fun retrieveConversation(
            database: SQLiteDatabase,
            contactId: Long
    ): Conversation? {
        var cursor: net.sqlcipher.Cursor? = null

        try {
            // contactId is a Long, appended to the SQL as a number.
            val conversationSelection = "WHERE c.contact_id = $contactId"
            cursor = database.rawQuery(
                    ("SELECT c.* FROM conversations c LEFT JOIN contacts ct ON (ct.contact_id= c.contact_id) "
                            + conversationSelection),
                    null
            );
            // getOrNull(0) gives null when the contact has no conversations row.
            val conversations =
                cursorToConversationsResult(database, cursor)
            // null when no conversation exists for this contact.
            return conversations.getOrNull(0)
        } finally {
            cursor?.close()
        }
    }
}
