/*
 * Backs the case detail screen: it reads the case id, section id and analytics context from the
 * saved state, then combines the repository's case detail flow with its pending-replies flow to
 * build one flat item list for display. Every successful load overwrites shared fields such as the
 * header, author, raw response, attachment list and bookmark flags. Other methods read those
 * fields, so they return empty or false defaults until the first success arrives. The rest covers
 * linked cases, sending and retrying replies, forwarding, copying or exporting the selected
 * messages, and analytics events tagged with the section id.
 */
package com.lanvovo.android.cases.detail.ui.viewmodel

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.Client
import com.lanvovo.android.analytics.AnalyticConstants
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.cases.common.data.repository.CasesRepository
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.CaseMessage
import com.lanvovo.android.cases.data.model.CaseSearchMatch
import com.lanvovo.android.cases.data.model.CaseSearchResponse
import com.lanvovo.android.cases.data.model.CaseViewResponse
import com.lanvovo.android.cases.data.model.PendingReply
import com.lanvovo.android.cases.data.model.toCaseMessage
import com.lanvovo.android.cases.detail.data.model.MentionableCase
import com.lanvovo.android.cases.detail.data.repository.CaseDetailRepository
import com.lanvovo.android.cases.util.ReactionsHelper
import com.lanvovo.android.cases.util.ReactionsHelperImpl
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.media.MediaDescriptor
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.model.asItemData
import com.lanvovo.android.model.media.AttachmentDetails
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.media.MediaMetadata
import com.lanvovo.android.model.media.toAttachmentDetails
import com.lanvovo.android.model.media.toLanvovoMediaUri
import com.lanvovo.android.util.Event
import com.lanvovo.android.util.MentionsUtils
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.logAndThrow
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.resourceFlow
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.CasesProto
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Upper bound of 5,000 ms that calculateMsgTsInfo accepts for a last message whose timestamp is
 * ahead of the corrected clock.
 */
private const val MAX_TS_ADJUST_DISTANCE_MS = 5 * 1000

/**
 * Reactions come from the delegated ReactionsHelperImpl, built with the client's context and the
 * "case" label.
 */
class CaseDetailViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val caseDetailRepository: CaseDetailRepository,
    private val casesRepository: CasesRepository,
    private val mediaControl: MediaControl,
    private val contactControl: ContactControl,
    private val client: Client,
    private var conversationControl: ConversationControl
) : ViewModel(), ReactionsHelper by ReactionsHelperImpl(
    client.context,
    "case"
) {

    /**
     * Cleared and refilled on every successful detailData emission, in the reversed order in which
     * replies are walked there.
     */
    val allAttachmentReplies: ArrayList<AttachmentDetails> = ArrayList()

    /**
     * Sorted in place by the methods that use it: forwarding sorts by descending ts and PDF export
     * by ascending ts, so the order depends on the last of these calls.
     */
    val selectedMessages = MutableLiveData<ArrayList<CaseMessage>>(ArrayList())
    /**
     * These keys must be present in the saved state or construction fails on the non-null
     * assertion; searchTerms and scroll_to_msg_id are optional.
     */
    val sectionId: Long = state.get<Number>("section_id")!!.toLong()
    private val analyticsContext: String = (state["analytics_context"])!!
    val caseId: String = (state["case_id"])!!
    val searchTerms: Array<String>? = state["search_terms"]
    val scrollToSearchedMsgId: String? = state["scroll_to_msg_id"]
    val shouldRefreshFeed: Boolean = (state["should_refresh_feed"])!!

    /**
     * Holds an index within the reversed reply walk, not within the item list (add the
     * repliesStartIndex offset for that). It stays -1 until the message is found and is not reset
     * by later emissions.
     */
    var scrollToSearchedMsgPos = -1
    var restoredScrollPosOnAttachmentClick = -1

    /**
     * Cleared after the first successful load, so the new-replies marker can only be inserted in
     * that first list.
     */
    var firstTime: Boolean = true
    val myContactId: Long

    init {

        myContactId = contactControl.localUserId

    }

    /**
     * Both caches are written only when a flow returned by searchCasesForMention is collected and
     * emits SUCCESS.
     */
    var latestMentionableCaseList: List<MentionableCase> = emptyList()
    var latestCaseSearchResponse: CaseSearchResponse? = null

    /**
     * Starts as a false event, so observers see false until submitFeedback succeeds.
     */
    private val _feedbackSentSuccessfully = MutableLiveData(Event(false))
    val feedbackSentSuccessfully: LiveData<Event<Boolean>> = _feedbackSentSuccessfully

    /**
     * Set on each successful detailData emission and read by isCaseLinkingAllowed and
     * shouldShowMedicationHighlight.
     */
    private var _caseViewResponse : CaseViewResponse? = null
    private val _linkedCases = MutableLiveData<List<CaseSearchMatch>>(emptyList())
    var caseHeader : CaseHeader? = null
    var caseAuthor : ContactInformation? = null

    /**
     * Labels every header attachment with the first topic's name (or an empty label when there are
     * no topics) and with the case creation time. Before a header is loaded it returns an empty
     * array.
     */
    fun getAttachmentDetailsFromCaseHeader(): Array<AttachmentDetails> {
        return caseHeader?.let { caseHeader ->
            val topicLabel = if (caseHeader.topic.isNotEmpty()) {
                caseHeader.topic[0].name
            } else {
                ""
            }
            caseHeader.attachment.map {
                val metadata = Bundle().also {
                    it.putString("details_label", topicLabel)
                    it.putLong("details_timestamp", caseHeader.createTs)
                }
                it.toAttachmentDetails(metadata)
            }.toTypedArray()
        } ?: arrayOf()
    }

    /**
     * Both checks answer false until a successful load has set the response or header.
     */
    fun isCaseLinkingAllowed() : Boolean = _caseViewResponse?.allowCaseLinking ?: false

    fun isCaseDeleteAllowed() : Boolean = caseHeader?.deletable ?: false
    /**
     * Overwritten from the header after every successful load, and false when no header is
     * available.
     */
    var canBeBookmarked : Boolean = false
    var bookmarked = false

    val linkedCases: LiveData<List<CaseSearchMatch>>
        get() = _linkedCases

    /**
     * Looks the contact up locally first and falls back to retrieveById (with false) only on a
     * null result. Both calls run on the IO dispatcher inside a resource flow that is exposed as
     * LiveData.
     */
    fun getContact(contactId: Long) = resourceFlow {
        withContext(Dispatchers.IO) {
            contactControl.findById(contactId) ?: contactControl.retrieveById(contactId, false)
        }
    }.asLiveData()


    /**
     * Appends without checking for an existing caseId, so the same case can be listed twice; the
     * non-null assertion holds because the list starts empty.
     */
    fun addLinkedCase(case : CaseSearchMatch) {
        val currentList = _linkedCases.value!!.toMutableList() + case
        _linkedCases.value = currentList
    }
    /**
     * Removes only the first entry with a matching caseId and does nothing when none matches.
     */
    fun removeLinkedCase(caseId : String) {
        _linkedCases.value!!.firstOrNull { it.caseId == caseId }
            ?.let {
                val currentList = _linkedCases.value!! - it
                _linkedCases.value = currentList
            }
    }
    /**
     * Resets the linked cases to an empty list and never to null, which the other linked-case
     * methods rely on.
     */
    fun clearLinkedCases() {

        _linkedCases.value = emptyList()

    }

    /**
     * combine emits whenever either side emits, but only after both sides have emitted once. The
     * pending-replies value is ignored, and a fresh emission only triggers a rebuild that re-reads
     * the pending replies from the repository. Because of flowOn, the map runs on
     * Dispatchers.Default and writes the shared fields from there.
     */
    val detailData = caseDetailRepository.getCaseDetails(caseId, analyticsContext).combine(
        // The first pending-replies value always passes, later ones only when they belong to this case
        caseDetailRepository.pendingRepliesStateFlow.withIndex()
            .filter { it.index == 0 || it.value?.caseId == caseId }
    ) { caseResponse, _ ->
        caseResponse
    }
        .map { result ->
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    // Cleared first so that repeated emissions do not add the same reply
                    // attachments twice.
                    allAttachmentReplies.clear()
                    _caseViewResponse = (result.data)


                    var chatItems : ArrayList<ItemData>? = null
                    var lastReadTsIndex = -1
                    _caseViewResponse?.let { response ->
                        caseHeader = response.caseHeader
                        caseAuthor = response.caseHeader.author


                        // Keeps only the replies for this case that have not yet reached SUCCESS;
                        // the whole list is null when the repository returns null.
                        val pendingReplies = caseDetailRepository.getPendingReplies(caseId)
                            ?.filter { pendingReply ->
                                pendingReply.caseId == caseId && pendingReply.status != PendingReply.Status.SUCCESS
                            }


                        val lastReadTs = response.lastReadTs
                        val chatList = ArrayList<ItemData>()
                        chatItems = chatList

                        // Items are added in this order: feedback card, follow-up, pending
                        // replies, server replies, the replies label, the case header, with the
                        // optional unread marker inserted among the replies.
                        if (response.feedbackCard.displayFeedback) {
                            chatList.add(
                                ItemData(
                                    itemId = "case_feedbackcard_$caseId",
                                    response.feedbackCard
                                )
                            )
                        }

                        // The follow-up card is hidden while the repository still holds a pending
                        // follow-up for this case.
                        if (response.followUp.displayFollowup && !caseDetailRepository.hasPendingCaseFollowUp(
                                caseId
                            )
                        ) {
                            chatList.add(
                                ItemData(
                                    itemId = "case_feedback_$caseId",
                                    response.followUp
                                )
                            )
                        }

                        // A pending reply is skipped once the server replies contain the same
                        // msgId, so a reply is never listed twice.
                        pendingReplies?.reversed()?.forEach { caseMessage ->
                            val newCaseMsg =
                                response.replies.messages.find { it.msgId == caseMessage.msgId } == null
                            if (newCaseMsg) {
                                chatList.add(
                                    Pair(caseMessage.toCaseMessage(), caseMessage).asItemData(
                                        "pending_message_${caseMessage.msgId}"
                                    )
                                )
                            }
                        }


                        // Position in chatList where the first server reply goes, used later to
                        // turn a reply index into a list position.
                        val repliesStartIndex = chatList.size
                        // lastReadTsIndex ends at the highest index in this reversed walk whose
                        // message is newer than lastReadTs and not sent by the user. With messages
                        // [a, b, c] walked as [c, b, a], where c and b qualify, it ends at 1.
                        response.replies.messages.reversed().forEachIndexed { index, caseMessage ->
                            if (caseMessage.ts > lastReadTs && caseMessage.sender.contactId != client.userId) {
                                lastReadTsIndex = index
                            }

                            chatList.add(Pair(caseMessage, null).asItemData("message_${caseMessage.msgId}"))

                            if (caseMessage.attachment.isNotEmpty()) {

                                allAttachmentReplies.addAll(caseMessage.attachment.map {
                                    val metadata = Bundle().also {
                                        it.putString("details_label", caseMessage.sender.name)
                                        it.putLong("details_timestamp", caseMessage.ts)
                                    }
                                    it.toAttachmentDetails(metadata)
                                })

                            }

                            // Records the reversed-walk index of the message that a search asked
                            // the screen to scroll to.
                            if (caseMessage.msgId == scrollToSearchedMsgId) {
                                scrollToSearchedMsgPos = index
                            }
                        }

                        // The "case_replies" label is added only when some item already precedes
                        // it.
                        if (chatList.isNotEmpty()) {
                            chatList.add(ItemData("case_replies", "case_replies"))                           }

                        caseHeader?.let {
                            chatList.add(it.asItemData("case_header_$caseId"))
                        }

                        // The marker goes right after the reply found above. With
                        // repliesStartIndex 2 and lastReadTsIndex 1, that reply sits at position 3
                        // and the marker is inserted at 4. When the reply is the last one walked,
                        // or this is not the first load, no marker is added and the index returned
                        // is reset to -1.
                        if (lastReadTsIndex != -1 && response.replies.messages.isNotEmpty()) {

                            if (lastReadTsIndex != response.replies.messages.size - 1 && firstTime) {
                                chatList.add(repliesStartIndex + lastReadTsIndex + 1, ItemData("new_replies_marker", lastReadTs))
                            } else {
                                lastReadTsIndex = -1
                            }
                            // Any unread reply marks every reply id of the case as read, on later
                            // emissions too, not just the first.
                            val readMessages = response.replies.messages.map { it.msgId }
                            readCase(readMessages)
                        }


                    }
                    // Cleared even when the response was null, so only the first successful
                    // emission can show the marker.
                    firstTime = false
                    canBeBookmarked = (caseHeader?.canBeBookmarked) ?: false
                    bookmarked = (caseHeader?.bookmarked) ?: false
                    // Returns the item list (null if the response was null), the raw response and
                    // the marker index, which is -1 when no marker was inserted.
                    Resource.success(Triple(chatItems, _caseViewResponse, lastReadTsIndex))
                }

                // Loading and error results carry no data, so earlier items are not passed on.
                Resource.Status.LOADING -> Resource.loading(data = null)
                Resource.Status.ERROR -> Resource.error(
                    result.errorCause, null
                )

            }
        }
        .flowOn(Dispatchers.Default)


    /**
     * Failures are only logged at debug level and never reach the caller; a null msgIds is passed
     * straight to the repository.
     */
    fun readCase(msgIds: List<String>? = null) {
        viewModelScope.launch {
            try {
                caseDetailRepository.readCase(caseId, msgIds)
            } catch (exc: Exception) {
                Timber.d("Error readCase: " + exc.message)
            }
        }
    }

    fun addBookmark() = casesRepository.bookmark(caseId).asLiveData()

    fun deleteBookmark() = casesRepository.deleteBookmark(caseId).asLiveData()

    fun deleteCase() = casesRepository.deleteCase(caseId).asLiveData()

    fun retryPendingReply(pendingReply: PendingReply) = viewModelScope.launch {
        caseDetailRepository.retryPendingReply(pendingReply)
    }

    /**
     * Sends the attachment with an empty msgId, then logs the reply analytics event as ATTACHMENT
     * once sendReply returns.
     */
    fun sendAttachment(context: Context, wrappedUri: WrappedUri) = viewModelScope.launch {
        caseDetailRepository.sendReply(
            caseId = caseId,
            msgId = "",
            uri = wrappedUri
        )
        sendCaseReplyPostAnalyticEvent(context, true)
    }

    fun sendTextReply(
        context: Context,
        message: String,
        mentionsList: List<Long>,
        caseMentionsList: List<CaseHeader>
    ) = viewModelScope.launch {
        // Passes the user mentions and case mentions, then logs the reply analytics event as TEXT
        // once sendReply returns.
        caseDetailRepository.sendReply(
            caseId = caseId,
            msgId = message,
            mentions = mentionsList,
            caseMentions = caseMentionsList
        )
        sendCaseReplyPostAnalyticEvent(context, false)
    }

    /**
     * Resolves the attachment's thumbnail-size media URI and queries the media control on the IO
     * dispatcher.
     */
    suspend fun retrieveAttachmentInfo(attachment: AttachmentsProto.Attachment) = withContext(Dispatchers.IO) {
        val mediaUri = attachment.toLanvovoMediaUri(AttachmentFile.Size.THUMBNAIL)
        mediaControl.retrieveAttachmentInfo(Uri.parse(mediaUri))
    }

    fun searchCasesForMention(query: String): Flow<Resource<CaseSearchResponse?>> =
        casesRepository.searchCasesForMention(caseId, query).onEach {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    latestCaseSearchResponse = it.data
                    // Maps each match to its caseId, alias and title; a null response gives an
                    // empty list.
                    latestMentionableCaseList = it.data?.match?.map { case ->
                        MentionableCase(
                            case.caseId,
                            case.caseHeader.caseAlias,
                            case.caseTitle
                        )
                    } ?: emptyList()
                }

                else -> {}
            }
        }

    /**
     * Works only with a non-empty selection and a known last message. Every forwarded message gets
     * the same ts from calculateMsgTsInfo and is sent in descending ts order. An attachment
     * message forwards only its first attachment at full size; a failure while loading or sending
     * it is logged and the loop moves on. Text messages are sent as printable text without mention
     * markup, and other types are skipped. The sends are made on the caller's thread.
     */
    fun forwardSelectedMessages(forwardContactId: Long, lastMsgInFeed: CaseMessage?) {
        val chatListSrc = selectedMessages.value
        if (chatListSrc?.isNotEmpty() == true && lastMsgInFeed != null) {
            if (chatListSrc.size > 1) {
                chatListSrc.sortByDescending { it.ts }
            }
            val lastMsgTs = calculateMsgTsInfo(lastMsgInFeed).first
            for (item in chatListSrc) {
                when (item.type) {
                    CasesProto.CaseMessage.CaseMessageType.ATTACHMENT -> {
                        // Only the media-id and file lookups run outside the try, so an exception
                        // from them is not caught here.
                        val attachment = item.attachment.first()
                        val mediaUri =
                            Uri.parse(attachment.toLanvovoMediaUri(AttachmentFile.Size.FULL))

                        val mediaId = mediaControl.retrieveMediaId(mediaUri)
                        val mediaFile =
                            mediaControl.retrieveFileForId(mediaId, AttachmentFile.Size.FULL)
                        try {
                            val bytes = mediaControl.loadMedia(mediaFile)
                            val media = MediaDescriptor(
                                MediaMetadata(attachment.type),
                                bytes
                            )
                            conversationControl.sendMediaMessage(
                                media,
                                forwardContactId,
                                topicId = null,
                                ts = lastMsgTs,
                                info = null
                            )
                        } catch (exc: Exception) {
                            Timber.d(
                                exc,
                                "Unable to save message for sharing...message: $item"
                            )
                        }
                    }

                    CasesProto.CaseMessage.CaseMessageType.TEXT -> {
                        val printableMsg = MentionsUtils.extractPrintableText(item.text)
                        conversationControl.sendTextMessage(
                            printableMsg, forwardContactId,
                            topicId = null,
                            ts = lastMsgTs
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    fun submitFeedback(feedbackCardId: Long, answerKeys: List<String>) = viewModelScope.launch {
        val success =
            caseDetailRepository.submitFeedback(feedbackCardId, answerKeys, caseId)
        if (success) {
            _feedbackSentSuccessfully.value = Event(true)
        }
    }

    // Uses the last message ts + 1 when it is at most slightly ahead of the corrected clock,
    // otherwise the corrected current time; the flag tells which one was taken
    fun calculateMsgTsInfo(lastMsgInFeed: CaseMessage): Pair<Long, Boolean> {
        val lastMsgTs = lastMsgInFeed.ts
        val nowCorrectedTs = client.nowCorrectedTs
        // For example, a last message at 10,000 with a corrected clock of 7,000 gives a difference
        // of 3,000 and returns (10,001, true). At a clock of 4,000 the difference is 6,000, so an
        // error is logged and (4,000, false) is returned. A difference of zero or less returns the
        // clock without logging.
        val tsDifference = (lastMsgTs - nowCorrectedTs)
        return if (tsDifference > 0 && tsDifference <= MAX_TS_ADJUST_DISTANCE_MS) {
            Pair(lastMsgTs + 1, true)
        } else {
            if (tsDifference > 0) {
                Timber.e("Failure to apply lastMsgTs adjustment, distance: ($tsDifference)")
            }
            Pair(nowCorrectedTs, false)
        }
    }

    /**
     * Joins the printable text of the selected messages with newlines, in their current list
     * order. Messages with empty text add nothing, so the texts "a", "" and "b" give "a\nb". A
     * null selection gives an empty string.
     */
    fun readyToCopySelectedMessages(): String {
        val chatListSrc = selectedMessages.value
        val stringBuilder = StringBuilder()
        if (chatListSrc != null) {
            var prefix = ""
            for (item in chatListSrc) {
                val messageText = item.text
                if (messageText.isNotEmpty()) {
                    val printableMsg =
                        MentionsUtils.extractPrintableText(messageText)
                    stringBuilder.append(prefix)
                    stringBuilder.append(printableMsg)
                }
                prefix = "\n"
            }
        }
        return stringBuilder.toString()
    }

    fun exportCaseAsPdf() = caseDetailRepository.exportCaseAsPdf().asLiveData()

    /**
     * Sorts the selection in place by ascending ts and exports it together with the user's own
     * contact. Returns null when nothing is selected or that contact cannot be found.
     */
    fun exportSelectedMsgsAsPdf() : LiveData<Resource<Boolean?>>? {
        val selectedMsgs = selectedMessages.value
        if (selectedMsgs?.isNotEmpty() == true) {
            if (selectedMsgs.size > 1)
                selectedMsgs.sortBy { it.ts }
            val myContact = contactControl.getMyContact()
            if (myContact != null) {
                return caseDetailRepository.exportCaseSelectedMsgsAsPdf(ArrayList(selectedMsgs), myContact).asLiveData()
            }
        }
        return null
    }

    /**
     * Flags like this one make each event fire at most once per view model instance.
     */
    private var caseReviewShownLogged = false
    fun sendCaseReviewShownAnalyticEvent(context: Context) {
        if (!caseReviewShownLogged) {

            LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.CASE_REVIEW_CTA_SHOWN).apply {
                    stringParam = caseId
                }.logEvent(context)

            caseReviewShownLogged = true
        }
    }
    private var caseViewLogged = false
    fun sendCaseViewAnalyticEvent(context: Context) {
        if (!caseViewLogged) {

            // The double parameter is 1.0 when the loaded header is bookmarked and 0.0 otherwise,
            // including before any header is loaded.
            sendAnalyticsForType(
                context = context,
                eventType = AnalyticsProtos.Analytics.UserAnalytic.Type.CASE_VIEW,
                analyticsContent = caseId,
                doubleParameter = if (caseHeader?.bookmarked == true) 1.0 else 0.0,
                contextForLogging = analyticsContext,
            )
            caseViewLogged = true
        }
    }



    var scrolledAlready = false

    fun sendCaseBookmarkedAnalyticEvent(context: Context) {
        // Reports the header's topic ids joined with commas, or null before a header is loaded.
        sendAnalyticsForType(
            context = context,
            eventType = AnalyticsProtos.Analytics.UserAnalytic.Type.CASE_BOOKMARKED,
            analyticsContent = caseHeader?.topic?.joinToString(",") { it.topicId.toString() },
            contextForLogging = "case_view"
        )
    }

    fun sendCaseReplyPostAnalyticEvent(context: Context, mediaAvailable: Boolean) {
        sendAnalyticsForType(
            context = context,
            eventType = AnalyticsProtos.Analytics.UserAnalytic.Type.CASE_REPLY_POST,
            analyticsContent = caseHeader?.topic?.joinToString(",") { it.topicId.toString() },
            contextForLogging = if (mediaAvailable) "ATTACHMENT" else "TEXT"
        )
    }

    fun sendCaseViewEndedStartAnalyticEvent(context: Context) {
        sendAnalyticsForType(
            context = context,
            eventType = AnalyticsProtos.Analytics.UserAnalytic.Type.CASE_VIEW_END,
            analyticsContent = caseId,
            contextForLogging = analyticsContext
        )
    }

    fun sendCaseReplySelectStartAnalyticEvent(context: Context, contextForLogging: String? = null) {
        sendAnalyticsForType(
            context = context,
            eventType = AnalyticsProtos.Analytics.UserAnalytic.Type.CASE_REPLY_SELECT_START,
            analyticsContent = null,
            contextForLogging = contextForLogging,
        )
    }

    /**
     * A sectionId of -1 goes to logAndThrow; otherwise the event is logged with sectionId as its
     * int parameter.
     */
    fun sendAnalyticsForType(
        context: Context,
        eventType: AnalyticsProtos.Analytics.UserAnalytic.Type,
        analyticsContent: String?,
        doubleParameter: Double? = null,
        contextForLogging: String?,
    ) {
        if (sectionId == -1L) {
            IllegalArgumentException("sectionId must be provided!").logAndThrow()
        }

        eventType.logEvent(
            context = context,
            analyticsContext = contextForLogging,
            intParam = sectionId,
            doubleParam = doubleParameter,
            stringParam = analyticsContent
        )
    }

    fun clearMultipleSelectedReplies(context: Context,
        actionContext: AnalyticConstants.Context.CaseReplySelectAction =
            AnalyticConstants.Context.CaseReplySelectAction.CANCEL
    ) {
        // The count is read before the selection is replaced, so the action event reports how many
        // were cleared, or null when the value was null.
        val selectedReplies = selectedMessages.value
        val selectedCount = selectedReplies?.size
        selectedMessages.value = ArrayList()
        sendCaseReplySelectActionAnalyticEvent(
            context = context,
            actionContext = actionContext,
            selectCount = selectedCount
        )

    }

    fun sendCaseReplySelectActionAnalyticEvent(
        context: Context,
        actionContext: AnalyticConstants.Context.CaseReplySelectAction,
        selectCount: Int? = null
    ) {
        sendAnalyticsForType(
            context = context,
            eventType = AnalyticsProtos.Analytics.UserAnalytic.Type.CASE_REPLY_SELECT_ACTION,
            analyticsContent = null,
            doubleParameter = selectCount?.toDouble(),
            contextForLogging = actionContext.value
        )
    }
    /**
     * The repository holds this case id only while the screen is resumed; onScreenPaused clears
     * it.
     */
    fun onScreenResumed() {
        caseDetailRepository.currentCaseId = caseId
    }

    fun onScreenPaused() {
        caseDetailRepository.currentCaseId = null
    }

    var knowledgeBaseIntroShown: Boolean = false

    /**
     * True only when the intro has not been marked shown and the loaded response asks for it;
     * false before any load.
     */
    fun shouldShowMedicationHighlight(): Boolean {
        return if (!knowledgeBaseIntroShown) _caseViewResponse?.showKnowledgeBaseIntro ?: false else false
    }
}
