/*
 * Builds the picker's default groups from local data: up to three recent conversation partners,
 * then all connected contacts. Each group is added only when it is non-empty. invoke fills one
 * list in that order, so recent contacts come first and a contact can appear in both groups. Any
 * exception discards partial results and returns an empty list.
 */
package com.lanvovo.android.patientcases.usecases

import com.lanvovo.android.R
import com.lanvovo.android.contacts.data.model.hasGroupCapabilities
import com.lanvovo.android.chat.data.model.Conversation
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.model.ItemsGroup
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.protocol.ContactsProto.ContactList.Contact.ContactStatus
import com.lanvovo.protocol.ContactsProto.ContactList.Contact.ContactType
import javax.inject.Inject
import timber.log.Timber

class PcPickerDbResultsUseCase @Inject constructor(
    private val contactRepository: ContactRepository,
    private val conversationControl: ConversationControl
) {
    suspend operator fun invoke(): List<ItemsGroup> {
        return try {
            val result = mutableListOf<ItemsGroup>()
            addResultsFromRecentContacts(result)
            addResultsFromConnectedContacts(result)
            return result
        } catch (ex: Exception) {
            Timber.e(ex, "PcPickerDbResultsUseCase: Failed to load contacts from db.")
            emptyList()
        }
    }

    /**
     * Lookups run lazily over a sequence, so they stop once limit matches are found. A
     * conversation counts only if its timestamp is positive, its contact is not a group, and that
     * contact exists, is CONNECTED and has group capabilities. For example, with five qualifying
     * conversations and limit 3, the first three in retrieval order are kept.
     */
    fun addResultsFromRecentContacts(result: MutableList<ItemsGroup>, limit: Int = 3) {
        val lastMessages =
            conversationControl.retrieveLatestConversations(listOf(ContactType.CONTACT)).filterIsInstance<Conversation>()
                .asSequence()
                .filter { it.ts > 0L && !contactRepository.isGroupContact(it.contactId) }
                .mapNotNull {
                    val contact = contactRepository.findById(it.contactId)
                    return@mapNotNull when {
                        contact == null || contact.contactStatus != ContactStatus.CONNECTED || !contact.hasGroupCapabilities() -> null
                        else -> contact
                    }
                }.take(limit).toList()

        if (lastMessages.isNotEmpty()) {
            result.add(ItemsGroup(labelResId = R.string.recent_contacts, items = lastMessages))
        }
    }

    /**
     * This group has no limit; the repository returns connected CONTACT-type entries, which are
     * then filtered only by group capabilities.
     */
    suspend fun addResultsFromConnectedContacts(result: MutableList<ItemsGroup>) {
        val connectedContacts = contactRepository.retrieveContactsByStatus(
            contactTypes = listOf(ContactType.CONTACT),
            allowedStatuses = listOf(ContactStatus.CONNECTED)
        ).filter { it.hasGroupCapabilities() }

        if (connectedContacts.isNotEmpty()) {
            result.add(ItemsGroup(labelResId = R.string.contacts, items = connectedContacts))
        }
    }

    companion object PcPickerDbResultsCompanion

}
