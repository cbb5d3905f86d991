/*
 * Describes a group: its id, participant, administrator and pledge lists, name, description,
 * listing flag and avatar. Every field has a default, so an empty instance can be built. Equality
 * and hashing are written by hand so the avatar byte array is compared by content rather than by
 * reference. Both methods cover the same eleven fields, which keeps them consistent.
 */
package com.lanvovo.android.model

import com.lanvovo.protocol.ContactsProto

data class GroupInfo(
    val groupId: Long = -1,
    val participants: List<Long> = emptyList(),
    val administrators: Set<Long> = emptySet(),
    val pledges: List<ContactsProto.ContactList.Contact> = emptyList(),
    val name: String? = null,
    val description: String? = null,
    val listed: Boolean = false,
    val avatarUrl: String? = null,
    val groupContact: ContactsProto.ContactList.Contact? = null,
    val avatarImageData: ByteArray? = null,
    val participantsUnverified: Int = 0
) {
    /**
     * Prints only the id, administrators, participants, name, description and listed flag;
     * pledges, avatar URL and bytes, group contact and unverified count are left out.
     */
    override fun toString(): String {
        return "GroupInfo{" +
                "groupId=" + groupId +
                ", admininstrators=" + administrators +
                ", participants=" + participants +
                ", name='" + name + '\''.toString() +
                ", description='" + description + '\''.toString() +
                ", listed=" + listed +
                '}'.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GroupInfo

        if (groupId != other.groupId) return false
        if (participants != other.participants) return false
        if (administrators != other.administrators) return false
        if (pledges != other.pledges) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (listed != other.listed) return false
        if (avatarUrl != other.avatarUrl) return false
        if (groupContact != other.groupContact) return false
        // Two null avatars count as equal, a null against data does not, and two arrays match only
        // when their bytes match.
        if (avatarImageData != null) {
            if (other.avatarImageData == null) return false
            if (!avatarImageData.contentEquals(other.avatarImageData)) return false
        } else if (other.avatarImageData != null) return false
        if (participantsUnverified != other.participantsUnverified) return false

        return true
    }

    override fun hashCode(): Int {
        // Long hashing folds the high 32 bits into the low ones, so the default groupId of -1
        // contributes 0 here.
        var result = groupId.hashCode()
        result = 31 * result + participants.hashCode()
        result = 31 * result + administrators.hashCode()
        result = 31 * result + pledges.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + listed.hashCode()
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (groupContact?.hashCode() ?: 0)
        // contentHashCode pairs with the contentEquals check above, so arrays holding equal bytes
        // give equal hashes.
        result = 31 * result + (avatarImageData?.contentHashCode() ?: 0)
        result = 31 * result + participantsUnverified
        return result
    }
}
