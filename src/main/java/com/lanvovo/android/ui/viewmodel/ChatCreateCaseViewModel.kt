/*
 * Creates a chat case from navigation arguments, a stored list of attachment URIs and a caseInfo
 * template that callers must set first. createTopic uploads the stored attachments one by one on
 * the IO dispatcher. It then copies caseInfo with the looked-up contact, the title, the
 * description and the uploaded files, and passes the result to ChatRepository.createTopic.
 * uploadCaseAttachments runs the same upload on a caller-supplied list.
 */
package com.lanvovo.android.ui.viewmodel

import android.content.ContentResolver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.attachments.data.repository.AttachmentsRepository
import com.lanvovo.android.chat.data.model.CaseInfo
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.repository.ChatRepository
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.util.launchForLiveData
import com.lanvovo.android.util.resourceFlowWithoutRetry
import com.lanvovo.protocol.AnalyticsProtos
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class ChatCreateCaseViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val attachmentsRepository: AttachmentsRepository,
    private val contactRepository: ContactRepository,
    private val chatRepository: ChatRepository
) : ViewModel() {

    /**
     * Read as Number so either an Int or a Long argument works. A missing key throws when the view
     * model is constructed.
     */
    val contactId = state.get<Number>("contact_id")!!.toLong()

    val wallGroupId = state.get<Long>("wall_group_id")

    val analyticsContext = state.get<String>("analytics_context")

    /**
     * Exposed through a read-only view of the same list, so attachmentUris reflects every later
     * configureAttachments call. Passing null simply clears it.
     */
    private val _attachmentUris = mutableListOf<String>()
    val attachmentUris: List<String> = _attachmentUris

    fun configureAttachments(attachments: List<String>?) {
        _attachmentUris.clear()
        attachments?.let {
            _attachmentUris.addAll(attachments)
        }
    }

    var caseInfo: CaseInfo? = null

    /**
     * Uploads run in sequence. A failing URI is logged and skipped, and a null result is dropped,
     * so three URIs with one failure give two files.
     */
    private suspend fun uploadAttachments(
        contentResolver: ContentResolver,
        uris: List<String>
    ): List<AttachmentFile> {
        val attachments = mutableListOf<AttachmentFile>()
        uris.forEach { uriString ->
            try {
                val uri = WrappedUri.parse(uriString)
                val attachment =
                    attachmentsRepository.uploadChatCaseAttachment(contentResolver, uri)
                if (attachment != null) {
                    attachments.add(attachment)
                }
            } catch (t: Exception) {
                Timber.e(t, "error uploading chat case attachment")
            }
        }
        return attachments
    }

    fun createTopic(
        contentResolver: ContentResolver,
        title: String,
        description: String
    ) = viewModelScope.launchForLiveData(Dispatchers.IO) {
        val attachments = uploadAttachments(contentResolver, attachmentUris)
        // Throws if caseInfo was never set. The contact may be null if findById finds nothing.
        val info = caseInfo!!.copy(
            contact = contactRepository.findById(contactId),
            description = description,
            title = title,
            attachmentFiles = attachments
        )
        chatRepository.createTopic(info)
    }

    /**
     * Uploads the given uris, not the stored attachmentUris.
     */
    fun uploadCaseAttachments(contentResolver: ContentResolver, uris: List<String>) = resourceFlowWithoutRetry { uploadAttachments(contentResolver, uris) }.asLiveData()

    var startTime: Long = 0
    var eventTypeToLog: AnalyticsProtos.Analytics.UserAnalytic.Type? = null
}
