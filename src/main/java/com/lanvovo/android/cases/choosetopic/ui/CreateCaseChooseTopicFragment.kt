/*
 * Runs a picker step inside the case-creation navigation graph; the mode in ChooseTopicViewModel
 * decides whether confirming stores the selected ids as topics or as share targets in the
 * graph-scoped CreateCaseMainViewModel. The picker starts from the topic ids the main view model
 * already holds, shows sections through ChooseTopicAdapter, and shows the toolbar action only
 * while an id is selected. Leaving the screen writes a CreateCaseFlowAction name under
 * "create_case_flow_action" into the previous back-stack entry's saved state, and sometimes a
 * CreateCaseResponse and a section id as well. A back press may instead save a draft, ask to
 * confirm exit, or pop the whole graph, and dialog answers come back through onDialogButtonClicked
 * by tag.
 */
package com.lanvovo.android.cases.choosetopic.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.cases.choosetopic.ui.adapter.ChooseTopicAdapter
import com.lanvovo.android.cases.choosetopic.ui.viewmodel.ChooseTopicViewModel
import com.lanvovo.android.cases.create.ui.CreateCaseFragment
import com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseMainViewModel
import com.lanvovo.android.cases.data.model.CreateCaseResponse
import com.lanvovo.android.databinding.FragmentChooseTopicBinding
import com.lanvovo.android.ui.dialog.ConfirmationDialog
import com.lanvovo.android.ui.util.BackPressCallback
import com.lanvovo.android.ui.util.DialogCallback
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.hideKeyboard
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.Resource.Status
import com.lanvovo.android.util.showAlertDialog
import com.lanvovo.android.util.showExitScreenDialog
import com.lanvovo.protocol.AnalyticsProtos
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class CreateCaseChooseTopicFragment : Hilt_CreateCaseChooseTopicFragment(), BackPressCallback,
    DialogCallback {
    /**
     * Scoped to this fragment, so the picker's selection state ends when the fragment is removed.
     */
    private val viewModel: ChooseTopicViewModel by viewModels()
    /**
     * Scoped to create_case_nav_graph, so every screen in that graph shares this instance and the
     * values written here outlive this fragment.
     */
    private val mainViewModel: CreateCaseMainViewModel by hiltNavGraphViewModels(R.id.create_case_nav_graph)
    private val args: CreateCaseChooseTopicFragmentArgs by navArgs()

    private lateinit var chooseTopicAdapter: ChooseTopicAdapter
    private lateinit var recyclerView: RecyclerView
    private var _binding: FragmentChooseTopicBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Kept after the first save failure so that later failures show the same dialog again instead
     * of building a new one.
     */
    private var draftSaveFailedDialog: ConfirmationDialog? = null
    /**
     * Held so that onDestroyView can dismiss it if it is still visible.
     */
    private var confirmExitDialog: DialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChooseTopicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the picker with the topic ids already in mainViewModel.selectedTopics, so coming
        // back to this screen shows the earlier choices.
        viewModel.configureSelectedIds(mainViewModel.selectedTopics.map { topic ->
            topic.topicId
        }.toSet())
        binding.titleBarNofilter.toolbarTitle.text = viewModel.getPickerTitle(resources)
        binding.titleBarNofilter.toolbarBackArrow.setOnClickListener {
            it.hideKeyboard()
            // handleBackPress returns true when it has already acted, such as showing a dialog,
            // starting a draft save or navigating. Only false falls through to navigateUp.
            if (!handleBackPress()) {
                findNavController().navigateUp()
            }
        }
        configureActionButton()

        chooseTopicAdapter = ChooseTopicAdapter(viewModel)
        recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = chooseTopicAdapter

        // configureActionButton runs again after each list update, so the action button's
        // visibility keeps up with the current selection.
        viewModel.sectionsLiveData.observe(viewLifecycleOwner) {
            chooseTopicAdapter.submitList(it)
            configureActionButton()
        }

        // The clear button is wired only when several items can be chosen; otherwise it is hidden.
        if (viewModel.canSelectMultiple()) {
            binding.buttonClearSelection.setOnClickListener {
                viewModel.clearSelectedTopics()
            }
        } else {
            binding.buttonClearSelection.hide()
        }
        // Needed so that onPrepareOptionsMenu is called for the action_next item.
        setHasOptionsMenu(true)
    }

    /**
     * Sets the label by mode ("next" for CHOOSE_TOPIC, "done" for SHARE_WITH) and hides the button
     * when nothing is selected. Each call replaces the earlier click listener.
     */
    private fun configureActionButton() {
        binding.titleBarNofilter.toolbarAction.text = when (viewModel.mode) {
            ChooseTopicViewModel.Mode.CHOOSE_TOPIC -> getString(R.string.next)
            ChooseTopicViewModel.Mode.SHARE_WITH -> getString(R.string.done)
        }
        binding.titleBarNofilter.toolbarAction.visibility =
            if (shouldShowDoneButton()) View.VISIBLE else View.GONE
        binding.titleBarNofilter.toolbarAction.setOnClickListener {
            onDoneClicked()
            it.hideKeyboard()
        }
    }

    /**
     * Stores the selection in the main view model, picks a flow action, records analytics, passes
     * the action back to the previous screen and navigates up.
     */
    private fun onDoneClicked() {
        val selectedIds = viewModel.getSelectedIds()
        val sendAnalyticsForType: AnalyticsProtos.Analytics.UserAnalytic.Type
        val caseActionFlow: CreateCaseFragment.CreateCaseFlowAction
        when (viewModel.mode) {
            ChooseTopicViewModel.Mode.CHOOSE_TOPIC -> {
                mainViewModel.setSelectedTopics(selectedIds)
                sendAnalyticsForType = AnalyticsProtos.Analytics.UserAnalytic.Type.CREATE_CASE_TOPIC_PICKED
                // For example, a saved draft template with a title change before auto-save gives
                // RESUME_IN_MEMORY_DRAFT. A saved template without that change gives
                // RESUME_PREVIOSLY_SAVED_DRAFT, and no template gives CHOOSE_TOPIC_DONE.
                caseActionFlow = when {
                    mainViewModel.savedDraftTemplate != null -> {
                        if (mainViewModel.isTitleOrDescriptionChangedBeforeDraftAutoSave()) {
                            CreateCaseFragment.CreateCaseFlowAction.RESUME_IN_MEMORY_DRAFT
                        } else {
                            CreateCaseFragment.CreateCaseFlowAction.RESUME_PREVIOSLY_SAVED_DRAFT
                        }
                    }
                    else -> {
                        CreateCaseFragment.CreateCaseFlowAction.CHOOSE_TOPIC_DONE
                    }
                }
            }
            ChooseTopicViewModel.Mode.SHARE_WITH -> {
                mainViewModel.setSelectedTargets(selectedIds)
                sendAnalyticsForType = AnalyticsProtos.Analytics.UserAnalytic.Type.CREATE_CASE_TARGET_PICKED
                caseActionFlow = CreateCaseFragment.CreateCaseFlowAction.SHARE_WITH_DONE
            }
        }
        // Also kept on the main view model, because handleBackPress later checks it to decide
        // whether a draft save is due.
        mainViewModel.caseActionFlow = caseActionFlow
        mainViewModel.sendAnalyticsForType(requireContext(), sendAnalyticsForType, false)
        val navController = findNavController()
        Timber.d("selecting ids: $selectedIds")
        // The previous screen reads the chosen flow action from its saved state
        val previousBackStackEntry = navController.previousBackStackEntry
        val savedStateHandle = previousBackStackEntry?.savedStateHandle
        // When there is no previous entry, nothing is written, but navigateUp still runs.
        savedStateHandle?.set("create_case_flow_action", caseActionFlow.name)

        navController.navigateUp()
    }

    /**
     * Returns true when it has handled the back press itself, and false when the caller should
     * navigate up normally.
     */
    private fun handleBackPress(): Boolean {
        if (hasTopics()) {
            when (viewModel.mode) {
                ChooseTopicViewModel.Mode.CHOOSE_TOPIC -> {
                    // With drafts enabled, an unsaved change under one of the four listed flow
                    // actions starts a draft save. Otherwise, an earlier saved draft response
                    // leads to the draft list. If neither applies, the whole graph is popped.
                    if (viewModel.createCaseTemplate.draftsEnabled) {
                        val createCaseaction = mainViewModel.caseActionFlow
                        if (mainViewModel.isDraftChangedSinceLastAutoSave()) {

                            if (createCaseaction == CreateCaseFragment.CreateCaseFlowAction.CHOOSE_TOPIC_DONE
                                || createCaseaction == CreateCaseFragment.CreateCaseFlowAction.RESUME_PREVIOSLY_SAVED_DRAFT
                                || createCaseaction == CreateCaseFragment.CreateCaseFlowAction.RESUME_IN_MEMORY_DRAFT
                                || createCaseaction == CreateCaseFragment.CreateCaseFlowAction.SAVE_DRAFT_START
                            ) {
                                createDraft()
                                return true
                            }
                        }
                        if (mainViewModel.lastSavedDraftResponse != null) {
                            navigateToDraftList(mainViewModel.lastSavedDraftResponse!!)
                            return true
                        }
                    } else if (mainViewModel.hasFormChanges()) {
                        confirmExitDialog = showExitScreenDialog()
                        return true
                    }
                    // Popping create_case_nav_graph inclusively leaves the whole creation flow.
                    // The result reports whether anything was popped.
                    return findNavController().popBackStack(R.id.create_case_nav_graph, true)
                }
                ChooseTopicViewModel.Mode.SHARE_WITH -> {
                    if (mainViewModel.hasFormChanges()) {
                        confirmExitDialog = showExitScreenDialog()
                        return true
                    }
                    // With no unsaved form changes, returning false lets the toolbar arrow fall
                    // back to navigateUp.
                    return false
                }
            }
        } else {
            // When the template has no topics, the mode's BACK action is reported to the previous
            // screen, and returning false lets navigation go ahead.
            val caseActionFlow: CreateCaseFragment.CreateCaseFlowAction =
                when (viewModel.mode) {
                    ChooseTopicViewModel.Mode.CHOOSE_TOPIC -> CreateCaseFragment.CreateCaseFlowAction.CHOOSE_TOPIC_BACK
                    ChooseTopicViewModel.Mode.SHARE_WITH -> CreateCaseFragment.CreateCaseFlowAction.SHARE_WITH_BACK
                }
            mainViewModel.caseActionFlow = caseActionFlow
            val previousBackStackEntry = findNavController().previousBackStackEntry
            val savedStateHandle = previousBackStackEntry?.savedStateHandle
            savedStateHandle?.set("create_case_flow_action", mainViewModel.caseActionFlow?.name)
            return false
        }
    }

    private fun hasTopics(): Boolean {
        // A null topic list counts as empty here.
        return args.createCaseTemplate.topics?.isNotEmpty() == true
    }

    /**
     * Saves the draft without auto-retry. Loading, success and error states drive the loading
     * indicator, navigation and the failure dialog.
     */
    private fun createDraft() {
        Timber.d("updating final version of draft")
        val caseDataLiveData = mainViewModel.createDraft(
            requireActivity().contentResolver, withAutoRetry = false
        ).asLiveData()
        if (!caseDataLiveData.hasObservers()) {
            caseDataLiveData.observe(viewLifecycleOwner,
                Observer { result ->
                    when (result.status) {
                        // Hides the loading indicator and blockView, then opens the draft list
                        // with the returned response. If the data is null, the screen stays.
                        Status.SUCCESS -> {
                            Timber.d("successfully created a draft on last update with id ${result.data?.caseId}")
                            binding.loading.genericLoading.hide()
                            binding.blockView.hide()
                            result.data?.let { navigateToDraftList(it) }
                        }
                        Status.ERROR -> {
                            Timber.d("draft creation failed")
                            binding.loading.genericLoading.hide()
                            binding.blockView.hide()
                            // The first failure builds the dialog with the tag "draft_save_fail".
                            // Later failures show the kept instance again under that tag, which
                            // onDialogButtonClicked matches.
                            if (draftSaveFailedDialog == null) {
                                draftSaveFailedDialog = showAlertDialog(
                                    getString(R.string.draft_dialog_title),
                                    getString(R.string.draft_dialog_body),
                                    getString(R.string.draft_dialog_positive_button),
                                    getString(R.string.draft_dialog_negative_button),
                                    getString(R.string.draft_dialog_neutral_button),
                                    "draft_save_fail"
                                )

                            } else {
                                draftSaveFailedDialog!!.show(
                                    childFragmentManager,
                                    "draft_save_fail"
                                )
                            }
                        }
                        // Shows the loading indicator and blockView together while the save is
                        // running.
                        Status.LOADING -> {
                            binding.loading.genericLoading.show()
                            binding.blockView.show()
                        }
                        else -> {}
                    }
                }
            )
        }
    }

    /**
     * Marks the flow as SAVE_DRAFT_DONE and hands the action, the saved response and the main view
     * model's section id to the previous entry before popping this screen.
     */
    private fun navigateToDraftList(createCaseResponse: CreateCaseResponse) {
        Timber.d("Drafts--> navigate to draft list")
        val navController = findNavController()
        val previousBackStackEntry = navController.previousBackStackEntry
        val savedStateHandle = previousBackStackEntry?.savedStateHandle
        mainViewModel.caseActionFlow = CreateCaseFragment.CreateCaseFlowAction.SAVE_DRAFT_DONE
        savedStateHandle?.set(
            "create_case_flow_action",
            mainViewModel.caseActionFlow?.name
        )
        savedStateHandle?.set("create_case_response", createCaseResponse)
        savedStateHandle?.set("section_id", mainViewModel.sectionId)

        navController.popBackStack()

    }

    /**
     * The system back hook runs the same logic as the toolbar arrow.
     */
    override fun onBackPressed(): Boolean = handleBackPress()

    /**
     * A null selection counts as empty, so the action stays hidden.
     */
    private fun shouldShowDoneButton() = !viewModel.getSelectedIds().isNullOrEmpty()

    /**
     * Clearing the binding first means later callbacks cannot touch views that are gone. An exit
     * dialog that is still visible is dismissed so it does not outlive the view.
     */
    override fun onDestroyView() {
        _binding = null
        confirmExitDialog?.run {
            if (isVisible) this.dismiss()
        }
        super.onDestroyView()
    }

    /**
     * Matches the toolbar action: the same label by mode and the same visibility rule based on the
     * selection.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_next)?.let { item ->
            item.title = when (viewModel.mode) {
                ChooseTopicViewModel.Mode.CHOOSE_TOPIC -> getString(R.string.next)
                ChooseTopicViewModel.Mode.SHARE_WITH -> getString(R.string.done)
            }
            item.isVisible = shouldShowDoneButton()
        }
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Routes dialog answers by tag. For a failed draft save, neutral leaves the whole graph,
     * negative goes ahead as if the picker were confirmed, and positive dismisses the dialog and
     * tries the save again.
     */
    override fun onDialogButtonClicked(dialog: DialogFragment, which: Int) {
        when (dialog.tag) {
            "draft_save_fail" -> {
                when (which) {
                    DialogInterface.BUTTON_NEUTRAL ->
                        findNavController().popBackStack(R.id.create_case_nav_graph, true)

                    DialogInterface.BUTTON_NEGATIVE -> onDoneClicked()

                    DialogInterface.BUTTON_POSITIVE -> {
                        draftSaveFailedDialog?.dismiss()
                        createDraft()
                    }
                }
            }
            "confirm_exit_screen_new" -> {
                // Only the positive answer leaves the creation graph; any other button keeps the
                // user on this screen.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    findNavController().popBackStack(R.id.create_case_nav_graph, true)
                }
            }
        }
    }
}
