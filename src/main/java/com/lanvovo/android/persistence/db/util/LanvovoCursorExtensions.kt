/*
 * Turns query cursors into chat domain objects: a single reaction from the first row, or a list of
 * messages built from a joined result where one message may span several rows. toMessagesResult
 * resolves column indexes once, walks every row and folds rows that share the same msg_id and ts
 * into one Message. Attachments, text and reactions from later rows are merged into the entry
 * created by the first row. Extra data blobs go through readBlobColumnFromCursor, which yields
 * null for MatrixCursor results, and are parsed as call info or rich bubble data depending on the
 * status.
 */
package com.lanvovo.android.persistence.db.util

import android.database.Cursor
import android.text.TextUtils

import com.lanvovo.android.chat.data.mapper.convertTo
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.model.MessagePartStatus
import com.lanvovo.android.model.Reaction
import com.lanvovo.android.model.splitContactCSV
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.media.MediaMetadata
import com.lanvovo.android.protocol.util.ProtoUtils
import com.lanvovo.android.util.AttachmentUtils
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.Protos

import net.sqlcipher.MatrixCursor

/**
 * Reads only the first row and ignores the rest, returning null when the cursor is empty. The
 * emoji and contacts_csv values in that row must be non-null, since the !! assertions throw
 * otherwise.
 */
fun Cursor.toReactionResult(): Reaction? {
    return if (moveToFirst()) {
        val emojiIndex = getColumnIndexOrThrow("emoji")
        val countIndex = getColumnIndexOrThrow("count")
        val contactsCsvIndex = getColumnIndexOrThrow("contacts_csv")
        val emoji = getString(emojiIndex)
        val count = getInt(countIndex)
        val contactsCsv = getString(contactsCsvIndex)
        val contactIds = contactsCsv!!.splitContactCSV()
        Reaction(emoji!!, count, contactIds)
    } else {
        null
    }
}

/**
 * Each row describes one message plus at most one attachment and one reaction, so the rows of a
 * message are merged. Identity fields come from its first row, while later rows only add
 * attachments and reactions not already present and replace the text when theirs is non-empty. For
 * example, two rows for msg_id 5 and ts 1000 carrying attachments A and B yield one Message with
 * [A, B]. The output keeps the order in which each message first appears.
 */
