/*
 * Lists sections from the view model in a RecyclerView and leads on to post creation with the
 * chosen template. Each time the sections LiveData emits, the list goes to the adapter and the
 * toolbar Next action is rebuilt, shown only while the view model reports a non-empty selection.
 * Pressing Next opens create post with the selected template, tagged "network-feed". On each view
 * creation the fragment also reads results left in its back stack entry's saved state, forwarding
 * the feed refresh flag to the previous entry and popping itself once a created case response is
 * present.
 */
package com.lanvovo.android.network.createpost.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.CreateCaseResponse
import com.lanvovo.android.databinding.FragmentChooseTopicBinding
import com.lanvovo.android.network.createpost.ui.adapter.ChooseNetworkAdapter
import com.lanvovo.android.network.createpost.viewmodel.ChooseFeedNetworkViewModel
import com.lanvovo.android.ui.util.BackPressCallback
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChooseNetworkFragment :
    Hilt_ChooseNetworkFragment(),
    BackPressCallback {

    /**
     * Set in onCreateView; reading binding while this is null throws a NullPointerException.
     */
    private var _binding: FragmentChooseTopicBinding? = null
    private val binding: FragmentChooseTopicBinding
        get() = _binding!!

    /**
     * Scoped to this fragment through viewModels(), and the same instance is handed to the
     * adapter.
     */
    val viewModel: ChooseFeedNetworkViewModel by viewModels()

    /**
     * lateinit because the adapter needs the view model and is only created in onViewCreated.
     */
    private lateinit var chooseNetworkAdapter: ChooseNetworkAdapter
    private var recyclerView: RecyclerView? = null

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

        chooseNetworkAdapter = ChooseNetworkAdapter(viewModel)

        with(binding.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = chooseNetworkAdapter
            recyclerView = this
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched afterwards.
        viewModel.getSectionsLiveData().observe(viewLifecycleOwner) { sections ->
            chooseNetworkAdapter.submitList(sections)
            // Rerun on every emission so the Next button follows the current selection.
            configureActionButton()
        }

        binding.titleBarNofilter.toolbarTitle.text = viewModel.getPickerTitle(resources)
        binding.titleBarNofilter.toolbarBackArrow.setOnClickListener {
            it.hideKeyboard()
            onBackPressed()
        }

        binding.buttonClearSelection.hide()

        // Runs on every view creation, so results stored on this entry are handled whenever the
        // view is built again after returning here.
        handleNavigationAfterCreatePost()
    }

    // Passes the feed refresh flag back and leaves this screen once a post has been created.
    fun handleNavigationAfterCreatePost() {
        val navController = findNavController()
        val currentBackStackEntry = navController.currentBackStackEntry
        // Without a current entry there is nothing to forward or pop, so it returns early.
        val savedStateHandle = currentBackStackEntry?.savedStateHandle ?: return

        // Copies the flag to the previous entry so the screen before this one still receives it
        // after the pop below.
        if (savedStateHandle.contains("should_refresh_feed")) {
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "should_refresh_feed",
                savedStateHandle.get<Boolean>("should_refresh_feed")
            )
        }

        // A stored create response means a post was made, so this picker is left as well.
        if (savedStateHandle.contains("create_case_response")) {
            navController.popBackStack()
        }
        // Removing the response keeps a later view creation from popping again.
        savedStateHandle.remove<CreateCaseResponse>("create_case_response")
    }

    private fun configureActionButton() {
        with(binding.titleBarNofilter.toolbarAction) {
            text = getString(R.string.next)
            // For example, selected ids of [] or null give GONE, and [3] gives VISIBLE.
            visibility = if (shouldShowDoneButton()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Replaces the listener set by the previous emission, so only one is active.
            setOnClickListener {
                onDoneClicked()
                hideKeyboard()
            }
        }
    }

    private fun onDoneClicked() {
        // If no template is selected, the click does nothing.
        viewModel.getSelectedTemplate()?.let { template ->
            findNavController().navigate(
                ChooseNetworkFragmentDirections.openCreatePost(template, "network-feed")
            )
        }
    }

    private fun shouldShowDoneButton() = !viewModel.getSelectedIds().isNullOrEmpty()

    /**
     * Returning true marks the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        findNavController().navigateUp()
        return true
    }
}
