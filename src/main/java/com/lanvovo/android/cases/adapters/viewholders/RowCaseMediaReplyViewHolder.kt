/*
 * Binds a case message whose body is media, either as a reply still in flight or as a delivered
 * message. For a pending reply, its status picks the status text and decides whether the media
 * comes from a URI stored in the message text or from the message's first attachment. Only the
 * error state makes the status text tappable, and a tap retries the reply through
 * CaseDetailViewModel. The row also marks messages sent by the case author.
 */
package com.lanvovo.android.cases.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lanvovo.android.R
import com.lanvovo.android.cases.models.PendingReply
import com.lanvovo.android.cases.ui.viewmodel.CaseDetailViewModel
import com.lanvovo.android.databinding.RowCaseMediaReplyBinding
import com.lanvovo.android.ui.util.BindableCaseViewHolder
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.nucleus.android.media.WrappedUri
import com.lanvovo.protocol.nano.CasesProto

class RowCaseMediaReplyViewHolder(
    private val fragment: Fragment,
    val binding: RowCaseMediaReplyBinding
) :
    BindableCaseViewHolder<CasesProto.CaseMessage, PendingReply>(binding.root) {

    val viewModel: CaseDetailViewModel by fragment.viewModels()

    override fun bindWith(caseMessage: CasesProto.CaseMessage, pendingReply: PendingReply) {
        setupSender(binding.contactInfo, fragment, caseMessage)

        // The colour is reset on every bind because a recycled holder may still carry the error
        // colour from an earlier ERROR bind.
        val errorText = itemView.findViewById<TextView>(R.id.tvReailedSend).apply {
            this.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.bluey_grey
                )
            )
        }

        // Each branch yields the listener for the status text. It is null for every status except
        // ERROR, so any retry listener left by a previous bind is cleared when the result is
        // assigned below.
        val clickListener = when (pendingReply.status) {
            PendingReply.Status.IDLE -> {
                setupSendingMedia(caseMessage)
                errorText.setText(fragment.getString(R.string.pending_reply_status_idle))
                null
            }
            PendingReply.Status.SENDING -> {
                setupSendingMedia(caseMessage)
                errorText.setText(fragment.getString(R.string.pending_reply_status_sending))
                null
            }
            PendingReply.Status.ERROR -> {
                setupSendingMedia(caseMessage)
                errorText.setText(fragment.getString(R.string.pending_reply_status_error))
                errorText.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.msg_status_error_color
                    )
                )
                // Tapping the error text asks the view model to resend this same pending reply.
                View.OnClickListener { viewModel.retryPendingReply(pendingReply) }
            }
            PendingReply.Status.SUCCESS -> {
                setupSentMedia(caseMessage)
                null
            }
            else -> null
        }

        errorText.setOnClickListener(clickListener)
    }

    /**
     * Before delivery, the message text holds a URI string for the media. Its media type is
     * converted to the attachment type that setupAttachment takes.
     */
    fun setupSendingMedia(message: CasesProto.CaseMessage) {
        val uri =
            WrappedUri.parse(message.text)
        setupAttachment(binding.attachmentInfo, fragment, uri.asString(), uri.mediaType.toAttachmentType())
        setupAuthorTag(message)
    }

    fun setupSentMedia(message: CasesProto.CaseMessage) {
        // Only the first attachment is shown; first() throws if the message has none.
        setupAttachment(binding.attachmentInfo, fragment, message.attachment.first())
        setupAuthorTag(message)
    }

    /**
     * The tag is hidden first so a recycled row never keeps it. It is shown only when the sender's
     * contact id equals the case author's, and it stays hidden when the author or its id is null.
     */
    fun setupAuthorTag(message: CasesProto.CaseMessage) {
        binding.contactInfo.authorTag.hide()
        viewModel.caseAuthor?.contactId?.let {
            if (message.sender.contactId == it) {
                binding.contactInfo.authorTag.show()
            }
        }
    }

    /**
     * Without a pending reply, the message is treated as already delivered.
     */
    override fun bindWith(item: CasesProto.CaseMessage) {
        setupSender(binding.contactInfo, fragment, item)
        setupSentMedia(item)
    }
}
