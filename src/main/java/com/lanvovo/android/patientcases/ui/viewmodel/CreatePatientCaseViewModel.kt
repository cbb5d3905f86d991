/*
 * Backs a screen that either creates a patient case or edits an existing case's details or
 * participants, holding the whole form in one `MutableStateFlow` of `CreatePatientCaseUiState`.
 * Each `update*` method copies one part of that state and, where the field is checked, sets its
 * error flag. A collector started in `init` watches the search query and fills participant results
 * from the API or the local database. In edit mode `extractExtras` must run first, because it
 * alone sets the case id and the baseline title, description and participants that the edit paths
 * compare against. Create and edit actions each run as one guarded coroutine job, toggle the
 * loading flag, and report through the navigation and toast shared flows.
 */
package com.lanvovo.android.patientcases.ui.viewmodel

import android.content.ContentResolver
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.Constants.Params.CreatePatientCaseMode
import com.lanvovo.android.R
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.model.ItemsGroup
import com.lanvovo.android.model.media.toLanvovoMediaUri
import com.lanvovo.android.patientcases.model.CaseDetailsModel
import com.lanvovo.android.patientcases.model.PatientData
import com.lanvovo.android.patientcases.repo.PatientCasesRepository
import com.lanvovo.android.patientcases.repo.PatientCasesRepository.Companion.dobStringToUnixLong
import com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity.CreatePcDestinations
import com.lanvovo.android.patientcases.usecases.AddPcParticipantsUseCase
import com.lanvovo.android.patientcases.usecases.CreatePcUseCase
import com.lanvovo.android.patientcases.usecases.PcPickerApiResultsUseCase
import com.lanvovo.android.patientcases.usecases.PcPickerDbResultsUseCase
import com.lanvovo.android.patientcases.usecases.UpdatePcDetailsUseCase
import com.lanvovo.android.ui.util.AlertMessageEvent
import com.lanvovo.android.ui.util.identityVerified
import com.lanvovo.android.util.RepoResult
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class CreatePatientCaseViewModel @Inject constructor(
    private val contactControl: ContactControl,
    private val patientCasesRepository: PatientCasesRepository,
    private val createPcUseCase: CreatePcUseCase,
    private val updatePcDetailsUseCase: UpdatePcDetailsUseCase,
    private val addPcParticipantsUseCase: AddPcParticipantsUseCase,
    private val dbResultsUseCase: PcPickerDbResultsUseCase,
    private val apiResultsUseCase: PcPickerApiResultsUseCase
) : ViewModel() {

    /**
     * `currentUser` is read once from `contactControl` when the view model is built. Later changes
     * to the user's own contact do not reach this state.
     */
    private val _uiState = MutableStateFlow(
        CreatePatientCaseUiState(
            currentUser = contactControl.getMyContact(),
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Holds the id of the case created by `createPatientCase`. It stays empty until a create
     * succeeds, and it is set back to empty when a success carries no case header.
     */
    private val _analyticsPcId = MutableStateFlow("")
    val analyticsPcId = _analyticsPcId.asStateFlow()

    /**
     * Has no replay, so a toast emitted while nothing collects is dropped rather than shown later.
     */
    private val _toastMessageFlow = MutableSharedFlow<AlertMessageEvent>()
    val toastMessageFlow: SharedFlow<AlertMessageEvent> = _toastMessageFlow

    /**
     * Each action keeps its own job handle so that a repeat call is ignored while the earlier run
     * of that action is still active.
     */
    private var createPcJob: Job? = null
    /**
     * Set only by `extractExtras`. While it is null or blank, both edit paths return without doing
     * anything.
     */
    private var existingPatientCaseId: String? = null
    private var updatePcJob: Job? = null
    private var updatePcParticipantsJob: Job? = null
    /**
     * Baseline title and description as loaded from the cached case. `editPatientCaseDetails`
     * compares against it to decide whether an update request is needed.
     */
    private var existingCaseDetails: CaseDetailsModel = CaseDetailsModel()
    /**
     * Contact ids of people who already have access to the case. These contacts cannot be toggled,
     * and `isAlreadyParticipant` reports on them.
     */
    private var existingParticipants: List<Long> = emptyList()

    private val _navigationEvent = MutableSharedFlow<CreatePcDestinations>()
    internal val navigationEvent = _navigationEvent.asSharedFlow()
    /**
     * Defaults to create mode and is replaced only when the intent carries a valid mode name.
     */
    var createPatientCaseMode: CreatePatientCaseMode = CreatePatientCaseMode.CREATE_PATIENT_CASE

    init {
        // Refresh the participant search results whenever the query settles
        viewModelScope.launch {
            // Every state change re-emits here, so `distinctUntilChanged` after the 300 ms
            // debounce stops unrelated updates from re-running the search. For example, typing "a"
            // then "ab" within 300 ms searches only "ab". The collector handles one query at a
            // time, and the initial empty query loads database results once at start.
            _uiState
                .map { it.searchParticipantsQuery }
                .debounce(SEARCH_DEBOUNCE_MILLIS)
                .distinctUntilChanged()
                .collect { searchQuery ->
                    updateSearchLoadingState(true)
                    // A blank or whitespace-only query shows locally stored contacts. Any other
                    // query goes to the API search, scoped to patient cases.
                    val searchResults = if (searchQuery.isNotBlank()) {
                        apiResultsUseCase(
                            query = searchQuery,
                            searchScope = ContactsProto.SearchV3.Request.SearchScope.PATIENT_CASE
                        )
                    } else {
                        dbResultsUseCase()
                    }
                    updateSearchResults(searchResults)
                    updateSearchLoadingState(false)
                }
        }
    }

    /**
     * Reads the mode from the intent as an enum name. An unknown name is logged and leaves the
     * current mode unchanged.
     */
    fun extractExtras(intent: Intent) {
        intent.extras?.let { bundle ->
            bundle.getString(EXTRA_PATIENT_CASE_EDIT_MODE)?.let { editMode ->
                try {
                    createPatientCaseMode = CreatePatientCaseMode.valueOf(editMode)
                } catch (e: IllegalArgumentException) {
                    Timber.e(e, "Illegal Patient Case EditMode extra")
                }
            }
        }
        // Case data comes only from the repository cache. If the cache has no entry, the id is
        // still recorded, so edits can be sent while the form stays empty.
        intent.extras?.let { bundle ->
            bundle.getString(EXTRA_PATIENT_CASE_ID)?.let { patientCaseId ->
                existingPatientCaseId = patientCaseId
                val patientCaseView = patientCasesRepository.retrieveCaseViewFromCache(patientCaseId)
                val decryptedFieldValues = patientCaseView?.decryptedPatientCaseFieldValues
                // Store existing participants as contact ids, to avoid duplicates
                patientCaseView?.accessOverview?.accessEntries?.let { accessEntries ->
                    existingParticipants = accessEntries.map { it.contact.contactId }
                    updateExistingParticipants(accessEntries.map { it.contact })
                }
                // Each field uses the first value of its type, and a missing field keeps its
                // default. Going through the `update*` methods also sets error flags, so a blank
                // stored first name marks `firstNameError`.
                decryptedFieldValues
                    ?.firstOrNull { it.type == PatientCaseFieldType.PATIENT_FIRST_NAME }
                    ?.value
                    ?.let { updateFirstName(it) }
                decryptedFieldValues
                    ?.firstOrNull { it.type == PatientCaseFieldType.PATIENT_LAST_NAME }
                    ?.value
                    ?.let { updateLastName(it) }
                decryptedFieldValues
                    ?.firstOrNull { it.type == PatientCaseFieldType.PATIENT_GENDER }
                    ?.value
                    ?.let { updateGender(it) }
                decryptedFieldValues
                    ?.firstOrNull { it.type == PatientCaseFieldType.PATIENT_BIRTHDATE }
                    ?.value
                    ?.let { dob ->
                        val dobLong = dob.dobStringToUnixLong()
                        dobLong?.let { updateDob(it) }
                    }
                decryptedFieldValues
                    ?.firstOrNull { it.type == PatientCaseFieldType.PATIENT_BIRTHPLACE }
                    ?.value
                    ?.let { updatePlaceOfBirth(it) }
                decryptedFieldValues
                    ?.firstOrNull { it.type == PatientCaseFieldType.TITLE }
                    ?.value
                    ?.let { title ->
                        updateCaseTitle(title)
                        // Title and description are copied into both the form and the baseline.
                        // The baseline keeps the untrimmed cached value.
                        existingCaseDetails =
                            existingCaseDetails.copy(
                                title = title
                            )
                    }
                decryptedFieldValues
                    ?.firstOrNull { it.type == PatientCaseFieldType.DESCRIPTION }
                    ?.value
                    ?.let { description ->
                        updateCaseDescription(description)
                        existingCaseDetails =
                            existingCaseDetails.copy(
                                description = description
                            )
                    }
                // Collects every header attachment, dropping entries whose attachment is null or
                // does not convert to a media URI.
                decryptedFieldValues
                    ?.filter { it.type == PatientCaseFieldType.HEADER_ATTACHMENT }
                    ?.mapNotNull { it.attachment?.toLanvovoMediaUri() }
                    ?.let { attachmentUrls -> updateAttachmentUrls(attachmentUrls = attachmentUrls) }
            }
        }
    }

    /**
     * Emission runs in `viewModelScope`, so UI callers do not need to be suspending.
     */
    fun navigateToPatientCaseDetails() {
        viewModelScope.launch {
            _navigationEvent.emit(CreatePcDestinations.PatientCaseDetails)
        }
    }

    internal fun navigateToDestination(destination: CreatePcDestinations) {
        viewModelScope.launch {
            _navigationEvent.emit(destination)
        }
    }

    private fun updateLoadingState(isLoading: Boolean) {
        _uiState.update {
            it.copy(
                isLoading = isLoading
            )
        }
    }

    private fun updateSearchLoadingState(isSearchLoading: Boolean) {
        _uiState.update {
            it.copy(
                isSearchLoading = isSearchLoading
            )
        }
    }

    /**
     * Stores a copy of the passed list in the state.
     */
    private fun updateExistingParticipants(existingParticipants: List<ContactInformation>) {
        _uiState.update {
            it.copy(
                existingParticipants = existingParticipants.toList()
            )
        }
    }

    /**
     * Only leading whitespace is removed, so typing between words keeps working. For example, "  "
     * is stored as "" and flags `firstNameError`.
     */
    fun updateFirstName(firstName: String) {
        _uiState.update {
            it.copy(
                patientData = it.patientData.copy(
                    firstName = firstName.trimStart()
                ),
                errors = it.errors.copy(
                    firstNameError = firstName.isBlank()
                )
            )
        }
    }

    fun updateLastName(lastName: String) {
        _uiState.update {
            it.copy(
                patientData = it.patientData.copy(
                    lastName = lastName.trimStart()
                ),
                errors = it.errors.copy(
                    lastNameError = lastName.isBlank()
                )
            )
        }
    }

    fun updatePlaceOfBirth(placeOfBirth: String) {
        _uiState.update {
            it.copy(
                patientData = it.patientData.copy(
                    placeOfBirth = placeOfBirth.trimStart()
                )
            )
        }
    }

    /**
     * Appends without a duplicate check. `toggleParticipantSelection` removes an already selected
     * contact instead of adding it again.
     */
    fun addParticipant(contactToAdd: ContactsProto.ContactList.Contact) {
        _uiState.update { currentState ->
            currentState.copy(
                selectedParticipants = currentState.selectedParticipants + contactToAdd
            )
        }
    }

    /**
     * Matches by `contactId`, so every entry with that id is removed even if other contact fields
     * differ.
     */
    fun removeParticipant(contactToRemove: ContactsProto.ContactList.Contact) {
        _uiState.update { currentState ->
            val updatedParticipants = currentState.selectedParticipants.filterNot {
                it.contactId == contactToRemove.contactId
            }
            currentState.copy(selectedParticipants = updatedParticipants)
        }
    }

    /**
     * Clears only patient data and all error flags. Case details and participants are left
     * unchanged.
     */
    fun resetPatientDetails() {
        _uiState.update {
            it.copy(
                patientData = PatientData(),
                errors = CreatePatientCaseErrorState()
            )
        }
    }

    fun updateAttachmentUrls(attachmentUrls: List<String>) {
        _uiState.update {
            it.copy(
                caseDetails = it.caseDetails.copy(
                    attachments = attachmentUrls
                )
            )
        }
    }

    fun updateCaseDescription(description: String) {
        _uiState.update {
            val trimmedDescription = description.trimStart()
            it.copy(
                caseDetails = it.caseDetails.copy(
                    description = trimmedDescription
                ),
                errors = it.errors.copy(
                    descriptionError = trimmedDescription.isBlank()
                )
            )
        }
    }

    /**
     * The blank check uses the full trimmed text, but the stored title is cut to
     * `MAX_CASE_TITLE_LENGTH`. For example, a 40-character title keeps its first 30 characters.
     */
    fun updateCaseTitle(title: String) {
        _uiState.update {
            val trimmedTitle = title.trimStart()
            it.copy(
                caseDetails = it.caseDetails.copy(title = trimmedTitle.take(CreatePatientCaseViewModel.MAX_CASE_TITLE_LENGTH)),
                errors = it.errors.copy(
                    titleError = trimmedTitle.isBlank()
                )
            )
        }
    }

    /**
     * A null date, such as a cleared picker, sets `dobError`.
     */
    fun updateDob(dob: Long?) {
        _uiState.update {
            it.copy(
                patientData = it.patientData.copy(
                    dob = dob
                ),
                errors = it.errors.copy(
                    dobError = dob == null
                )
            )
        }
    }

    fun updateGender(gender: String) {
        _uiState.update {
            it.copy(
                patientData = it.patientData.copy(
                    gender = gender.trimStart()
                )
            )
        }
    }

    /**
     * Changing the query feeds the debounced search collector started in `init`.
     */
    fun updateSearchQuery(searchQuery: String) {
        _uiState.update { it.copy(searchParticipantsQuery = searchQuery) }
    }

    fun updateSearchResults(searchResults: List<ItemsGroup>) {
        _uiState.update { it.copy(searchResultParticipants = searchResults) }
    }

    fun updateShowCloseConfirmationDialog(show: Boolean) {
        _uiState.update {
            it.copy(
                showCloseConfirmationDialog = show
            )
        }
    }

    fun hideCloseConfirmationDialog() = updateShowCloseConfirmationDialog(false)

    /**
     * Hides the dialog and resets patient data. Case details and participants remain.
     */
    fun clearState() {
        hideCloseConfirmationDialog()
        resetPatientDetails()
    }

    fun updateUnverifiedUsersWarning(show: Boolean) {
        _uiState.update {
            it.copy(
                showUnverifiedUsersWarning = show
            )
        }
    }

    /**
     * Patient data is optional, so an empty section counts as valid. Otherwise the first name,
     * last name and birthdate are flagged when missing, and the result is `isComplete()`. Gender
     * and place of birth are not flagged here.
     */
    fun validatePatientDetails(): Boolean {
        if (uiState.value.patientData.isEmpty()) return true

        _uiState.update {
            it.copy(
                errors = it.errors.copy(
                    firstNameError = it.patientData.firstName.isNullOrBlank(),
                    lastNameError = it.patientData.lastName.isNullOrBlank(),
                    dobError = it.patientData.dob == null
                )
            )
        }
        return uiState.value.patientData.isEmpty() || uiState.value.patientData.isComplete()
    }

    fun isAlreadyParticipant(contactId: Long): Boolean {
        return existingParticipants.contains(contactId)
    }

    /**
     * Existing participants are ignored. Selection is tested with whole-contact equality, while
     * removal matches only the id.
     */
    fun toggleParticipantSelection(contact: ContactsProto.ContactList.Contact) {
        if (existingParticipants.contains(contact.contactId)) return
        if (uiState.value.selectedParticipants.contains(contact)) {
            removeParticipant(contact)
        } else {
            addParticipant(contact)
        }
    }

    /**
     * In create mode this moves on to the case form screen. In edit mode it submits the newly
     * selected participants.
     */
    fun participantsExecuteNext() {
        if (isPcCreationFlowMode()) {
            navigateToDestination(destination = CreatePcDestinations.NewCase)
        } else {
            editPcParticipants()
        }
    }

    fun createPatientCase(
        contentResolver: ContentResolver
    ) {
        // Form values are captured before the launch, so edits made while the request runs do not
        // change what is sent.
        if (createPcJob?.isActive == true) return
        val patientData = uiState.value.patientData
        val caseDetails = uiState.value.caseDetails
        val participants = uiState.value.selectedParticipants

        createPcJob = viewModelScope.launch {
            updateLoadingState(isLoading = true)
            val response = createPcUseCase(
                patientData = patientData,
                caseDetailsModel = caseDetails,
                contacts = participants,
                contentResolver = contentResolver
            )
            when (response) {
                is RepoResult.Success -> {
                    // A success without a case header sets the analytics id to "" and emits no
                    // navigation.
                    val caseHeader = response.data?.caseHeader
                    _analyticsPcId.value = caseHeader?.caseId ?: ""
                    caseHeader?.let {
                        _navigationEvent.emit(
                            CreatePcDestinations.OpenCreatedPatientCase(contactId = it.chatContactId)
                        )
                    }
                }

                is RepoResult.Error -> {
                    Timber.e("Error creating Patient Case: ${response.data}")
                    _toastMessageFlow.emit(
                        AlertMessageEvent(R.string.error_something_went_wrong)
                    )
                }
            }
        }.also {
            // The completion handler also runs on cancellation, so the loading flag is cleared
            // however the job ends.
            it.invokeOnCompletion {
                updateLoadingState(isLoading = false)
            }
        }
    }

    fun editPatientCaseDetails(contentResolver: ContentResolver) {
        val patientCaseId = existingPatientCaseId
        // Title and description are trimmed at both ends before the comparison and the request, so
        // trailing spaces alone never count as a change.
        val updatedCaseDetails = uiState.value.caseDetails.copy(
            title = uiState.value.caseDetails.title?.trim(),
            description = uiState.value.caseDetails.description?.trim()
        )
        if (updatePcJob?.isActive == true || patientCaseId.isNullOrBlank()) return
        updatePcJob = viewModelScope.launch {
            updateLoadingState(isLoading = true)
            // When nothing changed, the screen closes without calling the update use case.
            if (!isCaseDetailsChanged(
                    caseDetails = updatedCaseDetails,
                    existingCaseDetails = existingCaseDetails
                )
            ) {
                _navigationEvent.emit(CreatePcDestinations.FinishActivity)
                return@launch
            }
            val response = updatePcDetailsUseCase(
                patientCaseId = patientCaseId,
                updateModel = updatedCaseDetails,
                contentResolver = contentResolver
            )
            when (response) {
                is RepoResult.Success -> {
                    _navigationEvent.emit(CreatePcDestinations.FinishActivity)
                }

                is RepoResult.Error -> {
                    Timber.e("Error updating Patient Case: ${response.data}")
                    _toastMessageFlow.emit(
                        AlertMessageEvent(R.string.error_something_went_wrong)
                    )
                }
            }
        }.also {
            it.invokeOnCompletion {
                updateLoadingState(isLoading = false)
            }
        }
    }

    /**
     * Only title and description are compared. Changing only the attachments returns false, so no
     * update is sent.
     */
    private fun isCaseDetailsChanged(
        caseDetails: CaseDetailsModel,
        existingCaseDetails: CaseDetailsModel
    ): Boolean =
        existingCaseDetails.title != caseDetails.title ||
                existingCaseDetails.description != caseDetails.description

    /**
     * Counts free attachment slots. For example, two attachments leave 6 − 2 = 4, and no
     * attachment list leaves 6.
     */
    fun getRemainingAttachmentsCount(): Int =
        MAX_ATTACHMENTS - (uiState.value.caseDetails.attachments?.size ?: 0)

    private fun editPcParticipants() {
        val selectedParticipants = uiState.value.selectedParticipants
        val patientCaseId = existingPatientCaseId
        if (updatePcParticipantsJob?.isActive == true || patientCaseId.isNullOrBlank()) return
        updatePcParticipantsJob = viewModelScope.launch {
            updateLoadingState(isLoading = true)
            // With no new participants selected, the screen closes without a request.
            if (selectedParticipants.isEmpty()) {
                _navigationEvent.emit(CreatePcDestinations.FinishActivity)
                return@launch
            }
            val response = addPcParticipantsUseCase(
                patientCaseId = patientCaseId,
                contacts = selectedParticipants
            )
            when (response) {
                is RepoResult.Success -> {
                    _navigationEvent.emit(CreatePcDestinations.FinishActivity)
                }

                is RepoResult.Error -> {
                    Timber.e("Error updating Patient Case participants: ${response.message}")
                    _toastMessageFlow.emit(
                        AlertMessageEvent(R.string.error_something_went_wrong)
                    )
                }
            }
        }.also {
            it.invokeOnCompletion {
                updateLoadingState(isLoading = false)
            }
        }
    }

    /**
     * Counts selected contacts whose verification status does not pass `identityVerified()`, for
     * example to show the unverified-users warning.
     */
    fun getNumberOfUnverifiedSelectedParticipants(): Int =
        _uiState.value.selectedParticipants.count {
            !it.verificationStatus.identityVerified()
        }

    /**
     * Returns true when closing loses nothing, meaning patient data is empty or complete. For
     * partly filled data, it opens the confirmation dialog, marks the missing fields and returns
     * false.
     */
    fun showLossOfPatientDataWarning(): Boolean {
        if (!uiState.value.patientData.isEmpty() && !uiState.value.patientData.isComplete()) {
            updateShowCloseConfirmationDialog(show = true)
            validatePatientDetails()
            return false
        }
        return true
    }

    fun isPcCreationFlowMode() =
        createPatientCaseMode == CreatePatientCaseMode.CREATE_PATIENT_CASE

    companion object {
        internal const val MAX_ATTACHMENTS = 6
        internal const val MAX_CASE_TITLE_LENGTH = 30
        private const val SEARCH_DEBOUNCE_MILLIS = 300L
        /**
         * Intent extra keys read by `extractExtras`. The mode extra holds a
         * `CreatePatientCaseMode` name, and the id extra holds the case id to edit.
         */
        private const val EXTRA_PATIENT_CASE_EDIT_MODE = "edit_specific_patient_case_detail"
        private const val EXTRA_PATIENT_CASE_ID = "edit_specific_patient_case_id"
    }
}
