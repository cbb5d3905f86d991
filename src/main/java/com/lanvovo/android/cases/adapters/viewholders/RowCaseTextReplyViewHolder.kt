/*
 * Fills one case message row, optionally showing the state of a reply that has not been sent yet.
 * The sender block and timestamp are filled first. The message body is then built in a fixed
 * order: mentions are processed, links are added, search terms are highlighted and review links
 * are intercepted. All rows share one fragment-scoped CaseDetailViewModel, which supplies the case
 * author and the search state. A tap on a failed reply's timestamp is sent back to that view model
 * to retry.
 */
package com.lanvovo.android.cases.adapters.viewholders

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lanvovo.android.R
import com.lanvovo.android.cases.models.PendingReply
import com.lanvovo.android.cases.ui.viewmodel.CaseDetailViewModel
import com.lanvovo.android.databinding.RowCaseTextReplyBinding
import com.lanvovo.android.ui.util.BindableCaseViewHolder
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.nucleus.android.util.MentionsUtils
import com.lanvovo.android.util.LanvovoUtils
import com.lanvovo.protocol.nano.CasesProto
import com.lanvovo.tompoes.util.AndroidUtils
import com.lanvovo.tompoes.util.StringUtils

class RowCaseTextReplyViewHolder(
    private val fragment: Fragment,
    val binding: RowCaseTextReplyBinding
) : BindableCaseViewHolder<CasesProto.CaseMessage, PendingReply>(binding.root) {

    /**
     * Resolved from the fragment, not the row, so every row of the fragment reads and writes the
     * same view model instance.
     */
    val viewModel: CaseDetailViewModel by fragment.viewModels()

    override fun bindWith(caseMessage: CasesProto.CaseMessage, pendingReply: PendingReply) {
        binding.contactInfo.setupSender(fragment, caseMessage)

        // Resetting to grey before the status switch stops a recycled row that last showed an
        // error from keeping the error colour.
        binding.contactInfo.timestamp.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.bluey_grey))

        // Every branch renders the message. The value picked here is the timestamp's click
        // listener, and only ERROR gives a non-null one. SUCCESS keeps the timestamp text that
        // setupSender wrote.
        val clickListener = when (pendingReply.status) {
            PendingReply.Status.IDLE -> {
                setupMessageContent(caseMessage)
                binding.contactInfo.timestamp.text = fragment.getString(R.string.pending_reply_status_idle)
                null
            }
            PendingReply.Status.SENDING -> {
                setupMessageContent(caseMessage)
                binding.contactInfo.timestamp.text = fragment.getString(R.string.pending_reply_status_sending)
                null
            }
            PendingReply.Status.ERROR -> {
                setupMessageContent(caseMessage)
                binding.contactInfo.timestamp.text = fragment.getString(R.string.pending_reply_status_error)
                binding.contactInfo.timestamp.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.msg_status_error_color))
                View.OnClickListener {
                    viewModel.retryPendingReply(pendingReply)
                }
            }
            PendingReply.Status.SUCCESS -> {
                setupMessageContent(caseMessage)
                null
            }
            else -> null
        }
        // Setting null as well clears a retry handler left on a recycled row by an earlier ERROR
        // binding.
        binding.contactInfo.timestamp.setOnClickListener(clickListener)
    }

    fun setupMessageContent(message: CasesProto.CaseMessage) {
        val messageTextView = binding.messageText
        val mentions = message.mentions
        // The link movement method is installed only when there are mentions; otherwise the view
        // keeps whatever method it already had.
        run {
            if (mentions.isNotEmpty()) {
                messageTextView.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
        // Hidden first, so a recycled row shows the author tag only when this message's sender
        // matches the case author, and never when caseAuthor is null.
        binding.contactInfo.authorTag.hide()
        viewModel.caseAuthor?.let {
            if (message.sender.contactId == it.contactId) {
                binding.contactInfo.authorTag.show()
            }
        }
        var text: CharSequence? = message.text
        // Mentions are processed with the sender's contact id passed alongside the mention list.
        if (message.mentions.isNotEmpty()) {
            text = MentionsUtils.processMentions(
                fragment.requireActivity(),
                text,
                message.mentions.asList(),
                message.sender.contactId
            )
        }
        messageTextView.text = text
        // Linkify runs on the text already set, so it also covers the text returned by mention
        // processing.
        AndroidUtils.linkify(
            messageTextView,
            Linkify.ALL,
            4096
        )
        highlightSearchTerms(message)
        LanvovoUtils.interceptAppReviewLink(fragment.requireActivity(), messageTextView)
    }

    /**
     * Highlights only when search terms exist and this message is the one being scrolled to. It
     * replaces the view's text with a coral-highlighted copy built from its plain string.
     */
    fun highlightSearchTerms(message: CasesProto.CaseMessage) {
        val searchTerms = viewModel.searchTerms
        val searchedMsgId = viewModel.scrollToSearchedMsgId
        if (!searchTerms.isNullOrEmpty() && searchedMsgId != null && searchedMsgId == message.msgId) {
            binding.messageText.text = StringUtils.highlightTerms(
                binding.messageText.text.toString(),
                ContextCompat.getColor(fragment.requireContext(), R.color.coral),
                *searchTerms
            )
        }
    }

    /**
     * Bind without a pending reply resets the timestamp colour and clears its click listener.
     */
    override fun bindWith(item: CasesProto.CaseMessage) {
        binding.contactInfo.setupSender(fragment, item)
        binding.contactInfo.timestamp.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.bluey_grey))
        binding.contactInfo.timestamp.setOnClickListener(null)
        // Shares the content path with the pending-reply bind, so the two stay consistent.
        setupMessageContent(item)
    }
}
