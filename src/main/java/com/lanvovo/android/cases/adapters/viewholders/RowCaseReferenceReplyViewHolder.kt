/*
 * Binds a case message row that refers to an attachment, showing sender details, an author tag,
 * the reply's send status and the referenced file's type and name. Both bindWith overloads record
 * the bound message, fill in the sender and the author tag, and, once a reply counts as sent, call
 * setupSentReference. That method loads the attachment info on the fragment's lifecycleScope and
 * passes it to setupAttachmentInfo only if the holder still shows the same message.
 */
package com.lanvovo.android.cases.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvovo.android.R
import com.lanvovo.android.cases.models.PendingReply
import com.lanvovo.android.cases.ui.viewmodel.CaseDetailViewModel
import com.lanvovo.android.databinding.RowCaseRefattachmentReplyBinding
import com.lanvovo.android.ui.util.BindableCaseViewHolder
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.showToast
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils
import com.lanvovo.protocol.nano.CasesProto.CaseMessage
import kotlinx.coroutines.launch
import timber.log.Timber

class RowCaseReferenceReplyViewHolder(
    private val fragment: Fragment,
    val binding: RowCaseRefattachmentReplyBinding,
) : BindableCaseViewHolder<CaseMessage, PendingReply>(binding.root) {

    /**
     * Scoped to the fragment, so every holder created with that fragment shares one
     * CaseDetailViewModel.
     */
    val viewModel: CaseDetailViewModel by fragment.viewModels()

    /**
     * Last message bound here, compared by identity when an async attachment load finishes, so a
     * reused holder does not show another message's file.
     */
    private var boundMessage: CaseMessage? = null

    override fun bindWith(caseMessage: CaseMessage, pendingReply: PendingReply) {
        boundMessage = caseMessage
        binding.contactInfo.setupSender(fragment, caseMessage)

        val statusTextView = itemView.findViewById<TextView>(R.id.textStatusDescription)
        // Reset on every bind because the ERROR branch turns the text red, and a reused holder
        // would otherwise keep that colour.
        statusTextView.setTextColor(
            ContextCompat.getColor(fragment.requireContext(), R.color.bluey_grey)
        )

        // Only ERROR yields a listener, so tapping the status retries the send; every other status
        // yields null.
        val onClick: View.OnClickListener? = when (pendingReply.status) {
            PendingReply.Status.IDLE -> {
                statusTextView.text = fragment.getString(R.string.pending_reply_status_idle)
                null
            }
            PendingReply.Status.SENDING -> {
                statusTextView.text = fragment.getString(R.string.pending_reply_status_sending)
                null
            }
            PendingReply.Status.ERROR -> {
                statusTextView.text = fragment.getString(R.string.pending_reply_status_error)
                statusTextView.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.msg_status_error_color)
                )
                View.OnClickListener { viewModel.retryPendingReply(pendingReply) }
            }
            PendingReply.Status.SUCCESS -> {
                setupSentReference(caseMessage)
                null
            }
            else -> null
        }
        // Passing null clears any retry listener left over from an earlier ERROR bind of this
        // holder.
        statusTextView.setOnClickListener(onClick)
        setupAuthorTag(caseMessage)
    }

    fun setupAuthorTag(message: CaseMessage) {
        with(binding.contactInfo.authorTag) {
            // Hidden first, then shown only when the sender's contactId matches the case author; a
            // null caseAuthor leaves it hidden.
            hide()
            viewModel.caseAuthor?.let { author ->
                if (message.sender.contactId == author.contactId) {
                    binding.contactInfo.authorTag.show()
                }
            }
        }
    }

    fun setupSentReference(message: CaseMessage) {
        // Loads the info of the first attachment and shows it once available
        fragment.lifecycleScope.launch {
            try {
                // An empty attachment list makes first() throw, which lands in the catch and shows
                // the toast; a null info result shows nothing.
                viewModel.retrieveAttachmentInfo(message.attachment.first())?.let { info ->
                    if (boundMessage === message) {
                        setupAttachmentInfo(info)
                    }
                }
            } catch (ex: Exception) {
                Timber.d("Error retrieveAttachmentInfo() ${ex.message}")
                binding.root.context.showToast(R.string.error_unable_open_attachment)
            }
        }
    }

    fun setupAttachmentInfo(info: AttachmentInfo) {
        val mediaMetadata = info.mediaMetadata
        // Falls back to the generic unknown-type string when no display name exists for the mime
        // type.
        val mimeTypeDisplayName = AttachmentUtils.getMimeTypeDisplayName(mediaMetadata.mimeType)
            ?: fragment.resources.getString(R.string.unknown_mime_type)
        binding.refAttachmentInfo.fileType.text = fragment.resources
            .getString(R.string.ref_file_info, mimeTypeDisplayName.toUpperCase())
        binding.refAttachmentInfo.fileName.text = mediaMetadata.name
    }

    /**
     * Binds without a pending reply, so there is no status handling and the attachment info is
     * always loaded.
     */
    override fun bindWith(item: CaseMessage) {
        boundMessage = item
        binding.contactInfo.setupSender(fragment, item)
        setupSentReference(item)
        setupAuthorTag(item)
    }

}
