/*
 * Opens the attachment viewer for a message's first attachment. It reverses the view model's list
 * of attachment replies and finds the entry whose uri matches that attachment's full-size media
 * uri. It then stores the row position for restoring the scroll and navigates with that index and
 * the whole array.
 */
package com.lanvovo.android.cases.detail.ui.adapter

import androidx.navigation.fragment.findNavController
import com.lanvovo.android.cases.data.model.CaseMessage
import com.lanvovo.android.cases.detail.ui.CaseDetailFragmentDirections
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.media.toLanvovoMediaUri

class OpenAttachmentAction(
    private val item: CaseMessage,
    private val adapter: CaseDetailAdapter,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        if (item.attachment.isNotEmpty()) {
            val attachmentsList = adapter.viewModel.allAttachmentReplies.reversed()
            val selectedAttachmentIndex =
                attachmentsList.indexOfFirst { it.uri == item.attachment[0].toLanvovoMediaUri(
                    AttachmentFile.Size.FULL) }
            adapter.viewModel.restoredScrollPosOnAttachmentClick = position
            adapter.fragment.findNavController().navigate(
                CaseDetailFragmentDirections.openAttachmentsViewPager(
                    selectedAttachmentIndex, attachmentsList.toTypedArray()
                )
            )
        }
    }
}
