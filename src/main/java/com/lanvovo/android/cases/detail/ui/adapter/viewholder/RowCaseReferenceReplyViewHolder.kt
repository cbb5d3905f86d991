/*
 * Binds a case reply that references an attachment into a list row, either as a sent message or as
 * a pending reply with a send status. Both bind paths record the bound item and set up the sender
 * header and the author tag. Sent rows then fetch attachment details asynchronously in the
 * fragment's lifecycle scope and sync reactions through a shared reactions helper. The recorded
 * item is compared when the fetch completes, so a recycled row only shows details for the message
 * it currently holds. A failed pending reply turns the timestamp into a retry button.
 */
package com.lanvovo.android.cases.detail.ui.adapter.viewholder

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.R
import com.lanvovo.android.cases.adapters.viewholders.setupSender
import com.lanvovo.android.cases.common.ui.adapter.viewholder.helper.ReactionsViewHelperImpl
import com.lanvovo.android.cases.data.model.CaseMessage
import com.lanvovo.android.cases.data.model.PendingReply
import com.lanvovo.android.cases.data.model.ReactionInfo
import com.lanvovo.android.cases.detail.ui.CaseDetailFragment
import com.lanvovo.android.cases.detail.ui.viewmodel.CaseDetailViewModel
import com.lanvovo.android.databinding.RowCaseRefattachmentReplyBinding
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.ui.util.BindableCaseViewHolder
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.AttachmentUtils
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.CasesProto
import timber.log.Timber
import java.util.Locale
import kotlinx.coroutines.launch

class RowCaseReferenceReplyViewHolder(
    private val fragment: CaseDetailFragment,
    val binding: RowCaseRefattachmentReplyBinding
) : BindableCaseViewHolder<CaseMessage, PendingReply>(binding.root) {

    /**
     * Lazy delegate: the view model is resolved from the fragment on first access and reused after
     * that.
     */
    private val viewModelDelegate = fragment.viewModels<CaseDetailViewModel>()
    private val viewModel: CaseDetailViewModel
        get() = viewModelDelegate.value

    /**
     * Last item bound to this row; asynchronous attachment lookups compare against it by identity
     * before writing to the views.
     */
    private var boundItem: CaseMessage? = null

    /**
     * Only the GLOVE_LIKE reaction is mapped to a view, which is the thumbs-up layout in the
     * reaction bar.
     */
    private val reactionsViewHelper = ReactionsViewHelperImpl(
        coroutineScope = fragment.viewModel.viewModelScope,
        reactionsHelper = fragment.viewModel,
        viewLifecycleOwner = fragment.viewLifecycleOwner,
        reactionViewMap = mapOf(
            Pair(CasesProto.ReactionInfo.Reaction.ReactionType.GLOVE_LIKE, binding.reaction.thumbsUpLayout)
        )
    )

    override fun bindWith(item: CaseMessage) {
        boundItem = item
        binding.contactInfo.setupSender(fragment, item, viewModel.myContactId)
        setupSentReference(item)
        setupAuthorTag(item)
    }

    override fun bindWith(item: CaseMessage, pendingReply: PendingReply) {
        boundItem = item
        binding.contactInfo.setupSender(fragment, item, viewModel.myContactId)

        // Colour and click listener are reset first because a recycled row may still carry the red
        // text and retry listener from an earlier ERROR bind.
        val tvTimestamp = itemView.findViewById<TextView>(R.id.timestamp)
        tvTimestamp.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.tertiaryText))
        tvTimestamp.setOnClickListener(null)

        when (pendingReply.status) {
            PendingReply.Status.IDLE -> {
                tvTimestamp.text = fragment.getString(R.string.pending_reply_status_idle)
            }
            PendingReply.Status.SENDING -> {
                tvTimestamp.text = fragment.getString(R.string.pending_reply_status_sending)
            }
            PendingReply.Status.SUCCESS -> {
                // Only SUCCESS loads attachment details and reactions; the other states just show
                // status text on the timestamp.
                setupSentReference(item)
            }
            PendingReply.Status.ERROR -> {
                tvTimestamp.text = fragment.getString(R.string.pending_reply_status_error)
                tvTimestamp.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.basicRed))

                // Tapping the failed status retries sending the reply
                tvTimestamp.setOnClickListener {
                    viewModel.retryPendingReply(pendingReply)
                }
            }
        }

        setupAuthorTag(item)
    }

    private fun setupAuthorTag(task: CaseMessage) {
        binding.contactInfo.authorTag.apply {
            // The tag starts hidden and is shown only when the sender's contact id equals the case
            // author's; if the author or its id is null, it stays hidden.
            hide()

            viewModel.caseAuthor?.contactId?.let { caseAuthorId ->
                if (task.sender.contactId == caseAuthorId) {
                    show()
                }
            }
        }
    }

    fun setupSentReference(task: CaseMessage) {
        fragment.lifecycleScope.launch {
            try {
                // Only the first attachment is used; an empty list throws NoSuchElementException,
                // which the catch below turns into the error toast. A null result leaves the views
                // unchanged, and the identity check skips the update if the row was rebound to
                // another message while the lookup ran.
                viewModel.retrieveAttachmentInfo(task.attachment.first())?.let { attachment ->
                    if (boundItem === task) setupAttachmentInfo(attachment)
                }
            } catch (ex: Exception) {
                Timber.d("Error retrieveAttachmentInfo() ${ex.message}")
                binding.root.context.showToast(R.string.error_unable_open_attachment)
            }
        }

        // Reactions are synced immediately, without waiting for the attachment lookup to finish.
        syncReactions(task.caseId, task.msgId, task.reactions)
    }

    fun setupAttachmentInfo(attachment: AttachmentInfo) {
        val mediaMetadata = attachment.mediaMetadata
        // Falls back to the unknown-type string when no display name exists for the MIME type. The
        // result is upper-cased with the default locale and inserted into the ref_file_info
        // format.
        val mimeType = AttachmentUtils.getMimeTypeDisplayName(mediaMetadata.mimeType) ?: fragment.getResources().getString(
               R.string.unknown_mime_type)

        binding.refAttachmentInfo.fileType.text = fragment.resources.getString(R.string.ref_file_info, mimeType.uppercase(Locale.getDefault()))
        binding.refAttachmentInfo.fileName.text = mediaMetadata.name
    }

    fun syncReactions(
        caseId: String,
        msgId: String?,
        reactionInfo: ReactionInfo?
    ) {
        // msgId is passed as the helper's replyId and may be null.
        reactionsViewHelper.syncReactions(
            caseId = caseId,
            replyId = msgId,
            reactionInfo = reactionInfo
        )
    }
}
