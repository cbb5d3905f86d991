/*
 * Shows one tile's paged case list with a horizontal row of topic filters, a bookmark toggle on
 * each row, and search handled by CaseListSearchHelper. The view model's caseFlow feeds PagingData
 * into CaseListAdapter. The adapter's load-state listener drives the swipe-refresh spinner, the
 * network-error snackbar and the empty state. Results from other screens arrive through the
 * current back-stack entry's SavedStateHandle under "topics", "snackbar_info" and
 * "create_case_response", and each key is removed once it has been handled. Case rows that scroll
 * into view are recorded as seen, and onPause asks the view model to mark them.
 */
package com.lanvovo.android.cases.list.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.CreateCaseResponse
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.cases.data.model.TileDetails
import com.lanvovo.android.cases.detail.ui.CaseDetailFragmentArgs
import com.lanvovo.android.cases.list.ui.adapter.CaseListAdapter
import com.lanvovo.android.cases.list.ui.adapter.viewholder.CaseListViewHolder
import com.lanvovo.android.cases.list.ui.viewmodel.CaseListViewModel
import com.lanvovo.android.cases.search.CaseListSearchHelper
import com.lanvovo.android.cases.topicfilter.data.model.FilterItem
import com.lanvovo.android.cases.topicfilter.data.model.toFilterItem
import com.lanvovo.android.cases.topicfilter.data.model.toTopicItem
import com.lanvovo.android.cases.topicfilter.ui.adapter.FilterListAdapter
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.core.ui.util.setupEmptyStateView
import com.lanvovo.android.databinding.FragmentCaseListBinding
import com.lanvovo.android.model.SnackBarInfo
import com.lanvovo.android.network.networkdetail.ui.NetworkDetailFragment
import com.lanvovo.android.search.data.model.CaseSearchCard
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.helper.SearchHelper
import com.lanvovo.android.ui.util.BackPressCallback
import com.lanvovo.android.ui.util.TooltipHelper
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.makeMoveUpSnackbarCallback
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.ui.util.showSnackbarWithDrawable
import com.lanvovo.android.util.Resource.Status
import com.lanvovo.android.util.openInAppLink
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.SpacesProto
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Extends the Hilt-generated base so that mediaControl is injected before onViewCreated uses it.
 * It is the SearchCallback that the search helper drives, and the back-press handler that defers
 * to that helper.
 */
@AndroidEntryPoint
class CaseListFragment : Hilt_CaseListFragment(), SearchHelper.SearchCallback, BackPressCallback {

    /**
     * Scoped to this fragment, so it survives view recreation; the same instance is handed to
     * FilterListAdapter.
     */
    val viewModel: CaseListViewModel by viewModels()
    private val args: CaseListFragmentArgs by navArgs()

    /**
     * All four lateinit properties are set in onViewCreated; reading one earlier throws
     * UninitializedPropertyAccessException. recyclerView is the same view as
     * binding.casesRecyclerView.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var filterListAdapter: FilterListAdapter
    lateinit var caseListAdapter: CaseListAdapter
    lateinit var searchHelper: CaseListSearchHelper
    private var filterRecyclerView: RecyclerView? = null
    /**
     * Holds the most recent bookmark snackbar so onDestroyView can dismiss it.
     */
    private var snackbar: Snackbar? = null
    /**
     * Dismissed both when the view is destroyed and on back press.
     */
    private var tooltipHelper: TooltipHelper? = null

    @Inject lateinit var mediaControl: MediaControl

    private var _binding: FragmentCaseListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentCaseListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition stays postponed until responseLiveData delivers non-null tile
        // contents.
        postponeEnterTransition()
        val activity = requireActivity()
        tooltipHelper = TooltipHelper(activity, R.layout.tooltip_cases_new_comment_icon, true)

        // The row callback picks add or remove from the header's current bookmarked flag. The
        // position is kept so the result handler can find that row's view holder later.
        caseListAdapter = CaseListAdapter(this) { caseHeader, position ->
            if (!caseHeader.bookmarked) {
                addBookmark(caseHeader, itemPosition = position)
            } else {
                removeBookmark(caseHeader, position)
            }
        }

        filterListAdapter = FilterListAdapter(viewModel, ::onFilterClick)

