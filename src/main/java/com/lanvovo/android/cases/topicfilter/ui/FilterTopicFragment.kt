/*
 * Shows a list of topics whose selection lives in FilterTopicViewModel and returns the choice to
 * the previous screen. onCreateView inflates the view. onViewCreated then sets up the toolbar from
 * the navigation arguments, gives the adapter the view model's topic list, and observes the
 * selected ids so rows and the menu redraw after each change. The clear button resets the
 * selection through the view model. The done menu item stores the selected ids and every topic id
 * under the "topics" key of the previous back stack entry, then pops this screen. The toolbar
 * arrow and the back key only navigate up and store nothing.
 */
package com.lanvovo.android.cases.topicfilter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.cases.topicfilter.ui.adapter.FilterTopicAdapter
import com.lanvovo.android.cases.topicfilter.ui.viewmodel.FilterTopicViewModel
import com.lanvovo.android.databinding.FragmentFilterTopicBinding
import com.lanvovo.android.ui.util.BackPressCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FilterTopicFragment : Hilt_FilterTopicFragment(),
    BackPressCallback {
    /**
     * Holds the binding only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: FragmentFilterTopicBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView clears the
     * backing field.
     */
    private val binding get() = _binding!!

    private val viewModel: FilterTopicViewModel by viewModels()
    private val args: FilterTopicFragmentArgs by navArgs()

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filterTopicAdapter: FilterTopicAdapter
    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFilterTopicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        toolbar.title = args.title
        toolbar.setNavigationIcon(R.drawable.back_arrow)
        toolbar.setNavigationOnClickListener {
            moveBack()
        }

        // The list is submitted once here; later selection changes only trigger a full redraw
        // through the observer below, not a new list.
        filterTopicAdapter = FilterTopicAdapter(viewModel).apply {
            submitList(viewModel.topicList)
        }

        recyclerView = binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = filterTopicAdapter
        }

        // Selection changes redraw the list and refresh the menu
        viewModel.selectedIdsLiveData.observe(viewLifecycleOwner) {
            // A full rebind is used because the submitted list stays the same and only the
            // selection differs.
            filterTopicAdapter.notifyDataSetChanged()
            // Invalidating makes the host call onPrepareOptionsMenu again.
            requireActivity().invalidateOptionsMenu()
        }

        binding.buttonClearSelection.setOnClickListener {
            viewModel.clearSelectedTopics()
        }

        // Without this flag the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // called.
        setHasOptionsMenu(true)
    }

    /**
     * Returns whether navigating up succeeded, and onBackPressed passes that on as its own result.
     */
    private fun moveBack() = findNavController().navigateUp()

    override fun onBackPressed(): Boolean {
        return moveBack()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.filter_topic, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val doneMenuItem = menu.findItem(R.id.action_next)
        // The done item is retitled and made visible on every prepare, whatever the menu resource
        // declares for it.
        doneMenuItem.title = getString(R.string.done)
        doneMenuItem.isVisible = true
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_next -> {
                val topicList = viewModel.topicList
                val selectedIds = viewModel.getSelectedIds()

                // Hand the selected ids and all topic ids back to the previous screen
                findNavController().run {
                    // The pair holds the selected ids first and all topic ids in topicList order
                    // second; for example, topics 3, 5 and 8 with only 5 selected give ([5], [3,
                    // 5, 8]). If there is no previous entry, nothing is stored but the screen is
                    // still popped.
                    previousBackStackEntry
                        ?.savedStateHandle
                        ?.set(
                            "topics",
                            selectedIds.toList() to topicList.map { it.topicId })
                    popBackStack()
                }
            }
        }
        // Every item, including the handled done item, falls through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
    }
}
