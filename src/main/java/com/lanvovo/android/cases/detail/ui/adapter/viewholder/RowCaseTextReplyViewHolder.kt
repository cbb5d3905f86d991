/*
 * Binds one reply row in a case detail list: sender header, rich message text with mentions and
 * links, a list of linked cases, an author tag, search-term highlighting and reactions. It has two
 * entry points. One binds a plain message. The other also takes a pending reply and uses the
 * timestamp to show that reply's send status. Both paths reset the timestamp's colour and click
 * listener and then call setupMessageContent. That way a recycled row never keeps state from its
 * previous item.
 */
package com.lanvovo.android.cases.detail.ui.adapter.viewholder

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.cases.adapters.viewholders.setupSender
import com.lanvovo.android.cases.common.ui.adapter.viewholder.helper.ReactionsViewHelperImpl
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.CaseMessage
import com.lanvovo.android.cases.data.model.PendingReply
import com.lanvovo.android.cases.data.model.ReactionInfo
import com.lanvovo.android.cases.data.model.getMentionsInfo
import com.lanvovo.android.cases.detail.ui.CaseDetailFragment
import com.lanvovo.android.cases.detail.ui.CaseDetailFragmentDirections
import com.lanvovo.android.cases.detail.ui.adapter.LinkedCaseInReplyAdapter
import com.lanvovo.android.cases.detail.ui.viewmodel.CaseDetailViewModel
import com.lanvovo.android.databinding.RowCaseTextReplyBinding
import com.lanvovo.android.ui.util.BindableCaseViewHolder
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.highlightTerms
import com.lanvovo.android.ui.util.setRichText
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.interceptLanvovoLinks
import com.lanvovo.protocol.CasesProto

class RowCaseTextReplyViewHolder(
        val fragment: CaseDetailFragment,
        val binding: RowCaseTextReplyBinding) : BindableCaseViewHolder<CaseMessage, PendingReply>(binding.root) {

    private val viewModel: CaseDetailViewModel by fragment.viewModels()

    /**
     * Only the GLOVE_LIKE reaction type is mapped to a view here, so the helper draws just the
     * thumbs-up layout.
     */
    private val reactionsViewHelper = ReactionsViewHelperImpl(fragment.viewModel.viewModelScope, fragment.viewModel,
            fragment.viewLifecycleOwner, reactionViewMap = mapOf(
            CasesProto.ReactionInfo.Reaction.ReactionType.GLOVE_LIKE to binding.reaction.thumbsUpLayout
    ))

    /**
     * After the sender is set up, the timestamp text is replaced by a status label for IDLE,
     * SENDING and ERROR. SUCCESS keeps the timestamp text that setupSender gave it.
     */
    override fun bindWith(caseMessage: CaseMessage, pendingReply: PendingReply) {

        binding.contactInfo.setupSender(fragment, caseMessage, viewModel.myContactId)

        // The colour is reset before the switch because ERROR turns it red, and a recycled row
        // would otherwise stay red.
        binding.contactInfo.timestamp.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.tertiaryText))

        val tapListener: View.OnClickListener? =
                when (pendingReply.status) {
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
                    // Only ERROR returns a listener, so tapping the red status label retries
                    // sending this pending reply.
                    PendingReply.Status.ERROR -> {
                        setupMessageContent(caseMessage)
                        binding.contactInfo.timestamp.text = fragment.getString(R.string.pending_reply_status_error)
                        binding.contactInfo.timestamp.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.basicRed))
                        View.OnClickListener { viewModel.retryPendingReply(pendingReply) }
                    }
                    PendingReply.Status.SUCCESS -> {
                        setupMessageContent(caseMessage)
                        null
                    }
                    else -> null
                }

        // This is set on every bind, even when null, so a retry listener from an earlier ERROR
        // binding is cleared.
        binding.contactInfo.timestamp.setOnClickListener(tapListener)
    }

    override fun bindWith(item: CaseMessage) {
        binding.contactInfo.setupSender(fragment, item, viewModel.myContactId)
        binding.contactInfo.timestamp.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.tertiaryText))
        // A plain message has no pending state, so any leftover retry listener is removed.
        binding.contactInfo.timestamp.setOnClickListener(null)
        setupMessageContent(item)
    }

    private fun setupMessageContent(message: CaseMessage) {
        val messageTextView = binding.messageText
        // The link movement method is set only when the message has mentions, which makes the
        // mention spans tappable.
        if (message.mentions.isNotEmpty()) {
            messageTextView.movementMethod = LinkMovementMethod.getInstance()
        }
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        setupLinkedCases(message.caseMentions)

        // setup tag
        binding.contactInfo.authorTag.hide()
        viewModel.caseAuthor?.let {
            if (message.sender.contactId == it.contactId) {
                binding.contactInfo.authorTag.show()
            }
        }

        messageTextView.setRichText(message.text, info = message.getMentionsInfo()).interceptLanvovoLinks("case")

        // Search terms are highlighted only in the message the view was scrolled to from a search,
        // not in every row.
        if (viewModel.scrollToSearchedMsgId == message.msgId) {
            viewModel.searchTerms?.let {
                messageTextView.highlightTerms(it)
            }
        }

        syncReactions(message.caseId, message.msgId, message.reactions)
    }

    fun setupLinkedCases(linkedCases: List<CaseHeader>) {
        if (linkedCases.isEmpty()) {
            binding.rvLinkedCases.hide()
        } else {
            // A new adapter is built on each bind that has linked cases. An empty list hides the
            // list instead.
            val adapter = LinkedCaseInReplyAdapter(
                    fragment.lifecycleScope,
                    fragment.mediaControl,
                    onCaseClick = { caseId ->
                        val currentScrollingPos = layoutPosition
                        viewModel.restoredScrollPosOnAttachmentClick = currentScrollingPos
                        fragment.findNavController().navigate(CaseDetailFragmentDirections.openCaseDetail(caseId, "link", sectionId = viewModel.sectionId))
                    }
            )

            adapter.submitList(linkedCases)

            binding.rvLinkedCases.adapter = adapter
            binding.rvLinkedCases.show()
        }

    }

    fun syncReactions(caseId: String, msgId: String?, info: ReactionInfo?) {
        reactionsViewHelper.syncReactions(caseId, msgId, info)
    }
}
