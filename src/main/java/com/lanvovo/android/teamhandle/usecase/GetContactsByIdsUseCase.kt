/*
 * Looks up contacts by id and returns as many as it can resolve.
 */
package com.lanvovo.android.teamhandle.usecase

import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.contacts.data.model.toContactInformation
import com.lanvovo.android.control.ContactControl
import javax.inject.Inject
import timber.log.Timber

class GetContactsByIdsUseCase @Inject constructor(
    private val contactControl: ContactControl
) {
    /**
     * Only ids that resolve become entries, in id order, so the result can be shorter than ids.
     */
    operator fun invoke(ids: List<Long>) : List<ContactInformation> {
        val contactInfo = mutableListOf<ContactInformation>()
        // If a lookup throws, the remaining ids are skipped and the contacts gathered so far are
        // still returned.
        try {
            ids.map {
                val userContact = contactControl.retrieveById(it, true)
                userContact?.let { contact ->
                    contactInfo.add(contact.toContactInformation())
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
        return contactInfo
    }
}