        // Scroll position is restored only once the adapter has items, which matters because paged
        // data arrives after the view is created.
        caseListAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // Pull-to-refresh clears the view model's source before asking the adapter to reload. The
        // error snackbar's retry repeats the same two steps.
        binding.swiperefresh.setOnRefreshListener {
            viewModel.clearSource()
            caseListAdapter.refresh()
        }
        binding.casesRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = caseListAdapter

            // Marks every visible, not-yet-seen CaseHeader as seen after each scroll. For example,
            // with first 3 and last 7, the items at positions 3 through 7 are checked.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = this@apply.layoutManager as LinearLayoutManager
                    val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
                    val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
                    val adapter = recyclerView.adapter

                    // Skipped while the search adapter is attached, because the positions would
                    // then refer to search results and not to caseListAdapter. Reading
                    // searchHelper here depends on its assignment further down in onViewCreated.
                    if (adapter != searchHelper.caseSearchAdapter) {
                        // Both positions are NO_POSITION when no rows are laid out, so the range
                        // loop is guarded.
                        if (firstVisiblePos != RecyclerView.NO_POSITION &&
                            lastVisiblePos != RecyclerView.NO_POSITION &&
                            firstVisiblePos <= lastVisiblePos
                        ) {
                            for (i in firstVisiblePos..lastVisiblePos) {
                                val item = caseListAdapter.getItemAtPosition(i)
                                if (item != null) {
                                    val data = item.data
                                    // Only CaseHeader data count as cases; other item types in the
                                    // list are passed over.
                                    if (data is CaseHeader) {
                                        if (!data.seen) {
                                            viewModel.addToSeenCases(data.caseId)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
            registerForContextMenu(this)
            recyclerView = this // for updating bookmark icon
        }

        // The spinner follows the refresh state. Once a load ends, the list jumps to the top and
        // the empty state is hidden only if filtersReloadedState yields content through
        // contentIfNotHandled.
        caseListAdapter.addLoadStateListener { loadState ->
            val isListError = loadState.refresh is LoadState.Error
            val isListLoading = loadState.refresh is LoadState.Loading

            if (isListLoading) {
                binding.swiperefresh.isRefreshing = true
            } else {
                binding.swiperefresh.isRefreshing = false

                viewModel.filtersReloadedState.value?.contentIfNotHandled?.let {
                    recyclerView.scrollToPosition(0)
                    binding.viewEmptyState.emptyStateView.hide()
                }
            }

            // A refresh error shows a retry snackbar, and retrying also hides the empty state.
            if (isListError) {
                with(binding.root) {
                    this.showNetworkErrorSnackbar(
                        retryFunction = {
                            viewModel.clearSource()
                            caseListAdapter.refresh()
                            binding.viewEmptyState.emptyStateView.hide()
                        }
                    )
                }
            } else {
                // The empty state appears only when the source refresh has finished, appending has
                // reached the end, and the adapter still has zero items. This keeps it from
                // showing while pages are still loading.
                if (loadState.source.refresh is LoadState.NotLoading
                    && loadState.append.endOfPaginationReached) {
                    if (caseListAdapter.itemCount < 1) {
                        binding.viewEmptyState.emptyStateView.show()
                    }
                }
            }
        }

        // Built after caseListAdapter and binding exist, because it takes both.
        searchHelper = CaseListSearchHelper(this, caseListAdapter, binding, mediaControl)

        setupFilterView()

        setupTitle()

        setupHeader()

        handleNavigationAfterCreateCase()

        // collectLatest cancels submitData for the previous PagingData when a new one arrives. The
        // collection is tied to the view lifecycle, so it stops in onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.caseFlow.collectLatest { pagingData ->
                binding.viewEmptyState.emptyStateView.hide()
                caseListAdapter.submitData(pagingData)
            }
        }

        // Search is set up only when the tile does not hide it. Analytics and the postponed
        // transition run on every non-null delivery.
        viewModel.responseLiveData.observe(viewLifecycleOwner) { tileContents ->
            tileContents?.let {
                if (!it.hideSearch) {
                    searchHelper.ensureSearchSetup()
                }
                viewModel.sendSpacesWallViewAnalytics(requireContext(), tileContents)
                startPostponedEnterTransition()
            }
        }

        // The pair holds the create template first and the empty-state config second. A null
        // template hides the toolbar button, and the empty state's create action only navigates
        // when the template allows creating.
        viewModel.createCaseInfoLiveData.observe(viewLifecycleOwner) { createInfoPair ->
            val createCaseTemplate = createInfoPair?.first
            setupNewPostButton(createCaseTemplate)
            createInfoPair?.second?.let { emptyState ->
                binding.viewEmptyState.setupEmptyStateView(
                    emptyState = emptyState,
                    onResetFilters = { viewModel.clearFilter() },
                    onCreateCase = {
                        if (createCaseTemplate != null && createCaseTemplate.allowCreateCase) {
                            findNavController().navigate(
                                CaseListFragmentDirections.openCreateCase(
                                    createCaseTemplate,
                                    viewModel.getAnalyticsContext(),
                                    args.sectionId,
                                    args.tileDetails.id
                                )
                            )
                        }
                    }
                )
            }
        }

        // Reads results that other destinations have left on this entry's SavedStateHandle.
        val navController = findNavController()
        navController.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle: SavedStateHandle ->
            savedStateHandle.getLiveData<Pair<*, *>>("topics").observe(viewLifecycleOwner) { result ->
                // the topic filter's screen sends the ids it selected and the ids of its whole set (FilterTopicFragment)
                val topics = result.first as List<Long>
                // The second list holds the active ids, and the view model receives both lists.
                val active = result.second as List<Long>
                viewModel.setFilterSet(topics, active)
                // Removing the key applies the selection once, instead of replaying it when the
                // LiveData is observed again after the view is recreated.
                savedStateHandle.remove<Any>("topics")
            }
            savedStateHandle.getLiveData<SnackBarInfo>("snackbar_info")
                .observe(viewLifecycleOwner) { snackBarInfo ->
                    binding.root.showSnackbarWithDrawable(
                        snackBarInfo.text,
                        snackBarInfo.iconResId,
                        0,
                        " ",
                        null,
                        null,
                        null,
                        -1
                    )
                    // Cleared for the same reason, so the snackbar is not shown twice.
                    savedStateHandle.remove<Any>("snackbar_info")
                }
        }

        // Show the snackbar info queued for when this screen opens, then clear it
        viewModel.snackbarInfoOnOpen?.let {
            showSnackbarInfo(it)
            viewModel.snackbarInfoOnOpen = null
        }
    }

    /**
     * Shows the toolbar action as "new" with a create-case navigation only when a template exists
     * and allows creation; otherwise the button is GONE.
     */
    private fun setupNewPostButton(createCaseTemplate: CreateCaseTemplate?) {
        val appbarLayout = binding.appbar
        val newButton = appbarLayout.findViewById<TextView>(R.id.toolbar_action)
        if (createCaseTemplate != null && createCaseTemplate.allowCreateCase) {
            newButton.setText(R.string.action_new)
            newButton.setOnClickListener {
                newButton.findNavController().navigate(
                    CaseListFragmentDirections.openCreateCase(
                        createCaseTemplate,
                        viewModel.getAnalyticsContext(),
                        args.sectionId,
                        args.tileDetails.id
                    )
                )
            }
            newButton.visibility = View.VISIBLE
        } else {
            newButton.visibility = View.GONE
        }
    }

    /**
     * Opens the topic chooser with the parent's sub-filters. The ids of those marked active are
     * preselected; for example, if only the second of three is active, preselectedIds holds just
     * its filterId. The chosen ids come back under "topics".
     */
    fun onFilterClick(subFilters: List<FilterItem>) {
        val subTopicItems = subFilters.map { it.toTopicItem() }.toTypedArray()
        val activeFilterIds = subFilters.filter { it.active }.map { it.filterId }.toLongArray()
        findNavController().navigate(
            CaseListFragmentDirections.filterTopic(
                topicItemList = subTopicItems,
                title = resources.getString(R.string.title_choose_topic),
                preselectedIds = activeFilterIds
            )
        )
    }

    fun onCaseClick(
        caseId: String,
        terms: Array<String>,
        msgId: String
    ) {
        // Navigates into the nested case graph, passing the detail arguments as a bundle built
        // from CaseDetailFragmentArgs, including the search terms and the message id to scroll to.
        findNavController().navigate(
            R.id.case_view_graph,
            CaseDetailFragmentArgs(
                caseId = caseId,
                analyticsContext = viewModel.getAnalyticsContext(),
                sectionId = viewModel.sectionId,
                searchTerms = terms,
                scrollToMsgId = msgId
            ).toBundle()
        )
    }

    fun onCaseSearchCardClick(caseSearchCard: CaseSearchCard) {
        // Opens the card's deeplink inside the app together with the card's own analytics context.
        val uri = Uri.parse(caseSearchCard.deeplink)
        requireActivity().openInAppLink(uri, caseSearchCard.analyticsContext)
    }

    /**
     * Observes the LiveData that the view model returns for this request. The view holder is
     * looked up again when each result arrives; if the row is no longer bound, the icon update is
     * skipped. Undo passes showSnackbar = false so that re-adding stays silent.
     */
    private fun addBookmark(
        caseHeader: CaseHeader,
        showSnackbar: Boolean = true,
        itemPosition: Int
    ) {
        viewModel.addBookmark(caseHeader.caseId).observe(viewLifecycleOwner) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(itemPosition)
                    as? CaseListViewHolder

            when (it.status) {
                Status.SUCCESS -> {
                    viewHolder?.binding?.bookmarkIcon?.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            requireContext().resources,
                            R.drawable.ic_bookmark_filled,
                            null
                        )
                    )

                    if (showSnackbar) {
                        val response = it.data
                        // Because && binds tighter than ||, a plain snackbar appears when the
                        // response exists and its tileId is either 0 or this tile's id. For
                        // example, tileId 42 while viewing tile 7 gives the snackbar with a link;
                        // a null response also takes that branch, but its link does nothing.
                        snackbar = if (response != null && response.tileId == 0L ||
                            response != null && response.tileId == viewModel.tileDetails.id
                        ) {
                            binding.root.showSnackbarWithDrawable(
                                R.string.snackbar_add_bookmark_text,
                                R.drawable.ic_checkbox_circle
                            )
                        } else {
                            // link to the case list of the tile the bookmark was added to
                            binding.root.showSnackbarWithDrawable(
                                R.string.snackbar_add_bookmark_text,
                                R.drawable.ic_checkbox_circle,
                                R.drawable.ic_disclosure_closed,
                                listener = { _ ->
                                    val navController = findNavController()
                                    response?.let {
                                        val tileDetails = TileDetails(
                                            response.tileId,
                                            SpacesProto.TileInfo.TileType.CASES_LIST
                                        )
                                        navController.navigate(
                                            CaseListFragmentDirections.openCaseList(
                                                viewModel.sectionId,
                                                tileDetails,
                                                response.activeFilters.toLongArray()
                                            )
                                        )
                                    }
                                }
                            )
                        }
                    }
                    // Sent on every successful add, whether or not a snackbar was shown.
                    viewModel.sendBookmarkAnalyticEvent(requireContext(), caseHeader)
                }
                // On failure the icon is made visible again and the server's message id is used
                // when present, otherwise a generic error.
                Status.ERROR -> {
                    viewHolder?.binding?.bookmarkIcon?.show()
                    requireContext().showToast(
                        it.errorMessageId ?: R.string.error_something_went_wrong
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Mirrors addBookmark. Its success snackbar offers an undo that re-adds the bookmark at the
     * same adapter position.
     */
    private fun removeBookmark(
        caseHeader: CaseHeader,
        itemPosition: Int
    ) {
        viewModel.deleteBookmark(caseHeader.caseId).observe(viewLifecycleOwner) {
            val viewHolder = recyclerView
                .findViewHolderForAdapterPosition(itemPosition) as? CaseListViewHolder
            when (it.status) {
                Status.SUCCESS -> {
                    viewHolder?.binding?.bookmarkIcon?.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            requireContext().resources,
                            R.drawable.ic_bookmark,
                            null
                        )
                    )

                    // Kept in snackbar so it can be dismissed with the view.
                    binding.root.showSnackbarWithDrawable(
                        R.string.snackbar_remove_bookmark_text,
                        R.drawable.ic_checkbox_circle,
                        actionText = getString(R.string.snackbar_action_text),
                        listener = {
                            // undo the bookmark removal
                            addBookmark(caseHeader, showSnackbar = false, itemPosition = itemPosition)
                        }
                    ).also { snackbar = it }
                }
                Status.ERROR -> {
                    viewHolder?.binding?.bookmarkIcon?.show()
                    requireContext().showToast(
                        it.errorMessageId ?: R.string.error_something_went_wrong
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * The spacing is 8 dp converted to pixels; at density 2.0 that gives 16 px.
     */
    private fun setupFilterView() {
        binding.filterRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                NetworkDetailFragment.SpacesItemDecoration(
                    (resources.displayMetrics.density * 8).toInt()
                )
            )
            adapter = filterListAdapter
            filterRecyclerView = this
        }
        // Any change to the selected ids redraws every filter chip.
        viewModel.selectedIds.observe(viewLifecycleOwner) {
            filterListAdapter.notifyDataSetChanged()
        }
    }

    fun setupHeader() {
        setupFilters()
    }

    /**
     * Builds a two-level filter list. Items with filterGroup 0 are parents, and the STANDARD items
     * whose filterGroup equals a parent's filterId become its children. A child whose group
     * matches no parent is dropped.
     */
    private fun setupFilters() {
        viewModel.filterList.observe(viewLifecycleOwner) { filterUIItems ->
            val parents = filterUIItems!!.filter { it.filterGroup == 0L }
            val mappedParentItems = parents.map { parent ->
                val subItems =
                    filterUIItems.filter {
                        it.filterType == SpacesProto.CaseListFilter.FilterType.STANDARD &&
                                it.filterGroup == parent.filterId
                    }
                        .map { it.toFilterItem() }.toList()
                parent.toFilterItem(subItems)
            }
            filterListAdapter.submitList(mappedParentItems)
        }
    }

    private fun setupTitle() {
        // Sets the current title at once, and later updates arrive through pageTitleLiveData.
        binding.titleBarNofilter.toolbarTitle.text = viewModel.getPageTitle()
        viewModel.pageTitleLiveData.observe(viewLifecycleOwner) {
            binding.titleBarNofilter.toolbarTitle.text = it
        }

        val appbarLayout = binding.root
        // The back arrow is looked up from the fragment's root and navigates up.
        val backButton = appbarLayout.findViewById<View>(R.id.toolbar_back_arrow)
        backButton.setOnClickListener { findNavController().navigateUp() }
    }

    /**
     * If the create screen left a response on this entry, the response and this list's section id
     * are forwarded to the previous entry and this list is popped. The key is then removed so the
     * response is not handled again on a later view creation.
     */
    private fun handleNavigationAfterCreateCase() {
        val navController = findNavController()
        if (navController.currentBackStackEntry?.savedStateHandle?.contains(
                "create_case_response"
            )!!
        ) {
            navController.currentBackStackEntry?.savedStateHandle?.getLiveData<CreateCaseResponse>(
                "create_case_response"
            )?.observe(viewLifecycleOwner) { response ->
                // pass the response on to the previous destination
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "create_case_response", response
                )
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "section_id", viewModel.sectionId
                )
                navController.popBackStack()
            }
            navController.currentBackStackEntry?.savedStateHandle?.remove<CreateCaseResponse>(
                "create_case_response"
            )
        }
    }

    private fun showSnackbarInfo(snackBarInfo: SnackBarInfo) {
        // Anchors the snackbar to the activity's bottom navigation and moves the fab up with it;
        // the host activity must be MainActivity for these casts.
        binding.root.showSnackbarWithDrawable(
            snackBarInfo.text,
            snackBarInfo.iconResId,
            0,
            " ",
            null,
            (activity as MainActivity).bottomNavigationView,
            makeMoveUpSnackbarCallback((activity as MainActivity).fab),
            -1
        )
    }

    override fun onPause() {
        super.onPause()
        // Asks the view model to mark as seen the case ids gathered while scrolling, each time the
        // screen pauses.
        viewModel.markCasesAsSeen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tooltipHelper?.dismissTooltip()
        snackbar?.dismiss()
        // Releasing the binding here ends the window in which the binding getter can be read.
        _binding = null
    }

    override fun onBackPressed(): Boolean {
        tooltipHelper?.dismissTooltip()
        // The tooltip is always dismissed; whether the press is consumed depends on the search
        // helper.
        return searchHelper.onBackPressed()
    }

    /**
     * Re-runs the text already in the field, so reopening search restores its results.
     */
    override fun onSearchActivated() { onQueryChanged(binding.searchEditField.text.toString()) }

    /**
     * A null query clears the search in the view model.
     */
    override fun onSearchDeactivated() = viewModel.setSearchQuery(null)
    override fun onQueryChanged(query: String?) = viewModel.setSearchQuery(query)

    fun hideBottomBar() { (activity as MainActivity).hideBottomBar() }
    fun showBottomBar() { (activity as MainActivity).showBottomBar() }

    /**
     * The retry action resends the same query.
     */
    fun onNetworkErrorWithSearch(query: String?) {
        binding.root.showNetworkErrorSnackbar(
            retryFunction = { onQueryChanged(query) }
        )
    }
}
