/*
 * Binds a follow-up card row in the case detail list. Each bind sets the button's accessibility
 * label and makes a tap on the row open the follow-up dialog for the current case through the
 * fragment's nav controller. It also reports a "case review shown" analytics event through the
 * case detail view model.
 */
package com.lanvovo.android.cases.detail.ui.adapter.viewholder

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.cases.detail.ui.CaseDetailFragmentDirections
import com.lanvovo.android.cases.detail.ui.viewmodel.CaseDetailViewModel
import com.lanvovo.android.cases.followup.data.model.CaseFollowUp
import com.lanvovo.android.databinding.RowCaseFollowupCardBinding
import com.lanvovo.android.ui.util.BindableViewHolder

class RowCaseFollowUpViewHolder(
    private val fragment: Fragment,
    private val binding: RowCaseFollowupCardBinding
) : BindableViewHolder<Any>(binding.root) {

    /**
     * Created lazily on first use and scoped to the given fragment, so holders built with the same
     * fragment share one instance.
     */
    private val viewModel: CaseDetailViewModel by fragment.viewModels()

    override fun bindWith(item: Any) {
        // The adapter must route only CaseFollowUp items here; any other type throws
        // ClassCastException.
        bindWith(item as CaseFollowUp)
    }

    fun bindWith(followUp: CaseFollowUp) {

        with(binding) {
            btnGiveFeedback.contentDescription = fragment.requireContext().getString(R.string.cd_give_feedback_btn)

            // The listener is replaced on every bind and captures this bind's followUp, so a
            // recycled holder opens the item it currently shows.
            itemView.setOnClickListener {
                val action =
                    CaseDetailFragmentDirections.openCaseFollowupDialog(viewModel.caseId, followUp, false)
                fragment.findNavController()
                    .navigate(action)
            }

            // This runs on every bind, including rebinds when the row is recycled or scrolled back
            // in, so one card can report the event more than once.
            fragment.requireContext().also { context ->
                viewModel.sendCaseReviewShownAnalyticEvent(context)
            }
        }
    }

}
