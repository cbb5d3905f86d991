/*
 * Serves one attachment, read from saved state under "wall_attachment_details", and loads its data
 * through MediaControl. retrieveAttachmentInfo and getSharableFile switch to the IO dispatcher,
 * while loadFileData runs on the caller's thread.
 */
package com.lanvovo.android.attachments.ui.viemwodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.model.media.AttachmentDetails
import com.lanvovo.android.util.AttachmentUtils
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachmentViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val mediaControl: MediaControl
) : ViewModel() {

    /**
     * The !! throws during construction if the saved state lacks this key.
     */
    val attachmentDetails: AttachmentDetails = state.get<AttachmentDetails>("wall_attachment_details")!!

    suspend fun retrieveAttachmentInfo() = withContext(Dispatchers.IO) {
        mediaControl.retrieveAttachmentInfo(Uri.parse(attachmentDetails.uri))
    }

    fun loadFileData() = mediaControl.getFileData(attachmentDetails.uri)

    suspend fun getSharableFile() = withContext(Dispatchers.IO) {
        // Non-Lanvovo URIs fail with IllegalArgumentException before any data is read.
        if (!AttachmentUtils.isLanvovoMedia(attachmentDetails.uri)) {
            throw IllegalArgumentException("Lanvovo media URI required")
        }

        // If no data is returned, the result is null instead of a file.
        loadFileData()?.let { data ->
            val outputFileName = AttachmentUtils.getDefaultName(attachmentDetails.type)
            // The name depends only on the type, so two shares of the same type write to the same
            // file.
            val outputFile = File(mediaControl.getSharedDir(), outputFileName)
            outputFile.writeBytes(data)
            outputFile
        }
    }
}
