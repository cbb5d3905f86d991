package com.lanvovo.android.persistence.db.util

import android.database.Cursor
import com.lanvovo.android.chat.data.mapper.convertTo
import com.lanvovo.android.chat.data.model.CallInfoPayload
import com.lanvovo.android.chat.data.model.Conversation
import com.lanvovo.android.chat.data.model.RichBubbleData
import com.lanvovo.android.patientcases.model.PatientCaseData
import com.lanvovo.android.protocol.util.ProtoUtils
import com.lanvovo.android.protocol.util.toPatientCaseData
import com.lanvovo.android.util.StringUtils

/**
 * Default CursorRowReaderCallback for Conversation queries.
 *
 * Converts a database row into a [Conversation].
 *
 * ## Columns read:
 * - `sender_id` (LONG)
 * - `contact_id` (LONG)
 * - `msg_id` (INT)
 * - `ts` (LONG)
 * - `text` (STRING)
 * - `status` (INT): The message status.
 * - `has_attachments` (INT): The media type.
 * - `keep` (INT): non-zero if the message should be kept.
 * - `is_hidden` (INT): non-zero if the message is hidden.
 * - `extra_data` (BLOB, nullable): Optional binary extension data.
 * - `is_synced` (INT): non-zero if the message is synced.
 */
open class ConversationCursorRowReaderCallback : CursorRowReaderCallback {

    /**
     * Reads a single row from the cursor and returns a [Conversation].
     *
     * @param cursor The database cursor positioned at a valid row.
     * @return A [Conversation] populated with all column values.
     */
    override fun readRow(cursor: Cursor): Conversation {
        val senderIdIdx = cursor.getColumnIndexOrThrow("sender_id")
        val contactIdIdx = cursor.getColumnIndexOrThrow("contact_id")
        val msgIdIdx = cursor.getColumnIndexOrThrow("msg_id")
        val tsIdx = cursor.getColumnIndexOrThrow("ts")
        val textIdx = cursor.getColumnIndexOrThrow("text")
        val statusIdx = cursor.getColumnIndexOrThrow("status")
        val hasAttachmentsIdx = cursor.getColumnIndexOrThrow("has_attachments")
        val keepIdx = cursor.getColumnIndexOrThrow("keep")
        val isHiddenIdx = cursor.getColumnIndexOrThrow("is_hidden")
        val extraDataIdx = cursor.getColumnIndexOrThrow("extra_data")
        val isSyncedIdx = cursor.getColumnIndexOrThrow("is_synced")

        val mediaType = Conversation.MediaType.forNumber(cursor.getInt(hasAttachmentsIdx))
        // NULL and empty blobs are treated the same below: no payload, rich bubble or case data is
        // decoded.
        val extraDataBytes: ByteArray? = cursor.readBlobColumnFromCursor(extraDataIdx)
        val messageStatus = cursor.getInt(statusIdx)
        var callInfoPayload: CallInfoPayload? = null
        var richBubbleData: RichBubbleData? = null
        var patientCaseData: PatientCaseData? = null

        if (extraDataBytes != null && extraDataBytes.isNotEmpty()) {
            // Status 402 carries call info instead of rich bubble data
            if (messageStatus == 402) {
                val protoPayload = ProtoUtils.toCallInfoPayload(extraDataBytes)
                // A failed parse yields null rather than throwing, leaving the field null.
                callInfoPayload = protoPayload?.convertTo()
            } else {
                val protoData = ProtoUtils.toRichBubbleData(extraDataBytes)
                richBubbleData = protoData?.convertTo()
            }

            // Patient case data is decoded regardless of status
            patientCaseData = extraDataBytes.toPatientCaseData()
        }

        return Conversation(
            ts = cursor.getLong(tsIdx),
            displayText = StringUtils.orEmpty(cursor.getString(textIdx)),
            msgId = cursor.getInt(msgIdIdx),
            senderId = cursor.getLong(senderIdIdx),
            contactId = cursor.getLong(contactIdIdx),
            isKeep = cursor.getInt(keepIdx) != 0,
            isHidden = cursor.getInt(isHiddenIdx) != 0,
            mediaType = mediaType,
            callInfoPayload = callInfoPayload,
            richBubbleData = richBubbleData,
            patientCaseData = patientCaseData,
            status = messageStatus,
            isSynced = cursor.getInt(isSyncedIdx) != 0,
        )
    }
}
