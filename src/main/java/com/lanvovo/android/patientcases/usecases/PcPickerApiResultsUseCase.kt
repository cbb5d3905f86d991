/*
 * Runs a server-side contact search and turns each result section that has hits into a labelled
 * group of locally stored contacts. The query, scope and optional association id go into a
 * SearchV3 request. The response sections are then filtered and mapped. A null response or any
 * exception yields an empty list.
 */
package com.lanvovo.android.patientcases.usecases

import com.lanvovo.android.model.ItemsGroup
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.search.repository.SearchRepository
import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import com.lanvovo.protocol.ContactsProto.SearchV3
import javax.inject.Inject
import timber.log.Timber

class PcPickerApiResultsUseCase @Inject constructor(
    private val contactRepository: ContactRepository,
    private val searchRepository: SearchRepository
) {

    suspend operator fun invoke(
        query: String,
        searchScope: SearchV3.Request.SearchScope,
        associationId: Int? = null
    ): List<ItemsGroup> {
        return try {
            val request = SearchV3.Request.newBuilder().apply {
                this.query = query
                scope = searchScope
                // The association id is set on the builder only when one is passed; otherwise the
                // request leaves that field unset.
                associationId?.let { this.associationId = it }
            }.build()
            val response = searchRepository.contactSearchV3(request)

            response?.sectionsList
                ?.filter { it.hitsList.isNotEmpty() }
                ?.map { section ->
                    val title = section.title
                    val contacts = ArrayList<Contact>()
                    // Hits whose contact id the repository cannot resolve are dropped. A group may
                    // therefore hold fewer contacts than its section has hits, or none at all, and
                    // it is still returned.
                    section.hitsList.mapNotNullTo(contacts) {
                        contactRepository.retrieveById(it.contact.contactId)
                    }

                    ItemsGroup(label = title, items = contacts)
                } ?: emptyList()
        } catch (e: Exception) {
            Timber.e(e, "PcPickerApiResultsUseCase: Failed to search contacts")
            emptyList()
        }
    }

}
