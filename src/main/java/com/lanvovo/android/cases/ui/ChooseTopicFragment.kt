package com.lanvovo.android.cases.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvovo.android.R
import com.lanvovo.android.cases.adapters.ChooseTopicAdapter
import com.lanvovo.android.cases.ui.viewmodel.ChooseTopicViewModel
import com.lanvovo.android.databinding.FragmentChooseTopicBinding
import com.lanvovo.android.ui.util.hide
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChooseTopicFragment : Hilt_ChooseTopicFragment() {

    private var _binding: FragmentChooseTopicBinding? = null
    val viewModel: ChooseTopicViewModel by viewModels()
    val args: ChooseTopicFragmentArgs by navArgs()
    private lateinit var chooseTopicAdapter: ChooseTopicAdapter

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChooseTopicBinding.inflate(inflater, container, false)

        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        toolbar.apply {
            title = getString(R.string.title_choose_topic)
            setNavigationIcon(R.drawable.back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        chooseTopicAdapter = ChooseTopicAdapter(args.selectMultiple, viewModel)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = chooseTopicAdapter
        }

        viewModel.topics.observe(viewLifecycleOwner) { items ->
            chooseTopicAdapter.submitList(items)
            // The Done button's visibility depends on the topic list and the selection, so the
            // menu is rebuilt on every update to run onPrepareOptionsMenu again.
            requireActivity().invalidateOptionsMenu()
        }

        if (args.selectMultiple) {
            binding.buttonClearSelection.setOnClickListener {
                viewModel.clearSelectedTopics()
            }
        } else {
            // With single selection, tapping an item is the choice itself, so clearing a selection
            // has no use.
            binding.buttonClearSelection.hide()
        }

        // Without this the fragment's menu callbacks are never called and the Done item never
        // appears.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.done) {
            // Retrieve all the currently selected topics
            val selectedTopics = viewModel.getSelectedTopics()

            if (isOnCreateCaseFlow()) {
                // The user was going through the create case flow
                findNavController().navigate(
                    ChooseTopicFragmentDirections.openCreateCase(
                        selectedTopics.toTypedArray(),
                        sectionId = args.sectionId,
                        tileDetails = args.tileDetails!!,
                        defaultCaseDescriptionPlaceholder = args.defaultCaseDescriptionPlaceholder
                    )
                )

            } else {
                // Sent with the selection so the previous screen can tell which topics were on
                // offer; this is null if the list has not loaded yet.
                val displayedTopicIds = viewModel.topics.value?.map { it.topicId }
                val controller = findNavController()
                // The result goes to the previous back stack entry as the "topics" key before
                // popping, because once the pop happens this screen can no longer reach that
                // entry.
                controller.previousBackStackEntry?.savedStateHandle?.set(
                    "topics",
                    Pair(
                        selectedTopics.map { it.topicId },
                        displayedTopicIds
                    )
                )

                controller.popBackStack()
            }
        }
        // The super call runs even after navigating, so a handled Done press still returns the
        // default result.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.choose_topic, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val doneMenuItem = menu.findItem(R.id.done)
        doneMenuItem.run {
            title = if (isOnCreateCaseFlow()) {
                getString(R.string.next)
            } else {
                getString(R.string.done)
            }
            isVisible = shouldShowDoneButton()
        }
        super.onPrepareOptionsMenu(menu)
    }

    fun shouldShowDoneButton(): Boolean =
        if (isOnCreateCaseFlow()) {
            // User is coming from the create case flow expanded card.
            // The button should only show once the user has selected a topic
            viewModel.getSelectedTopics().isNotEmpty()
        } else {
            // User is coming from the cases filter.
            // If multiple selection is enabled, then the button should be shown
            // else the button should only be shown if there are no topics in the list that the user can choose.
            // This is the case since single selection forces the user to select one item as soon as the user
            // clicks on an item without the need for a confirm button.
            args.selectMultiple || viewModel.topics.value.isNullOrEmpty()
        }

    /**
     * A non-null tileDetails is what marks the create case flow; the cases filter passes none.
     */
    fun isOnCreateCaseFlow(): Boolean = args.tileDetails != null

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here to avoid holding
        // views that have been destroyed.
        _binding = null
    }
}