fun Cursor.toMessagesResult(): List<Message> {
    val messages = mutableListOf<Message>()
    if (moveToFirst()) {
        val contactIdIndex = getColumnIndexOrThrow("contact_id")
        val senderIdIndex = getColumnIndexOrThrow("sender_id")
        val msgIdIndex = getColumnIndexOrThrow("msg_id")
        val tsIndex = getColumnIndexOrThrow("ts")
        val createdTsIndex = getColumnIndexOrThrow("created_ts")
        val textIndex = getColumnIndexOrThrow("text")
        val topicIdIndex = getColumnIndexOrThrow("topic_id")
        val msgFlagsIndex = getColumnIndexOrThrow("msg_flags")
        val titleIndex = getColumnIndexOrThrow("title")
        val statusMessageIndex = getColumnIndexOrThrow("status_message")
        val statusMessagePartsIndex = getColumnIndexOrThrow("status_messageparts")
        val importanceIndex = getColumnIndexOrThrow("importance")
        // only checks that the column is present
        getColumnIndexOrThrow("attch_grp_id")
        val attchSymmetricKeyIndex = getColumnIndexOrThrow("attch_symmetric_key")
        val attchTypeIndex = getColumnIndexOrThrow("attch_type")
        val attchUrlIndex = getColumnIndexOrThrow("attch_url")
        val nameIndex = getColumnIndexOrThrow("name")
        val sizeIndex = getColumnIndexOrThrow("size")
        val mimeTypeIndex = getColumnIndexOrThrow("mime_type")
        val mentionsIndex = getColumnIndexOrThrow("mentions")
        val quotedMsgIdIndex = getColumnIndexOrThrow("quoted_msg_id")
        val quotedTsIndex = getColumnIndexOrThrow("quoted_ts")
        val extraDataIndex = getColumnIndexOrThrow("extra_data")
        // Reaction columns are optional: getColumnIndex returns -1 when the query has none, and
        // each such value then reads as null.
        val reactionsEmojiIndex = getColumnIndex("emoji")
        val reactionsCountIndex = getColumnIndex("count")
        val reactionsContactsCsvIndex = getColumnIndex("contacts_csv")

        // Maps the (msg_id, ts) key to that message's position in messages, so later rows of the
        // same message can be merged in place.
        val messageMap = mutableMapOf<Pair<Int, Long>, Int>()

        do {

            val statusFlag = getInt(statusMessageIndex)
            val msgId = getInt(msgIdIndex)
            val ts = getLong(tsIndex) + 0L
            val text = getString(textIndex)
            val senderId = getLong(senderIdIndex) + 0L
            val mentions = getString(mentionsIndex)

            val title = getString(titleIndex)
            val topicId = getInt(topicIdIndex) + 0
            val importance = getInt(importanceIndex)
            val quotedMsgId = getInt(quotedMsgIdIndex)
            val quotedTs = getLong(quotedTsIndex)
            // For a MatrixCursor this is null, so neither call info nor rich bubble data is parsed
            // for such results.
            val extraDataInfo = readBlobColumnFromCursor(extraDataIndex)
            // Builds nested pairs: first.first is the emoji, first.second is the count and second
            // is the contacts CSV.
            val reaction = reactionsEmojiIndex.takeIf { it != -1 }?.let {  getString(reactionsEmojiIndex) } to
                    reactionsCountIndex.takeIf { it != -1 }?.let { getInt(reactionsCountIndex) } to
                    reactionsContactsCsvIndex.takeIf { it != -1 }?.let { getString(reactionsContactsCsvIndex) }
            // A reaction is kept only when both the emoji and the contacts CSV are non-blank; a
            // missing count becomes 0.
            val updatedVisibleReaction = reaction.takeIf {
                (reaction.first.first?.isNotBlank() == true && reaction.second?.isNotBlank() == true)
            }?.let {
                val emoji = it.first.first
                val count = it.first.second ?: 0
                val contactsCsv = it.second
                val contactIds = contactsCsv?.splitContactCSV()
                Reaction(emoji!!, count, contactIds!!)
            }

            // call bubbles (status 402) carry a call info payload, all others rich bubble data
            val (callInfoPayload, richBubbleData) = if (extraDataInfo != null && extraDataInfo.isNotEmpty()) {
                if (statusFlag == 402) {
                    ProtoUtils.toCallInfoPayload(extraDataInfo) to null
                } else {
                    null to ProtoUtils.toRichBubbleData(extraDataInfo)
                }
            } else {
                null to null
            }

            val attchTypeVal = getString(attchTypeIndex)

            // An attachment is built only when attch_type is non-empty. Its value must be an exact
            // AttachmentsProto type name, because valueOf throws on any other string, and name and
            // mime_type must be non-null.
            val attchment = if (!TextUtils.isEmpty(attchTypeVal)) {
                val attchSymmetricKey = getBlob(attchSymmetricKeyIndex)
                val typeFromDb = AttachmentsProto.Attachment.Type.valueOf(attchTypeVal!!)
                val attchUrl = getString(attchUrlIndex)
                val attchStatus = getInt(statusMessagePartsIndex)
                val name = getString(nameIndex)!!
                val mime = getString(mimeTypeIndex)!!
                val size = getLong(sizeIndex)
                val mediaMetadata = MediaMetadata(typeFromDb, name, mime, size)
                val messageParts = mutableListOf<String>()
                // The stored URL is split into parts; when the split yields null, the attachment
                // keeps an empty part list.
                val splitUrls = AttachmentUtils.splitAttachmentUrl(attchUrl)
                splitUrls?.let {
                    for (part in it) {
                        messageParts.add(part)
                    }
                }
                AttachmentFile(null, mediaMetadata, MessagePartStatus.valueOf(attchStatus), attchSymmetricKey, messageParts, "")
            } else null


            val idx = messageMap[msgId to ts]

            if (idx != null) {
                val msg = messages[idx]
                var newMsg = msg

                if (attchment != null) {
                    val attchmentsList = newMsg.attachmentFiles.orEmpty()
                    // Deduplication relies on AttachmentFile equality, so an identical attachment
                    // repeated across rows is added only once.
                    if (!attchmentsList.contains(attchment)) {
                        newMsg = newMsg.copy(attachmentFiles = attchmentsList + attchment)
                    }
                }

                if (!text.isNullOrEmpty() && text.isNotEmpty()) {
                    newMsg = newMsg.copy(text = text)
                }

                updatedVisibleReaction?.let {
                    val reactionsList = newMsg.reactions.orEmpty()
                    if (!reactionsList.contains(it)) {
                        newMsg = newMsg.copy(reactions = reactionsList + it)
                    }
                }

                messages[idx] = newMsg
            } else {
                // This is the first row of the message, so every scalar field is taken from this
                // row only.
                val to = getLong(contactIdIndex) + 0L
                val impo = Protos.Envelope.Notification.Importance.forNumber(importance)
                // A topic_id of zero or below means no topic and becomes null; likewise, a
                // quoted_msg_id or quoted_ts of 0 means there is no quoted parent.
                val topId = if (topicId > 0) topicId else null
                val isTopicHeader = Message.isTopicHeader(getInt(msgFlagsIndex))
                val created = getLong(createdTsIndex)
                // Mentions are a comma-separated list of numeric ids, so "12, 40" becomes [12,
                // 40]; a non-numeric entry makes toLong throw.
                val mentionsList = if (!mentions.isNullOrEmpty()) {
                    mentions.split(",").map { it.trim().toLong() }
                } else null
                val titleDb = if (!TextUtils.isEmpty(title)) title else null
                val textDb = if (!text.isNullOrEmpty() && text.isNotEmpty()) text else null
                val parentMsgId = if (quotedMsgId != 0) quotedMsgId else null
                val parentTs = if (quotedTs != 0L) quotedTs else null
                val callInfo = if (callInfoPayload != null) callInfoPayload.convertTo() else null
                val richBubbleInfo = if (richBubbleData != null) richBubbleData.convertTo() else null

                val updatedReactionList = if (updatedVisibleReaction != null) {
                    listOf(updatedVisibleReaction)
                } else null

                messages.add(Message(
                    statusFlag,
                    senderId,
                    to,
                    textDb,
                    titleDb,
                    msgId,
                    ts,
                    created,
                    topId,
                    if (attchment != null) listOf(attchment) else null,
                    isTopicHeader,
                    mentionsList,
                    impo,
                    parentMsgId,
                    parentTs,
                    callInfo,
                    richBubbleInfo,
                    updatedReactionList
                ))
                // Records the index of the message just added, which is the last position in the
                // list.
                messageMap[msgId to ts] = messages.size - 1
            }
        } while (moveToNext())
    }
    return messages
}

/**
 * For a net.sqlcipher MatrixCursor this returns null without reading the column; any other cursor
 * returns getBlob for the index.
 */
fun Cursor.readBlobColumnFromCursor(columnIndex: Int): ByteArray? {
    return when (this) {
        is MatrixCursor -> null
        else -> getBlob(columnIndex)
    }
}
