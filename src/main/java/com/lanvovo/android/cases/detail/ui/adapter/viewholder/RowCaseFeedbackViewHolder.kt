/*
 * Fills a two-button feedback card from a CaseFeedback and reports the tapped answer to the
 * fragment's CaseDetailViewModel. It then opens the follow-up dialog through navigation when that
 * answer asks for one.
 */
package com.lanvovo.android.cases.detail.ui.adapter.viewholder

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.cases.data.model.CaseFeedback
import com.lanvovo.android.cases.detail.ui.CaseDetailFragmentDirections
import com.lanvovo.android.cases.detail.ui.viewmodel.CaseDetailViewModel
import com.lanvovo.android.databinding.RowCaseFeedbackCardBinding
import com.lanvovo.android.ui.util.BindableViewHolder

class RowCaseFeedbackViewHolder(
    val fragment: Fragment,
    val binding: RowCaseFeedbackCardBinding
) : BindableViewHolder<CaseFeedback>(binding.root) {

    val viewModel: CaseDetailViewModel by fragment.viewModels()

    override fun bindWith(data: CaseFeedback) {
        binding.feedbackHeadline.text = data.headlineReason
        binding.feedbackTitle.text = data.headline
        // Buttons pair with answers by position: button1 shows answers[0] and button2 shows
        // answers[1]. The answers list therefore needs at least two entries, or the lookup throws.
        listOf(binding.button1, binding.button2).forEachIndexed { index, button ->
            val answer = data.answers[index]
            button.text = answer.value
            button.setOnClickListener {
                // Sends the chosen answer's key as a one-item list under the card's question id,
                // before any navigation happens.
                viewModel.submitFeedback(data.questionId, listOf(data.answers[index].key))

                // A null caseFollowUp or a displayFollowup of false skips the dialog; the trailing
                // true is passed unchanged into the dialog's arguments.
                if (answer.caseFollowUp?.displayFollowup == true) {
                    val navAction =
                        CaseDetailFragmentDirections.openCaseFollowupDialog(
                            viewModel.caseId,
                            answer.caseFollowUp,
                            true
                        )
                    fragment.findNavController().navigate(navAction)
                }
            }
        }
    }
}
