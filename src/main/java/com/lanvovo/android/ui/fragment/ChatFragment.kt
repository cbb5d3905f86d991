/*
 * Hosts a chat screen: a Compose list of message rows inside a view layout with a toolbar, an
 * input bar and several alternative footers, all driven by ChatViewModel. In onViewCreated, the
 * activity's intent sets the view model's contact, topic and start time. Each onResume reloads the
 * chat info, and the header, footer mode and call buttons are synced from it. State collection
 * starts in the view's lifecycle scope, and the collect functions at the end hand each flow to a
 * watcher class. The selected messages drive the selection footer, back handling and the reply,
 * copy, export, info and delete actions, most of which clear the selection afterwards.
 */
package com.lanvovo.android.ui.fragment

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.ui.handlers.SendButtonHandler
import com.lanvovo.android.chat.ui.callbacks.ChatMultiMediaAccessCallbacks
import com.lanvovo.android.chat.ui.utils.mediaAccessBottomSheetHelper
import com.lanvovo.android.chat.ui.utils.setupCallButtons
import com.lanvovo.android.chat.ui.utils.showConfirmDeleteDialog
import com.lanvovo.android.chat.ui.utils.showDeletedContactDialog
import com.lanvovo.android.chat.ui.utils.showUnblockContactDialog
import com.lanvovo.android.media.util.audio.AudioRecorderHelper
import com.lanvovo.android.ui.util.BalloonTooltipHelper
import com.lanvovo.android.chat.ui.viewmodel.ChatViewModel
import com.lanvovo.android.chat.ui.viewmodel.ReactionsViewModelNew
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.databinding.FragmentChatBinding
import com.lanvovo.android.cases.chatpatientcase.ChatFragmentContent
import com.lanvovo.android.event.MessageEvent
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.media.toLanvovoMediaUri
import com.lanvovo.android.media.util.MediaAccessHelper
import com.lanvovo.android.model.ChatInfo
import com.lanvovo.android.patientcases.repo.PatientCasesRepository
import com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity
import com.lanvovo.android.chat.ui.MessageInfoActivity
import com.lanvovo.android.util.openChat
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import com.lanvovo.android.ui.bottomsheet.ChatSelectionModeBottomSheetHelper
import com.lanvovo.android.ui.bottomsheet.MediaAccessBottomSheetHelper
import com.lanvovo.android.ui.bottomsheet.helper.BottomSheetHelper
import com.lanvovo.android.ui.dialog.DialogEvent
import com.lanvovo.android.ui.helper.QuoteUIHelper
import com.lanvovo.android.ui.util.BottomSheetActionListener
import com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel
import com.lanvovo.android.util.EventBus
import com.lanvovo.android.util.ExporterHelper
import com.lanvovo.android.util.openMediaViewer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The chat screen: its former lambdas are the classes beside it that take a ChatFragment. */
@AndroidEntryPoint
class ChatFragment : Hilt_ChatFragment(), MediaAccessHelper.MediaAccessHelperHolder, BottomSheetHelper.BottomSheetHelperHolder,
    BottomSheetActionListener {
    /**
     * syncChatFooterMode shows exactly one footer container for each mode; SELECTION_MODE also
     * enables the back callback.
     */
    enum class ChatFooterMode { ENABLED, READONLY, DEADGROUP, CHAT_REQUEST, SELECTION_MODE }

    @Inject lateinit var client: Client
    @Inject lateinit var contactControl: ContactControl
    @Inject lateinit var accountControl: AccountControl
    @Inject lateinit var contactRepository: ContactRepository
    @Inject lateinit var patientCasesRepository: PatientCasesRepository
    @Inject lateinit var mediaControl: MediaControl
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var exporterHelper: ExporterHelper
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var persistentSettingsRepository: PersistentSettingsRepository

    val chatViewModel: ChatViewModel by viewModels()
    val reactionsViewModelNew: ReactionsViewModelNew by viewModels()
    val attachmentInfoViewModel: AttachmentInfoViewModel by viewModels()
    lateinit var binding: FragmentChatBinding
    lateinit var loadingView: View
    lateinit var toolbar: Toolbar
    lateinit var quoteUIHelper: QuoteUIHelper
    /**
     * This field is nullable: getBottomSheetHelper throws if the helper its tag selects is still
     * null.
     */
    var selectionModeBottomSheetHelper: ChatSelectionModeBottomSheetHelper? = null
    var emojiBottomSheet: DialogFragment? = null
    // the attach button's sheet (camera, gallery, archive) and the media it picks, sent by the chat's view model
    private lateinit var mediaAccessHelper: MediaAccessHelper
    var bottomSheetHelper: MediaAccessBottomSheetHelper? = null

    // Back leaves selection mode first; with no selection it is disabled and the activity handles back.
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (chatViewModel.uiState.value.selectedMessages.isNotEmpty()) chatViewModel.clearSelectedMessages()
            else activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The lateinit views assigned here are read by load, which onResume calls afterwards, so they
     * must be set before the first resume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingView = view.findViewById(R.id.loading_container)
        toolbar = view.findViewById(R.id.toolbar)
        // the chat's title opens the contact's profile (a group's info) outside a topic, as the older chat's did
        toolbar.setOnClickListener { if (chatViewModel.topicId == null) OpenContactProfileAction(this)(chatViewModel.contactId) }
        quoteUIHelper = QuoteUIHelper(this, view.findViewById(R.id.quote_input_wrapper), contactControl,
            view.findViewById<EditText>(R.id.chat_input_edittext))
        // The callback is registered with the view's lifecycle, so it is removed when the view is
        // destroyed and registered again with the next view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // Media confirmed in the picker is handed to the view model as an array. The context is
        // read inside lambdas, so it is fetched when the callback runs, not now.
        mediaAccessHelper = MediaAccessHelper(this, ChatMultiMediaAccessCallbacks(this) {
            chatViewModel.onMediaConfirmationFinishedCallback(requireContext().contentResolver, { requireContext() }, arrayOf(*it))
        }).setSupportsAddMultiple(true)
        // This is built after mediaAccessHelper because the sheet is given that helper.
        bottomSheetHelper = mediaAccessBottomSheetHelper(true, chatViewModel.isPatientCaseModeEnabled(), mediaAccessHelper)
        // This sets the contact and topic in the view model before the selection sheet below reads
        // contactId to decide whether the chat is a group.
        activity?.intent?.let { populateInputParams(it) }
        // the selection bar's sheet (reply, copy, info...), as the older chat made it with its views; a patient case's details mode replaces it
        selectionModeBottomSheetHelper = ChatSelectionModeBottomSheetHelper(this, contactControl.isGroupContact(chatViewModel.contactId))
        SnackbarMessageObserver(this).observe()
        ToastMessageObserver(this).observe()
        // These collectors run in the view's lifecycle scope, so they are cancelled when the view
        // is destroyed, not when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch { launchStateViewCollectors(this@ChatFragment) }
        // The send button: a tap sends the input's text, a hold records audio (SendButtonHandler).
        binding.layoutInputField.chatSendButton.setOnTouchListener(SendButtonHandler(AudioRecorderHelper(requireActivity()),
            BalloonTooltipHelper(binding.layoutInputField.chatSendButton, R.string.hold_to_record, 3000, lifecycleOwner = viewLifecycleOwner),
            { binding }, { quoteUIHelper.currentlyQuotedMessage }, { chatViewModel.isContactBlocked() }, { chatViewModel.isContactDeleted() },
            { client.isOnline }, { isAdded }, { requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 0) },
            { showUnblockContactDialog(chatViewModel.contactId) }, { showDeletedContactDialog() },
            { chatViewModel.sendAudioMessage(requireContext().contentResolver, it) {} },
            { text, mentions -> chatViewModel.sendTextMessage(text, mentions = mentions, quotedMsg = quoteUIHelper.currentlyQuotedMessage); quoteUIHelper.clear() }))
        binding.chatContainer.addView(ComposeView(requireContext()).apply {
            // a patient case's chat adds its header above the rows (ChatFragmentContent); its own toolbar stands in for
            // the layout's, which SetupStateToolbarCollector hides in the case's details mode
            setContent {
                // One list state is passed both to the surrounding content and to the rows lambda.
                val chatLazyListState = rememberLazyListState()
                ChatFragmentContent(chatViewModel, chatLazyListState, { ChatRowsContent(this@ChatFragment, chatLazyListState)(it) },
                    onBackClicked = BackPressAction(this@ChatFragment), onAvatarStackClicked = OpenCaseParticipantsAction(this@ChatFragment),
                    onCarouselImageClicked = OpenAttachmentsAction(this@ChatFragment), onEditPatientCaseClicked = EditPatientCaseAction(this@ChatFragment),
                    statusBarHeightProvider = ComposeBooleanToZero, showPcNotificationMute = ToggleMuteAction(this@ChatFragment))
            }
        })
    }

    override fun onResume() {
        super.onResume()
        load(true)
        markChatAsRead()
    }

    /**
     * With no chat info in the view model, nothing is synced, but the loading view is hidden
     * either way.
     */
    fun load(fromResume: Boolean = false) {
        chatViewModel.retrieveChatInfo()?.let { onChatInfoLoaded(it, fromResume) }
        loadingView.visibility = View.GONE
    }

    fun populateInputParams(intent: Intent): Boolean {
        // A topic of -1 is the intent's "no topic" value and becomes null. A missing contact id is
        // passed on as -1, and a missing base_ts as 0.
        val topicId = intent.getIntExtra("topic_id", -1)
        return chatViewModel.initWithData(intent.getLongExtra("contact_id", -1), topicId.takeIf { it != -1 }, intent.getLongExtra("base_ts", 0))
    }

    fun removeExtra(name: String) {
        activity?.intent?.removeExtra(name)
    }

    fun markChatAsRead() {
        chatViewModel.markChatAsRead()
    }

    /**
     * Called from load with non-null chat info: it checks whether history needs a resync, then
     * syncs the title, the footer and the call buttons.
     */
    fun onChatInfoLoaded(chatInfo: ChatInfo, fromResume: Boolean) {
        chatViewModel.checkReSyncHistory(chatInfo)
        syncChatHeader()
        syncChatFooterMode()
        // (setupCallButtons only asks whether the chat is a patient case's; its ids are strings here)
        setupCallButtons(chatInfo.contact.contactId, chatViewModel.chatPcState?.patientCaseId?.hashCode())
    }

    fun checkUnavailableStatus(chatInfo: ChatInfo) {
        // The unavailability update is scheduled only while the view model's flag says it has not
        // been shown yet.
        if (!chatViewModel.wasUnavailableStatusDisplayed) {
            viewLifecycleOwner.lifecycleScope.launch { chatViewModel.scheduleUnavailabilityStatusUpdated(requireContext()) }
        }
    }

    fun syncChatHeader() {
        // The title stays unchanged while no chat info is loaded.
        chatViewModel.chatInfo?.let { toolbar.title = it.contact.name }
    }

    fun syncChatFooterMode() {
        // There is no view before onCreateView or after the view is destroyed, so there is nothing
        // to sync.
        val root = view ?: return
        val mode = ChatToolbarsHelper(chatViewModel, client).checkChatFooterMode()
        // Example: in CHAT_REQUEST only chat_request_container is shown, and the input layout and
        // the other bars are hidden. Ids missing from the layout are skipped.
        mapOf(ChatFooterMode.DEADGROUP to R.id.deadgroup_bar_container, ChatFooterMode.READONLY to R.id.read_only_bar_container,
            ChatFooterMode.CHAT_REQUEST to R.id.chat_request_container, ChatFooterMode.SELECTION_MODE to R.id.selection_mode_bar_container,
            ChatFooterMode.ENABLED to R.id.chat_input_layout
        ).forEach { (m, id) -> root.findViewById<View>(id)?.visibility = if (m == mode) View.VISIBLE else View.GONE }
        // These listeners are set again on every sync. Each one replaces the previous listener, so
        // repeated syncs never stack handlers.
        root.findViewById<View>(R.id.button_bar_left)?.setOnClickListener { chatRequestAccept() }
        root.findViewById<View>(R.id.button_bar_right)?.setOnClickListener { chatRequestReject() }
        root.findViewById<View>(R.id.action_delete)?.setOnClickListener { showConfirmDeleteDialog() }
        root.findViewById<View>(R.id.action_reply_direct)?.setOnClickListener { selectionModeBottomSheetHelper?.showBottomSheet() }
        // Back is intercepted only in selection mode. collectSelectionForBackPress also writes
        // this flag, and whichever runs last decides.
        backPressedCallback.isEnabled = mode == ChatFooterMode.SELECTION_MODE
        syncAttachmentsButton()
    }

    fun syncAttachmentsButton() {
        // The footer mode is recomputed with a fresh helper, and attaching is enabled only in
        // ENABLED. Both attach buttons share one listener that toggles the media sheet.
        val enabled = ChatToolbarsHelper(chatViewModel, client).checkChatFooterMode() == ChatFooterMode.ENABLED
        val listener = View.OnClickListener { bottomSheetHelper?.toggleBottomSheet() }
        listOf(R.id.button_attach, R.id.plus_button).forEach { chatViewModel.syncAttachmentsButton(enabled, activity, view?.findViewById(it), listener) }
    }

    override fun getMediaAccessHelper(): MediaAccessHelper = mediaAccessHelper

    /**
     * Only the tag tag_selection_mode selects the selection sheet; any other tag, null included,
     * selects the media sheet. The !! throws if the chosen helper is null.
     */
    override fun getBottomSheetHelper(tag: String?): BottomSheetHelper =
        (if (tag == "tag_selection_mode") selectionModeBottomSheetHelper else bottomSheetHelper)!!

    // As BaseFragment does: the screen started reads its request code
    // under "activity_request_code" (the media preview's MediaRequestCode).
    @Deprecated("Fragment's")
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // The extra is set before super, so the started screen finds it in its intent.
        intent.putExtra("activity_request_code", requestCode)
        super.startActivityForResult(intent, requestCode)
    }

    @Deprecated("Fragment's")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first; then every result is forwarded to the media helper, whatever its
        // request code.
        mediaAccessHelper.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Fragment's")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are forwarded to the media helper as well, including the RECORD_AUDIO
        // request the send button's handler makes with code 0.
        mediaAccessHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Shows exactly one of the audio input and the send button; true shows the audio input.
     */
    fun enableMicSendButton(micToSend: Boolean) {
        view?.findViewById<View>(R.id.audio_input_container)?.visibility = if (micToSend) View.VISIBLE else View.GONE
        view?.findViewById<View>(R.id.button_send)?.visibility = if (micToSend) View.GONE else View.VISIBLE
    }

    fun onMessageEvent(event: MessageEvent) {
        // Reloads for events without data, whatever their contact, and for events about this
        // chat's contact. All other events are ignored.
        if (event.data == null || chatViewModel.isThisContact(event.contactId.toLong())) load()
    }

    fun onDialogEvent(event: DialogEvent) {
        // Only a positive answer to the dialog tagged confirm_unblock_contact has an effect: it
        // unblocks the contact off the main thread and reloads on success.
        if (event.button != DialogInterface.BUTTON_POSITIVE) return
        if (event.dialog.tag == "confirm_unblock_contact") contactRequest({ contactControl.blockContact(it, false) }) { load() }
    }

    fun openMediaViewer(message: Message) {
        // the chat's viewer: the media of this chat (contact_id, topic_id), opened from "chats" (the viewer's session requires it)
        val extras = Bundle().apply { putString("analytics_context", "chats"); putLong("contact_id", chatViewModel.contactId); chatViewModel.topicId?.let { putInt("topic_id", it) } }
        // Nothing opens when the message has no attachment or the attachment gives no full-size
        // URI.
        message.firstAttachmentFile?.let { file -> file.toLanvovoMediaUri(AttachmentFile.Size.FULL)?.let { activity?.openMediaViewer(WrappedUri.Builder(it, file.mediaMetadata).build(), extras, "chats") } }
    }

    fun navigateToEditPatientCase(targetEditPcMode: String) {
        // Nothing is started when this chat has no patient case id.
        val caseId = chatViewModel.chatPcState?.patientCaseId ?: return
        startActivity(Intent(requireContext(), CreatePatientCaseActivity::class.java)
            .putExtra("edit_specific_patient_case_detail", targetEditPcMode).putExtra("edit_specific_patient_case_id", caseId))
    }

    fun deleteMessages(deleteForAll: Boolean) {
        // The selection is read once, and the plural text is built from its size; for example, 3
        // selected messages give the quantity string for 3. The selection is cleared only when the
        // returned LiveData emits true.
        val selected = chatViewModel.uiState.value.selectedMessages
        chatViewModel.dispatchDeleteMessages(selected, deleteForAll, resources.getQuantityString(R.plurals.message_deleted, selected.size, selected.size))
            .observe(viewLifecycleOwner) { if (it) chatViewModel.clearSelectedMessages() }
    }

    // The delete sheet's choice (showConfirmDeleteDialog): delete the selected messages here, or for all.
    override fun onBottomSheetItemActionEvent(action: BottomSheetActionListener.Action) {
        // Other item ids are ignored.
        when (action.itemClicked?.id) {
            R.id.bottomsheet_delete_for_me -> DeleteMessagesAction(this, false).invoke()
            R.id.bottomsheet_delete_for_all -> DeleteMessagesAction(this, true).invoke()
        }
    }

    fun toggleConversationMute() {
        chatViewModel.performConversationMuteUnmute(resources, null)
    }

    /**
     * Runs block with this chat's contact id on the IO dispatcher. A true result runs onSuccess
     * back on the main thread; false shows an error toast. The coroutine belongs to the view
     * lifecycle and ends with the view.
     */
    private fun contactRequest(block: (Long) -> Boolean, onSuccess: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (withContext(Dispatchers.IO) { block(chatViewModel.contactId) }) onSuccess()
            else Toast.makeText(requireContext(), R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT).show()
        }
    }

    fun chatRequestAccept() = contactRequest({ contactControl.acceptContact(it) }) { load() }

    /**
     * Rejecting blocks the contact with the flag true, the opposite of the unblock in
     * onDialogEvent, then closes the activity on success.
     */
    fun chatRequestReject() = contactRequest({ contactControl.blockContact(it, true) }) { activity?.finish() }

    fun exportConversation() {
        // Only chats that carry case info are exported; otherwise this returns without any
        // message.
        val chatInfo = chatViewModel.chatInfo ?: return
        val caseInfo = chatInfo.caseInfo ?: return
        viewLifecycleOwner.lifecycleScope.launch { exporterHelper.exportChatCaseAsPdf(chatInfo, caseInfo) }
    }

    fun exportSelectedMessages() {
        // The selection is captured before it is cleared, so the export launched below still gets
        // it. The selection is cleared even when no chat info is loaded.
        val selected = chatViewModel.uiState.value.selectedMessages
        chatViewModel.chatInfo?.let { viewLifecycleOwner.lifecycleScope.launch { exporterHelper.exportChatMessagesAsPdf(it, selected) } }
        chatViewModel.clearSelectedMessages()
    }

    fun replySelectedMessage() {
        // Only the first selected message is quoted, even when several are selected.
        chatViewModel.uiState.value.selectedMessages.firstOrNull()?.let { quoteUIHelper.populateQuoteUI(it) }
        chatViewModel.clearSelectedMessages()
    }

    fun copySelectedMessages() {
        // Messages without text are skipped; for example, texts a, none and b give a clip with a
        // and b on two lines.
        val text = chatViewModel.uiState.value.selectedMessages.mapNotNull { it.text }.joinToString("\n")
        requireContext().getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(null, text))
        chatViewModel.clearSelectedMessages()
    }

    fun forwardSelection() {
        chatViewModel.clearSelectedMessages()
    }

    fun openSelectedMessageInfo() {
        // With no selection this returns without clearing. Otherwise the first message's id and
        // timestamp identify it to the info screen.
        val message = chatViewModel.uiState.value.selectedMessages.firstOrNull() ?: return
        startActivity(Intent(requireContext(), MessageInfoActivity::class.java).putExtra("contact_id", chatViewModel.contactId).putExtra("msg_id", message.msgId).putExtra("ts", message.ts))
        chatViewModel.clearSelectedMessages()
    }

    fun openDirectMessage() {
        // Opens a chat with the first selected message's sender. With no selection or no activity,
        // only the selection is cleared.
        chatViewModel.uiState.value.selectedMessages.firstOrNull()?.let { activity?.openChat(it.senderId) }
        chatViewModel.clearSelectedMessages()
    }

    /**
     * Each collect function suspends while its watcher collects. Those wrapped in coroutineScope
     * return only when every coroutine the watcher launched in that scope has ended.
     */
    suspend fun collectChatInfoState() = ChatInfoStateWatcher(this).collect()
    suspend fun collectChatHeaderSync() = ChatHeaderSyncWatcher(this).collect()
    suspend fun collectLoadingState() = ChatLoadingStateWatcher(this).collect()
    suspend fun collectToolbarMode() = coroutineScope { SetupStateToolbarWatcher(this@ChatFragment)(this) }
    suspend fun collectFooterMode() = coroutineScope { SetupStateFooterWatcher(this@ChatFragment)(this) }
    suspend fun collectPatientCaseDetails() = coroutineScope { SetupStateCaseWatcher(this@ChatFragment)(this) }
    suspend fun collectReceivedMessages() { chatViewModel.msgReceivedFlow.collect { onMessageEvent(it) } }
    suspend fun collectCaseCacheForDetails() { patientCasesRepository.patientCaseViewResponseCache.collect { chatViewModel.checkForCaseDetails(requireContext()) } }
    /**
     * Enables back interception whenever any message is selected, separately from the footer mode
     * set in syncChatFooterMode.
     */
    suspend fun collectSelectionForBackPress() { chatViewModel.uiState.collect { backPressedCallback.isEnabled = it.selectedMessages.isNotEmpty() } }
}
