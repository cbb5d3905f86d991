/*
 * Drives a screen flow for creating a team inbox, editing an inbox profile and picking
 * participants, all kept in one immutable UI state held in a state flow. Callers first load an
 * association with retrieveAssociation, which stores its id and puts the create form into its
 * Active state. The id is then used by participant search and by createInbox. User edits reach the
 * state through small update methods, and each edit clears that field's error. Validation writes
 * per-field errors back into the state. One-off toasts and navigation go out on separate shared
 * flows, and a debounced collector started in init turns search query changes into search results.
 */
package com.lanvovo.android.teamhandle.ui

import android.content.ContentResolver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.data.model.TeamView
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.model.ItemsGroup
import com.lanvovo.android.patientcases.usecases.PcPickerApiResultsUseCase
import com.lanvovo.android.patientcases.usecases.PcPickerDbResultsUseCase
import com.lanvovo.android.teamhandle.helpers.InputsValidationHelper
import com.lanvovo.android.teamhandle.ui.compose.AddTeamParticipantsUiState.AddParticipantsMode
import com.lanvovo.android.teamhandle.ui.compose.CreateInboxUIState
import com.lanvovo.android.teamhandle.ui.compose.EditInboxUIState
import com.lanvovo.android.teamhandle.ui.compose.InboxInputValue
import com.lanvovo.android.teamhandle.usecase.CreateInboxUseCase
import com.lanvovo.android.teamhandle.usecase.GetContactsByIdsUseCase
import com.lanvovo.android.teamhandle.usecase.RetrieveAssociationUseCase
import com.lanvovo.android.teaminbox.repository.TeamInboxRepository
import com.lanvovo.android.ui.util.AlertMessageEvent
import com.lanvovo.android.ui.util.identityVerified
import com.lanvovo.android.util.io.IOUtils
import com.lanvovo.protocol.ContactsProto
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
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
import javax.inject.Inject

/**
 * @param dbResultsUseCase use case to retrieve contacts from local db
 * @param apiResultsUseCase use case to retrieve contacts from API
 * @param createInboxUseCase use case to create a team
 */
