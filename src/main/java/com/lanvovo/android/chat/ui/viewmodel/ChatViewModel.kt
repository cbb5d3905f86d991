/*
 * Holds the state and actions behind one chat screen, which can show a one-to-one chat, a group or
 * a patient case conversation. A single ChatState flow carries the loaded chat data, the message
 * selection, scroll requests and the loading flag. Most setters replace that state with a copy,
 * while initWithData, retrieveChatInfo and checkReSyncHistory write fields of the current object
 * directly. initWithData has to run first, because many other calls read contactId, topicId and
 * baseTs from that state. Messages go out through ConversationControl with timestamps from
 * calculateMsgTsInfo, and one-off feedback leaves through shared flows and LiveData events.
 */
package com.lanvovo.android.chat.ui.viewmodel

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.chat.ui.viewmodel.states.ChatDataState
import com.lanvovo.android.chat.ui.viewmodel.states.ChatState
import com.lanvovo.android.chat.worker.ResetUnavailabilityStatusWorker
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.control.RegistrationControl
import com.lanvovo.android.media.MediaDescriptor
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.media.util.MediaAccessHelper
import com.lanvovo.android.model.ChatInfo
import com.lanvovo.android.model.MuteOption
import com.lanvovo.android.model.media.toAttachmentDetails
import com.lanvovo.android.model.media.toLanvovoMediaUri
import com.lanvovo.android.patientcases.model.AccessEntry
import com.lanvovo.android.patientcases.model.PatientCaseMessagingInfo
import com.lanvovo.android.patientcases.model.PatientCaseViewResponse
import com.lanvovo.android.patientcases.repo.PatientCasesRepository
import com.lanvovo.android.patientcases.usecases.RemovePcParticipantsUseCase
import com.lanvovo.android.patientcases.usecases.SyncPatientCaseHistoryUseCase
import com.lanvovo.android.repository.ChatRepository
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import com.lanvovo.android.ui.adapter.viewholder.util.PatientDataHelperImpl
import com.lanvovo.android.ui.util.AlertMessageEvent
import com.lanvovo.android.util.ActivityUtils
import com.lanvovo.android.util.Event
import com.lanvovo.android.util.RepoResult
import com.lanvovo.android.util.glide.GlideAttachmentDownloader
import com.lanvovo.android.util.launchForLiveData
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.noDelayDebounce
import com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic.Type as AnalyticsType
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Reads only one key from SavedStateHandle, once at construction; everything else comes from the
 * injected repositories and controls.
 */
