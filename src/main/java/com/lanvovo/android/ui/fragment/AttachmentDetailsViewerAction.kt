/*
 * Opens an attachment in the case media viewer. It builds a Bundle from the attachment's extras
 * plus fixed viewer flags, and wraps the attachment's uri and type into a WrappedUri.
 */
package com.lanvovo.android.ui.fragment

import android.os.Bundle
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.model.media.AttachmentDetails
import com.lanvovo.android.model.media.MediaMetadata

internal data class AttachmentDetailsViewerAction(
    private val openCaseMediaViewer: (WrappedUri, Bundle) -> Unit
) : (AttachmentDetails) -> Unit {
    override fun invoke(attachmentDetails: AttachmentDetails) {
        val originalBundle = Bundle()
        if (attachmentDetails.extras != null) {
            originalBundle.putAll(attachmentDetails.extras)
        }
        // These keys are written after putAll, so they override any entries with the same names
        // from extras.
        originalBundle.apply {
            putBoolean("no_delete", true)
            putBoolean("force_redownload", true)
            putString("analytics_context", "chat")
        }

        openCaseMediaViewer.invoke(
            WrappedUri.Builder(
                attachmentDetails.uri,
                MediaMetadata(attachmentDetails.type)
            ).build(),
            originalBundle
        )
    }
}
