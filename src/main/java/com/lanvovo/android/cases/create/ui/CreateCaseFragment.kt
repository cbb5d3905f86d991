/*
 * Drives the new-case form: the text fields are seeded from a view model shared by the create-case
 * nav graph, or from nav arguments when it holds nothing, and every edit is written back to it.
 * Posting checks the attachment count, may show a one-time warning sheet, and then calls
 * createCase, which stops auto-save and observes the create request to show loading, navigate on
 * success or offer a retry on error. When the template enables drafts, a coroutine tied to the
 * view lifecycle wakes on a fixed interval and saves only when auto-save is on and the draft has
 * changed.
 */
package com.lanvovo.android.cases.create.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseMainViewModel
import com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseViewModel
import com.lanvovo.android.databinding.FragmentCaseCreateBinding
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.util.Resource.Status
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The new-case form: title, description and attachments, with the topic chosen on the
 * choose-topic screen of the same nav graph. The draft is saved on a timer while auto-save is on.
 */
@AndroidEntryPoint
class CreateCaseFragment : Hilt_CreateCaseFragment() {

    /** What the last step of the create-case flow did; stored by name under "create_case_flow_action". */
    enum class CreateCaseFlowAction {
        CHOOSE_TOPIC_DONE, CHOOSE_TOPIC_BACK, SHARE_WITH_DONE, SHARE_WITH_BACK,
        RESUME_IN_MEMORY_DRAFT, RESUME_PREVIOSLY_SAVED_DRAFT, SAVE_DRAFT_START, SAVE_DRAFT_DONE
    }

    /**
     * Scoped to the nav graph, so the choose-topic screen and this form share one instance along
     * with its title, description and selection.
     */
    val createCaseMainViewModel: CreateCaseMainViewModel by hiltNavGraphViewModels(R.id.create_case_nav_graph)
    /**
     * Fragment-scoped; here it only records whether the minimum-attachments warning has already
     * been shown.
     */
    private val viewModel: CreateCaseViewModel by viewModels()

    private var _binding: FragmentCaseCreateBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCaseCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = CreateCaseFragmentArgs.fromBundle(NavArgsBundleProvider(this)())
        binding.titleBarNofilter.toolbarTitle.text = args.screenTitle ?: getString(R.string.create_case_title)
        binding.titleBarNofilter.toolbarBackArrow.setOnClickListener { findNavController().navigateUp() }
        binding.titleBarNofilter.toolbarAction.setOnClickListener { onPostClick() }
        // The view model value wins over the nav argument, so text typed earlier in this graph
        // comes back when the view is recreated.
        binding.caseTitle.setText(createCaseMainViewModel.titleFlow.value ?: args.createCaseTitle)
        binding.caseDescription.setText(createCaseMainViewModel.descriptionFlow.value ?: args.createCaseDescription)
        // The listeners are attached after setText, so seeding the fields does not write the same
        // text back.
        binding.caseTitle.doAfterTextChanged { createCaseMainViewModel.setTitle(it.toString()) }
        binding.caseDescription.doAfterTextChanged { createCaseMainViewModel.setDescription(it.toString()) }
        // The toolbar action's visibility follows formFilledLiveData through VisibilityToggle.
        createCaseMainViewModel.formFilledLiveData.observe(viewLifecycleOwner, VisibilityToggle(binding.titleBarNofilter.toolbarAction)::invoke)
        // Runs in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            createCaseMainViewModel.createPatientCaseError.collect(PatientCaseErrorsCollector(this@CreateCaseFragment))
        }
        // With no chosen topic and no pending case action, the form opens the topic picker at once
        // and passes it the template.
        if (createCaseMainViewModel.selectedTopics.isEmpty() && createCaseMainViewModel.caseActionFlow == null) {
            findNavController().navigate(CreateCaseFragmentDirections.chooseTopic(createCaseMainViewModel.createCaseTemplate))
        }
        if (createCaseMainViewModel.createCaseTemplate.draftsEnabled) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The loop ends only when the view lifecycle scope is cancelled, with delay as the
                // cancellation point; at 10_000 ms a check runs about every ten seconds.
                while (true) {
                    delay(AUTO_SAVE_INTERVAL_MS)
                    // The == true comparison makes a null value count as off, and both conditions
                    // must hold, so an unchanged draft is never saved again.
                    if (AutoSaveFlowValueProvider(this@CreateCaseFragment)() == true &&
                        createCaseMainViewModel.isDraftChangedSinceLastAutoSave()
                    ) DraftAutoSaver(this@CreateCaseFragment)()
                }
            }
            // Paired with stopAutoSave in createCase and onDestroyView.
            createCaseMainViewModel.startAutoSave()
        }
    }

    private fun onPostClick() {
        // With MIN_ATTACHMENTS at 1, posting with zero attachments shows the warning the first
        // time; later taps post directly because the tooltip flag is then set.
        val min = MIN_ATTACHMENTS
        if (createCaseMainViewModel.getAttachmentsSize() < min && !viewModel.wasTooltipShown()) {
            viewModel.markTooltipAsShown()
            // The sheet's post button gets CreateCaseAction bound to this fragment, and its upload
            // button gets an empty lambda.
            MinAttachmentsWarningBottomSheetFragment.newModal(
                getString(R.string.create_case_min_attachments_title),
                getString(R.string.create_case_min_attachments_text), min,
                onUploadPhotoClick = {}, onPostCaseClick = CreateCaseAction(this)
            ).show(childFragmentManager, null)
        } else {
            createCase()
        }
    }

    fun createCase() {
        createCaseMainViewModel.stopAutoSave()
        // Each call starts a new request and attaches a new observer to the LiveData it returns.
        createCaseMainViewModel.createCase(requireActivity().contentResolver)
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Status.LOADING -> binding.loadingView.genericLoading.show()
                    Status.SUCCESS -> {
                        binding.loadingView.genericLoading.hide()
                        // The returned data goes to DraftSaveNavigationHandler together with the
                        // nav controller and this fragment.
                        DraftSaveNavigationHandler(findNavController(), this)(resource.data)
                    }
                    Status.ERROR -> {
                        binding.loadingView.genericLoading.hide()
                        // The retry runs createCase again, which stops auto-save and observes a
                        // fresh request.
                        binding.root.showNetworkErrorSnackbar(resource.errorMessageId) { createCase() }
                    }
                    else -> {}
                }
            }
    }

    /** Shows the error line under the title or the description while that field is empty. */
    fun setPatientCaseErrorsVisibility(titleCompleted: Boolean, descriptionCompleted: Boolean) {
        // For each field the error text and its marker view are toggled together.
        binding.errorTextTitle.isVisible = !titleCompleted
        binding.errorViewTitle.isVisible = !titleCompleted
        binding.errorTextDescription.isVisible = !descriptionCompleted
        binding.errorViewDescription.isVisible = !descriptionCompleted
    }

    override fun onDestroyView() {
        // Stopped before the binding is released; the timed loop itself ends with the view
        // lifecycle scope.
        createCaseMainViewModel.stopAutoSave()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Delay between auto-save checks, in milliseconds.
         */
        private const val AUTO_SAVE_INTERVAL_MS = 10_000L
        /**
         * Attachment count below which posting shows the warning sheet, at most once.
         */
        private const val MIN_ATTACHMENTS = 1
    }
}
