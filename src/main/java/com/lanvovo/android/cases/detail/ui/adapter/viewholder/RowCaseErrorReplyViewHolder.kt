/*
 * Binds one case-message row in the case detail list. The sender header comes from setupSender
 * with the viewer's contact id, and setupMessageContent then sets the text size and toggles the
 * author tag. Both bind overloads read the view model owned by the hosting fragment.
 */
package com.lanvovo.android.cases.detail.ui.adapter.viewholder

import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.lanvovo.android.R
import com.lanvovo.android.cases.adapters.viewholders.setupSender
import com.lanvovo.android.cases.data.model.CaseMessage
import com.lanvovo.android.cases.data.model.PendingReply
import com.lanvovo.android.cases.detail.ui.CaseDetailFragment
import com.lanvovo.android.cases.detail.ui.viewmodel.CaseDetailViewModel
import com.lanvovo.android.databinding.RowCaseErrorReplyBinding
import com.lanvovo.android.ui.util.BindableCaseViewHolder
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show

class RowCaseErrorReplyViewHolder(
    val fragment: CaseDetailFragment,
    val binding: RowCaseErrorReplyBinding
) : BindableCaseViewHolder<CaseMessage, PendingReply>(binding.root) {

    /**
     * Resolved through the fragment, so this holder shares the fragment's CaseDetailViewModel
     * instance instead of creating its own.
     */
    private val viewModel: CaseDetailViewModel by fragment.viewModels()

    override fun bindWith(caseMessage: CaseMessage, pendingReply: PendingReply) {
        binding.contactInfo.setupSender(
            fragment,
            caseMessage,
            viewModel.myContactId
        )

        // Only the two-argument bind recolours the timestamp; the single-argument bind leaves its
        // colour untouched.
        binding.contactInfo.timestamp.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.tertiaryText
            )
        )

        setupMessageContent(caseMessage)
    }

    fun setupMessageContent(message: CaseMessage) {
        binding.messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        // Hidden first, so the tag appears only when this message's sender matches the case
        // author; with no case author it stays hidden.
        binding.contactInfo.authorTag.hide()
        viewModel.caseAuthor?.let { caseAuthor ->
            if (message.sender.contactId == caseAuthor.contactId) {
                binding.contactInfo.authorTag.show()
            }
        }
    }

    override fun bindWith(item: CaseMessage) {
        binding.contactInfo.setupSender(
            fragment,
            item,
            viewModel.myContactId
        )
        setupMessageContent(item)
    }
}
