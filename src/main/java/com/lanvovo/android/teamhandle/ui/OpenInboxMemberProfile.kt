/*
 * Opens an inbox member's contact profile from the profile screen, passing the contact's id and
 * fixed values for the remaining arguments.
 */
package com.lanvovo.android.teamhandle.ui

import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.util.openContactProfile

class OpenInboxMemberProfile(private val activity: CreateInboxTeamActivity) : (ContactInformation) -> Unit {
    override fun invoke(contact: ContactInformation) {
        activity.openContactProfile(contact.contactId, null, "", false)
    }
}
