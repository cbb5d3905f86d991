/*
 * ViewModel for an attachments pager that reads the attachment list and a flag from its navigation
 * arguments, then does per-attachment work off the main thread. It loads metadata, resolves
 * contacts, pins media and writes shareable copies into a shared directory. doLoadAttachmentInfo
 * is the common step behind loadAttachmentInfo and pinMediaFile. immersiveMode is the only mutable
 * state held here.
 */
package com.lanvovo.android.attachments.ui.viemwodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.R
import com.lanvovo.android.attachments.ui.AttachmentsViewPagerFragmentArgs
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.model.media.AttachmentDetails
import com.lanvovo.android.model.media.isPersistable
import com.lanvovo.android.util.AttachmentUtils
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.launchForLiveData
import com.lanvovo.android.util.resourceFlow
import com.lanvovo.protocol.ContactsProto
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class AttachmentsViewPagerViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val mediaControl: MediaControl,
    private val contactControl: ContactControl
) : ViewModel() {

    private val args = AttachmentsViewPagerFragmentArgs.fromSavedStateHandle(state)

    val attachments = args.attachmentsDetails
    private val isPcCase = args.isPcCase

    val immersiveMode = MutableLiveData<Boolean>(false)

    fun loadAttachmentInfo(attachmentDetails: AttachmentDetails) = viewModelScope.launchForLiveData(Dispatchers.IO) {
        doLoadAttachmentInfo(attachmentDetails)
    }

    /**
     * Returns null both for non-persistable types and when URI parsing or retrieval throws,
     * logging the exception instead of propagating it. Both launchers call it on Dispatchers.IO.
     */
    fun doLoadAttachmentInfo(attachmentDetails: AttachmentDetails): AttachmentInfo? {
        var attachmentInfo: AttachmentInfo? = null
        if (attachmentDetails.type.isPersistable()) {
            try {
                val attachmentUri = Uri.parse(attachmentDetails.uri)
                attachmentInfo = mediaControl.retrieveAttachmentInfo(attachmentUri)
            } catch (e: Exception) {
                Timber.e(e, "Error on media info retrieval ${e.message}")
            }
        }
        return attachmentInfo
    }


    fun getContact(contactId: Long): LiveData<Resource<ContactsProto.ContactList.Contact?>> {
        return resourceFlow {
            withContext(Dispatchers.IO) {
                // Tries the local lookup first; retrieveById with false runs only when findById
                // returns null.
                contactControl.findById(contactId) ?: contactControl.retrieveById(contactId, false)
            }
        }.asLiveData()
    }

    fun pinMediaFile(attachmentDetails: AttachmentDetails) = viewModelScope.launchForLiveData(Dispatchers.IO) {
        val attachmentInfo = doLoadAttachmentInfo(attachmentDetails)
        // When no info was loaded, let yields null, so the result is null rather than an error
        // Resource. A pin call returning false maps to the generic error string.
        attachmentInfo?.let {
            if (mediaControl.pinMediaFile(it.id, true)) Resource.success(true) else Resource.error<Boolean>(null, errorMessageId = R.string.error_something_went_wrong)
        }
    }

    fun loadFileData(attachmentDetails: AttachmentDetails) = mediaControl.getFileData(attachmentDetails.uri)

    suspend fun getSharableFile(attachmentDetails: AttachmentDetails): File? = withContext(Dispatchers.IO) {
        // Throws IllegalArgumentException for a non-Lanvovo URI; the exception reaches the
        // suspending caller rather than becoming a null result.
        require(AttachmentUtils.isLanvovoMedia(attachmentDetails.uri)) { "Lanvovo media URI required" }
        // A null from loadFileData gives a null File. Otherwise the bytes go to a file named by
        // type, so a later share of the same type overwrites the earlier copy in sharedDir.
        loadFileData(attachmentDetails)?.let { data ->
            val defaultName = AttachmentUtils.getDefaultName(attachmentDetails.type)
            File(mediaControl.sharedDir, defaultName).apply {
                writeBytes(data)
            }
        }

    }
}
