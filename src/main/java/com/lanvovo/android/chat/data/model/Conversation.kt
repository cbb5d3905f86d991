/*
 * Models one row of a conversation list: the latest message's summary, topic, status flags and an
 * optional call, rich-bubble or patient-case payload. Ordering runs by timestamp alone through
 * compareTo, while equality and hashing are written by hand so that the mutable counters declared
 * in the class body take part. The nested MediaType enum is Parcelable and can be looked up by its
 * wire number.
 */
package com.lanvovo.android.chat.data.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvovo.android.patientcases.model.PatientCaseData

data class Conversation(

    val senderId: Long = 0,
    val contactId: Long = 0,

    val displayText: String? = null,

    val msgId: Int = 0,
    val ts: Long = 0,

    val topicId: Int? = null,
    val topicTitle: String? = null,
    val status: Int = 0,

    val isKeep: Boolean = false,
    val isHidden: Boolean = false,
    val mediaType: MediaType? = null,

    val callInfoPayload: CallInfoPayload? = null,
    val richBubbleData: RichBubbleData? = null,
    val patientCaseData: PatientCaseData? = null,

    val isSynced: Boolean = false,
) : Comparable<Conversation?> {

    /**
     * Declared outside the constructor, so the data-class copy() and toString() leave this and the
     * two fields below out; copy() resets them to their defaults.
     */
    var unreadMessagesCount: Int = 0

    var participantsCount: Int = 0

    var joinRequestContactIds: List<Long>? = null

    enum class MediaType(val number: Int) : Parcelable {
        IMAGE(1),
        VIDEO(2),
        PDF(3),
        AUDIO(4),
        REFERENCE(5),
        CASE(99);

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Parcelled by constant name, not by number, so createFromParcel rebuilds it with
            // valueOf; a null string read back makes the !! throw.
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MediaType> = object : Parcelable.Creator<MediaType> {
                override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<MediaType>(size)
            }

            /**
             * Linear scan over the constants; an unknown number yields null, e.g. forNumber(99)
             * gives CASE but forNumber(6) gives null.
             */
            fun forNumber(number: Int) = values().firstOrNull { it.number == number }
        }

    }

    // Newest first: a later timestamp sorts before an earlier one, null goes last
    override fun compareTo(other: Conversation?): Int {
        // Equal timestamps compare as 0 even when equals is false; e.g. ts 200 against ts 100
        // gives -1, so the 200 entry sorts first.
        return when {
            other == null -> -1
            ts < other.ts -> 1
            ts == other.ts -> 0
            else -> -1
        }
    }

    // Includes the counters and join requests, but not isSynced
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Conversation

        if (senderId != other.senderId) return false
        if (contactId != other.contactId) return false
        if (displayText != other.displayText) return false
        if (msgId != other.msgId) return false
        if (ts != other.ts) return false
        if (topicId != other.topicId) return false
        if (topicTitle != other.topicTitle) return false
        if (status != other.status) return false
        if (isKeep != other.isKeep) return false
        if (isHidden != other.isHidden) return false
        if (mediaType != other.mediaType) return false
        if (callInfoPayload != other.callInfoPayload) return false
        if (richBubbleData != other.richBubbleData) return false
        if (patientCaseData != other.patientCaseData) return false
        // These body fields must be compared by hand because the generated data-class equals would
        // only see constructor properties.
        if (unreadMessagesCount != other.unreadMessagesCount) return false
        if (participantsCount != other.participantsCount) return false
        if (joinRequestContactIds != other.joinRequestContactIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = senderId.hashCode()
        result = 31 * result + contactId.hashCode()
        result = 31 * result + (displayText?.hashCode() ?: 0)
        result = 31 * result + msgId
        result = 31 * result + ts.hashCode()
        // A null topicId hashes the same as topicId 0; as in equals, isSynced is left out so equal
        // objects keep equal hashes.
        result = 31 * result + (topicId ?: 0)
        result = 31 * result + (topicTitle?.hashCode() ?: 0)
        result = 31 * result + status
        result = 31 * result + isKeep.hashCode()
        result = 31 * result + isHidden.hashCode()
        result = 31 * result + (mediaType?.hashCode() ?: 0)
        result = 31 * result + (callInfoPayload?.hashCode() ?: 0)
        result = 31 * result + (richBubbleData?.hashCode() ?: 0)
        result = 31 * result + (patientCaseData?.hashCode() ?: 0)
        result = 31 * result + unreadMessagesCount
        result = 31 * result + participantsCount
        result = 31 * result + (joinRequestContactIds?.hashCode() ?: 0)
        return result
    }
}
