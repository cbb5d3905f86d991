/*
 * Binds one media reply row in the case detail list, from either a pending reply with a send
 * status or a delivered message. Both bindWith overloads route into setupSendingMedia, which reads
 * the media from the message text parsed as a WrappedUri, or setupSentMedia, which reads the first
 * attachment. Either path then sets the author tag and syncs reactions through one shared
 * reactions helper. For pending replies the timestamp view shows the send status and, only on
 * error, becomes a retry button.
 */
package com.lanvovo.android.cases.detail.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.R
import com.lanvovo.android.cases.adapters.viewholders.setupSender
import com.lanvovo.android.cases.common.ui.adapter.viewholder.helper.ReactionsViewHelperImpl
import com.lanvovo.android.cases.data.model.CaseMessage
import com.lanvovo.android.cases.data.model.PendingReply
import com.lanvovo.android.cases.data.model.ReactionInfo
import com.lanvovo.android.cases.detail.ui.CaseDetailFragment
import com.lanvovo.android.cases.detail.ui.viewmodel.CaseDetailViewModel
import com.lanvovo.android.databinding.RowCaseMediaReplyBinding
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.ui.adapter.viewholder.setupAttachment
import com.lanvovo.android.ui.util.BindableCaseViewHolder
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.protocol.CasesProto

class RowCaseMediaReplyViewHolder(
    val fragment: CaseDetailFragment,
    val binding: RowCaseMediaReplyBinding
) : BindableCaseViewHolder<CaseMessage, PendingReply>(binding.root) {

    /**
     * Only GLOVE_LIKE is mapped to a layout (the thumbs-up view), so this row has no view for any
     * other reaction type.
     */
    private val reactionsHelper = ReactionsViewHelperImpl(
        fragment.viewModel.viewModelScope,
        fragment.viewModel,
        fragment.viewLifecycleOwner,
        mapOf(CasesProto.ReactionInfo.Reaction.ReactionType.GLOVE_LIKE to binding.reaction.thumbsUpLayout)
    )

    private val viewModel: CaseDetailViewModel by fragment.viewModels()

    override fun bindWith(caseMessage: CaseMessage, pendingReply: PendingReply) {
        binding.contactInfo.setupSender(fragment, caseMessage, viewModel.myContactId)

        // The color is reset on every pending bind because the ERROR branch turns it red, and a
        // later bind with another status would otherwise keep the red.
        val timestamp: TextView = binding.root.findViewById(R.id.timestamp)
        timestamp.setTextColor(
            ContextCompat.getColor(fragment.requireContext(), R.color.tertiaryText)
        )

        // The chosen listener is set at the end, so null clears any retry listener left by an
        // earlier ERROR bind, and only ERROR rows respond to taps.
        val clickListener: View.OnClickListener? = when (pendingReply.status) {
            PendingReply.Status.IDLE -> {
                setupSendingMedia(caseMessage)

                timestamp.text = fragment.getString(R.string.pending_reply_status_idle)
                null
            }
            PendingReply.Status.SENDING -> {
                setupSendingMedia(caseMessage)

                timestamp.text = fragment.getString(R.string.pending_reply_status_sending)
                null
            }
            PendingReply.Status.ERROR -> {
                setupSendingMedia(caseMessage)

                timestamp.text = fragment.getString(R.string.pending_reply_status_error)
                timestamp.setTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.basicRed)
                )
                // Tapping the failed status retries sending the reply
                View.OnClickListener {
                    viewModel.retryPendingReply(pendingReply)
                }
            }
            // The status text is not changed here.
            PendingReply.Status.SUCCESS -> {
                setupSentMedia(caseMessage)
                null
            }
            else -> null
        }
        timestamp.setOnClickListener(clickListener)
    }

    override fun bindWith(item: CaseMessage) {
        binding.contactInfo.setupSender(fragment, item, viewModel.myContactId)

        setupSentMedia(item)
    }

    fun setupSendingMedia(message: CaseMessage) {
        val wrappedUri = WrappedUri.parse(message.text)
        // The !! throws if the URI parsed from the message text carries no media type.
        binding.attachmentInfo.setupAttachment(fragment, wrappedUri.asString(), wrappedUri.mediaType!!)

        setupAuthorTag(message)

        syncReactions(message.caseId, message.msgId, message.reactions)
    }

    fun setupSentMedia(message: CaseMessage) {
        // With no attachment yet, the media is still taken from the message text. Otherwise only
        // the first attachment is shown.
        if (message.attachment.isEmpty()) {
            setupSendingMedia(message)
        } else {
            binding.attachmentInfo.setupAttachment(fragment, message.attachment[0])

            setupAuthorTag(message)
        }

        syncReactions(message.caseId, message.msgId, message.reactions)
    }

    /**
     * The tag is hidden first so it only shows when the sender matches the case author. If
     * caseAuthor is not loaded, it stays hidden.
     */
    private fun setupAuthorTag(message: CaseMessage) {
        binding.contactInfo.authorTag.hide()
        val caseAuthor = viewModel.caseAuthor ?: return
        if (message.sender.contactId == caseAuthor.contactId) {
            binding.contactInfo.authorTag.show()
        }
    }

    /**
     * Passes through to the helper. The message id and reaction info may be null.
     */
    fun syncReactions(caseId: String, messageId: String?, reactionInfo: ReactionInfo?) {
        reactionsHelper.syncReactions(caseId, messageId, reactionInfo)
    }
}