@HiltViewModel
class CreateInboxTeamViewModel @Inject constructor(
    private val dbResultsUseCase: PcPickerDbResultsUseCase,
    private val apiResultsUseCase: PcPickerApiResultsUseCase,
    private val createInboxUseCase: CreateInboxUseCase,
    private val retrieveAssociationUseCase: RetrieveAssociationUseCase,
    private val getContactsByIdsUseCase: GetContactsByIdsUseCase,
    private val mediaControl: MediaControl,
    private val client: Client
) : ViewModel() {
    /**
     * Starts at -1 until retrieveAssociation sets it. Search, retry and createInbox all read this
     * value, so any of them called before a successful retrieveAssociation uses -1.
     */
    private var associationId = -1
    private val inputsValidationHelper = InputsValidationHelper()

    private val _uiState = MutableStateFlow(CreateTeamInboxUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Reads the current snapshot without collecting. Code that reads it and later calls update can
     * act on a value that has since been replaced.
     */
    val state: CreateTeamInboxUiState
        get() = _uiState.value

    /**
     * Has no replay and no buffer. An event emitted while nothing collects is dropped, and emit
     * suspends until every active collector has taken it.
     */
    private val toastMessageFlow = MutableSharedFlow<AlertMessageEvent>()
    fun getToastMessageFlow(): SharedFlow<AlertMessageEvent> {
        return toastMessageFlow
    }

    /**
     * Configured like the toast flow, so a destination emitted while the activity is not
     * collecting is lost, not queued.
     */
    private val _navigationEvent =
        MutableSharedFlow<CreateInboxTeamActivity.CreateInboxTeamDestinations>()
    internal val navigationEvent = _navigationEvent.asSharedFlow()

    init {
        viewModelScope.launch {
            // Every state change re-emits the whole state, so the pipeline keeps only the query.
            // Debounce waits 300 ms of quiet: typing "a", "an", "ann" quickly triggers one search
            // for "ann". distinctUntilChanged then drops the identical query that this collector's
            // own loading and result updates re-emit, which would otherwise start the search
            // again.
            _uiState
                .map { it.addTeamParticipantsUiState.searchQuery }
                .debounce(300)
                .distinctUntilChanged()
                .collect { query ->
                    updateSearchLoadingState(true)
                    // A blank or whitespace-only query clears the results without calling the API.
                    val results = when (query.isBlank()) {
                        true -> emptyList()

                        // Passes associationId as it is when the search runs, so searches before
                        // an association loads go out with -1.
                        false -> apiResultsUseCase(
                            query,
                            ContactsProto.SearchV3.Request.SearchScope.NEW_TEAM_MEMBERS,
                            associationId
                        )
                    }
                    // Results are written before loading is turned off, so the UI never shows "not
                    // loading" with stale results from the previous query.
                    updateSearchResults(results)
                    updateSearchLoadingState(false)
                }
        }

        // Runs once at construction, so the profile's userId reflects client.userId at that moment
        // only.
        setUserId()
    }

    fun retryRetrieveAssociation() {
        // Reuses the id stored by the last retrieveAssociation call, including -1 if none was
        // made.
        retrieveAssociation(associationId)
    }

    fun retrieveAssociation(associationId: Int) {
        // Stored before the launch so search and createInbox see the new id even while the load is
        // still in flight.
        this@CreateInboxTeamViewModel.associationId = associationId
        updateLoading(true)
        viewModelScope.launch {
            // Only the Active and Error results are handled. The isLoading flag shared with
            // createInbox is set before the launch and cleared after either branch.
            when (val result = retrieveAssociationUseCase.invoke(associationId)) {
                is RetrieveAssociationUseCase.RetrieveAssociationResult.Active -> {
                    // Resets the member list and preselects the local user as the only
                    // administrator when a contact exists for them. Otherwise the administrator
                    // list starts empty.
                    _uiState.update {
                        it.copy(
                            createInboxUIState = CreateInboxUIState.Active(
                                organisationName = result.name,
                                associations = result.localUser.teamCreationAllowedFor
                            ),
                            selectedMembers = emptyList(),
                            selectedAdministrators = result.localUser.userContact?.let {
                                // Wraps the single local contact so it becomes the initial
                                // administrator list.
                                listOf(
                                    it
                                )
                            }
                                ?: emptyList()
                        )
                    }
                }

                is RetrieveAssociationUseCase.RetrieveAssociationResult.Error -> {
                    // Replaces any Active form with the Error state, discarding typed values and
                    // avatar.
                    _uiState.update {
                        it.copy(createInboxUIState = CreateInboxUIState.Error(result.msg))
                    }
                    // The retry action captures this call's parameter, not the field, so it
                    // retries the same association even if another one was loaded since.
                    toastMessageFlow.emit(
                        AlertMessageEvent(
                            stringRes = R.string.error_something_went_wrong,
                            action = { retrieveAssociation(associationId) },
                            actionStringRes = R.string.retry,
                        )
                    )
                }
            }
            // Runs only after the toast emit returns, and in the Error branch that emit can
            // suspend while collectors receive the toast.
            updateLoading(false)
        }
    }

    fun createInbox() {
        // Snapshot taken before validation. If the form is not Active, the call below falls back
        // to empty strings and a null avatar.
        val createInboxUIState = _uiState.value.createInboxUIState as? CreateInboxUIState.Active
        // Validation also writes per-field errors into the state, so returning here leaves the
        // form showing them.
        if (!validateCreateInboxInputs()) { // Validate inputs & return if invalid
            return
        }

        viewModelScope.launch {
            updateLoading(true)

            // Members come from selectedMembers, set by onAddParticipantsButtonExecute in MEMBERS
            // mode. Administrators are not passed here.
            val result = createInboxUseCase(
                associationId,
                createInboxUIState?.inboxName?.value ?: "",
                createInboxUIState?.inboxLocation?.value ?: "",
                createInboxUIState?.inboxDescription?.value ?: "",
                _uiState.value.selectedMembers,
                createInboxUIState?.profileAvatar
            )

            // Show confirmation and finish activity if success or error snackbar for failure
            when (result) {
                is TeamInboxRepository.CreateTeamResult.Active -> {
                    // The success text is built inline with the team name, not from a string
                    // resource.
                    toastMessageFlow.emit(
                        AlertMessageEvent(
                            string = "Success for: ${result.teamName}"
                        )
                    )
                    // Emitted from its own coroutine so a slow or absent collector cannot hold up
                    // the loading reset below.
                    viewModelScope.launch {
                        _navigationEvent.emit(CreateInboxTeamActivity.CreateInboxTeamDestinations.FinishActivity)
                    }
                }

                else -> {
                    // Any result other than Active lands here. Retry re-runs createInbox, which
                    // validates again before sending.
                    toastMessageFlow.emit(
                        AlertMessageEvent(
                            stringRes = R.string.error_something_went_wrong,
                            action = { createInbox() },
                            actionStringRes = R.string.retry,
                        )
                    )
                }
            }
            // Runs after either branch, once the toast emit has returned.
            updateLoading(false)
        }
    }

    /**
     * Stops on invalid edit inputs. Validation has already stored the per-field errors for the UI.
     */
    fun updateInbox() {
        if (validateEditInboxInputs().not()) {
            return
        }
        viewModelScope.launch {
            updateLoading(true)
            updateLoading(false)
        }
    }

    /**
     * The helper judges the whole state. Only when it fails are the per-field errors recomputed,
     * so each field shows the mandatory message only if that field itself fails and gets null
     * otherwise.
     */
    fun validateCreateInboxInputs(): Boolean {
        val valid = inputsValidationHelper.validateCreateInboxInputs(_uiState.value)
        if (!valid) {
            // `it` below is this pre-update Active snapshot. The lambda's own parameter is used
            // only for the outer copy.
            val currentUiState = state.createInboxUIState as? CreateInboxUIState.Active
            currentUiState?.let {
                _uiState.update { currentUiState ->
                    currentUiState.copy(
                        createInboxUIState = it.copy(
                            inboxName = it.inboxName.copy(
                                errorResource = if (inputsValidationHelper.validateInput(it.inboxName)
                                    ) null else R.string.this_field_is_mandatory
                            ),
                            inboxLocation = it.inboxLocation.copy(
                                errorResource = if (inputsValidationHelper.validateInput(it.inboxLocation)
                                    ) null else R.string.this_field_is_mandatory
                            ),
                            inboxDescription = it.inboxDescription.copy(
                                errorResource = if (inputsValidationHelper.validateInput(it.inboxDescription)
                                    ) null else R.string.this_field_is_mandatory
                            ),
                            membersCountError = if (inputsValidationHelper.validateSelectedMembers(
                                    state.selectedMembers
                                )
                            ) null else R.string.inbox_members_warning
                        ))
                }
            }
        }
        // Returns the helper's overall result, not the per-field checks. The UI state reflects the
        // field checks only after a failure.
        return valid
    }

    /**
     * Only name and description are checked per field here. The edit state carries no location.
     */
    fun validateEditInboxInputs(): Boolean {
        // Validates the edit form's own state, separate from the create form.
        val valid = inputsValidationHelper.validateEditInboxInputs(_uiState.value.editInboxUIState)
        if (!valid) {
            // Reads _uiState.value inside the lambda rather than the lambda's argument, so the
            // copy is built from whatever value is current when the lambda runs.
            _uiState.update { currentUiState ->
                currentUiState.copy(
                    editInboxUIState = _uiState.value.editInboxUIState.copy(
                        inboxName = _uiState.value.editInboxUIState.inboxName.copy(
                            errorResource = if (inputsValidationHelper.validateInput(_uiState.value.editInboxUIState.inboxName)
                                ) null else R.string.this_field_is_mandatory
                        ),
                        inboxDescription = _uiState.value.editInboxUIState.inboxDescription.copy(
                            errorResource = if (inputsValidationHelper.validateInput(_uiState.value.editInboxUIState.inboxDescription)
                                ) null else R.string.this_field_is_mandatory
                        )
                    )
                )
            }
        }
        // On success the edit state is left untouched, so stale errors from an earlier failure
        // stay until the fields are edited.
        return valid
    }

    /**
     * Appends to the end, so the list keeps selection order. There is no duplicate check here;
     * toggleParticipantSelection checks membership first.
     */
    private fun addParticipant(contactToAdd: ContactsProto.ContactList.Contact) {
        _uiState.update { currentUiState ->
            val updatedSelectedContacts =
                currentUiState.addTeamParticipantsUiState.selectedParticipants + contactToAdd
            currentUiState.copy(
                addTeamParticipantsUiState = currentUiState.addTeamParticipantsUiState.copy(
                    selectedParticipants = updatedSelectedContacts
                )
            )
        }
    }

    /**
     * Sets only the search spinner flag. It is separate from the screen-wide isLoading used by
     * association loading and inbox creation.
     */
    private fun updateSearchLoadingState(isSearchLoading: Boolean) {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                addTeamParticipantsUiState = currentUiState.addTeamParticipantsUiState.copy(
                    isSearchLoading = isSearchLoading
                )
            )
        }
    }

    /**
     * Replaces the whole result list. An empty list from a blank query clears previous results.
     */
    private fun updateSearchResults(searchResults: List<ItemsGroup>) {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                addTeamParticipantsUiState = currentUiState.addTeamParticipantsUiState.copy(
                    searchResultParticipants = searchResults
                )
            )
        }
    }

    /**
     * An empty id list leaves the administrators as they were.
     */
    fun getContactsByIds(ids: List<Long>) {
        if (ids.isNotEmpty()) {
            // The use case runs inside the update lambda. MutableStateFlow.update re-runs the
            // lambda if another update lands first, so the lookup may run more than once.
            _uiState.update {
                it.copy(
                    inboxProfileUIState = it.inboxProfileUIState.copy(
                        administrators = getContactsByIdsUseCase(
                            ids
                        )
                    )
                )
            }
        }
    }

    /**
     * Seeds the picker with the current choice for the mode, so reopening it shows earlier
     * selections. Any other mode starts with an empty selection.
     */
    fun navigateToAddParticipants(mode: AddParticipantsMode) {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                addTeamParticipantsUiState = currentUiState.addTeamParticipantsUiState.copy(
                    addParticipantsMode = mode,
                    selectedParticipants = when (mode) {
                        // Administrators come from retrieveAssociation's preselection or an
                        // earlier ADMINS confirmation.
                        AddParticipantsMode.ADMINS -> {
                            currentUiState.selectedAdministrators
                        }

                        AddParticipantsMode.MEMBERS -> {
                            currentUiState.selectedMembers
                        }

                        else -> emptyList()
                    }
                )
            )
        }
        // Navigation is emitted after the state update, so the picker opens on the seeded
        // selection.
        viewModelScope.launch {
            _navigationEvent.emit(CreateInboxTeamActivity.CreateInboxTeamDestinations.AddMembers)
        }
    }

    /**
     * Copies the picker selection back to the list matching the mode, then navigates back in every
     * mode.
     */
    fun onAddParticipantsButtonExecute() {
        when (_uiState.value.addTeamParticipantsUiState.addParticipantsMode) {
            // An empty ADMINS selection keeps the existing administrators, so the administrator
            // list is never emptied through the picker.
            AddParticipantsMode.ADMINS -> {
                _uiState.update {
                    val currentSelectedParticipants =
                        it.addTeamParticipantsUiState.selectedParticipants
                    // Example: with admins [A] and an emptied picker, admins stay [A]. With a
                    // picker holding [B, C], admins become [B, C].
                    if (currentSelectedParticipants.isNotEmpty()) {
                        it.copy(selectedAdministrators = currentSelectedParticipants)
                    } else {
                        it
                    }
                }
            }

            // Unlike ADMINS, MEMBERS is replaced even when empty, so deselecting everyone clears
            // the members.
            AddParticipantsMode.MEMBERS -> {
                _uiState.update {
                    it.copy(selectedMembers = it.addTeamParticipantsUiState.selectedParticipants)
                }
            }

            else -> {}
        }

        // Launched so the caller returns without waiting on the navigation collector.
        viewModelScope.launch {
            _navigationEvent.emit(CreateInboxTeamActivity.CreateInboxTeamDestinations.NavigateBack)
        }
    }

    /**
     * Clears the member-count warning on the current Active form object directly rather than
     * through update.
     */
    fun toggleParticipantSelection(contact: ContactsProto.ContactList.Contact) {
        val currentUiState = state.createInboxUIState as? CreateInboxUIState.Active
        currentUiState?.membersCountError = null

        // Membership uses list contains, which relies on the contact's equality, while removal
        // below matches by contactId.
        if (state.addTeamParticipantsUiState.selectedParticipants.contains(contact)) {
            // A contact already selected is removed, and one not yet selected is appended.
            removeSelectedParticipant(contact)
        } else {
            addParticipant(contact)
        }
    }

    /**
     * Drops every selected entry sharing the contactId, so all copies with that id go at once.
     */
    fun removeSelectedParticipant(contactToRemove: ContactsProto.ContactList.Contact) {
        _uiState.update {
            val currentSelectedContacts = it.addTeamParticipantsUiState.selectedParticipants
            val filteredContacts =
                currentSelectedContacts.filter { contact -> contact.contactId != contactToRemove.contactId }
            it.copy(
                addTeamParticipantsUiState = it.addTeamParticipantsUiState.copy(
                    selectedParticipants = filteredContacts
                )
            )
        }
    }

    /**
     * One flag shared by association loading, inbox creation and updateInbox, so overlapping calls
     * can clear each other's spinner.
     */
    fun updateLoading(loading: Boolean) {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                isLoading = loading
            )
        }
    }

    /**
     * Each text edit replaces the value and clears that field's error. Edits made while the form
     * is not Active are ignored.
     */
    fun updateInboxName(name: String) {
        _uiState.update { currentUiState ->
            if (currentUiState.createInboxUIState is CreateInboxUIState.Active)
                currentUiState.copy(
                    createInboxUIState = (currentUiState.createInboxUIState as CreateInboxUIState.Active).copy(
                        inboxName = InboxInputValue(
                            value = name,
                            errorResource = null
                        )
                    )
                )
            else currentUiState
        }
    }

    /**
     * Same rule as the name field: replaces the value, clears the error, and does nothing unless
     * Active.
     */
    fun updateInboxLocation(location: String) {
        _uiState.update { currentUiState ->
            if (currentUiState.createInboxUIState is CreateInboxUIState.Active)
                currentUiState.copy(
                    createInboxUIState = (currentUiState.createInboxUIState as CreateInboxUIState.Active).copy(
                        inboxLocation = InboxInputValue(
                            value = location,
                            errorResource = null
                        )
                    )
                )
            else currentUiState
        }
    }

    /**
     * Same rule as the name field: replaces the value, clears the error, and does nothing unless
     * Active.
     */
    fun updateInboxDescription(description: String) {
        _uiState.update { currentUiState ->
            if (currentUiState.createInboxUIState is CreateInboxUIState.Active)
                currentUiState.copy(
                    createInboxUIState = (currentUiState.createInboxUIState as CreateInboxUIState.Active).copy(
                        inboxDescription = InboxInputValue(
                            value = description,
                            errorResource = null
                        )
                    )
                )
            else currentUiState
        }
    }

    /**
     * Sets or, with null, clears the avatar for the create form. Ignored unless the form is
     * Active.
     */
    fun updatePhoto(value: ByteArray?) {
        _uiState.update { currentUiState ->
            if (currentUiState.createInboxUIState is CreateInboxUIState.Active)
                currentUiState.copy(
                    createInboxUIState = (currentUiState.createInboxUIState as CreateInboxUIState.Active).copy(
                        profileAvatar = value
                    )
                )
            else currentUiState
        }
    }

    /**
     * Edit-form counterpart of updateInboxName. It always applies, because the edit state is not a
     * sealed variant.
     */
    fun updateProfileName(name: String) {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                editInboxUIState = currentUiState.editInboxUIState.copy(
                    inboxName = InboxInputValue(
                        value = name,
                        errorResource = null
                    )
                )
            )
        }
    }

    /**
     * Edit-form counterpart of updateInboxDescription, clearing that field's error.
     */
    fun updateProfileDescription(description: String) {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                editInboxUIState = currentUiState.editInboxUIState.copy(
                    inboxDescription = InboxInputValue(
                        value = description,
                        errorResource = null
                    )
                )
            )
        }
    }

    /**
     * Stores the new avatar bytes for the edit form. Null stores no image and is also recorded as
     * a deletion below.
     */
    fun updateProfilePhoto(photo: ByteArray?) {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                editInboxUIState = currentUiState.editInboxUIState.copy(
                    avatarData = photo
                )
            )
        }
        // The deletion flag is set only on null. A later non-null photo leaves the flag as it was.
        if (photo == null) {
            _uiState.update { currentUiState ->
                currentUiState.copy(
                    editInboxUIState = currentUiState.editInboxUIState.copy(
                        avatarWasDeleted = true
                    )
                )
            }
        }
    }

    /**
     * Replaces the whole edit state with defaults, dropping values, errors, avatar, deletion flag
     * and dialog flag.
     */
    fun resetEditInboxUIState() {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                editInboxUIState = EditInboxUIState()
            )
        }
    }

    /**
     * Prefills name and description from the team. The avatar and other edit fields keep their
     * current values.
     */
    fun setEditProfileInfo(teamView: TeamView) {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                editInboxUIState = currentUiState.editInboxUIState.copy(
                    inboxName = InboxInputValue(
                        value = teamView.name
                    ),
                    inboxDescription = InboxInputValue(
                        value = teamView.description
                    )
                )
            )
        }
    }

    /**
     * Stores the team shown on the profile screen. It is independent of the edit form, which
     * setEditProfileInfo fills separately.
     */
    fun updateTeamView(teamView: TeamView) {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                inboxProfileUIState = currentUiState.inboxProfileUIState.copy(
                    teamView = teamView
                )
            )
        }
    }

    /**
     * Copies the client's user id into the profile state. It is called from init.
     */
    fun setUserId() {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                inboxProfileUIState = currentUiState.inboxProfileUIState.copy(
                    userId = client.userId
                )
            )
        }
    }

    /**
     * Only stores the query. The debounced collector in init reacts to the change and runs the
     * search.
     */
    fun updateSearchQuery(query: String) {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                addTeamParticipantsUiState = currentUiState.addTeamParticipantsUiState.copy(
                    searchQuery = query
                )
            )
        }
    }

    /**
     * Stores whether the picker should show the unverified-users warning. It can be paired with
     * getNumberOfUnverifiedSelectedParticipants.
     */
    fun updateUnverifiedUsersWarning(showWarning: Boolean) {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                addTeamParticipantsUiState = currentUiState.addTeamParticipantsUiState.copy(
                    showUnverifiedUsersWarning = showWarning
                )
            )
        }
    }

    /**
     * Stores whether the edit screen shows its close confirmation dialog.
     */
    fun updateShowCloseConfirmationDialog(state: Boolean) {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                editInboxUIState = currentUiState.editInboxUIState.copy(
                    showCloseConfirmationDialog = state
                )
            )
        }
    }

    /**
     * The mode chosen here decides which form receives a picked image in createMediaDescriptor.
     */
    fun setInboxScreenMode(mode: InboxScreenMode) {
        _uiState.update { currentUiState ->
            currentUiState.copy(
                inboxScreenMode = mode
            )
        }
    }

    /**
     * Loads the picked image off the main thread and routes its bytes to the create or edit form
     * by the current screen mode.
     */
    fun createMediaDescriptor(
        contentResolver: ContentResolver,
        wrappedUri: WrappedUri,
    ) {
        // Runs on the IO dispatcher because the descriptor and stream reads block. The state
        // updates called afterwards use the flow's atomic update, so they can run here.
        viewModelScope.launch(Dispatchers.IO) {
            // Stays null unless a descriptor and its stream were both obtained and fully read.
            var jpgData: ByteArray? = null
            // Any exception while resolving or reading is logged and treated like a missing image,
            // ending in the generic error toast.
            try {
                val mediaDescriptor = mediaControl.createMediaDescriptor(
                    contentResolver,
                    wrappedUri,
                    null
                )
                if (mediaDescriptor != null) {
                    // Reads the whole stream into memory, so the avatar is held as one byte array.
                    jpgData =
                        mediaDescriptor.inputStream?.let { IOUtils.toByteArray(it) }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error setting avatar")
            }

            // The mode is read after the read finishes, so a mode change during loading changes
            // where the image goes.
            if (jpgData != null) {
                when (_uiState.value.inboxScreenMode) {
                    // Create mode stores the bytes through updatePhoto, which drops them unless
                    // the form is Active.
                    InboxScreenMode.CREATE -> updatePhoto(jpgData)
                    // Edit mode stores the bytes through updateProfilePhoto. Since they are
                    // non-null, the deletion flag is left alone.
                    InboxScreenMode.EDIT -> updateProfilePhoto(jpgData)
                    else -> toastMessageFlow.emit(
                        AlertMessageEvent(
                            stringRes = R.string.error_something_went_wrong
                        )
                    )
                }
            } else {
                // A null result, from a failed read, an absent descriptor or an absent stream,
                // shows the generic error with no retry action.
                toastMessageFlow.emit(
                    AlertMessageEvent(
                        stringRes = R.string.error_something_went_wrong,
                    )
                )
            }
        }
    }

    // Get the number of selected participants that are not identity verified
    fun getNumberOfUnverifiedSelectedParticipants(): Int {
        // Counts the picker's current selection, not the confirmed members or administrators.
        val selectedParticipants = state.addTeamParticipantsUiState.selectedParticipants
        // Example: three selected contacts, one identity-verified, gives 2.
        return selectedParticipants.count { !it.verificationStatus.identityVerified() }
    }
}
