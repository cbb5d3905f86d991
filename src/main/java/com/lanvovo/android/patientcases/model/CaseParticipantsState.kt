/*
 * Screen state for a case's participants: a loading flag, the case id and title, the access
 * entries, the contact shown in the bottom sheet, add and remove permissions, and the remove
 * dialog state.
 */
package com.lanvovo.android.patientcases.model

import com.lanvovo.android.contacts.data.model.ContactInformation

data class CaseParticipantsState(
    val isLoading: Boolean = false,
    val currentPatientCaseId: String? = null,
    val participants: List<AccessEntry>? = null,
    val bottomSheetVisibility: Boolean = false,
    val currentBottomSheetData: ContactInformation? = null,
    val allowAddParticipants: Boolean = false,
    val allowRemoveParticipants: Boolean = false,
    val patientCaseTitle: String? = null,
    val removeParticipantDialogState: RemoveParticipantDialogState? = null
)
