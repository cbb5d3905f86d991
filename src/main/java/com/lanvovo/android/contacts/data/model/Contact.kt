/*
 * Answers questions about a protocol contact-list Contact: its capability bits, type and status,
 * plus a bitmap icon from a PersonContact. Capability checks mask the capabilities long, and a
 * null receiver counts as capabilities 0.
 */
package com.lanvovo.android.contacts.data.model

import android.graphics.Bitmap
import androidx.core.graphics.drawable.IconCompat
import com.lanvovo.protocol.ContactsProto.ContactList.Contact

/**
 * Gives the icon's bitmap only for bitmap-backed icons; any other icon type, or no icon, gives
 * null.
 */
fun getLargeIcon(contact: PersonContact): Bitmap? {
        val icon = contact.person.icon
        return when (icon?.type) {
            IconCompat.TYPE_BITMAP -> icon?.bitmap
            else -> null
        }
    }

fun Contact?.hasGroupCapabilities(): Boolean {
    // True only when every bit of the mask is set: with mask binary 110, capabilities 010 gives
    // false.
    return ((this?.capabilities ?: 0L) and Contact.Capabilities.GROUP_MASK_VALUE.toLong()) == Contact.Capabilities.GROUP_MASK_VALUE.toLong()
}

fun Contact?.hasGroupAnyoneCanAddParticipantsCapabilities(): Boolean {
    return ((this?.capabilities ?: 0L) and Contact.GroupCapabilities.ANYONE_CAN_ADD_VALUE.toLong()) == Contact.GroupCapabilities.ANYONE_CAN_ADD_VALUE.toLong()
}

fun Contact?.hasVideoCallCapabilities(): Boolean {
    return ((this?.capabilities ?: 0L) and Contact.Capabilities.VIDEO_MASK_VALUE.toLong()) == Contact.Capabilities.VIDEO_MASK_VALUE.toLong()
}

fun Contact?.areCallButtonsHidden(): Boolean {
    // Here any one bit of the mask suffices: with mask 110, capabilities 010 gives true.
    return ((this?.capabilities ?: 0L) and Contact.Capabilities.HIDE_CALLING_MASK_VALUE.toLong()) != 0L
}

fun Contact?.isBlockable(): Boolean {
    // Blockable unless every NON_BLOCKABLE bit is set, so a partial match stays blockable.
    return ((this?.capabilities ?: 0L) and Contact.Capabilities.NON_BLOCKABLE_MASK_VALUE.toLong()) != Contact.Capabilities.NON_BLOCKABLE_MASK_VALUE.toLong()
}

fun Contact?.isGroupContact(): Boolean {
    return isContactFromType(Contact.ContactType.GROUP)
}

fun Contact?.supportsParticipants(): Boolean {
    return isContactFromType(Contact.ContactType.GROUP) || isContactFromType(Contact.ContactType.WALL)
}

fun Contact?.isContactFromType(contactType: Contact.ContactType): Boolean {
    return this?.type == contactType
}

fun Contact?.hasContactStatus(contactStatus: Contact.ContactStatus): Boolean {
    return this?.contactStatus == contactStatus
}

fun Contact?.shouldRedirectToProfile(): Boolean {
    val contactStatus = this?.contactStatus
    // Only group contacts whose status is UNKNOWN, PENDING or DENIED redirect; other statuses and
    // non-group contacts give false.
    return isGroupContact() && (contactStatus == Contact.ContactStatus.UNKNOWN || contactStatus == Contact.ContactStatus.PENDING || contactStatus == Contact.ContactStatus.DENIED)
}
