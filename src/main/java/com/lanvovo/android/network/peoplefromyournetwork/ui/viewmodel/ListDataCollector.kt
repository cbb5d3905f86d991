/*
 * Turns each emitted list of group contacts into typed adapter rows. The rows are a title with the
 * contact's name, then the groups the contact already belongs to, then the remaining groups, with
 * headers where needed. Every emission re-reads the contact from the repository before forwarding
 * the rows downstream.
 */
package com.lanvovo.android.network.peoplefromyournetwork.ui.viewmodel

import com.lanvovo.android.R
import com.lanvovo.android.contacts.data.model.GroupContact
import com.lanvovo.android.contacts.data.model.GroupParticipant
import com.lanvovo.android.network.peoplefromyournetwork.ui.adapter.AddToGroupAdapter.TypedItemData
import com.lanvovo.android.network.peoplefromyournetwork.ui.adapter.AddToGroupAdapter.ViewType
import kotlinx.coroutines.flow.FlowCollector

internal class ListDataCollector(
    private val collector: FlowCollector<List<TypedItemData>>,
    private val model: AddToGroupViewModel
) : FlowCollector<List<GroupContact>> {

    override suspend fun emit(value: List<GroupContact>) {
        val data = mutableListOf<TypedItemData>()
        val contact = model.contactRepository.retrieveById(model.contactId)
        val title = contact?.name ?: "Unknown"
        // The first name is everything before the last space, e.g. "Ann Marie Lee" gives "Ann
        // Marie". A name without spaces stays whole, and a missing contact gives "Unknown".
        val firstName = title.substringBeforeLast(" ")

        data += TypedItemData("title", title, ViewType.TITLE)
        // Groups the contact is already a participant of come first
        val (alreadyIn, notIn) = value.partition { groupContact ->
            groupContact.groupParticipants?.firstOrNull { (it as GroupParticipant).participantId == model.contactId } != null
        }
        if (alreadyIn.isNotEmpty()) {
            data += TypedItemData(
                "Section ${R.string.add_group_list_header_already_in_groups}",
                Pair(R.string.add_group_list_header_already_in_groups, firstName),
                ViewType.HEADER
            )
            // Rows are paired with true to mark membership and keyed by groupId.
            data += alreadyIn.map { contact ->
                TypedItemData(
                    "group_contact_${contact.groupId}",
                    Pair(contact, true),
                    ViewType.GROUP_CONTACT
                )
            }
        }
        if (notIn.isNotEmpty()) {
            // The second header appears only when the first section exists; without memberships
            // the group rows follow the title directly.
            if (alreadyIn.isNotEmpty()) {
                data += TypedItemData(
                    "Section ${R.string.add_group_list_header_not_in_groups}",
                    Pair(R.string.add_group_list_header_not_in_groups, firstName),
                    ViewType.HEADER
                )
            }
            // These rows are paired with false, marking groups the contact is not in.
            data += notIn.map { contact ->
                TypedItemData(
                    "group_contact_${contact.groupId}",
                    Pair(contact, false),
                    ViewType.GROUP_CONTACT
                )
            }
        }

        collector.emit(data)
    }
}
