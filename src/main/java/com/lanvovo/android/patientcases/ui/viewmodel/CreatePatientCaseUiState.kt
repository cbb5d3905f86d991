/*
 * Immutable snapshot of the create-case screen, holding loading flags, patient and case data,
 * nested error flags, participant search state and chosen participants. Every property has a
 * default, so an instance built with no arguments is valid.
 */
package com.lanvovo.android.patientcases.ui.viewmodel

import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.model.ItemsGroup
import com.lanvovo.android.patientcases.model.CaseDetailsModel
import com.lanvovo.android.patientcases.model.PatientData
import com.lanvovo.protocol.ContactsProto.ContactList

data class CreatePatientCaseUiState(
    val isLoading: Boolean = false,
    val isSearchLoading: Boolean = false,
    val patientData: PatientData = PatientData(),
    val caseDetails: CaseDetailsModel = CaseDetailsModel(),
    val showCloseConfirmationDialog: Boolean = false,
    val errors: CreatePatientCaseErrorState = CreatePatientCaseErrorState(),
    val searchParticipantsQuery: String = "",
    val searchResultParticipants: List<ItemsGroup> = emptyList(),
    val selectedParticipants: List<ContactList.Contact> = emptyList(),
    val showUnverifiedUsersWarning: Boolean = false,
    val currentUser: ContactList.Contact? = null,
    val existingParticipants: List<ContactInformation> = emptyList()
) {
    /**
     * The current user, if known, followed by the selected participants.
     */
    fun getSelectedParticipantsWithCurrentUser() = mutableListOf<ContactList.Contact>().apply {
        // A null currentUser is skipped, so the result then holds only the selected participants.
        currentUser?.let { add(it) }
        // Duplicates are not removed, so a current user also present in selectedParticipants
        // appears twice.
        addAll(selectedParticipants)
    }.toList()
}
