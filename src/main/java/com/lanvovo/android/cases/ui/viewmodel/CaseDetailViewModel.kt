/*
 * Backs a case detail screen. It reads its launch arguments from SavedStateHandle and builds a
 * flow that combines the repository's case details with indexed pending-reply emissions. It also
 * offers the screen's actions: marking read, bookmarking, replying, forwarding, copying, PDF
 * export and analytics. The shared mutable state is selectedMessages, caseHeader and userInfo.
 * Forwarding and export sort the selectedMessages list in place, and userInfo arrives
 * asynchronously after construction, so export of selected messages yields null until the profile
 * has loaded.
 */
package com.lanvovo.android.cases.ui.viewmodel

import android.content.Context
import android.net.Uri
import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.cases.models.BookmarkCase
import com.lanvovo.android.cases.models.PendingReply
import com.lanvovo.android.cases.repository.CaseDetailRepository
import com.lanvovo.android.cases.repository.CasesRepository
import com.lanvovo.android.model.AttachmentDetails
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.protocol.util.getAttachmentUri
import com.lanvovo.android.repository.ProfileRepository
import com.lanvovo.android.util.Resource
import com.lanvovo.android.Client
import com.lanvovo.nucleus.android.analytics.LanvovoEventData
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.nucleus.android.media.MediaDescriptor
import com.lanvovo.nucleus.android.media.MediaMetadata
import com.lanvovo.nucleus.android.media.MediaType
import com.lanvovo.nucleus.android.media.WrappedUri
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.nucleus.android.model.UserProfileInfo
import com.lanvovo.nucleus.android.util.MentionsUtils
import com.lanvovo.android.util.LanvovoUtils
import com.lanvovo.protocol.nano.AttachmentsProto.Attachment
import com.lanvovo.protocol.nano.CasesProto.CaseHeader
import com.lanvovo.protocol.nano.CasesProto.CaseMessage
import com.lanvovo.protocol.nano.CasesProto.CaseViewResponse
import com.lanvovo.protocol.nano.ContactsProto.ContactInformation
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.withIndex
import timber.log.Timber

