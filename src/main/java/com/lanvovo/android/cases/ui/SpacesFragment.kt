/*
 * Each time the view is created, the fragment tags the view model with the spaces tab, titles the
 * toolbar and attaches a SpacesAdapter. It then observes getCases(). A success hides the loader,
 * submits the items and sends the badge counts to the hosting MainActivity. Loading shows the
 * spinner, and any other status hides it while keeping the current list. Every resume asks the
 * view model to refresh.
 */
package com.lanvovo.android.cases.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanvovo.android.R
import com.lanvovo.android.cases.adapters.SpacesAdapter
import com.lanvovo.android.cases.ui.viewmodel.CasesViewModel
import com.lanvovo.android.databinding.FragmentSpacesBinding
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.util.MainTab
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.Resource
import dagger.hilt.android.AndroidEntryPoint

/**
 * The start of the spaces tab's graph: the sections (headers, tiles, associations, the medical
 * directory) that CasesViewModel builds from the spaces response. Its rows read the same view
 * model through fragment.viewModels().
 */
@AndroidEntryPoint
class SpacesFragment : Fragment() {

    /**
     * Scoped to this fragment, so the instance outlives view recreation.
     */
    private val viewModel: CasesViewModel by viewModels()
    private var _binding: FragmentSpacesBinding? = null
    /**
     * The getter throws if it is used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSpacesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.mainTab = MainTab.SPACES
        binding.toolbarTitle.text = getString(R.string.tab_spaces)
        val adapter = SpacesAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The observer is tied to the view's lifecycle, so it stops before _binding is cleared. A
        // new observer is added each time the view is recreated.
        viewModel.getCases().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    binding.includeLoading.genericLoading.hide()
                    // The data splits into the list items and a badge pair. Both values of the
                    // pair go to the activity. If the host is not MainActivity, only the badge
                    // update is skipped.
                    resource.data?.let { (items, badge) ->
                        adapter.submitList(items)
                        (activity as? MainActivity)?.setBadgeIndicator(MainTab.SPACES, badge.first, badge.second)
                    }
                }
                // Errors leave the last submitted list on screen and only stop the spinner.
                Resource.Status.LOADING -> binding.includeLoading.genericLoading.show()
                else -> binding.includeLoading.genericLoading.hide()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first start after onViewCreated too, so data is requested each time the tab
        // becomes visible.
        viewModel.refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment itself lives on.
        _binding = null
    }
}
