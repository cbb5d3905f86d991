/*
 * A bottom sheet that records a case follow-up and hands it to CaseFollowUpViewModel. The recorded
 * answers are whether the patient was referred or treated in office, which secondary options
 * apply, and optional extra text. The fragment only forwards clicks to the view model and redraws
 * itself from the view model's LiveData, so selection state never lives in the views. Submitting
 * sends the data and opens a thank-you modal. When that modal reports its action back through
 * BottomSheetActionListener, a result is written to the previous back-stack entry and the sheet
 * dismisses itself.
 */
package com.lanvovo.android.cases.followup.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.Chip
import com.lanvovo.android.R
import com.lanvovo.android.cases.followup.ui.viewmodel.CaseFollowUpViewModel
import com.lanvovo.android.data.model.ModalInfo
import com.lanvovo.android.databinding.FragmentCaseFollowupBinding
import com.lanvovo.android.ui.fragment.ModalBottomSheetFragment
import com.lanvovo.android.ui.util.BottomSheetActionListener
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.protocol.CasesProto
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class CaseFollowUpBottomSheetFragment : Hilt_CaseFollowUpBottomSheetFragment(R.layout.fragment_case_followup),
    BottomSheetActionListener {
    /**
     * Scoped to case_followup_nav_graph, so the view model and its answers outlive this view while
     * that graph stays on the back stack, including across navigation to the extra-feedback screen
     * and back.
     */
    private val viewModel: CaseFollowUpViewModel by hiltNavGraphViewModels(R.id.case_followup_nav_graph)

    private var _binding: FragmentCaseFollowupBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The superclass inflates the layout passed to the constructor; this only binds to that
        // view, and assumes it is non-null.
        _binding = FragmentCaseFollowupBinding.bind(view!!)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy reachable.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCancel.setOnClickListener { dismiss() }
        // The feedback-card path skips the referral choice: the full form opens at once, the
        // options are hidden, and initFeedbackForm is never called, so option clicks are not
        // wired.
        if (viewModel.fromFeedbackCard) {
            showFullForm()
            binding.optionsContainer.hide()
        } else
            initFeedbackForm()

        setupSecondaryQuestion()

        // The thank-you modal opens straight after sendData returns, without waiting for any
        // result from it.
        binding.btnSubmitFeedback.setOnClickListener {
            viewModel.sendData(requireContext())
            showThankYouModal()
        }

        binding.leaveMoreFeedback.setOnClickListener {
            findNavController().navigate(CaseFollowUpBottomSheetFragmentDirections.openExtraCaseFeedback())
        }

        // The same view toggles between two looks, so each branch sets every styling property; a
        // non-null reason shows the entered text in tertiary medium type, while null restores the
        // grey plus icon and bold call-to-action label.
        viewModel.feedbackTextLiveData.observe(viewLifecycleOwner) { feedbackReason ->
            feedbackReason?.let {
                binding.leaveMoreFeedback.apply {
                    text = feedbackReason
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_pen, 0, 0, 0)
                    setTextColor(resources.getColor(R.color.tertiaryText))
                    typeface = ResourcesCompat.getFont(context, R.font.tt_norms_medium)

                    // entered text is shown on one line, ellipsized at the end
                    isSingleLine = true
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                }

            } ?: kotlin.run {
                binding.leaveMoreFeedback.apply {
                    this.text = resources.getText(R.string.case_feedback_more_feedback_action)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plus_circle_grey_filled, 0, 0, 0)
                    setTextColor(resources.getColor(R.color.callToAction))
                    typeface = ResourcesCompat.getFont(context, R.font.tt_norms_bold)
                    // Undo the single-line ellipsized layout from the other branch so the default
                    // label can wrap.
                    isSingleLine = false
                    maxLines = Integer.MAX_VALUE
                    ellipsize = null
                }
            }
        }

        // Each outcome gives the chosen card the nightshift background, secondaryUI text and a
        // white icon. The other card gets the wall-tile look. Only the chosen card's content
        // description carries the selected suffix. showFullForm also runs here, so the first pick
        // expands the partial form. Any other enum value leaves the views unchanged.
        viewModel.referralOutcomeLiveData.observe(viewLifecycleOwner) { referralOutcome ->
            referralOutcome?.let {
                when (referralOutcome) {
                    CasesProto.CaseFollowUpRequest.ReferralOutcome.REFERRED -> {
                        showFullForm()
                        binding.optionReferredPatient.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.nightshift_card_bg)
                        binding.tvOptionReferredPatient.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.secondaryUI)
                        )
                        binding.tvOptionReferredPatient.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, R.drawable.ic_circle_arrow_white, 0, 0
                        )

                        binding.optionTreatedInOffice.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.wall_tile_wide_bg)
                        binding.tvOptionTreatedInOffice.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.callToAction)
                        )
                        binding.tvOptionTreatedInOffice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, R.drawable.ic_circle_dot, 0, 0
                        )

                        binding.optionReferredPatient.contentDescription = getString(
                            R.string.cd_suffix_selected,
                            getString(R.string.cd_case_followup_option_referred_patient)
                        )
                        binding.optionTreatedInOffice.contentDescription =
                            getString(R.string.cd_case_followup_option_treated_in_office)
                    }
                    CasesProto.CaseFollowUpRequest.ReferralOutcome.IN_OFFICE -> {
                        showFullForm()
                        binding.optionReferredPatient.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.wall_tile_wide_bg)
                        binding.tvOptionReferredPatient.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.callToAction)
                        )
                        binding.tvOptionReferredPatient.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, R.drawable.ic_circle_arrow, 0, 0
                        )

                        binding.optionTreatedInOffice.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.nightshift_card_bg)
                        binding.tvOptionTreatedInOffice.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.secondaryUI)
                        )
                        binding.tvOptionTreatedInOffice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, R.drawable.ic_circle_dot_white, 0, 0
                        )

                        binding.optionReferredPatient.contentDescription =
                            getString(R.string.cd_case_followup_option_referred_patient)
                        binding.optionTreatedInOffice.contentDescription =
                            getString(
                                R.string.cd_suffix_selected,
                                getString(R.string.cd_case_followup_option_treated_in_office)
                            )
                    }
                    else -> {}
                }
            }
        }

        // LiveData only dispatches once the view lifecycle is started, after onViewCreated
        // returns. So these defaults are set first and a selected outcome's descriptions overwrite
        // them afterwards.
        setupContentDescriptions()
        // Sent every time onViewCreated runs, so recreating the view sends it again.
        viewModel.sendCaseReviewStartedAnalyticEvent(requireContext())
    }

    private fun setupContentDescriptions() {
        binding.leaveMoreFeedback.contentDescription =
            resources.getString(R.string.cd_case_followup_leave_more_feedback)
        binding.optionReferredPatient.contentDescription =
            getString(R.string.cd_case_followup_option_referred_patient)
        binding.optionTreatedInOffice.contentDescription =
            getString(R.string.cd_case_followup_option_treated_in_office)
        binding.btnCancel.contentDescription =
            getString(R.string.cd_cancel_btn)
    }

    /**
     * Only records the choice in the view model; the visual selection comes back through the
     * referralOutcomeLiveData observer.
     */
    fun initFeedbackForm() {
        binding.optionReferredPatient.setOnClickListener {
            viewModel.setReferralOutcome(CasesProto.CaseFollowUpRequest.ReferralOutcome.REFERRED)
        }
        binding.optionTreatedInOffice.setOnClickListener {
            viewModel.setReferralOutcome(CasesProto.CaseFollowUpRequest.ReferralOutcome.IN_OFFICE)
        }
    }

    fun setupSecondaryQuestion() {
        // With no caseFollowUp, neither the secondary question text nor any chips are set.
        viewModel.caseFollowUp?.let { caseFollowUp ->
            binding.tvSecondaryQuestion.visibility = if (viewModel.fromFeedbackCard) View.GONE else View.VISIBLE
            // On the feedback-card path the secondary question replaces the sheet title, and its
            // separate label is hidden.
            if (viewModel.fromFeedbackCard)
                binding.caseFeedbackTitle.text = caseFollowUp.secondaryQuestion
            else
                binding.tvSecondaryQuestion.text = caseFollowUp.secondaryQuestion

            // One checkable chip per secondary option, built in code with the choice chip style.
            caseFollowUp.secondaryOptions.forEach { option ->
                Chip(requireContext(), null, R.attr.chipChoiceStyle).apply {
                    // Chips made in code have no id of their own, so each one gets a freshly
                    // generated one.
                    id = ViewCompat.generateViewId()
                    text = option.text
                    isCheckable = true
                    contentDescription = option.text

                    // Every toggle reports the option and its new state to checkFixedAnswer, and
                    // the chip's description gains the checked suffix only while it is checked.
                    setOnCheckedChangeListener { _, isChecked ->
                        viewModel.checkFixedAnswer(option, isChecked)
                        contentDescription =
                            if (isChecked) this@CaseFollowUpBottomSheetFragment.getString(
                                R.string.cd_suffix_checked,
                                option.text
                            ) else option.text
                    }
                    // Chips are appended, not replaced; this runs once per view creation on a
                    // freshly inflated layout, so they are not duplicated.
                    binding.listAnswers.addView(this)
                }
            }
        }
    }

    fun showFullForm() {
        binding.partialFeedbackForm.hide()
        binding.fullFeedbackForm.show()
        binding.btnSubmitContainer.show()
    }

    fun showThankYouModal() {
        // Modal content is the thank-you title and text, a close button and a thumbs-up animation.
        val modalInfo = ModalInfo.prepareModalInfo(
            requireContext(),
            R.string.case_feedback_thankyou_title,
            R.string.case_feedback_thankyou_text,
            R.string.close,
            R.raw.lottie_anim_thumbsup
        )

        // The same tag names the modal and its fragment, and must match the tag checked in
        // onBottomSheetItemActionEvent; showing it on childFragmentManager makes this fragment the
        // modal's parent.
        ModalBottomSheetFragment
            .newModal(modalInfo, "followup_thankyou_dialog")
            .show(childFragmentManager, "followup_thankyou_dialog")
    }

    override fun onBottomSheetItemActionEvent(action: BottomSheetActionListener.Action) {
        // Actions from any other tag are ignored.
        when (action.tag) {
            "followup_thankyou_dialog" -> {
                Timber.d("handle bottom sheet action ${action.tag}")
                // Written before dismiss so the screen underneath can read key case_followup from
                // its saved state; with no previous entry nothing is written, but the sheet still
                // closes.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "case_followup",
                    "followup_thankyou_dialog"
                )
                dismiss()
            }
        }
    }
}
