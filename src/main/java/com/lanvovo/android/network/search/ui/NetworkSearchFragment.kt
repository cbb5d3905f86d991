/*
 * Drives a search screen whose results list and search bar belong to a NetworkSearchHelper, while
 * query changes are forwarded to NetworkSearchViewModel. A horizontal filter bar shows the view
 * model's filter list. Tapping a filter opens a topic picker, and its result comes back through
 * this back stack entry's saved state under "topics". The order in onViewCreated matters: the
 * helper must exist before the results list takes its adapter, and filterListAdapter must exist
 * before setupFilters submits data to it. Result taps either navigate to case details or open a
 * deep link.
 */
package com.lanvovo.android.network.search.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.cases.detail.ui.CaseDetailFragmentArgs
import com.lanvovo.android.cases.topicfilter.data.model.FilterItem
import com.lanvovo.android.cases.topicfilter.data.model.TopicItem
import com.lanvovo.android.cases.topicfilter.data.model.toTopicItem
import com.lanvovo.android.cases.topicfilter.ui.adapter.FilterListAdapter
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.databinding.FragmentNetworkFeedSearchBinding
import com.lanvovo.android.network.networkdetail.ui.NetworkDetailFragment
import com.lanvovo.android.network.search.ui.viewmodel.NetworkSearchViewModel
import com.lanvovo.android.search.data.model.CaseSearchCard
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.helper.SearchHelper
import com.lanvovo.android.ui.util.BackPressCallback
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.util.openInAppLink
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NetworkSearchFragment :
    Hilt_NetworkSearchFragment(),
    SearchHelper.SearchCallback,
    BackPressCallback {

    /**
     * Set in onCreateView and read through binding, which throws a NullPointerException while this
     * is still null.
     */
    private var _binding: FragmentNetworkFeedSearchBinding? = null

    val viewModel: NetworkSearchViewModel by viewModels()

    private lateinit var searchHelper: NetworkSearchHelper

    val binding get() = _binding!!

    private lateinit var recyclerView: RecyclerView
    private lateinit var filterListAdapter: FilterListAdapter
    private lateinit var filterRecyclerView: RecyclerView

    @Inject
    lateinit var mediaControl: MediaControl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNetworkFeedSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built first because the results list below takes its adapter from the helper, which also
        // needs the binding and the injected mediaControl.
        searchHelper = NetworkSearchHelper(this, binding, mediaControl)

        recyclerView = binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = searchHelper.caseSearchAdapter
        }

        setupFilterListAdapter()
        setupFilters()
        // Runs last, after both lists are wired, so the search bar is set up against a fully built
        // view.
        searchHelper.ensureSearchSetup()
    }

    /**
     * Initializes the FilterListAdapter for the filter bar
     * and sets up the observers for listening changes to selectedIds
     */
    @VisibleForTesting
    fun setupFilterListAdapter() {

        filterListAdapter = FilterListAdapter(viewModel, ::onFilterClick)
        // The decoration converts 8dp to pixels with toInt truncation, so a density of 2.0 gives
        // 16 and a density of 1.5 gives 12.
        filterRecyclerView = binding.filterRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // 8dp spacing between the filter chips
            addItemDecoration(NetworkDetailFragment.SpacesItemDecoration((resources.displayMetrics.density * 8).toInt()))
            adapter = filterListAdapter
        }

        // Listens to changes in selectedIds list. Used to refresh the filter bar
        viewModel.selectedIds.observe(
            viewLifecycleOwner,
            {
                // Refreshes every chip rather than one, since a change in selection may alter how
                // any chip looks.
                filterListAdapter.notifyDataSetChanged()
            }
        )
    }

    private fun setupFilters() {
        // Listens to changes in filter list. Used to update the filter list in the filter bar
        viewModel.filterListLiveData.observe(
            viewLifecycleOwner,
            {
                filterListAdapter.submitList(it)
            }
        )

        // Listens to the topics returned by the topic filter screen
        findNavController().currentBackStackEntry?.savedStateHandle?.let {
            // The key must match what the topic picker writes; the pair's first and second id
            // lists go to setFilterSet in that order.
            it.getLiveData<Pair<List<Long>, List<Long>>>("topics")
                .observe(
                    viewLifecycleOwner,
                    { pair ->
                        viewModel.setFilterSet(pair.first, pair.second)
                        // Clear the saved state for the next iteration
                        it.remove<Pair<List<Long>, List<Long>>>("topics")
                    }
                )
        }
    }

    @VisibleForTesting
    fun onFilterClick(subFilters: List<FilterItem>) {
        // Every sub-filter becomes a topic item, but only active ones are preselected; for filters
        // 1, 2 and 3 with only 2 active, preselectedIds is [2].
        findNavController().navigate(
            NetworkSearchFragmentDirections.filterTopics(
                topicItemList = subFilters.map { it.toTopicItem() }.toTypedArray(),
                title = resources.getString(R.string.title_choose_topic),
                preselectedIds = subFilters.filter { it.active }.map { it.filterId }.toLongArray()
            )
        )
    }

    /**
     * Only caseId is passed on, together with the source "search" and 0L; terms and msgId are not
     * forwarded.
     */
    fun onCaseClick(caseId: String, terms: Array<String>, msgId: String) {
        findNavController().navigate(
            R.id.case_view_graph,
            CaseDetailFragmentArgs(
                caseId,
                "search",
                0L
            ).toBundle()
        )
    }

    fun onCaseSearchCardClick(caseSearchCard: CaseSearchCard) {
        val uri = Uri.parse(caseSearchCard.deeplink)
        // The card's analyticsContext travels with the parsed deep link to openInAppLink.
        requireActivity().openInAppLink(uri!!, caseSearchCard.analyticsContext)
    }

    /**
     * Returning true marks the back press as handled after navigating up.
     */
    override fun onBackPressed(): Boolean {
        findNavController().navigateUp()
        return true
    }

    /**
     * Throws ClassCastException if the host activity is not a MainActivity.
     */
    fun hideBottomBar() {
        (activity as MainActivity).hideBottomBar()
    }

    /**
     * A null query is forwarded unchanged to the view model.
     */
    override fun onQueryChanged(query: String?) {
        viewModel.setSearchQuery(query)
    }

    override fun onSearchActivated() {
        // On reactivating the search bar immediately trigger a search, based on current query text
        onQueryChanged(binding.searchEditField.text.toString())
    }

    /**
     * Sends null instead of the field's text, which onSearchActivated resends when search is
     * reactivated.
     */
    override fun onSearchDeactivated() {
        viewModel.setSearchQuery(null)
    }

    /**
     * The snackbar's retry action reruns the failed query through onQueryChanged.
     */
    fun onNetworkErrorWithSearch(query: String?) {
        binding.root.showNetworkErrorSnackbar {
            onQueryChanged(query)
        }
    }
}
