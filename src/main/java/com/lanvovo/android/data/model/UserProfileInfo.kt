/*
 * Holds one user's profile as an immutable data class, built from contacts protocol types. The
 * profile fields are joined by team data: membership, member ids and associations that allow team
 * creation. Generated data-class equality would compare the avatarData and email arrays by
 * reference, so equals and hashCode are written out by hand over every property. A new constructor
 * property must therefore be added to both methods, or equal profiles may hash differently.
 */
package com.lanvovo.android.data.model

import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import com.lanvovo.protocol.ContactsProto.User.AssociationView
import com.lanvovo.protocol.ContactsProto.User.Profile.Email
import com.lanvovo.protocol.ContactsProto.User.Profile.VerificationStatus
import com.lanvovo.protocol.ContactsProto.User.WorkPlace

data class UserProfileInfo(
    val userId: Long,
    val firstName: String? = null,
    val lastName: String? = null,
    val avatarData: ByteArray? = null,
    val email: Array<Email?> = arrayOfNulls(2),
    val specialisations: List<String>? = null,
    val avatarUrl: String? = null,
    val profession: String? = null,
    val interests : List<String>? = null,
    val title: String? = null,
    val headline: String = "",
    val displayName: String? = null,
    val workPlaces: List<WorkPlace>? = null,
    val verificationStatus: VerificationStatus,
    val associationViews: List<AssociationView>? = null,
    val isInTraining: Boolean = false,
    val userContact: Contact? = null,
    val doctolibManaged: Boolean = false,

    val isTeamProfile: Boolean = false,
    val teams: List<TeamView> = listOf(),
    val teamMembers : List<Long> = listOf(),
    val teamCreationAllowedFor: List<TeamEnabledAssociation> = listOf(),
) {

    /**
     * Linear scan that returns the first view with a matching associationId; null when
     * associationViews is null or nothing matches, and later duplicates are never reached.
     */
    fun getAssociationById(associationId: Int): AssociationView? {
        return associationViews?.find {
            it.associationId == associationId
        }
    }

    // Arrays are compared and hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any object of another runtime class before the cast below.
        if (javaClass != other?.javaClass) return false

        other as UserProfileInfo

        if (userId != other.userId) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        // Two null avatars count as equal, while null against non-null does not.
        if (avatarData != null) {
            if (other.avatarData == null) return false
            if (!avatarData.contentEquals(other.avatarData)) return false
        } else if (other.avatarData != null) return false
        // contentEquals is shallow, so each Email element is compared with its own equals.
        if (!email.contentEquals(other.email)) return false
        if (specialisations != other.specialisations) return false
        if (avatarUrl != other.avatarUrl) return false
        if (profession != other.profession) return false
        if (interests != other.interests) return false
        if (title != other.title) return false
        if (headline != other.headline) return false
        if (displayName != other.displayName) return false
        if (workPlaces != other.workPlaces) return false
        if (verificationStatus != other.verificationStatus) return false
        if (associationViews != other.associationViews) return false
        if (isInTraining != other.isInTraining) return false
        if (userContact != other.userContact) return false
        if (doctolibManaged != other.doctolibManaged) return false
        if (isTeamProfile != other.isTeamProfile) return false
        if (teams != other.teams) return false
        if (teamMembers != other.teamMembers) return false
        if (teamCreationAllowedFor != other.teamCreationAllowedFor) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with 0 for null, following
        // the same field order as equals.
        var result = userId.hashCode()
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        // contentHashCode mirrors the contentEquals check, so equal byte contents give equal
        // hashes.
        result = 31 * result + (avatarData?.contentHashCode() ?: 0)
        result = 31 * result + email.contentHashCode()
        result = 31 * result + (specialisations?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (profession?.hashCode() ?: 0)
        result = 31 * result + (interests?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + headline.hashCode()
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (workPlaces?.hashCode() ?: 0)
        result = 31 * result + verificationStatus.hashCode()
        result = 31 * result + (associationViews?.hashCode() ?: 0)
        result = 31 * result + isInTraining.hashCode()
        result = 31 * result + (userContact?.hashCode() ?: 0)
        result = 31 * result + doctolibManaged.hashCode()
        result = 31 * result + isTeamProfile.hashCode()
        result = 31 * result + teams.hashCode()
        result = 31 * result + teamMembers.hashCode()
        result = 31 * result + teamCreationAllowedFor.hashCode()
        // Int overflow in the multiplications wraps around, and the result stays deterministic for
        // equal inputs.
        return result
    }
}
