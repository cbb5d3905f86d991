/*
 * A contact callback that takes a ContactInformation and does nothing with it.
 */
package com.lanvovo.android.teamhandle.ui.compose

import com.lanvovo.android.contacts.data.model.ContactInformation

class CreateInboxProfileContactHandler : (ContactInformation) -> Unit {
    override fun invoke(contactInformation: ContactInformation) {
    }

}
