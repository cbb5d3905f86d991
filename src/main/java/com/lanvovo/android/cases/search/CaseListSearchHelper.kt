/*
 * Switches the case list screen between its normal list and a search mode driven by
 * CaseListViewModel. Activating search collapses the app bar, and deactivating it hides the
 * empty-state view and restores the default placeholder. ensureSearchSetup shows the edit field
 * and subscribes to the view model's hint, query and result streams. The query stream decides
 * which adapter the RecyclerView uses, and the result stream fills the search adapter.
 */
package com.lanvovo.android.cases.search

import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.cases.list.ui.CaseListFragment
import com.lanvovo.android.cases.list.ui.adapter.CaseListAdapter
import com.lanvovo.android.cases.list.ui.viewmodel.CaseListViewModel
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.databinding.FragmentCaseListBinding
import com.lanvovo.android.search.data.model.CaseSearchItem
import com.lanvovo.android.search.data.model.CaseSearchType
import com.lanvovo.android.search.data.model.SearchResultItem
import com.lanvovo.android.search.ui.adapter.CaseSearchAdapter
import com.lanvovo.android.ui.helper.AppBarSearchHelper
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.Resource

class CaseListSearchHelper(
    val caseListFragment: CaseListFragment, val caseListAdapter: CaseListAdapter,
    val binding: FragmentCaseListBinding, private val mediaControl: MediaControl
) : AppBarSearchHelper(caseListFragment, binding.appbar, binding.searchEditField) {

    private val searchEditField: EditText = binding.searchEditField

    val recyclerView: RecyclerView = binding.casesRecyclerView

    /**
     * The adapter below binds viewModel::clearRecentCases, so this lazy lookup already runs while
     * the helper is being constructed.
     */
    val viewModel: CaseListViewModel by caseListFragment.viewModels()

    val caseSearchAdapter = CaseSearchAdapter(
        caseListFragment.lifecycleScope, viewModel::clearRecentCases,
        caseListFragment::onCaseClick, mediaControl,
        onSearchCardClick = caseListFragment::onCaseSearchCardClick
    ).apply {
        // The RecyclerView restores saved scroll state only once this adapter has items, not while
        // its list is still empty.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun activateSearch() {
        super.activateSearch()
        binding.appbar.setExpanded(false, true)
        // `or` evaluates both sides. The cursor is shown and the bottom bar hidden only if the
        // field is focused or already holds text; otherwise the app bar just collapses.
        if (searchEditField.hasFocus() or searchEditField.text.isNotEmpty()) {
            searchEditField.isCursorVisible = true
            caseListFragment.hideBottomBar()
        }
    }

    override fun deactivateSearch() {
        super.deactivateSearch()

        binding.viewSearchEmptyState.root.hide()
        setPlaceHolderText(resources.getString(R.string.search))
    }

    fun ensureSearchSetup() {
        // A visible field marks setup as done, so a repeated call registers no duplicate
        // observers.
        if (searchEditField.visibility == View.VISIBLE) return
        searchEditField.show()

        val viewLifecycleOwner = caseListFragment.viewLifecycleOwner
        viewModel.searchHint.observe(viewLifecycleOwner, { hint ->
            setPlaceHolderText(if (hint.isNullOrEmpty()) {
                resources.getString(R.string.search)
            } else {
                hint
            })
        })
        viewModel.searchQuery.observe(viewLifecycleOwner, { query ->
            if (query != null) {
                if (recyclerView.adapter != caseSearchAdapter) {
                    recyclerView.adapter = caseSearchAdapter
                }
            } else {
                if (recyclerView.adapter != caseListAdapter) {
                    recyclerView.adapter = caseListAdapter
                }
                caseListFragment.showBottomBar()
            }
            caseListFragment.setupHeader()
        })
        viewModel.searchResultsFlow.observe(viewLifecycleOwner, { request ->
            val query = viewModel.searchQuery.value
            when (request.status) {
                Resource.Status.SUCCESS -> {
                    binding.viewSearchEmptyState.root.hide()
                    var matches = request.data?.match?.map {
                        CaseSearchItem(it, query, CaseSearchType.SEARCH_MATCH)
                    } as List<Any>
                    // A blank query with results gets a "recently viewed" header in front; for
                    // example, 3 matches become 4 items with the header first.
                    if (query != null && query.isBlank() && matches.isNotEmpty()) {
                        matches = listOf(
                            CaseSearchItem(
                                null,
                                resources.getString(R.string.search_recently_viewed),
                                CaseSearchType.HEADER
                            )
                        ) + matches
                    } else {
                        // This path covers a non-blank or null query, or a blank one with no
                        // matches. The card goes first when present, and the empty state appears
                        // only when both the card and the matches are empty.
                        val caseSearchCard = request.data!!.caseSearchCard
                        if (caseSearchCard.isNotEmpty()) {
                            matches = listOf(caseSearchCard) + matches
                        } else if (matches.isEmpty()) {
                            binding.viewSearchEmptyState.root.show()
                        }
                    }
                    // Scrolling waits for the commit callback, so it runs after the new list has
                    // been applied.
                    caseSearchAdapter.submitList(matches as List<SearchResultItem>) {
                        recyclerView.scrollToPosition(0)
                    }
                }
                // Errors are reported with the current query; other statuses change nothing.
                Resource.Status.ERROR -> caseListFragment.onNetworkErrorWithSearch(query)
                else -> {}
            }
        })
    }
}