class CaseDetailViewModel @Inject constructor(
        private val state: SavedStateHandle,
        private val profileRepository: ProfileRepository,
        private val caseDetailRepository: CaseDetailRepository,
        private val casesRepository: CasesRepository,
        private val mediaControl: MediaControl,
        private val client: Client,
        var conversationControl: ConversationControl) : ViewModel() {

    var userInfo: UserProfileInfo? = null

    /**
     * The stored value is read as Number so both Int and Long arguments convert. A missing key
     * throws through !! at construction, and -1L is checked later as the missing-section marker.
     */
    val sectionId: Long = state.get<Number>("section_id")!!.toLong()
    private val analyticContext: String = state.get("analytic_context")!!
    val caseId: String = state.get("case_id")!!
    /**
     * This key is optional and stays null when the argument is absent, unlike the three required
     * keys above.
     */
    val searchTerms: Array<String>? = state.get("search_terms")

    var caseHeader: CaseHeader? = null
    var caseAuthor: ContactInformation? = null

    val allAttachmentReplies = ArrayList<AttachmentDetails>()
    val currentAttachmentIndex = MutableLiveData(0)

    /**
     * The list starts empty. forwardSelectedMessages and exportSelectedMsgsAsPdf reorder this same
     * list in place without posting a new value, so later readers see the sorted order.
     */
    val selectedMessages = MutableLiveData<ArrayList<CaseMessage>>(arrayListOf())

    var bookmarked: Boolean = false

    val scrollToSearchedMsgId: String? = state.get("scroll_to_msg_id")
    /**
     * Both positions start at -1 and are never updated inside this class.
     */
    var scrollToSearchedMsgPos: Int = -1
    var restoredScrollPosOnAttachmentClick: Int = -1

    /**
     * This flag makes sendAnalyticEvent log at most once per ViewModel instance, however many
     * times the screen calls it.
     */
    private var caseViewLogged = false
    var canBeBookmarked: Boolean = false

    var firstTime: Boolean = true
    val detailData: Flow<Resource<Triple<List<ItemData>, CaseViewResponse, Int>>>

    init {
        // The profile loads asynchronously, so userInfo stays null until this coroutine finishes.
        viewModelScope.launch {
            userInfo = profileRepository.retrieveMyProfileInfo()
        }

        // Based on case details, filter pending replies and calculate which items are
        // gonna be displayed in the case details screen
        detailData = detailDataMapper(
                caseDetailRepository.getCaseDetails(caseId).combine(
                        pendingRepliesFilter(caseDetailRepository.getPendingRepliesStateFlow()
                                .withIndex(), this),
                        detailDataTransform()), this).flowOn(Dispatchers.Default)

    }

    /**
     * A null msgIds is passed straight to the repository. Any exception is logged at debug level
     * and swallowed, so a failed read never reaches the caller.
     */
    fun readCase(msgIds: List<String>? = null) {
        viewModelScope.launch {
            try {
                caseDetailRepository.readCase(caseId, msgIds)
            } catch (e: Exception) {
                Timber.d("Error readCase: ${e.message}")
            }
        }
    }

    /**
     * Each call wraps a fresh repository flow in a new LiveData, so observing it twice triggers
     * two bookmark requests.
     */
    fun addBookmark(): LiveData<Resource<BookmarkCase>> = casesRepository.bookmark(caseId).asLiveData()

    fun deleteBookmark(): LiveData<Resource<Boolean>> = casesRepository.deleteBookmark(caseId).asLiveData()

    fun retryPendingReply(pendingReply: PendingReply): Job = viewModelScope.launch {
        caseDetailRepository.retryPendingReply(pendingReply)
    }

    fun sendAttachment(wrappedUri: WrappedUri): Job = viewModelScope.launch {
        // An attachment reply is sent with empty text and no mentions.
        caseDetailRepository.sendReply(caseId, "", wrappedUri)
    }

    fun sendTextReply(
            message: String,
            mentionsList: List<Long>
    ): Job = viewModelScope.launch {
        caseDetailRepository.sendReply(caseId, message, null, mentionsList)
    }

    suspend fun retrieveAttachmentInfo(attachment: Attachment) = withContext(Dispatchers.IO) {
        // The lookup uses the thumbnail-size URI, not the full-size one used when forwarding.
        val thumbnailUri = attachment.getAttachmentUri(AttachmentFile.Size.THUMBNAIL)
        mediaControl.retrieveAttachmentInfo(Uri.parse(thumbnailUri))
    }

    suspend fun retrieveAttachmentInfo(attachment: AttachmentDetails) = withContext(Dispatchers.IO) {
        mediaControl.retrieveAttachmentInfo(Uri.parse(attachment.uri))
    }

    /**
     * Nothing happens when the selection is null or empty. All forwarded messages share one
     * timestamp, derived from the last message in the feed.
     */
    fun forwardSelectedMessages(forwardContactId: Long, lastMsgInFeed: CaseMessage) {
        val messages = selectedMessages.value
        if (messages.isNullOrEmpty()) {
            return
        }

        if (messages.size > 1) {
            messages.sortWith(forwardMessageOrder())
        }

        val lastMsgTs = calculateMsgTsInfo(lastMsgInFeed).first

        for (message in messages) {
            // Only types 0 and 1 are handled, and messages of any other type are skipped without
            // logging.
            when (message.type) {
                // text message
                0 -> {
                    val text = MentionsUtils.processMentions(message.text)
                    conversationControl.sendTextMessage(text.toString(), forwardContactId, null, lastMsgTs, null, null)
                }
                // attachment message
                1 -> {
                    // Only the first attachment of a message is forwarded.
                    val attachment = message.attachment[0]
                    val mediaUri = attachment.getAttachmentUri(AttachmentFile.Size.FULL)
                    val mediaId = mediaControl.retrieveMediaId(Uri.parse(mediaUri))
                    val originalMediaFile = mediaControl.retrieveFileForId(mediaId, AttachmentFile.Size.FULL)
                    // A failure while loading or sending this media is logged, and the loop moves
                    // on to the next message.
                    try {
                        val mediaContent = mediaControl.loadMedia(originalMediaFile)
                        val mediaType = MediaType.valueOfAttachmentType(attachment.type)
                        val descriptor = MediaDescriptor(MediaMetadata(mediaType), mediaContent)
                        conversationControl.sendMediaMessage(descriptor, forwardContactId, null, lastMsgTs)
                    } catch (e: Exception) {
                        Timber.d(e, "Unable to save message for sharing...message: $message")
                    }
                }
            }
        }
    }

    /**
     * Returns the timestamp to use for a new message and whether it lies in the future relative to
     * the corrected clock, treating values as milliseconds. For example, with now 10_000_000 and
     * lastMsgTs 10_003_000 the distance is 3000, at most 5000, so the result is (10_003_001,
     * true). A distance of 8000 gives (10_000_000, false) and logs an error, and a distance of
     * zero or less returns now silently.
     */
    fun calculateMsgTsInfo(lastMsgInFeed: CaseMessage): Pair<Long, Boolean> {
        val oneSecondInMills = 1000L
        val maxAllowedInFutureTime = 5 * oneSecondInMills

        var lastMsgTs = lastMsgInFeed.ts
        val now = client.nowCorrectedTs
        val distance = lastMsgTs - now
        var isMsgInTheFuture = false

        when {
            // For small future time corrections, create message timestamp based on lastMsgTs
            (distance > 0 && distance <= maxAllowedInFutureTime) -> {
                lastMsgTs += 1L
                isMsgInTheFuture = true
            }
            // For timestamps more than 5 seconds in the future, lastMsgTs is not used;
            // the best now time available is taken instead.
            else -> {
                lastMsgTs = now
                if (distance > 0) {
                    Timber.e("Failure to apply lastMsgTs adjustment, distance: ($distance)")
                }
            }
        }

        return Pair(lastMsgTs, isMsgInTheFuture)
    }

    /**
     * Joins the processed text of the selected messages with newlines in their current list order,
     * with no trailing newline. Messages with empty text are skipped, so texts "a", "" and "b"
     * give "a\nb". The result is an empty string when nothing is selected.
     */
    fun readyToCopySelectedMessages(): String {
        val messages = selectedMessages.value
        val sb = StringBuilder()
        if (messages != null) {
            var commonDelimiter = ""
            for (message in messages) {
                val originalText = message.text
                if (originalText.isNotEmpty()) {
                    val processedText = MentionsUtils.processMentions(originalText)
                    val text = processedText.toString()
                    sb.append(commonDelimiter).append(text)
                    commonDelimiter = "\n"
                }
            }
        }

        return sb.toString()
    }

    fun exportCaseAsPdf(): LiveData<Resource<Boolean>> = caseDetailRepository.exportCaseAsPdf().asLiveData()

    fun exportSelectedMsgsAsPdf(): LiveData<Resource<Boolean>>? {
        val messages = selectedMessages.value
        val localUserInfo = userInfo

        // Returns null rather than a LiveData when nothing is selected or the profile has not
        // loaded yet.
        if (messages.isNullOrEmpty() || localUserInfo == null) {
            return null
        }

        if (messages.size > 1) {
            messages.sortWith(exportMessageOrder())
        }

        // A copy of the sorted list goes to the repository, so later selection changes do not
        // alter this export.
        return caseDetailRepository.exportCaseSelectedMsgsAsPdf(
                ArrayList(messages), localUserInfo.userContact).asLiveData()
    }

    /**
     * The topic and bookmark parameters are filled only when caseHeader has been set before this
     * call. A missing section throws in beta builds; otherwise it is logged, and the event is
     * still sent with -1.
     */
    fun sendAnalyticEvent(context: Context) {
        if (!caseViewLogged) {
            val event = LanvovoEventData(13)

            caseHeader?.let {
                event.stringParam = it.topic.joinToString(",", transform = analyticTopicLabel)
                event.doubleParam = if (it.bookmarked) 1.0 else 0.0
            }

            if (sectionId == -1L) {
                val exception = IllegalArgumentException("sectionId must be provided!")
                if (LanvovoUtils.isBetaApp(context)) {
                    throw exception
                } else {
                    Timber.e(exception)
                }
            }

            event.intParam = sectionId
            event.context = analyticContext

            event.log(context)

            caseViewLogged = true
        }
    }

    /**
     * Unlike sendAnalyticEvent, this has no once-only guard and logs on every call. It uses a
     * fixed context string instead of the analytic_context argument.
     */
    fun sendCaseBookmarkedAnalyticEvent(context: Context) {
        val event = LanvovoEventData(47)

        if (sectionId == -1L) {
            val exception = IllegalArgumentException("sectionId must be provided!")
            if (LanvovoUtils.isBetaApp(context)) {
                throw exception
            } else {
                Timber.e(exception)
            }
        }

        event.intParam = sectionId

        caseHeader?.apply {
            val topic = topic.joinToString(",", transform = bookmarkTopicLabel)
            event.stringParam = topic
        }

        event.context = "case_view"
        event.log(context)
    }
}
