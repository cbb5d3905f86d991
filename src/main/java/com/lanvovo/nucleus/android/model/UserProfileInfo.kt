/*
 * A mutable holder with no constructor logic: every nullable field starts as null,
 * verificationStatus as 0 and isInTraining as false, so a field the server did not fill reads as
 * null rather than as an empty value.
 */
package com.lanvovo.nucleus.android.model

import com.lanvovo.protocol.nano.ContactsProto.ContactList.Contact
import com.lanvovo.protocol.nano.ContactsProto.User.AssociationView
import com.lanvovo.protocol.nano.ContactsProto.User.Profile.Email
import com.lanvovo.protocol.nano.ContactsProto.User.WorkPlace

/** Profile of one user as the server sent it; avatarData holds a new avatar to upload. */
class UserProfileInfo {
    var userId: Long? = null
    var firstName: String? = null
    var lastName: String? = null
    var displayName: String? = null
    var title: String? = null
    var headline: String? = null
    var profession: String? = null
    var avatarUrl: String? = null
    var avatarData: ByteArray? = null
    var email: Array<Email>? = null
    var verificationStatus = 0
    var isInTraining = false
    /**
     * These are read-only List views, so changing one means assigning a new list to the property.
     */
    var specialisations: List<String>? = null
    var interests: List<String>? = null
    var workPlaces: List<WorkPlace>? = null
    var associationViews: List<AssociationView>? = null
    var userContact: Contact? = null
}
