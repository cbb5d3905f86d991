/*
 * Holds one chat message that can be passed between Android components as a Parcelable. The
 * constructor properties are the message data; the properties declared in the class body are view
 * state set after construction. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Each nullable field is preceded by a 0/1 presence int, and each list
 * is preceded by its size. The extension functions at the end work on the data fields: they pick
 * the extra payload bytes, the media type, and whether a user reacted with an emoji.
 */
package com.lanvovo.android.chat.data.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvovo.android.model.Reaction
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.protocol.Protos.Envelope.Notification.Importance
import com.lanvovo.android.chat.data.mapper.convertTo
import kotlinx.parcelize.parcelableCreator

data class Message(
    val status: Int = STATUS_SENDING,
    val senderId: Long = 0,
    val contactId: Long = 0,
    val text: String? = null,
    val title: String? = null,
    val msgId: Int = 0,
    val ts: Long = 0,
    val createdTs: Long = 0,
    val topicId: Int? = null,
    val attachmentFiles: List<AttachmentFile>? = null,
    val isTopicHeader: Boolean = false,
    val mentions: List<Long>? = null,
    val importance: Importance? = null,
    val quoteMsgId: Int? = null,
    val quoteTs: Long? = null,
    val callInfoPayload: CallInfoPayload? = null,
    val richBubbleData: RichBubbleData? = null,
    val reactions: List<Reaction>? = null,
) : Parcelable {

    /**
     * Computed once when the object is built, from the list the message was created with. It is
     * null when attachmentFiles is null or empty.
     */
    val firstAttachmentFile = attachmentFiles?.firstOrNull()

    /**
     * Declared in the body, so copy() does not carry these four and writeToParcel does not write
     * them. A message read back from a parcel has false, false, null and 0 here, even though
     * equals and hashCode include them.
     */
    var isFirstOfBunch: Boolean = false
    var isLastOfBunch: Boolean = false
    var quotedMessage: Message? = null
    var unreadTopicCount: Int = 0

    /**
     * Must mirror writeToParcel field by field. If a field is added, removed or reordered on only
     * one side, every later read is misaligned. For each nullable field, a leading int of 0 means
     * null and any other value means the data follows.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // Lists are encoded as a size followed by that many items. For example, two
            // attachments are written as 1, 2, and then each AttachmentFile's own parcel data in
            // turn.
            val size = parcel.readInt()
            val beatulist: ArrayList<AttachmentFile> = ArrayList(size)
            for (i in 0 until size) {
                beatulist.add(AttachmentFile.CREATOR.createFromParcel(parcel))
            }
            beatulist
        },
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val beatulist: ArrayList<Long> = ArrayList(size)
            for (i in 0 until size) {
                beatulist.add(parcel.readLong())
            }
            beatulist
        },
        if (parcel.readInt() == 0) null else Importance.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcelableCreator<CallInfoPayload>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<RichBubbleData>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val beatulist: ArrayList<Reaction> = ArrayList(size)
            for (i in 0 until size) {
                beatulist.add(Reaction.CREATOR.createFromParcel(parcel))
            }
            beatulist
        },
    )

    /**
     * text and title go through writeString, which encodes null itself, so they need no presence
     * flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeLong(senderId)
        parcel.writeLong(contactId)
        parcel.writeString(text)
        parcel.writeString(title)
        parcel.writeInt(msgId)
        parcel.writeLong(ts)
        parcel.writeLong(createdTs)
        // Writes the flag and then the value. For example, topicId 7 writes 1 and then 7, while
        // null writes only 0.
        if (topicId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(topicId)
        }
        if (attachmentFiles == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(attachmentFiles.size)
            attachmentFiles.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        // The Boolean is stored as 1 or 0, and the constructor reads it back as any nonzero value
        // meaning true.
        parcel.writeInt(if (isTopicHeader) 1 else 0)
        if (mentions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(mentions.size)
            mentions.forEach { item -> parcel.writeLong(item) }
        }
        if (importance == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(importance.name)
        }
        if (quoteMsgId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(quoteMsgId)
        }
        if (quoteTs == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(quoteTs)
        }
        if (callInfoPayload == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            callInfoPayload.writeToParcel(parcel, flags)
        }
        if (richBubbleData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            richBubbleData.writeToParcel(parcel, flags)
        }
        if (reactions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(reactions.size)
            reactions.forEach { item -> item.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "Message(status=$status, senderId=$senderId, contactId=$contactId, text=$text, title=$title, " +
            "msgId=$msgId, ts=$ts, createdTs=$createdTs, topicId=$topicId, isTopicHeader=$isTopicHeader, " +
            "mentions=$mentions, importance=$importance, quoteMsgId=$quoteMsgId, quoteTs=$quoteTs, " +
            "callInfoPayload=$callInfoPayload, richBubbleData=$richBubbleData, _attachmentFiles=$attachmentFiles, " +
            "isFirstOfBunch=$isFirstOfBunch, isLastOfBunch=$isLastOfBunch, quotedMessage=$quotedMessage, " +
            "unreadTopicCount=$unreadTopicCount)"

    /**
     * Compares the constructor fields and also the body state, including quotedMessage, which is
     * compared recursively through its own equals. Two messages with the same data but different
     * bunch flags are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Message

        if (status != other.status) return false
        if (senderId != other.senderId) return false
        if (contactId != other.contactId) return false
        if (text != other.text) return false
        if (title != other.title) return false
        if (msgId != other.msgId) return false
        if (ts != other.ts) return false
        if (topicId != other.topicId) return false
        if (createdTs != other.createdTs) return false
        if (attachmentFiles != other.attachmentFiles) return false
        if (isTopicHeader != other.isTopicHeader) return false
        if (mentions != other.mentions) return false
        if (importance != other.importance) return false
        if (quoteMsgId != other.quoteMsgId) return false
        if (quoteTs != other.quoteTs) return false
        if (callInfoPayload != other.callInfoPayload) return false
        if (richBubbleData != other.richBubbleData) return false
        if (reactions != other.reactions) return false
        if (firstAttachmentFile != other.firstAttachmentFile) return false
        if (isFirstOfBunch != other.isFirstOfBunch) return false
        if (isLastOfBunch != other.isLastOfBunch) return false
        if (quotedMessage != other.quotedMessage) return false
        if (unreadTopicCount != other.unreadTopicCount) return false

        return true
    }

    /**
     * Combines the same fields that equals checks, using the 31-multiplier scheme, so equal
     * messages hash equally. Null nullable values contribute 0, and Long fields fold through
     * Long.hashCode.
     */
    override fun hashCode(): Int {
        var result = status
        result = 31 * result + senderId.hashCode()
        result = 31 * result + contactId.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + msgId
        result = 31 * result + ts.hashCode()
        result = 31 * result + createdTs.hashCode()
        result = 31 * result + (topicId ?: 0)
        result = 31 * result + (attachmentFiles?.hashCode() ?: 0)
        result = 31 * result + isTopicHeader.hashCode()
        result = 31 * result + (mentions?.hashCode() ?: 0)
        result = 31 * result + (importance?.hashCode() ?: 0)
        result = 31 * result + (quoteMsgId ?: 0)
        result = 31 * result + (quoteTs?.hashCode() ?: 0)
        result = 31 * result + (callInfoPayload?.hashCode() ?: 0)
        result = 31 * result + (richBubbleData?.hashCode() ?: 0)
        result = 31 * result + (reactions?.hashCode() ?: 0)
        result = 31 * result + (firstAttachmentFile?.hashCode() ?: 0)
        result = 31 * result + isFirstOfBunch.hashCode()
        result = 31 * result + isLastOfBunch.hashCode()
        result = 31 * result + (quotedMessage?.hashCode() ?: 0)
        result = 31 * result + unreadTopicCount
        return result
    }

    companion object {

        /**
         * These values go in status. The call status 402 is also matched as a literal by
         * getExtraData below.
         */
        const val STATUS_SENDING = 0
        const val STATUS_SENT = 1
        const val STATUS_RECEIVED = 2
        const val STATUS_READ = 3
        const val STATUS_DELETING = 4
        const val STATUS_DELETED = 5
        @Deprecated("STATUS_VIDEO_STARTED is deprecated")
        const val STATUS_VIDEO_STARTED = 401
        const val STATUS_CALL = 402
        const val STATUS_SYSTEM = 200
        const val STATUS_ERROR = 500

        /**
         * Only status, text and ts are set. senderId, contactId and msgId stay 0, and every
         * nullable field stays null.
         */
        @JvmStatic
        fun newSystemMessage(ts: Long, text: String): Message {
            return Message(status = STATUS_SYSTEM, text = text, ts = ts)
        }

        /**
         * These flag values are separate from the status codes and are passed to isTopicHeader,
         * not stored in status.
         */
        const val MSG_FLAGS_DEFAULT = 0
        const val MSG_FLAGS_TOPIC_HEADER = 1
        const val MSG_FLAGS_PLACEHOLDER_TOPIC_HEADER = 2

        /**
         * Returns true only for flags 1 and 2. It returns false for 0 and for any other value.
         */
        @JvmStatic
        fun isTopicHeader(msgFlags: Int): Boolean =
            msgFlags == MSG_FLAGS_TOPIC_HEADER || msgFlags == MSG_FLAGS_PLACEHOLDER_TOPIC_HEADER

        /**
         * The Parcelable machinery looks up this field by name to rebuild messages. It delegates
         * to the private parcel constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message =
                Message(parcel)

            override fun newArray(size: Int): Array<Message?> =
                arrayOfNulls(size)
        }
    }
}

// Status 402 is a call event, whose extra data is the call info payload
fun Message.getExtraData() =
    when (status) {
        // With status 402 only the call payload is used, and with any other status only the rich
        // bubble data. If the chosen field is null, the result is null and the other field is not
        // tried.
        402 -> callInfoPayload?.convertTo()?.toByteArray()
        else -> richBubbleData?.convertTo()?.toByteArray()
    }

/**
 * A topic header reports CASE whatever attachments it has. Otherwise the first attachment's type
 * is mapped, and the result is null when there are no attachments.
 */
val Message.conversationMediaType get() = when {
    isTopicHeader -> Conversation.MediaType.CASE
    else -> attachmentFiles?.firstOrNull()?.type?.toMediaType()
}

/**
 * Keeps the reactions whose contactsIds include userId, then checks whether any of them uses the
 * given emoji. It returns false for a null message or null reactions.
 */
fun Message?.containsUserEmoji(emoji: String, userId: Long) = this?.reactions?.filter { it.contactsIds.contains(userId) }?.map { it.emoji }?.contains(emoji) ?: false
