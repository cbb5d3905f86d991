/*
 * Opens the attachments pager at the chosen index, converting the current patient case's
 * attachments into navigation arguments.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.model.media.toAttachmentDetails
import androidx.navigation.fragment.findNavController

class OpenAttachmentsAction(private val fragment: ChatFragment) : (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        // The pager is always opened with case actions shown.
        val showCaseActions = true
        // Without patient case state the pager gets an empty array, while selectedIndex is passed
        // on unchecked.
        val attachments = fragment.chatViewModel.chatPcState?.attachments?.map { it.toAttachmentDetails() }?.toTypedArray() ?: emptyArray()
        fragment.findNavController().navigate(
            ChatFragmentDirections.openAttachmentsViewPager(
                selectedIndex,
                attachments,
                isPcCase = showCaseActions
            )
        )
    }
}
