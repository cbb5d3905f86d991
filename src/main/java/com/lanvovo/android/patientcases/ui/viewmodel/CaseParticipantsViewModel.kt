/*
 * Keeps the UI state for one patient case's participant list and keeps it in step with the
 * repository's cache of case view responses. Setting the case id drives a collector started in
 * init, which looks up that case in the cache and copies its access entries, add and remove
 * permissions and title into the state. The remaining methods set dialog, bottom-sheet and loading
 * fields, or compare contact ids with the client's user id. Removing a participant goes through
 * the use case on viewModelScope, with isLoading raised for the whole call.
 */
package com.lanvovo.android.patientcases.ui.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.patientcases.model.AccessEntry
import com.lanvovo.android.patientcases.model.CaseParticipantsState
import com.lanvovo.android.patientcases.model.RemoveParticipantDialogState
import com.lanvovo.android.patientcases.repo.PatientCasesRepository
import com.lanvovo.android.patientcases.usecases.RemovePcParticipantsUseCase
import com.lanvovo.android.util.RepoResult
import com.lanvovo.protocol.PatientCasesProto
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class CaseParticipantsViewModel @Inject constructor(
    private val patientCasesRepository: PatientCasesRepository,
    private val removePcParticipantsUseCase: RemovePcParticipantsUseCase,
    private val client: Client,
) : ViewModel() {

    private val _uiState: MutableStateFlow<CaseParticipantsState> =
        MutableStateFlow(CaseParticipantsState())
    /**
     * Read-only view of the state; all writes go through the update methods below.
     */
    val uiState: StateFlow<CaseParticipantsState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // The id is mapped from the whole state, so every state change re-emits it, including
            // this collector's own writes. The loop settles because StateFlow drops values equal
            // to the current one. Nothing is emitted until the cache has emitted at least once.
            _uiState
                .map { it.currentPatientCaseId }
                .combine(patientCasesRepository.patientCaseViewResponseCache) { patientCaseId, caseMap ->
                    caseMap[patientCaseId]
                }.catch { error ->
                    Timber.d(error, "combine patientCasesRepository.patientCaseViewResponseCache error:")
                }.collect { patientCaseViewResponse ->
                    if (patientCaseViewResponse != null) {
                        updateCaseParticipants(patientCaseViewResponse.accessOverview.accessEntries)

                        updateAllowAddParticipants(patientCaseViewResponse.caseHeader.allowAddParticipants)

                        updateAllowRemoveParticipants(patientCaseViewResponse.caseHeader.allowRemoveParticipants)

                        // The title is the value of the first field typed TITLE. If there is none,
                        // patientCaseTitle becomes null and clears any earlier title.
                        val case = patientCaseViewResponse.decryptedPatientCaseFieldValues.firstOrNull {
                            it.type == PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.TITLE
                        }

                        val caseTitle = case?.value
                        _uiState.update { it.copy(patientCaseTitle = caseTitle) }
                    }
                }
        }
    }

    /**
     * Last launched removal job, checked by removeParticipant so removals never overlap.
     */
    private var updatePcParticipantsJob: Job? = null

    fun updateLoadingState(isLoading: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(isLoading = isLoading)
        }
    }

    fun updateCaseParticipants(participants: List<AccessEntry>?) {
        _uiState.value = _uiState.value.copy(
            participants = participants
        )
    }

    fun updateCurrentPatientCaseId(patientCaseId: String?) {
        _uiState.value = _uiState.value.copy(
            currentPatientCaseId = patientCaseId
        )
    }

    fun updateAllowAddParticipants(allowAddParticipant: Boolean) {
        _uiState.value = _uiState.value.copy(
            allowAddParticipants = allowAddParticipant
        )
    }

    fun updateAllowRemoveParticipants(allowRemoveParticipant: Boolean) {
        _uiState.value = _uiState.value.copy(
            allowRemoveParticipants = allowRemoveParticipant
        )
    }

    /**
     * False for a null id or the local user's own id, so the option only appears for other
     * contacts.
     */
    fun shouldShowSendMessageOption(clickedContactId: Long?): Boolean {
        return clickedContactId != null && clickedContactId != client.userId
    }

    fun isLocalUserId(contactId: Long?): Boolean {
        val localId = client.userId
        return contactId != null && contactId == localId
    }

    /**
     * Null when the id is null, the participant list is null or no entry matches; otherwise the
     * first match's name.
     */
    fun getParticipantName(contactId: Long?): String? {
        return uiState.value.participants?.firstOrNull {
            contactId != null && it.contact.contactId == contactId
        }?.contact?.name
    }

    fun updateRemoveParticipantDialogState(removeParticipantDialogState: RemoveParticipantDialogState?) {
        _uiState.value = _uiState.value.copy(removeParticipantDialogState = removeParticipantDialogState)
    }

    /**
     * The use case decides using the current participants, with allowRemoveParticipants passed as
     * canWrite.
     */
    fun shouldShowRemoveUserOption(contactId: Long?): Boolean {
        return removePcParticipantsUseCase.shouldShowRemoveUserOption(
            contactId = contactId,
            participantAccessEntries = uiState.value.participants,
            canWrite = uiState.value.allowRemoveParticipants
        )
    }

    fun removeParticipant(context: Context, contactId: Long) {
        // Without a selected case id, the call does nothing.
        val currentPatientCaseId = uiState.value.currentPatientCaseId
            ?: return

        // A second request while the previous one is still running is ignored rather than queued.
        if (updatePcParticipantsJob?.isActive == true) return

        val updatePcParticipantsJob = viewModelScope.launch {
            updateLoadingState(true)
            val removePcParticipantsResult = removePcParticipantsUseCase.invoke(
                caseId = currentPatientCaseId,
                removedUserIds = listOf(contactId)
            )

            if (removePcParticipantsResult is RepoResult.Success) {
                Timber.d("Successfully updated Patient Case participants")
            } else if (removePcParticipantsResult is RepoResult.Error) {
                Timber.e("Error updating Patient Case participants: ${removePcParticipantsResult.message}")
                Toast.makeText(
                    context,
                    context.getString(R.string.error_something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Runs on success, failure or cancellation, such as when viewModelScope is cancelled, so
        // isLoading is always reset.
        updatePcParticipantsJob.invokeOnCompletion {
            updateLoadingState(false)
        }

        // The local val shadows the field, so the field is only assigned after the completion
        // handler is attached.
        this.updatePcParticipantsJob = updatePcParticipantsJob
    }

    fun setBottomSheetVisibility(isVisible: Boolean) {
        _uiState.value = _uiState.value.copy(bottomSheetVisibility = isVisible)
    }

    /**
     * Stored apart from visibility, so the sheet's data can be set or cleared with null without
     * showing or hiding it.
     */
    fun setCurrentBottomSheetData(contactInformation: ContactInformation?) {
        _uiState.update { currentState ->
            currentState.copy(currentBottomSheetData = contactInformation)
        }
    }

}
