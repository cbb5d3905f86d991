/*
 * Shows a full-height bottom sheet for editing extra follow-up feedback, backed by a
 * CaseFollowUpViewModel shared across case_followup_nav_graph. When the view is created, it fills
 * the text field from feedbackTextLiveData and then calls copyFeedbackText. Done stores the
 * trimmed text with setExtraFeedback and pops back. Exit pops directly unless the field differs
 * from the view model's text, in which case it opens a confirm dialog. If that dialog leaves a
 * "discarded" flag in the savedStateHandle of the fragment_extra_case_followup back stack entry,
 * an observer reverts the feedback on resume, pops once more and clears the flag.
 */
package com.lanvovo.android.cases.followup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanvovo.android.R
import com.lanvovo.android.cases.followup.ui.viewmodel.CaseFollowUpViewModel
import com.lanvovo.android.databinding.FragmentBottomsheetExtraFollowupBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExtraFollowUpBottomSheetFragment : Hilt_ExtraFollowUpBottomSheetFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, so reading binding outside
     * that window throws a NullPointerException.
     */
    private var _binding: FragmentBottomsheetExtraFollowupBinding? = null
    val binding: FragmentBottomsheetExtraFollowupBinding
        get() = _binding!!
    /**
     * Scoped to the navigation graph, so other destinations in case_followup_nav_graph see the
     * same view model instance and its feedback state.
     */
    val viewModel: CaseFollowUpViewModel by hiltNavGraphViewModels(R.id.case_followup_nav_graph)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FeedbackDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomsheetExtraFollowupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BottomSheet full height setup
        dialog!!.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            // Expands the sheet once the dialog is shown, so it opens at full height rather than
            // at its peek height.
            val initialSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(initialSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.exitButton.setOnClickListener {
            val viewModelFeedbackText = this.viewModel.feedbackTextLiveData.value
            // Dirty only when the view model holds text and the field differs from it; for
            // example, a stored "abc" against a typed "abcd" opens the dialog, while a null stored
            // value never counts as dirty.
            val isLeaveFeedbackDirty =
                viewModelFeedbackText != null && this.binding.feedbackEdittext.text.toString() != viewModelFeedbackText

            if (isLeaveFeedbackDirty) {
                findNavController().navigate(
                    ExtraFollowUpBottomSheetFragmentDirections.openExtraFeedbackConfirmDialog()
                )
            } else {
                findNavController().popBackStack()
            }
        }

        binding.done.setOnClickListener {
            // Store the result in the view model
            binding.feedbackEdittext.text?.let {
                // Trims before storing, so "  hi " is saved as "hi"; a null text stores nothing
                // but still pops.
                this.viewModel.setExtraFeedback(it.trim().toString())
            }
            findNavController().popBackStack()
        }

        val initialFeedbackText = this.viewModel.feedbackTextLiveData.value
        initialFeedbackText?.let {
            binding.feedbackEdittext.setText(it)
        }

        // While the field has focus, this stops the parent from intercepting touches, so the field
        // can scroll its own text inside the sheet; returning false lets the field still handle
        // the event.
        binding.feedbackEdittext.setOnTouchListener { v, event ->
            if (binding.feedbackEdittext.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        // Interception is allowed again for ACTION_SCROLL events.
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            return@setOnTouchListener false
        }

        this.viewModel.copyFeedbackText()

        handleDiscarded()
        setupContentDescriptions()
    }

    fun setupContentDescriptions() {
        binding.feedbackEdittext.contentDescription =
            resources.getString(R.string.cd_case_followup_leave_more_feedback_text)
        binding.done.contentDescription =
            resources.getString(R.string.cd_case_followup_leave_more_feedback_done)
        binding.exitButton.contentDescription =
            resources.getString(R.string.cd_case_followup_leave_more_feedback_x)
    }

    fun handleDiscarded() {
        // When user discards the edits set state in saved state handle
        // and observe it for having been discarded
        val viewBackStackEntry =
            findNavController().getBackStackEntry(R.id.fragment_extra_case_followup)
        // Runs each time the back stack entry resumes, for example when the confirm dialog above
        // it closes, and acts only if the dialog set the flag.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME &&
                viewBackStackEntry.savedStateHandle.contains("discarded")
            ) {
                // This will revert to the original feedback state from before opening
                this.viewModel.revertFeedback()
                // Go one extra step back
                findNavController().popBackStack()
                // Clears the flag so later resumes of the same entry do not revert and pop again.
                viewBackStackEntry.savedStateHandle.remove<Boolean>("discarded")
            }
        }
        viewBackStackEntry.lifecycle.addObserver(observer)

        // As addObserver() does not automatically remove the observer, we
        // call removeObserver() manually when the view lifecycle is destroyed
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Tied to the view lifecycle, so each recreated view registers one fresh observer
                // and the old one stops firing.
                viewBackStackEntry.lifecycle.removeObserver(observer)
            }
        })
    }
}
