/*
 * Shows topic sections from ChooseTopicViewModel and lets the user pick topics before moving on to
 * post creation. Each list emitted by sectionsLiveData goes to the adapter and also refreshes the
 * toolbar action button. The button's label depends on the view model's mode, and it is shown only
 * while at least one topic is selected. Tapping it reads the selected ids from the view model and
 * navigates to the create-post destination. Both the toolbar back arrow and system back navigate
 * up.
 */
package com.lanvovo.android.network.createpost.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.cases.choosetopic.ui.adapter.ChooseTopicAdapter
import com.lanvovo.android.cases.choosetopic.ui.viewmodel.ChooseTopicViewModel
import com.lanvovo.android.cases.choosetopic.ui.viewmodel.ChooseTopicViewModel.Mode
import com.lanvovo.android.databinding.FragmentChooseTopicBinding
import com.lanvovo.android.ui.util.BackPressCallback
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChooseNetworkTopicFragment : Hilt_ChooseNetworkTopicFragment(), BackPressCallback {

    private val viewModel: ChooseTopicViewModel by viewModels()

    private var _binding: FragmentChooseTopicBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so it may only be used from callbacks
     * that run after inflation.
     */
    private val binding get() = _binding!!

    private val args: ChooseNetworkTopicFragmentArgs by navArgs()
    private var recyclerView: RecyclerView? = null
    private lateinit var chooseTopicAdapter: ChooseTopicAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChooseTopicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is given the view model itself, so the list works against the same view
        // model that getSelectedIds later reads.
        chooseTopicAdapter = ChooseTopicAdapter(viewModel)

        recyclerView = binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = chooseTopicAdapter
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each
        // emission re-runs configureActionButton so the button follows the current selection; for
        // example, with no selected ids the button becomes GONE.
        viewModel.sectionsLiveData.observe(viewLifecycleOwner) {
            chooseTopicAdapter.submitList(it)
            configureActionButton()
        }

        with(binding) {
            // The clear-selection listener is set only when the view model allows multiple
            // selection; otherwise the button is hidden.
            if (viewModel.canSelectMultiple()) {
                buttonClearSelection.setOnClickListener { viewModel.clearSelectedTopics() }
            } else {
                buttonClearSelection.hide()
            }

            // Toolbar modifications
            titleBarNofilter.toolbarTitle.text = viewModel.getPickerTitle(resources)
            titleBarNofilter.toolbarBackArrow.setOnClickListener {
                it.hideKeyboard()
                onBackPressed()
            }
        }

        with(binding) {
            buttonClearSelection.hide()
        }
    }

    /**
     * The when over Mode has no else branch, so any new Mode value needs its own label here before
     * this compiles.
     */
    private fun configureActionButton() {
        with(binding.titleBarNofilter.toolbarAction) {
            text = when (viewModel.mode) {
                Mode.CHOOSE_TOPIC -> getString(R.string.next)
                Mode.SHARE_WITH -> getString(R.string.done)
            }

            visibility = if (shouldShowDoneButton()) View.VISIBLE else View.GONE

            // Called on every list emission, this replaces the previous listener rather than
            // adding another, since a View keeps a single click listener.
            setOnClickListener {
                onDoneClicked()
                hideKeyboard()
            }
        }
    }

    private fun onDoneClicked() {
        val selectedIds = viewModel.getSelectedIds()

        // Passes the view model's template, the fixed "network-feed" string and the selected ids
        // converted to a LongArray as the navigation arguments.
        findNavController().navigate(
            ChooseNetworkTopicFragmentDirections.openCreatePost(
                viewModel.createCaseTemplate,
                "network-feed",
                selectedIds.toLongArray()
            )
        )
    }

    private fun shouldShowDoneButton(): Boolean {
        return viewModel.getSelectedIds().isNotEmpty()
    }

    /**
     * Returns true to report the back press as handled after navigating up.
     */
    override fun onBackPressed(): Boolean {
        findNavController().navigateUp()
        return true
    }
}
