/*
 * Holds the state for picking groups to add one contact to: ids from saved state, the selected
 * group ids, and rows derived from the repository's group flow. The UI toggles ids with
 * flipContactId, then addContactsToGroup submits the current selection.
 */
package com.lanvovo.android.network.peoplefromyournetwork.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import com.lanvovo.android.repository.ContactRepository

import javax.inject.Inject

class AddToGroupViewModel @Inject constructor(
    private val state: SavedStateHandle,
    internal val contactRepository: ContactRepository
) : ViewModel() {

    /**
     * Throws when saved state lacks contact_id, so the screen must always be opened with it.
     */
    val contactId: Long = state["contact_id"]!!
    private val analyticsContext: String? = state["analytics_context"]

    val selectedContactIds: MutableLiveData<Set<Long>> = MutableLiveData(emptySet())

    val listData = ListDataFlow(contactRepository.groupContactsFlow(), this).asLiveData()

    fun isContactIdSelected(contactId: Long) = selectedContactIds.value?.contains(contactId) ?: false

    fun flipContactId(contactId: Long) {
        val selectedContactIds = mutableSetOf<Long>().apply {
            this@AddToGroupViewModel.selectedContactIds.value?.let { addAll(it) }
            if (contains(contactId)) {
                remove(contactId)
            } else {
                add(contactId)
            }
        }
        // Assigning a new set makes LiveData notify observers on every toggle.
        this.selectedContactIds.value = selectedContactIds
    }

    suspend fun addContactsToGroup(): Int {
        val participantIds = selectedContactIds.value ?: emptySet()
        val success = contactRepository.addContactToGroups(
            contactId = contactId,
            groupIds = participantIds,
            groupContext = analyticsContext
        )
        // Success yields the count of selected ids, e.g. 3 for three groups, and failure yields
        // -1; an empty selection is still sent.
        return if (success) {
            participantIds.size
        } else {
            -1
        }
    }
}
