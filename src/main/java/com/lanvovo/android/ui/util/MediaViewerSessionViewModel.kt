/*
 * Backs a media viewer screen: it reads launch options from an Intent, loads attachments either
 * for a chat (contact plus optional topic) or from the secure archive, and publishes the viewed
 * list through a StateFlow exposed as LiveData. configureInput must run first, because loadData,
 * trashMedia and logMediaViewAction read the flags, contact id and lateinit analyticsContext it
 * sets. The caller passes loaded results to processResults, which resolves the start position and
 * emits the list; removeAttachmentFromList later re-emits it minus a deleted item. Delete, save
 * and photo-edit work runs on Dispatchers.IO and reports once through LiveData.
 */
package com.lanvovo.android.ui.util

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.media.MediaDescriptor
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.media.repository.MediaRepository
import com.lanvovo.android.media.util.MediaAccessHelper
import com.lanvovo.android.media.util.photoeditor.PhotoEditor
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.launchForLiveData
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MediaViewerSessionViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val conversationControl: ConversationControl,
    private val mediaRepository: MediaRepository,
    private val mediaControl: MediaControl,
) : ViewModel() {

    /**
     * Set only by configureInput; reading it earlier throws UninitializedPropertyAccessException,
     * which includes any call to logMediaViewAction.
     */
    lateinit var analyticsContext: String

    fun configureInput(intent: Intent) {
        // The extra key is "no_delete", so the value is inverted: a true extra disables delete,
        // and an absent extra leaves it enabled.
        isDeleteEnabled = !intent.getBooleanExtra(DELETE_ENABLED_EXTRA, false)
        isForceRedownload = intent.getBooleanExtra(FORCE_REDOWNLOAD_EXTRA, false)
        isChatTopicHeader = intent.getBooleanExtra(CHAT_TOPIC_HEADER_EXTRA, false)
        isCheckForTopics = intent.getBooleanExtra(CHECK_FOR_TOPICS_EXTRA, ACTION_ENABLED)
        isInlineAction = intent.getBooleanExtra(INLINE_ACTION_EXTRA, ACTION_ENABLED)
        // Throws when the extra is missing; the flags assigned above stay set, while the uri,
        // order and ids below keep their previous values.
        analyticsContext = intent.getStringExtra(ANALYTICS_CONTEXT)
            ?: throw IllegalArgumentException("analytics_context is required")

        currentMediaUri = intent.getStringExtra(MEDIA_URI_EXTRA)

        reversedOrder = intent.getBooleanExtra(REVERSED_ORDER_EXTRA, false)

        // -1 is the absence sentinel, so an extra that holds -1 also becomes null and selects the
        // archive branch in loadData and trashMedia.
        chatContactId =
            intent.getLongExtra(CONTACT_ID_EXTRA, -1L)
                .let { if (it != -1L) it else null }
        chatTopicId =
            intent.getIntExtra(CHAT_TOPIC_ID_EXTRA, -1)
                .let { if (it != -1) it else null }
    }

    /**
     * The source is chosen by chatContactId: with one, chat attachments (topic-header mode or the
     * filtered chat list); without one, only the secure archive set. The list comes back through
     * the LiveData built by launchForLiveData, not through viewingItemsFlow.
     */
    fun loadData() =
        viewModelScope.launchForLiveData<List<AttachmentInfo>?> {
            if (chatContactId != null) {
                if (isChatTopicHeader) {
                    // chatTopicId!! throws NullPointerException when the topic-header flag was set
                    // without a topic id extra.
                    mediaRepository.loadAttachmentsForChatTopicHeader(chatContactId!!, chatTopicId!!)
                } else {
                    mediaRepository
                        .loadAttachmentsForChat(
                            chatContactId!!,
                            chatTopicId,
                            isCheckForTopics,
                            isForceRedownload,
                            reversedOrder
                        )
                }
            } else {
                mediaRepository
                    .retrieveAttachmentInfos(
                        MediaControl.ArchiveSet.SECURE_ONLY
                    )
            }
        }

    /**
     * Chat attachments are deleted through conversationControl; archive items are unpinned with
     * pinMediaFile(id, false), and that result is wrapped in a success Resource.
     */
    fun trashMedia(attachmentInfo: AttachmentInfo) = flow {
        val res: Resource<*> =
            if (chatContactId != null) {
                conversationControl.deleteMessageAttachment(attachmentInfo)
            } else {
                Resource.success(mediaControl.pinMediaFile(attachmentInfo.id, false))
            }
        emit(res)
    }
        .flowOn(Dispatchers.IO)
        .asLiveData()

    fun saveAttachment(attachmentInfo: AttachmentInfo) = flow {
        // Pins the single id; a false return becomes an error Resource carrying false.
        val res = if (mediaControl.pinMediaFiles(longArrayOf(attachmentInfo.id), true)) Resource.success(true) else Resource.error(null, false)
        emit(res)
    }
        .flowOn(Dispatchers.IO)
        .asLiveData()

    /**
     * Before anything has been emitted the flow holds null, so this yields an empty list and
     * getTotalViewingItems returns 0.
     */
    fun getViewingItems(): List<AttachmentInfo> = viewingItemsFlow.value ?: ArrayList()

    var isDeleteEnabled: Boolean = ACTION_ENABLED
        private set
    var isForceRedownload: Boolean = false
        private set
    var isChatTopicHeader: Boolean = false
        private set
    var isCheckForTopics: Boolean = ACTION_ENABLED
        private set
    var isInlineAction: Boolean = ACTION_ENABLED
        private set
    var isSwipeDownToClose: Boolean = ACTION_ENABLED
        private set
    private var currentMediaUri: String? = null
    var reversedOrder: Boolean = false
        private set

    /**
     * Set by processResults and removeAttachmentFromList before they emit; it is not clamped here,
     * so callers can pass it through getSafePosition.
     */
    var expectedPosition: Int = 0

    var chatContactId: Long? = null
        private set
    var chatTopicId: Int? = null
        private set

    var attachmentForDeletion: AttachmentInfo? = null

    fun getTotalViewingItems(): Int = getViewingItems().size

    /**
     * ts is only logged. With a null or empty uri the fallback is returned; otherwise the result
     * is indexOf(find(...)), so no match gives -1 rather than fallbackPosition.
     */
    suspend fun positionForUri(
        attachments: List<AttachmentInfo>,
        selectedImageUri: String?,
        fallbackPosition: Int,
        msgId: Int?,
        ts: Long?
    ) = withContext(Dispatchers.IO) {
        var pos: Int = fallbackPosition
        Timber.d("positionForUri() called...selectedImageUri: $selectedImageUri, msgId: $msgId, ts: $ts")
        if (!TextUtils.isEmpty(selectedImageUri)) {
            // Wrapped URIs are matched by their inner URI
            val uriString =
                if (WrappedUri.isWrappedUri(selectedImageUri))
                    // Wrapped URIs are unwrapped so the media id lookup uses the inner URI.
                    WrappedUri.parse(selectedImageUri!!).uri
                else
                    selectedImageUri

            val mediaIdTuple = mediaControl.retrieveMediaId(uriString)
            // Match needs the same media id and, when msgId is given, the same msg_id extra; this
            // separates copies of one media file attached to different messages.
            pos = attachments.indexOf(attachments.find { a ->
                mediaIdTuple == a.id &&
                        (msgId == null || (a.extras?.get(MSG_ID_KEY) == msgId))
            })
        }

        return@withContext pos
    }

    /**
     * Position and uri are stored before the emit so observers reacting to the new list already
     * see the matching expectedPosition.
     */
    fun processResults(
        result: List<AttachmentInfo>,
        selectedImageUri: String?,
        fallbackPosition: Int,
        msgId: Int?,
        ts: Long?
    ) = viewModelScope.launch {
        Timber.d("loadData() called with uri: $selectedImageUri, position: $fallbackPosition")

        val pos = positionForUri(result, selectedImageUri, fallbackPosition, msgId, ts)

        Timber.d("loadData() ended with uri: $selectedImageUri, position: $pos")

        currentMediaUri = selectedImageUri
        expectedPosition = pos
        viewingItemsFlow.emit(result)
    }

    fun removeAttachmentFromList(attachmentForDeletion: AttachmentInfo, newPosition: Int) =
        viewModelScope.launch {
            val mediaId = attachmentForDeletion.id
            Timber.d("removeAttachmentFromList()....mediaId: %d", mediaId)
            val newViewingItems = ArrayList<AttachmentInfo>()
            // Filters the current list by id, dropping every entry with that id; if nothing was
            // loaded yet, an empty list is emitted.
            viewingItemsLiveData.value?.let { vi ->
                for (a in vi) {
                    if (mediaId != a.id) {
                        newViewingItems.add(a)
                    }
                }
            }
            expectedPosition = newPosition
            viewingItemsFlow.emit(newViewingItems)
        }

    /**
     * Example: size 5 gives position 7 → 4 and -2 → 0; with size 0 the first branch returns -1.
     */
    fun getSafePosition(position: Int, size: Int): Int =
        if (position >= size) {
            size - 1
        } else if (position < 0) {
            0
        } else {
            position
        }

    /**
     * Initialised to null to mean "not loaded"; property initialisers run in declaration order, so
     * the LiveData below is built after this flow exists.
     */
    private val viewingItemsFlow = MutableStateFlow<List<AttachmentInfo>?>(null)
    val viewingItemsLiveData = viewingItemsFlow.asLiveData()

    fun saveEditedPhoto(photoEditor: PhotoEditor) =
        flow {
            var media: MediaDescriptor? = null
            var success = false
            try {
                // The edited file is linked as a temp file so the finally block can remove it
                // whatever the outcome.
                media = MediaDescriptor.createMediaDescriptor(photoEditor).addLinkedTempFile(photoEditor.editedFile)

                val mediaMetaData = WrappedUri.parse(photoEditor.contentUri).mediaMetadata

                if (mediaMetaData != null) {
                    // The name is split at the last dot, so "photo.jpg" becomes "photo(alt).jpg"
                    // and "a.b.png" becomes "a.b(alt).png"; names without a dot are kept
                    // unchanged.
                    var origName = mediaMetaData.name
                    if (!TextUtils.isEmpty(origName) && origName!!.contains(".")) {
                        val index = origName.lastIndexOf('.')
                        val ext = origName.substring(index)
                        origName = origName.substring(0, index)
                        media = media.copy(
                            mediaMetadata = media.mediaMetadata.copy(
                                name = "$origName(alt)$ext"
                            )
                        )
                    }
                }

                val insertedUri = mediaControl.saveAndPinMedia(media)
                // Success only when saveAndPinMedia returns a URI; any exception is logged and
                // false is still emitted.
                success = insertedUri != null

            } catch (e: Exception) {
                Timber.e(e, "Error importing edited image")
            } finally {
                // Runs on success and failure alike; media is still null if descriptor creation
                // threw.
                mediaControl.removePhotoEditor(photoEditor)
                MediaAccessHelper.deleteTempLinkedFilesIfNecessary(media)
            }


            emit(success)
        }
            .flowOn(Dispatchers.IO)
            .asLiveData()


    /**
     * Tags the event with analyticsContext, so configureInput must have run.
     */
    fun logMediaViewAction(applicationContext: Context, stringParameter: String) {
        AnalyticsProtos.Analytics.UserAnalytic.Type.MEDIA_VIEW_ACTION.logEvent(
            applicationContext,
            analyticsContext,
            stringParam = stringParameter
        )
    }


    companion object {
        /**
         * The key name says "no_delete" while the constant name says enabled; configureInput
         * negates the value it reads.
         */
        const val DELETE_ENABLED_EXTRA = "no_delete"

        const val FORCE_REDOWNLOAD_EXTRA = "force_redownload"

        const val CHAT_TOPIC_HEADER_EXTRA = "chat_topic_header"

        const val CHECK_FOR_TOPICS_EXTRA = "check_for_topics"

        const val INLINE_ACTION_EXTRA = "inline_action"

        const val REVERSED_ORDER_EXTRA = "reversed_order"

        const val ANALYTICS_CONTEXT = "analytics_context"

        const val MEDIA_URI_EXTRA = "media_uri"

        const val CONTACT_ID_EXTRA = "contact_id"

        const val CHAT_TOPIC_ID_EXTRA = "topic_id"

        private const val ACTION_ENABLED = true

        private const val MSG_ID_KEY = "msg_id"
    }
}