class ChatViewModel @Inject constructor(
    state: SavedStateHandle,
    private val contactRepository: ContactRepository,
    private val client: Client,
    private val patientCasesRepository: PatientCasesRepository,
    private val chatRepository: ChatRepository,
    private val glideAttachmentDownloader: GlideAttachmentDownloader,
    private val syncPatientCaseHistoryUseCase: SyncPatientCaseHistoryUseCase,
    private val conversationControl: ConversationControl,
    val mediaControl: MediaControl,
    private val removePcParticipantsUseCase: RemovePcParticipantsUseCase,
    private val registrationControl: RegistrationControl,
    private val persistentSettingsRepository: PersistentSettingsRepository
) : ViewModel() {

    /** Unified view state **/
    private val _uiState = MutableStateFlow(ChatState())
    /**
     * Read-only view for the screen to collect; changes are pushed through _uiState.update.
     */
    val uiState: StateFlow<ChatState> = _uiState.asStateFlow()

    /**
     * Returns the live state object itself, so writes to its mutable fields, such as
     * lastAvailableTopicId or resyncHistoryCheck, change the state without emitting a new value.
     */
    fun getUiDataState(): ChatState {
        return _uiState.value
    }

    /**
     * Work starts only once a network connection is available. REPLACE means a second call made
     * before the work runs discards the earlier request, so at most one pending request exists
     * under this unique name.
     */
    suspend fun scheduleUnavailabilityStatusUpdated(context: Context) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request =
            OneTimeWorkRequest.Builder(ResetUnavailabilityStatusWorker::class.java)
                .setConstraints(constraints)
                .build()

        WorkManager.getInstance(context)
            .enqueueUniqueWork("work_id:updated_unavailability_status", ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * Lets callers outside a coroutine trigger the suspend scheduling call.
     */
    fun resetUnavailabilityStatus(context: Context) = viewModelScope.launch {
        scheduleUnavailabilityStatusUpdated(context)
    }

    /**
     * postValue lets requestRefresh be called from any thread; each request is wrapped in a new
     * Event.
     */
    private val _refreshRequestEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()

    val refreshRequestEvent: LiveData<Event<Boolean>>
        get() = _refreshRequestEvent

    /**
     * These getters re-read the current state on every access, so they reflect the latest
     * initWithData or update. chatPcState and chatInfo stay null until retrieveChatInfo has
     * created chatDataState.
     */
    val chatPcState get() = getUiDataState().run { chatDataState?.patientCaseChatDetailsState }

    val chatInfo get() = getUiDataState().run { chatDataState?.chatInfo }

    val contactId get() = getUiDataState().run { contactId }

    val topicId get() = getUiDataState().run { topicId }

    /**
     * Topic id taken from the loaded chat's case info, which is separate from the topicId given to
     * initWithData.
     */
    val chatInfoTopicId: Int? get() = getChatInfoTopicId(chatInfo)

    val baseTs get() = getUiDataState().run { baseTs }

    val registrationTime get() = registrationControl.registrationTime

    /**
     * Read from persistent settings on every access rather than kept in the UI state.
     */
    val mutedUntil: Long?
        get() = persistentSettingsRepository.getMutedUntil(contactId)

    fun requestRefresh() {
        _refreshRequestEvent.postValue(Event(true))
    }

    /**
     * Returns true only when the contact differs from the one already in state; the comparison is
     * made before the update. setCurrentChat must come after the state write because it reads the
     * new contactId and topicId. The chat info load is launched afterwards, so the returned flag
     * does not wait for it.
     */
    fun initWithData(contactId: Long, topicId: Int?, baseTs: Long): Boolean {
        val hasChanged = this.contactId != contactId
        // the current state object is updated in place
        _uiState.update { data ->
            data.apply {
                this.contactId = contactId
                // -1 means no topic and is stored as null. For example, initWithData(42, -1, ts)
                // opens contact 42 without a topic. isTopicAvailable maps null back to -1.
                this.topicId = topicId?.takeIf { it != -1 }
                this.baseTs = baseTs
            }
        }
        setCurrentChat()
        // Launched instead of called directly, so this method returns before retrieveChatInfo
        // runs, although retrieveChatInfo itself does not suspend.
        viewModelScope.launch {
            retrieveChatInfo()
        }
        return hasChanged
    }

    /**
     * Exposes the suspend repository lookup as LiveData, so the screen can observe the contact
     * result.
     */
    fun loadContact(contactId: Long): LiveData<Any?> {
        return contactRepository.run {
            viewModelScope.launchForLiveData {
                retrieveById(contactId)
            }
        }
    }

    /**
     * Events for other contacts are dropped. contactId is read as each event arrives, so the
     * filter follows later initWithData calls.
     */
    val msgReceivedFlow = chatRepository.eventFlow
        .filter { it.contactId == contactId }
        .noDelayDebounce(500)

    /**
     * Uses the contact and topic that are current when the coroutine runs.
     */
    fun markChatAsRead() = viewModelScope.launch {
        chatRepository.markChatAsRead(contactId, topicId)
    }

    /**
     * A cold flow turned into LiveData, so the delete runs once the LiveData gets an active
     * observer. The snackbar is emitted only on success and before the result, so a failed delete
     * emits only false.
     */
    fun dispatchDeleteMessages(
        messagesForDeletion: List<Message>,
        deleteForAll: Boolean,
        alertString: String
    ): LiveData<Boolean> = flow {
        val success = chatRepository.dispatchDeleteMessages(contactId, messagesForDeletion, deleteForAll)
        if (success) {
            // The shared flow has no replay or buffer, so this emit waits for active collectors,
            // and the event is lost if none are collecting.
            _snackbarMessageFlow.emit(
                AlertMessageEvent(
                    null,
                    alertString,
                    {},
                    R.string.dismiss
                )
            )
        }
        emit(success)
    }.asLiveData()

    /**
     * No replay: toasts emitted while nothing collects are dropped.
     */
    private val _toastMessageFlow = MutableSharedFlow<AlertMessageEvent>()
    val toastMessageFlow: SharedFlow<AlertMessageEvent> = _toastMessageFlow

    /**
     * Also used by the mute toggle, whose snackbar can carry a retry action.
     */
    private val _snackbarMessageFlow = MutableSharedFlow<AlertMessageEvent>()
    val snackbarMessageFlow: SharedFlow<AlertMessageEvent> = _snackbarMessageFlow

    /**
     * Carries the byte size of a video that exceeded the limit in startSendVideoJob, so the screen
     * can show it in a dialog.
     */
    private val _dialogUserFileTooLargeMessageLiveData: MutableLiveData<Event<Long>> = MutableLiveData()
    val dialogUserFileTooLargeMessageLiveData: LiveData<Event<Long>> = _dialogUserFileTooLargeMessageLiveData


    // Supporting data
    var wasUnavailableStatusDisplayed = false
    /**
     * Kept so that removeLocalUserFromPatientCase can ignore repeat requests while a removal is
     * still running.
     */
    private var updatePcParticipantsJob: Job? = null

    // data retrieved from SavedState
    private var caseHeaderMediaViewerPos: Int? = state["case_header_media_viewer_position"]

    /**
     * Acts only when the contact is a patient case. It loads the case view (forceUpdate is passed
     * through), fills the header text through loadPatientDataIntoUI, then copies the case flags,
     * case id and mute expiry into the case details state. Any exception from these steps is
     * logged and swallowed.
     */
    suspend fun checkForCaseDetails(
        context: Context,
        forceUpdate: Boolean = false
    ) {
        try {
            contactRepository.retrieveById(contactId)?.run {
                if (type == Contact.ContactType.PATIENT_CASE) {
                    val caseId = patientCaseId

                    val response = patientCasesRepository.retrieveCaseView(caseId, forceUpdate)
                    loadPatientDataIntoUI(context, response)

                    // Qualified so that the view model's contactId is used inside the contact's
                    // run block.
                    val muteUntil = persistentSettingsRepository.getMutedUntil(this@ChatViewModel.contactId)
                    // Maps a null chatDataState to null, so nothing is stored if chat info has not
                    // been loaded yet.
                    _uiState.update { data ->
                        data.copy(
                            chatDataState = data.chatDataState?.run {
                                copy(
                                    patientCaseChatDetailsState = patientCaseChatDetailsState.copy(
                                        isUserRemovedFromCase =
                                        response.caseHeader.userRemoved,
                                        allowRemoveParticipants =
                                        response.caseHeader.allowRemoveParticipants,
                                        patientCaseId = caseId,
                                        periodMuted = muteUntil,
                                        allowMessageDeleteForAll =
                                        response.caseHeader.allowDeleteMessagesForAll
                                    )
                                )
                            }
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "ChatViewModel.checkForCaseDetails() error:")
        }
    }

    fun clearSelectedMessages() {
        _uiState.update { data ->
            data.copy(
                selectedMessages = listOf()
            )
        }
    }

    // TODO: Move this logic to a UseCase/UIModel;
    fun loadPatientDataIntoUI(
        context: Context,
        patientCaseViewResponse: PatientCaseViewResponse
    ) {
        // Each field is found by its type, and only the first match per type counts. A missing
        // field becomes an empty string, or null for the birthdate.
        val decryptedPatientCaseFieldValues =
            patientCaseViewResponse.decryptedPatientCaseFieldValues

        val title = decryptedPatientCaseFieldValues.find {
            it.type == PatientCaseFieldType.TITLE
        }?.value.orEmpty()

        // Null when the response has no patient details. Otherwise the present parts are joined as
        // first and last name, age, and gender. For example, Ann, Lee, an age text and F give "Ann
        // Lee, <age>, F" before being put into R.string.patient.
        val patientDetails: String? = if (patientCaseViewResponse.hasPatientDetails()) {
            val patientFirstName = decryptedPatientCaseFieldValues.find {
                it.type == PatientCaseFieldType.PATIENT_FIRST_NAME
            }?.value.orEmpty()
            val patientLastName = decryptedPatientCaseFieldValues.find {
                it.type == PatientCaseFieldType.PATIENT_LAST_NAME
            }?.value.orEmpty()
            // A birthdate that fails to parse is logged and treated as absent, so only the age
            // part is left out and the rest of the header still loads.
            val patientBirthdate: Long? = try {
                PatientCasesRepository.run {
                    decryptedPatientCaseFieldValues.find {
                        it.type == PatientCaseFieldType.PATIENT_BIRTHDATE
                    }?.value.dobStringToUnixLong()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val patientGender = decryptedPatientCaseFieldValues.find {
                it.type == PatientCaseFieldType.PATIENT_GENDER
            }?.value.orEmpty()

            StringBuilder().apply {
                if (patientFirstName.isNotEmpty()) {
                    append(patientFirstName)
                }
                if (patientLastName.isNotEmpty()) {
                    append(" ")
                    append(patientLastName)
                }

                // Separators are added only after earlier text. A case that has only a gender
                // gives "F" with no leading comma.
                if (isNotEmpty() && patientBirthdate != null) {
                    append(", ")
                }

                if (patientBirthdate != null) {
                    // The age text is formatted through a helper built from the context, as the
                    // Android resources are needed.
                    val patientDataHelper = PatientDataHelperImpl(context)
                    append(patientDataHelper.getPatientAge(patientBirthdate))
                }

                if (isNotEmpty() && patientGender.isNotEmpty()) {
                    append(", ")
                }

                if (patientGender.isNotEmpty()) {
                    append(patientGender)
                }
            }.run {
                // Here `this` is the StringBuilder, used as the format argument of
                // R.string.patient.
                context.resources.getString(R.string.patient, this)
            }
        } else {
            null
        }

        val description = decryptedPatientCaseFieldValues.find {
            it.type == PatientCaseFieldType.DESCRIPTION
        }?.value.orEmpty()

        val accessEntries = patientCaseViewResponse.accessOverview.accessEntries

        // Header attachments keep their field order. The URL list turns an entry without an
        // attachment into an empty string, so it stays as long as the field list, while the
        // attachments list below drops such entries.
        val headerMediaAttachments = decryptedPatientCaseFieldValues.filter {
            it.type == PatientCaseFieldType.HEADER_ATTACHMENT
        }
        val headerMediaAttachmentList = headerMediaAttachments.map {
            it.attachment?.toLanvovoMediaUri() ?: ""
        }

        val headerMediaAttachmentDetailsList = decryptedPatientCaseFieldValues.filter {
            it.type == PatientCaseFieldType.HEADER_ATTACHMENT
        }.mapNotNull {
            it.attachment?.toAttachmentDetails()
        }

        // Switches the screen into case-details mode. This is skipped when chatDataState is still
        // null.
        _uiState.update { data ->
            data.copy(
                chatDataState = data.chatDataState?.run {
                    copy(
                        patientCaseChatDetailsState = patientCaseChatDetailsState.copy(
                            patientCaseDetailsModeEnabled = true,
                            editablePatientCase = patientCaseViewResponse.caseHeader.editable,
                            title = title,
                            patientDetails = patientDetails,
                            description = description,
                            participants = accessEntries,
                            attachmentUrls = headerMediaAttachmentList,
                            attachments = headerMediaAttachments.mapNotNull { it.attachment }
                        )
                    )
                }
            )
        }
    }

    /**
     * Reads the chat synchronously from ConversationControl. When topicId is set and differs from
     * the last checked topic, topic availability is re-checked and written straight onto the
     * current state, and an unavailable topic is stored as null so the chat loads without it. A
     * non-null result is put into chatDataState and triggers the one-time history check. A null
     * result leaves the state unchanged.
     */
    fun retrieveChatInfo(addDateSeparators: Boolean = true): ChatInfo? {
        if (topicId != null && topicId != getUiDataState().lastAvailableTopicId) {
            val lastAvailableTopicId = if (isTopicAvailable()) topicId else null
            getUiDataState().lastAvailableTopicId = lastAvailableTopicId
        }
        return conversationControl.retrieveChatInfo(
            contactId, baseTs, getUiDataState().lastAvailableTopicId, addDateSeparators
        )?.also {
            // Built from the value read before the update. This is where chatDataState is first
            // created, and the case-detail setters that follow rely on it being non-null.
            val chatDetailsState = _uiState.value.chatDataState?.copy(
                chatInfo = it
            ) ?: ChatDataState(chatInfo = it)
            _uiState.update { data ->
                data.copy(
                    chatDataState = chatDetailsState
                )
            }
            // Runs on every successful load, but it does real work only the first time, because of
            // its own guard.
            checkReSyncHistory(it)
        }
    }

    fun scrollComposeToBottom(force: Boolean) {
        _uiState.update { data ->
            data.copy(
                scrollComposeToBottom = Event(force)
            )
        }
    }

    /**
     * Toggles the message: a selected message is removed, any other is appended, so the selection
     * keeps tap order. contains and minus rely on Message equality.
     */
    fun selectMessage(message: Message) {
        if (getUiDataState().selectedMessages.contains(message)) {
            val newSelectedMessages = getUiDataState().selectedMessages.minus(message)
            _uiState.update { data ->
                data.copy(
                    selectedMessages = newSelectedMessages
                )
            }
            return
        }

        // Appends to the end, so the selection order follows tap order.
        val newSelectedMessages: List<Message> = getUiDataState().selectedMessages.plus(message)
        _uiState.update { data ->
            data.copy(
                selectedMessages = newSelectedMessages
            )
        }
    }

    /**
     * Takes contactId as a parameter rather than reading the state, so it can be logged before
     * initWithData.
     */
    fun sendChatViewAnalyticsEvent(applicationContext: Context, contactId: Long, analyticsContext: String?) {
        AnalyticsType.CHAT_VIEW.logEvent(
            applicationContext,
            analyticsContext,
            contactId
        )
    }

    /**
     * Like the other case-detail setters, this has no effect until chatDataState exists.
     */
    fun setBottomSheetVisibility(bottomSheetVisibility: Boolean) {
        _uiState.update { data ->
            data.copy(
                chatDataState = data.chatDataState?.run {
                    copy(
                        patientCaseChatDetailsState = patientCaseChatDetailsState.copy(
                            bottomSheetVisibility = bottomSheetVisibility
                        )
                    )
                }
            )
        }
    }

    /**
     * The initial value comes from the saved state key read at construction; this setter updates
     * only the field.
     */
    fun setCaseHeaderMediaViewerPos(caseHeaderMediaViewerPos: Int?) {
        this.caseHeaderMediaViewerPos = caseHeaderMediaViewerPos
    }

    /**
     * Only the first qualifying message is kept. It must have status received, be sent by someone
     * other than the user, and no first-unread marker may be set yet.
     */
    fun setFirstUnreadMessage(message: Message) {
        if (message.status == Message.STATUS_RECEIVED &&
            message.senderId != client.userId &&
            getUiDataState().firstUnreadMessage == null
        ) {
            _uiState.update { data ->
                data.copy(
                    firstUnreadMessage = message
                )
            }
        }
    }

    /**
     * Has no effect while chatDataState is null.
     */
    fun setIsPatientCaseMode(isPatientCaseMode: Boolean) {
        _uiState.update { data ->
            data.copy(
                chatDataState = data.chatDataState?.run {
                    copy(
                        patientCaseChatDetailsState = patientCaseChatDetailsState.copy(
                            patientCaseDetailsModeEnabled = isPatientCaseMode
                        )
                    )
                }
            )
        }
    }

    fun updateLoadingState(isLoading: Boolean) {
        _uiState.update { data ->
            data.copy(
                isLoading = isLoading
            )
        }
    }

    /**
     * Each call wraps the position in a new Event.
     */
    fun updateScrollToPosition(position: Int) {
        _uiState.update { data ->
            data.copy(
                scrollToPosition = Event(position)
            )
        }
    }

    /**
     * Changes the button only while the activity is alive and the button exists. A disabled button
     * is dimmed to 0.2 alpha, and the listener is set again on every call.
     */
    fun syncAttachmentsButton(
        shouldButtonBeEnabled: Boolean,
        activity: FragmentActivity?,
        plusButton: ImageView?,
        plusAttachmentButtonListener: View.OnClickListener?
    ) {
        if (ActivityUtils.isAlive(activity) && plusButton != null) {
            plusButton.isEnabled = shouldButtonBeEnabled

            plusButton.alpha = if (shouldButtonBeEnabled) {
                1.0f
            } else {
                0.2f
            }

            plusButton.setOnClickListener(plusAttachmentButtonListener)
        }
    }

    /**
     * && binds tighter than ||. So the result is true for the first message of a bunch in a group
     * or patient case, or for any topic header that is not deleted, including one in a one-to-one
     * chat.
     */
    fun shouldShowName(message: Message): Boolean {
        return (contactRepository.isGroupContact(message.contactId) || contactRepository.isPatientCase(
            message.contactId
        )) && message.isFirstOfBunch ||
            message.isTopicHeader && message.status != Message.STATUS_DELETED
    }

    /**
     * The guard flag is set on the current state object without an update, so the check runs once
     * for as long as that state object lives.
     */
    fun checkReSyncHistory(chatInfo: ChatInfo) {
        if (!getUiDataState().resyncHistoryCheck) { // don't repeat re-sync for contact chat more than once
            getUiDataState().resyncHistoryCheck = true

            // sync history up to the earliest loaded message, but not later than now
            val currentTimestamp = System.currentTimeMillis()
            // The oldest loaded message timestamp, capped at now. With no messages, or with an
            // oldest timestamp in the future, the current time is used.
            val earliestMsgTs: Long =
                (chatInfo.messages.filterIsInstance<Message>().minByOrNull {
                    it.ts
                }?.ts ?: currentTimestamp).run {
                    if (this < currentTimestamp) {
                        this
                    } else {
                        currentTimestamp
                    }
                }
            checkIfPatientCaseConversationHasBeenSynced(earliestMsgTs)
        }
    }

    /**
     * Runs on IO. It looks among the latest patient case conversations for this contact and syncs
     * history back to earliestMsgTs only if that conversation is not yet synced. A synced or
     * non-case contact leads to no sync.
     */
    fun checkIfPatientCaseConversationHasBeenSynced(earliestMsgTs: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            Timber.d("contactId: $contactId, earliestMsgTs: $earliestMsgTs")
            conversationControl.retrieveLatestConversations(
                listOf(Contact.ContactType.PATIENT_CASE)
            ).firstOrNull {
                !it.isSynced && contactId == it.contactId
            }?.let {
                Timber.d("found patient case: ${it.displayText}")
                syncPatientCaseHistoryUseCase.invoke(earliestMsgTs, contactId)
            }
        }
    }

    /**
     * Reloads with date separators on, the default of retrieveChatInfo.
     */
    fun refreshFromLocalDb(): ChatInfo? {
        return retrieveChatInfo()
    }

    /**
     * Null for contacts that are not patient cases and for unknown contact ids. Sending and
     * resending use it to attach case messaging info.
     */
    suspend fun retrieveCaseMessageInfo(): PatientCaseMessagingInfo? {
        return contactRepository.retrieveById(contactId)?.let {
            if (it.type == Contact.ContactType.PATIENT_CASE) {
                val caseId = it.patientCaseId
                patientCasesRepository.retrieveCaseMessageInfo(caseId, contactId)
            } else null
        }
    }

    /**
     * Outside case mode the delete-for-all flag is ignored; in case mode the case must allow it.
     * Either way, every selected message must be the user's own, and an empty selection passes
     * because all on an empty list is true.
     */
    fun shouldShowDeleteOptionInPcMode(): Boolean {
        return ((isPatientCaseModeEnabled() && chatPcState?.allowMessageDeleteForAll == true) || !isPatientCaseModeEnabled()) &&
            getUiDataState().selectedMessages.all { it.senderId == client.userId }
    }

    fun isPatientCaseModeEnabled(): Boolean {
        return chatPcState?.patientCaseDetailsModeEnabled == true
    }

    /**
     * Returns without doing anything when no case id is known or while a previous removal job is
     * still active.
     */
    fun removeLocalUserFromPatientCase(context: Context) {
        val caseId = uiState.value.chatDataState?.patientCaseChatDetailsState?.patientCaseId
        val localUserId = client.userId

        if (caseId == null) {
            return
        }

        updatePcParticipantsJob?.let {
            if (it.isActive) {
                return
            }
        }

        // The loading flag is raised inside the job and cleared in invokeOnCompletion, so it
        // resets on success, on error and on cancellation.
        updatePcParticipantsJob = viewModelScope.launch {
            updateLoadingState(true)
            // Send case access revoke request to the backend.
            val result =
                removePcParticipantsUseCase(caseId, listOf(localUserId))

            if (result is RepoResult.Success) {
                Timber.d("Successfully updated Patient Case participants")
            } else if (result is RepoResult.Error) {
                // Only an Error result shows a toast; a Success result is only logged.
                Timber.e("Error updating Patient Case participants: ${result.message}")
                Toast.makeText(
                    context,
                    context.getString(R.string.error_something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }.also { job ->
            job.invokeOnCompletion {
                updateLoadingState(false)
            }
        }
    }

    /**
     * Passes the user's own id as contactId, the participants narrowed to AccessEntry items, and
     * whether the case allows removing participants.
     */
    fun shouldShowRemoveLocalUserOption(): Boolean {
        return removePcParticipantsUseCase.shouldShowRemoveUserOption(
            contactId = client.userId,
            participantAccessEntries = chatPcState?.participants.orEmpty().filterIsInstance<AccessEntry>(),
            canWrite = chatPcState?.allowRemoveParticipants == true
        )
    }

    fun getChatInfoTopicId(chatInfo: ChatInfo?): Int? {
        return chatInfo?.caseInfo?.topicId
    }

    ///region Conversation Manager Methods
    /**
     * Send the typing indicator to the other participants of the conversation
     */
    fun sendConversationTypingIndicator() {
        conversationControl.sendTypingIndicator(contactId, topicId)
    }

    /**
     * The default timestamp is worked out at call time, before the contact check. A non-positive
     * contact id is logged and nothing is sent. Otherwise the sendAudioMessage that takes the URI
     * first runs on IO and receives showToast as its callback.
     */
    fun sendAudioMessage(
        contentResolver: ContentResolver,
        inputUri: Uri?,
        msgTimeStamp: Long = calculateMsgTs(),
        showToast: () -> Unit
    ) {
        Timber.d("sendAudioMessage() called with: %s", inputUri)

        if (contactId <= 0) {
            Timber.e("Invalid Contact ID: $contactId")
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            sendAudioMessage(inputUri!!, contentResolver, msgTimeStamp) {
                showToast.invoke()
            }
        }
    }

    /**
     * Each URI gets a timestamp one millisecond after the one before, starting from
     * calculateMsgTs. For example, three URIs at a base of 1000 get 1000, 1001 and 1002, so their
     * timestamps follow the selection order even though each send runs as its own job.
     */
    fun onMediaConfirmationFinishedCallback(
        contentResolver: ContentResolver,
        contextForAnalyticsProvider: () -> Context,
        uris: Array<WrappedUri>
    ) {
        var adjustedTs = calculateMsgTs()

        for (it in uris) {
            sendMedia(
                contentResolver,
                contextForAnalyticsProvider,
                it,
                timestamp = adjustedTs
            )
            adjustedTs++
        }
    }

    /**
     * The default timestamp is worked out at call time, the same way as for sent messages.
     */
    fun addSystemMessageToConversation(
        message: String,
        chatContactId: Long,
        senderId: Long,
        topicId: Int?,
        ts: Long = calculateMsgTs()
    ) {
        conversationControl.addSystemMessage(message, chatContactId, senderId, topicId, ts)
    }

    /**
     * Reads contactId and topicId from state, so initWithData must already have stored them.
     */
    fun setCurrentChat() {
        conversationControl.setCurrentChat(contactId, topicId)
    }

    /**
     * Drops the flag that tells whether the last-message adjustment was applied.
     */
    fun calculateMsgTs(): Long = calculateMsgTsInfo().first


    /**
     * Contact and topic default to the current chat; the timestamp has to be given by the caller.
     */
    fun sendMediaMessage(
        descriptor: MediaDescriptor,
        contactId: Long = this.contactId,
        topicId: Int? = this.topicId,
        ts: Long,
        caseMessagingInfo: PatientCaseMessagingInfo?
    ) {
        conversationControl.sendMediaMessage(
            descriptor,
            contactId,
            topicId,
            ts,
            caseMessagingInfo
        )
    }

    /**
     * The default timestamp comes from calculateMsgTs when the call is made.
     */
    fun sendTextMessage(
        msg: String?,
        contactId: Long = this.contactId,
        topicId: Int? = this.topicId,
        ts: Long? = calculateMsgTs(),
        mentions: LongArray? = null,
        quotedMsg: Message? = null,
        caseMessagingInfo: PatientCaseMessagingInfo? = null
    ) {
        conversationControl.sendTextMessage(
            msg,
            contactId,
            topicId,
            ts,
            mentions,
            quotedMsg,
            caseMessagingInfo
        )
    }

    /**
     * The draft entry is looked up by topicId alone; contactId is not passed.
     */
    fun getChatTextEntry(): Pair<*, *>? {
        return conversationControl.getChatTextEntry(topicId)
    }

    fun removeChatTextEntry() {
        conversationControl.removeChatTextEntry(topicId)
    }

    fun addChatTextEntry(item: Pair<*, *>) {
        conversationControl.addChatTextEntry(topicId, item)
    }

    /**
     * A null topic is passed as -1, the value that initWithData maps to null.
     */
    fun isTopicAvailable(): Boolean {
        return conversationControl.isTopicAvailable(contactId, topicId ?: -1)
    }

    /**
     * The returned id string is later split by parsePendingMessageId into the parts needed to
     * complete, fail or delete this placeholder.
     */
    fun insertPendingMediaMessage(
        mediaType: AttachmentsProto.Attachment.Type,
        contactId: Long = this.contactId,
        topicId: Int? = this.topicId,
        ts: Long,
        caseMessagingInfo: PatientCaseMessagingInfo?
    ): String {
        return conversationControl.insertPendingMediaMessage(
            mediaType,
            contactId,
            topicId,
            ts,
            caseMessagingInfo
        )
    }

    fun setPendingMessageProgress(pendingMessageId: String, progress: Int) {
        conversationControl.setPendingMessageProgress(pendingMessageId, progress)
    }

    /**
     * startSendVideoJob reads the first element as the contact id and the second as the message
     * id.
     */
    fun parsePendingMessageId(pendingMessageId: String): Triple<*, *, *> {
        return conversationControl.parsePendingMessageId(pendingMessageId)
    }

    fun deleteFailedMessage(contactId: Long, ts: Long, msgId: Int) {
        conversationControl.deleteFailedMessage(contactId, ts, msgId)
    }

    fun markMessageAsError(contactId: Long, ts: Long, msgId: Int) {
        conversationControl.markMessageAsError(contactId, ts, msgId)
    }

    /**
     * Case info is fetched when the resend happens; it is null for chats that are not patient
     * cases.
     */
    fun resendMessage(message: Message) = viewModelScope.launch {
        conversationControl.resendMessage(message, retrieveCaseMessageInfo())
    }
    ///endregion

    fun performConversationMuteUnmute(resources: Resources, muteOption: MuteOption?) =
        viewModelScope.launch(Dispatchers.IO) {
            // Toggles the mute: the new state is the opposite of whether an expiry is stored now,
            // so on a muted chat this unmutes whatever muteOption is given. The expiry is then
            // read back and copied into the case state, which is skipped when chatDataState is
            // null, and whether it exists decides which snackbar is shown.
            val currentlyMuted =
                persistentSettingsRepository.getMutedUntil(contactId) != null
            persistentSettingsRepository.performMuteUnmute(
                contactId,
                !currentlyMuted,
                muteOption,
                "profile"
            )
            val muteUntil = persistentSettingsRepository.getMutedUntil(contactId)
            _uiState.update { data ->
                data.copy(
                    chatDataState = data.chatDataState?.run {
                        copy(
                            patientCaseChatDetailsState = patientCaseChatDetailsState.copy(
                                periodMuted = muteUntil
                            )
                        )
                    }
                )
            }

            if (muteUntil != null) {
                // A null muteOption, or any other value, gives an empty message text.
                val muteMsg = when (muteOption) {
                    MuteOption.EIGHT_HOURS -> resources.getString(
                        R.string.conversation_muted_for,
                        resources.getString(R.string.mute_duration_8h)
                    )
                    MuteOption.ONE_WEEK -> resources.getString(
                        R.string.conversation_muted_for,
                        resources.getString(R.string.mute_duration_1_week)
                    )
                    MuteOption.ALWAYS -> resources.getString(R.string.conversation_muted)
                    else -> ""
                }
                // The snackbar action object is built from this view model and the resources, so
                // it can act on the same conversation again.
                this@ChatViewModel._snackbarMessageFlow.emit(
                    AlertMessageEvent(
                        null,
                        muteMsg,
                        PerformConversationMuteUnmuteRetry(this@ChatViewModel, resources),
                        R.string.snackbar_action_text
                    )
                )
            } else {
                this@ChatViewModel._snackbarMessageFlow.emit(
                    AlertMessageEvent(
                        null,
                        resources.getString(R.string.conversation_unmuted),
                        {},
                        null
                    )
                )
            }
        }

    /**
     * -1 stands for no contact and never matches.
     */
    fun isThisContact(contactId: Long) =
        getUiDataState().contactId == contactId && contactId != -1L

    /**
     * A null topic never matches, even when the stored topic is null as well.
     */
    fun isThisTopic(topicId: Int?) = topicId?.let { getUiDataState().topicId == topicId } ?: false
    fun isMyMessage(message: Message) = client.userId == message.senderId

    /**
     * Picks the oldest message received from someone else. setFirstUnreadMessage still ignores it
     * when a marker is already set.
     */
    fun updateFirstUnreadMessageIfNeeded(messages: List<Any>) {
        messages
            .filterIsInstance<Message>()
            .filter {
                it.status == Message.STATUS_RECEIVED &&
                    it.senderId != client.userId
            }
            .minByOrNull { it.ts }?.let {
                setFirstUnreadMessage(it)
            }
    }

    /**
     * Completes a placeholder created by insertPendingMediaMessage; msgId comes from
     * parsePendingMessageId.
     */
    fun sendPendingMediaMessage(
        mediaDescriptor: MediaDescriptor,
        contactId: Long = this.contactId,
        topicId: Int? = this.topicId,
        ts: Long,
        msgId: Int,
        patientCaseMessagingInfo: PatientCaseMessagingInfo?
    ) {
        conversationControl.sendPendingMediaMessage(
            mediaDescriptor,
            contactId,
            topicId,
            ts,
            msgId,
            patientCaseMessagingInfo
        )
    }

    fun isPendingMessage(message: Message): Boolean {
        return conversationControl.isPendingMessage(message)
    }

    fun getTopicTotalReplies(contactId: Long, topicId: Int): Int {
        return conversationControl.getTopicTotalReplies(contactId, topicId)
    }

    fun setTapGroupInfoShown() {
        conversationControl.setTapGroupInfoShown(contactId)
    }

    fun isTapGroupInfoShown(): Boolean {
        return conversationControl.isTapGroupInfoShown(contactId)
    }

    /**
     * Looked up synchronously; an unknown contact counts as not blocked.
     */
    fun isContactBlocked(): Boolean {
        val contact = contactRepository.findById(contactId)
        return contact?.contactStatus ==
            Contact.ContactStatus.BLOCKED
    }

    /**
     * An unknown contact counts as not deleted.
     */
    fun isContactDeleted(): Boolean {
        val contact = contactRepository.findById(contactId)
        return contact?.contactStatus ==
            Contact.ContactStatus.DELETED
    }

    /**
     * True only when a service desk id exists and the loaded chat's contact is that id; false
     * before chat info loads.
     */
    fun shouldShowSupportChatBlocker(): Boolean {
        return client.serviceDeskId != null && chatInfo?.contact?.contactId == client.serviceDeskId
    }

    // |retrieveLastMsgTs()| is the timestamp of the first message of the current chat info, or -1L.
    // |client.nowCorrectedTs| represents a server corrected timestamp for the current millis.
    // This value may be smaller or bigger than the timestamp of an already existing message.
    // If the last message timestamp is ahead of the corrected clock by at most 5 seconds, use it
    // (plus 1 millisecond) as the base for the message to be sent; otherwise use the corrected clock.
    // The second value of the pair tells whether the adjustment was applied.
    fun calculateMsgTsInfo(): Pair<Long, Boolean> {
        val lastMsgTs = retrieveLastMsgTs()
        return client.nowCorrectedTs.let { nowCorrectedTs ->
            val distance = lastMsgTs - nowCorrectedTs
            when {
                // Example: a last message at 10_003_000 with now at 10_000_000 gives a distance of
                // 3000, so the result is 10_003_001 with true. A last message at 10_006_000 gives
                // 6000, which is logged, so the result is now with false. An older message, or -1,
                // gives now with false.
                distance > 0 && distance <= 5000L ->
                    Pair(lastMsgTs + 1, true)
                else -> {
                    if (distance > 0) {
                        Timber.e("Failure to apply lastMsgTs adjustment, distance: ($distance)")
                    }
                    Pair(nowCorrectedTs, false)
                }
            }
        }
    }

    fun retrieveLastMsgTs(): Long {
        // If the first entry is not a Message, -1 is returned, which makes calculateMsgTsInfo fall
        // back to the corrected clock.
        return chatInfo?.messages?.firstOrNull()?.run {
            (this as? Message)?.ts ?: -1L
        } ?: -1L
    }
    /**
     * Requires more than three seconds since the last typing event; exactly 3000 returns false.
     */
    fun canSendConversationTypingIndicator(timeSinceLastTypeEvent: Long): Boolean {
        return timeSinceLastTypeEvent > 3000L
    }

    /**
     * The default timestamp is worked out on the calling thread before the forward job switches to
     * IO.
     */
    fun startForwardMessagesJob(
        msgTimeStamp: Long = calculateMsgTs(),
        selectedMessages: List<Message>,
        forwardContactId: Long
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            forwardMessages(msgTimeStamp, selectedMessages, forwardContactId)
        }
    }

    /**
     * A non-positive contact id throws here, while sendAudioMessage only logs and returns. Videos
     * go through startSendVideoJob, which creates a pending message first; all other types go
     * through startSendMediaJob.
     */
    fun sendMedia(
        contentResolver: ContentResolver,
        contextForAnalyticsProvider: () -> Context,
        wrappedUri: WrappedUri,
        timestamp: Long
    ) {
        val mediaType = wrappedUri.mediaType

        if (contactId <= 0) throw IllegalArgumentException("Invalid Contact ID: $contactId")

        if (mediaType == AttachmentsProto.Attachment.Type.VIDEO)
            startSendVideoJob(contentResolver, wrappedUri, timestamp, contextForAnalyticsProvider)
        else
            startSendMediaJob(contentResolver, wrappedUri, timestamp, contextForAnalyticsProvider)
    }

    fun startSendMediaJob(
        contentResolver: ContentResolver,
        wrappedUri: WrappedUri,
        timeStamp: Long,
        contextForAnalyticsProvider: () -> Context
    ) {
        // Starts on the main scope and moves only the descriptor creation to IO. A null descriptor
        // shows a generic error toast, and nothing is sent.
        viewModelScope.launch {
            val descriptor =
                withContext(Dispatchers.IO) {
                    mediaDescriptorForUri(wrappedUri, contentResolver)
                }

            if (descriptor == null) {
                _toastMessageFlow.emit(
                    AlertMessageEvent(
                        R.string.error_something_went_wrong, null, {}
                    )
                )
            } else {
                val caseMessagingInfo = retrieveCaseMessageInfo()
                sendMediaMessage(
                    descriptor,
                    ts = timeStamp,
                    caseMessagingInfo = caseMessagingInfo
                )

                sendMediaSentAnalytics(descriptor, contextForAnalyticsProvider)
            }
        }
    }

    fun startSendVideoJob(
        contentResolver: ContentResolver,
        wrappedUri: WrappedUri,
        timeStamp: Long,
        contextForAnalyticsProvider: () -> Context
    ) {
        // The steps must run in this order: the pending message is inserted first, so its id
        // exists for the transcoder listener. That id is then parsed into a contact id and a
        // message id, which are used to delete, fail or complete that same placeholder.
        viewModelScope.launch {
            val caseMessagingInfo = retrieveCaseMessageInfo()
            val pendingMessageId =
                withContext(Dispatchers.IO) {
                    videoPendingMessageId(timeStamp, caseMessagingInfo)
                }

            val transcoderListener =
                withContext(Dispatchers.IO) {
                    videoTranscoderListener(pendingMessageId)
                }

            val descriptor =
                withContext(Dispatchers.IO) {
                    videoMediaDescriptor(wrappedUri, contentResolver, transcoderListener)
                }

            val pendingMessageParams = parsePendingMessageId(pendingMessageId)
            // Cast through Number because parsePendingMessageId returns an untyped Triple.
            val messageContactId = (pendingMessageParams.first as Number).toLong()
            val messageId = (pendingMessageParams.second as Number).toInt()

            // When the descriptor cannot be built, the placeholder is deleted rather than marked
            // as failed.
            if (descriptor == null) {
                deleteFailedMessage(messageContactId, timeStamp, messageId)

                _toastMessageFlow.emit(
                    AlertMessageEvent(
                        R.string.error_something_went_wrong, null, {}
                    )
                )
            } else {
                // 20971520 bytes is 20 × 1024 × 1024. An oversized file has its linked temp files
                // removed and its placeholder marked as an error, and the size is posted for the
                // dialog.
                val fileSize = descriptor.fileSize
                // 20 MB limit
                if (fileSize > 20971520L) {
                    MediaAccessHelper.deleteTempLinkedFilesIfNecessary(descriptor)
                    markMessageAsError(messageContactId, timeStamp, messageId)

                    _dialogUserFileTooLargeMessageLiveData.postValue(
                        Event(
                            fileSize
                        )
                    )
                } else {
                    sendPendingMediaMessage(
                        descriptor, messageContactId, ts = timeStamp, msgId = messageId,
                        patientCaseMessagingInfo = caseMessagingInfo
                    )

                    sendMediaSentAnalytics(descriptor, contextForAnalyticsProvider)
                }
            }
        }
    }


    /**
     * from is "case" whenever a topic is set, otherwise "group" or "chat". The size in KB defaults
     * to 0 when unknown, and the media type is logged by its enum ordinal.
     */
    fun sendMediaSentAnalytics(
        descriptor: MediaDescriptor,
        contextForAnalyticsProvider: () -> Context
    ) {
        val chatType = if (contactRepository.isGroupContact(contactId)) "group" else "chat"
        val from = if (topicId != null) "case" else chatType

        AnalyticsType.MEDIA_SENT.logEvent(
            contextForAnalyticsProvider.invoke(),
            from,
            descriptor.mediaMetadata.mediaType.ordinal.toLong(),
            (descriptor.mediaMetadata.sizeInKb ?: 0L).toDouble(),
            descriptor.mediaMetadata.mimeType
        )
    }

}
