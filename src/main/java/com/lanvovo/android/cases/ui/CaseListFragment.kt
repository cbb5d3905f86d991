/*
 * Shows a paged list of cases for one tile and section, and swaps the same RecyclerView over to
 * search results while a non-blank query is active. Data comes from CaseListViewModel: caseFlow
 * feeds the paging adapter, and a load-state listener drives the error view, the refresh spinner
 * and the empty-filter view. Bookmark clicks go through view-model LiveData calls whose results
 * update the visible row's icon and show a snackbar. Cases scrolled into view are queued as seen
 * and flushed in onPause. onCreateView must run first, because it creates the binding, adapters
 * and recyclerView that every other method uses.
 */
package com.lanvovo.android.cases.ui

import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.findNavController
import androidx.navigation.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.lanvovo.android.R
import com.lanvovo.android.cases.adapters.CaseListAdapter
import com.lanvovo.android.cases.adapters.CaseSearchAdapter
import com.lanvovo.android.cases.adapters.FilterListAdapter
import com.lanvovo.android.cases.models.SearchResultItem
import com.lanvovo.android.cases.models.TileDetails
import com.lanvovo.android.cases.ui.viewmodel.CaseListViewModel
import com.lanvovo.android.databinding.FragmentCaseListBinding
import com.lanvovo.android.protocol.util.toFilterItem
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.helper.AppBarSearchHelper
import com.lanvovo.android.ui.helper.SearchHelper
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.showSnackbarWithDrawable
import com.lanvovo.android.util.showToast
import com.lanvovo.android.ui.util.vibrate
import com.lanvovo.android.util.Resource
import com.lanvovo.android.control.MediaControl
import com.lanvovo.protocol.nano.CasesProto
import com.lanvovo.tompoes.android.ui.util.TooltipHelper
import com.lanvovo.tompoes.ui.util.BackPressCallback
import com.lanvovo.tompoes.util.AndroidUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CaseListFragment: Fragment(), SearchHelper.SearchCallback, BackPressCallback {

    /**
     * Keeps the latest bookmark snackbar so onDestroyView can dismiss it together with the view.
     */
    var snackbar: Snackbar? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding is only usable between those
     * two calls.
     */
    private var _binding: FragmentCaseListBinding? = null

    @Inject
    lateinit var mediaControl: MediaControl

    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!
    val viewModel: CaseListViewModel by viewModels()
    val args: CaseListFragmentArgs by navArgs()

    private lateinit var caseSearchAdapter: CaseSearchAdapter
    private lateinit var filterListAdapter: FilterListAdapter
    private lateinit var searchHelper: SearchHelper

    /**
     * The same view as binding.casesRecyclerView, assigned once the scroll listener is attached;
     * the bookmark callbacks and the search observer use it to find rows and swap adapters.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var caseListAdapter: CaseListAdapter

    private var tooltipHelper: TooltipHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCaseListBinding.inflate(inflater, container, false)

        val root: View = binding.root

        // Rebuilt for every new view; showNewCommentTooltip and onBackPressed skip their work
        // while it is null.
        tooltipHelper = TooltipHelper(activity, R.layout.tooltip_cases_new_comment_icon, true)

        // The click callback picks add or remove from the header's current bookmarked flag, and
        // passes pos so the matching row's icon can be updated once the request finishes.
        caseListAdapter = CaseListAdapter(this, mediaControl) { caseHeader, pos ->
            requireContext().vibrate()
            if (!caseHeader.bookmarked) addBookmark(caseHeader = caseHeader, itemPosition = pos)
            else removeBookmark(caseHeader, pos)
        }
        caseSearchAdapter = CaseSearchAdapter(this)
        filterListAdapter = FilterListAdapter(viewModel)

        // PREVENT_WHEN_EMPTY holds off restoring the saved scroll position until the adapter has
        // items, so pages that load late still land at the restored position.
        caseListAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        caseSearchAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY


        binding.includeGenericError.genericErrorRetryButton.isVisible = true
        // Retry clears the view model's source before refreshing, so paging reloads from the start
        // rather than retrying the failed page.
        binding.includeGenericError.genericErrorRetryButton.setOnClickListener {
            viewModel.clearSource()
            caseListAdapter.refresh()
        }

        // A null emptyState is ignored, and the texts from the last non-null state stay shown.
        viewModel.emptyState.observe(viewLifecycleOwner) { emptyState ->
            emptyState?.let {
                binding.includeEmptyFilter.run {
                    titleView.text = emptyState.header
                    subtitleView.text = emptyState.bodyText
                    buttonClearFilter.isVisible = emptyState.showResetFilters
                }
            }
        }

        binding.swiperefresh.setOnRefreshListener {
            viewModel.clearSource()
            caseListAdapter.refresh()
        }

        binding.casesRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = caseListAdapter
        }
        // Each scroll event queues the visible cases that are not yet seen; onPause hands the
        // queue to markCasesAsSeen.
        binding.casesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val mLayoutManager =
                    binding.casesRecyclerView.layoutManager as LinearLayoutManager

                var firstVisibleIdx = mLayoutManager.findFirstVisibleItemPosition()
                val lastVisibleIdx = mLayoutManager.findLastVisibleItemPosition()

                // Skipped while the search adapter is attached, because positions then refer to
                // search rows and not caseListAdapter. A value of -1 means no row is visible.
                // Example: first 3 and last 6 check items 3 through 6.
                if (recyclerView.adapter != caseSearchAdapter && firstVisibleIdx != -1 && lastVisibleIdx != -1
                    && firstVisibleIdx <= lastVisibleIdx) {
                    for (i in firstVisibleIdx..lastVisibleIdx) {
                        // This code never flips header.seen, so the same caseId can be queued
                        // again on later scroll events until the data reloads.
                        caseListAdapter.getItemAtPosition(i)?.caseHeader?.let { header ->
                            if (!header.seen) {
                                viewModel.addToSeenCases(header.caseId)
                            }
                        }
                    }
                }
            }
        })

        recyclerView = binding.casesRecyclerView

        // A refresh Error shows the generic error view, and a refresh Loading shows the swipe
        // spinner; any other state hides both.
        caseListAdapter.addLoadStateListener { loadState ->
            val refreshState = loadState.refresh is LoadState.Error
            val loadingState = loadState.refresh is LoadState.Loading

            binding.includeGenericError.genericError.isVisible = refreshState
            binding.swiperefresh.isRefreshing = loadingState

            if (!loadingState) {
                // contentIfNotHandled yields the event only once, so the list jumps to the top
                // once, after the first load that finishes following a filter reload.
                viewModel.filtersReloadedState.value?.contentIfNotHandled?.let {
                    recyclerView.scrollToPosition(0)
                }
            }
            // While the refresh is in error the empty view is left as it is. Otherwise it is shown
            // only when the source refresh is done, appending has reached its end and the adapter
            // is empty.
            if (!refreshState) {
                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached
                    && caseListAdapter.itemCount < 1
                ) {
                    binding.includeEmptyFilter.emptyFilter.show()
                    binding.includeEmptyFilter.buttonClearFilter.setOnClickListener {
                        viewModel.clearFilter()
                    }
                } else {
                    binding.includeEmptyFilter.emptyFilter.hide()
                }
            }
        }
        setupFilterView()
        setupHeader()
        setupSearch()

        handleNavigationAfterCreateCase()

        // collectLatest cancels a pending submitData when a newer PagingData arrives, and the
        // collection stops with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.caseFlow.collectLatest {
                caseListAdapter.submitData(it)
            }
        }

        viewModel.responseLiveData.observe(viewLifecycleOwner) {
            it?.let { response ->
                viewModel.sendSpacesWallViewAnalytics(requireContext(), response)
            }
        }

        val navBackStackEntry = findNavController().currentBackStackEntry

        // Another destination returns a pair of id lists under "topics". The key is removed after
        // it is applied, so a recreated view does not apply it a second time.
        navBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.getLiveData<Pair<List<Long>, List<Long>>>("topics").observe(
                viewLifecycleOwner
            ) {
                viewModel.setFilterSet(it.first, it.second)
                savedStateHandle.remove<Any>("topics")
            }
        }

        // The title falls back from pageTitle to tileDetails.title and then to an empty string.
        // Each change also rewires the new-post and back buttons.
        viewModel.pageTitle.observe(viewLifecycleOwner) {
            setupTitle(it ?: viewModel.tileDetails.title ?: "")
        }

        return root
    }


    /**
     * itemPosition is the adapter position at click time. If that row has scrolled off, the holder
     * lookup returns null and only the snackbar and analytics run.
     */
    fun addBookmark(caseHeader: CasesProto.CaseHeader, showSnackbar: Boolean = true, itemPosition: Int) {
        viewModel.addBookmark(caseHeader.caseId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(itemPosition) as? CaseListAdapter.CaseListViewHolder
                    viewHolder?.binding?.bookmarkIcon?.let { view ->
                        view.setImageDrawable(
                            ResourcesCompat.getDrawable(requireContext().resources,
                                R.drawable.ic_bookmark_filled, null)
                        )
                    }
                    if (showSnackbar) {
                        val bookmarkAddedResponse = it.data
                        // A response tileId of 0 or the current tile's id gets a plain snackbar.
                        // Any other tile gets a snackbar with a disclosure icon that opens that
                        // tile's case list with the bookmark's active filters. Example: current
                        // tile 5, response tileId 9 takes the second branch.
                        snackbar = if ((bookmarkAddedResponse?.tileId == 0L)
                            || (bookmarkAddedResponse?.tileId == viewModel.tileDetails.id)) {
                            binding.root.showSnackbarWithDrawable(
                                R.string.snackbar_add_bookmark_text,
                                R.drawable.ic_checkbox_circle
                            )
                        } else {
                            binding.root.showSnackbarWithDrawable(
                                R.string.snackbar_add_bookmark_text,
                                R.drawable.ic_checkbox_circle,
                                R.drawable.ic_disclosure_closed,
                                onClickListener = { _ ->
                                    val navController = findNavController()
                                    bookmarkAddedResponse?.let { bookmarkCase ->
                                        navController.navigate(
                                            CaseListFragmentDirections.openCaseList(
                                                sectionId = viewModel.sectionId,
                                                tileDetails = TileDetails(bookmarkCase.tileId, null, 4),
                                                defaultFilter = bookmarkCase.activeFilters
                                            )
                                        )
                                    }
                                }
                            )
                        }
                    }
                    // Sent on every success, including the undo path where showSnackbar is false.
                    viewModel.sendBookmarkAnalyticEvent(requireContext(), caseHeader)
                }
                Resource.Status.ERROR -> {
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(itemPosition) as? CaseListAdapter.CaseListViewHolder
                    // On failure the bookmark icon is made visible again, and the toast uses the
                    // response's message id or a generic one.
                    viewHolder?.binding?.bookmarkIcon?.let(View::show)
                    requireContext().showToast(it.errorMessageId ?: R.string.error_something_went_wrong)
                }
            }
        }
    }

    /**
     * The undo action calls addBookmark with showSnackbar false, so undoing does not stack a
     * second snackbar, and it reuses the same itemPosition.
     */
    fun removeBookmark(caseHeader: CasesProto.CaseHeader, itemPosition: Int) {
        viewModel.deleteBookmark(caseHeader.caseId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(itemPosition) as? CaseListAdapter.CaseListViewHolder
                    viewHolder?.binding?.bookmarkIcon?.let { view ->
                        view.setImageDrawable(
                            ResourcesCompat.getDrawable(requireContext().resources,
                                R.drawable.ic_bookmark, null)
                        )
                    }
                    snackbar = binding.root.showSnackbarWithDrawable(
                        R.string.snackbar_remove_bookmark_text,
                        R.drawable.ic_checkbox_circle,
                        actionText = getString(R.string.snackbar_action_text),
                        onClickListener = { _ ->
                            addBookmark(caseHeader = caseHeader, showSnackbar = false, itemPosition = itemPosition)
                        }
                    )
                }
                Resource.Status.ERROR -> {
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(itemPosition) as? CaseListAdapter.CaseListViewHolder
                    viewHolder?.binding?.bookmarkIcon?.let(View::show)
                    requireContext().showToast(it.errorMessageId ?: R.string.error_something_went_wrong)
                }
            }
        }
    }

    fun setupFilterView() {
        binding.filterRecyclerView.run {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            // Converts 8 dp to pixels. Example: density 2.0 gives 16 px, so SpacesItemDecoration
            // puts 16 px on the right and 32 px on the left of the first chip.
            val spacingInPixels: Int = (resources.displayMetrics.density * 8).toInt()
            addItemDecoration(SpacesItemDecoration(spacingInPixels))
            adapter = filterListAdapter
        }
        viewModel.selectedIds.observe(viewLifecycleOwner) {
            // Any change to the selected ids redraws every filter chip, because the adapter reads
            // selection state from the view model.
            filterListAdapter.notifyDataSetChanged()
        }
    }

    fun setNewPostButton(textView: TextView) {
        val topicsForCreate = viewModel.topicsForCreate()
        // A null or empty topic list hides the button. Exactly one topic goes straight to case
        // creation, and several go through the topic chooser.
        if (!topicsForCreate.isNullOrEmpty()) {
            textView.visibility = View.VISIBLE
            textView.setText(R.string.action_new)
            textView.setOnClickListener {
                val direction = if (topicsForCreate.size == 1) {
                    CaseListFragmentDirections.openCreateCase(topicsForCreate, args.sectionId, args.tileDetails, args.defaultCaseDescriptionPlaceholder)
                } else {
                    CaseListFragmentDirections.chooseTopic(false, topicsForCreate, args.sectionId, args.tileDetails, args.defaultCaseDescriptionPlaceholder)
                }
                it.findNavController().navigate(direction)
            }
        } else {
            textView.visibility = View.GONE
        }
    }

    fun showNewCommentTooltip(anchorView: View) {
        // The tooltip is shown at most once, as tracked by the view model. It is only marked as
        // shown when tooltipHelper exists, so a null helper leaves it pending for a later call.
        if (!viewModel.wasTooltipShown()) {
            tooltipHelper?.run {
                val offsetX = AndroidUtils.getDimensionInUnit(activity, TypedValue.COMPLEX_UNIT_DIP, 16)
                // Inside run, measuredHeight is the helper's. The vertical offset is minus that
                // height plus a 22-unit DIP dimension, which moves the tooltip upward from the
                // anchor.
                val offsetY = -(measuredHeight + AndroidUtils.getDimensionInUnit(activity, TypedValue.COMPLEX_UNIT_DIP, 22))

                showTooltip(anchorView, offsetX, offsetY)
                viewModel.markTooltipAsShown()
            }
        }
    }

    fun setupSearch() {
        searchHelper = object : AppBarSearchHelper(this, binding.appbar, binding.searchEditField) {
            override fun activateSearch() {
                super.activateSearch()
                binding.appbar.setExpanded(true, true)
                // `or` evaluates both sides without short-circuiting. The cursor is shown and the
                // bottom bar hidden only when the field is focused or holds text. The cast needs
                // the host activity to be MainActivity.
                if (binding.searchEditField.hasFocus() or (binding.searchEditField.text.isNotEmpty())) {
                    binding.searchEditField.isCursorVisible = true
                    (activity as MainActivity).hideBottomBar()
                }
            }
        }
        viewModel.searchQuery.observe(viewLifecycleOwner) {
            // A non-blank query attaches the search adapter. A blank or null query restores the
            // case list and the bottom bar. Each check avoids reassigning an adapter that is
            // already attached.
            when {
                !it.isNullOrBlank() -> {
                    if (recyclerView.adapter != caseSearchAdapter) recyclerView.adapter = caseSearchAdapter
                }
                else -> {
                    if (recyclerView.adapter != caseListAdapter) recyclerView.adapter = caseListAdapter
                    (activity as MainActivity).showBottomBar()
                }
            }
            setupHeader()
        }
        viewModel.searchResultsFlow.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // The !! relies on searchQuery having a value whenever results arrive. Null
                    // data or a null match list submits null, which empties the search list.
                    val query = viewModel.searchQuery.value!!
                    val searchResultsItems = it.data?.match?.map { matchData ->
                        SearchResultItem(matchData, query)
                    }
                    caseSearchAdapter.submitList(searchResultsItems)
                }
                // Loading and error states change nothing, so the previous search results stay on
                // screen.
                Resource.Status.LOADING -> {

                }
                Resource.Status.ERROR -> {

                }
            }
        }
    }


    fun setupHeader() {
        setupFilters()
    }

    fun setupFilters() {
        // Builds a two-level filter tree. Items with filterGroup 0 become top-level entries, and
        // each one's children are the items with filterType 0 whose filterGroup equals its
        // filterId. Example: A(id 1, group 0), B(group 1, type 0) and C(group 1, type 1) give A
        // with child B, and C appears nowhere.
        viewModel.filterList.observe(viewLifecycleOwner) { items ->
            val topLevelItems =
                items.filter { it.filterGroup == 0L }
                    .map { topFilter ->
                        val subItems =
                            items.filter { it.filterType == 0 && it.filterGroup == topFilter.filterId }
                                .map { it.toFilterItem() }
                        topFilter.toFilterItem(subItems)
                    }
            filterListAdapter.submitList(topLevelItems)
        }
    }

    fun setupTitle(tileTitle: String) {
        // These views are found by id at call time, because they are not reached through the
        // generated binding fields.
        binding.root.findViewById<TextView>(R.id.titleView).text = tileTitle
        val postButton = binding.appbar.findViewById<TextView>(R.id.toolbar_action)
        setNewPostButton(postButton)
        binding.root.findViewById<View>(R.id.backBtn).setOnClickListener {
            findNavController().navigateUp()
        }
    }

    fun handleNavigationAfterCreateCase() {
        val navController = findNavController()
        // The !! throws if there is no current back stack entry. When the entry already holds
        // "tile_id", the id and the section id are forwarded to the previous entry and this screen
        // is popped.
        if (navController.currentBackStackEntry?.savedStateHandle?.contains("tile_id")!!) {
            navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Long>("tile_id")
                ?.observe(viewLifecycleOwner) { id ->
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "tile_id",
                        id
                    )
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "section_id",
                        viewModel.sectionId
                    )
                    navController.popBackStack()
                }
            // The key is removed right after the observer is registered, so a later onCreateView
            // does not find it and pop the screen again.
            navController.currentBackStackEntry?.savedStateHandle?.remove<Long>("tile_id")
        }
    }

    override fun onPause() {
        super.onPause()
        // Flushes the seen ids queued by the scroll listener each time the fragment pauses.
        viewModel.markCasesAsSeen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tooltipHelper?.dismissTooltip()
        snackbar?.dismiss()
        // Cleared last, after the tooltip and snackbar tied to this view have been dismissed.
        _binding = null
    }

    override fun onBackPressed(): Boolean {
        tooltipHelper?.dismissTooltip()
        // The tooltip is dismissed on every back press, and the return value comes from the search
        // helper alone.
        return searchHelper.onBackPressed()
    }

    override fun onSearchDeactivated() {
        viewModel.setSearchQuery("")
    }

    override fun onQueryChanged(query: String?) {
        // A null query becomes an empty string, which the searchQuery observer treats as blank and
        // switches back to the case list.
        viewModel.setSearchQuery(query ?: "")
    }

    class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Add right spacing for every item
            outRect.right = space

            // Add left spacing only for the first item
            if (parent.getChildAdapterPosition(view) == 0) {
                // Doubled for the first chip only. Example: space 16 gives the first item 32 px on
                // the left and every item 16 px on the right. Views with no adapter position
                // return -1 and get no left spacing.
                outRect.left = space * 2
            }
        }
    }

}
