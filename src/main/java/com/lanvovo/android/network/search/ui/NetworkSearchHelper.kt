/*
 * Drives the search screen for the network feed on top of the shared app-bar search behaviour. It
 * feeds search results from the fragment-scoped view model into a case list, and maps clicks back
 * to the fragment. ensureSearchSetup must run after the fragment's view exists, because it
 * observes with the view lifecycle owner. Each result update rebuilds the whole list, toggles the
 * empty state, and scrolls to the top.
 */
package com.lanvovo.android.network.search.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.databinding.FragmentNetworkFeedSearchBinding
import com.lanvovo.android.network.search.ui.viewmodel.NetworkSearchViewModel
import com.lanvovo.android.search.data.model.CaseSearchItem
import com.lanvovo.android.search.data.model.CaseSearchType
import com.lanvovo.android.search.data.model.SearchResultItem
import com.lanvovo.android.search.ui.adapter.CaseSearchAdapter
import com.lanvovo.android.ui.helper.AppBarSearchHelper
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.Resource.Status

class NetworkSearchHelper constructor(
    private val networkSearchFragment: NetworkSearchFragment,
    val binding: FragmentNetworkFeedSearchBinding,
    private val mediaControl: MediaControl
) : AppBarSearchHelper(networkSearchFragment, binding.appbar, binding.searchEditField) {
    private val searchEditField = binding.searchEditField

    val recyclerView = binding.recyclerView

    /**
     * Created lazily and scoped to the fragment, so it is shared with anything else using the same
     * fragment's view models.
     */
    val viewModel: NetworkSearchViewModel by networkSearchFragment.viewModels()

    val caseSearchAdapter = CaseSearchAdapter(
        coroutineScope = networkSearchFragment.lifecycleScope,
        onClear = viewModel::clearRecentCases,
        onCaseClick = networkSearchFragment::onCaseClick,
        mediaControl = mediaControl,
        onSearchCardClick = networkSearchFragment::onCaseSearchCardClick
    ).apply {
        // Holds back scroll-position restoration until the adapter has items, so a restored
        // position is not lost on the first, empty list.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    init {
        searchEditField.requestFocus()
    }

    override fun activateSearch() {
        super.activateSearch()
        binding.appbar.setExpanded(true, true)
        // Uses the non-short-circuit or, so both checks always run; the cursor and bottom bar
        // change only when the field is focused or already holds text.
        if (
            searchEditField.hasFocus() or searchEditField.text.isNotEmpty()
        ) {
            searchEditField.isCursorVisible = true
            networkSearchFragment.hideBottomBar()
        }
    }

    override fun deactivateSearch() {
        super.deactivateSearch()
        // Closing search leaves this screen rather than just collapsing the bar.
        networkSearchFragment.findNavController().navigateUp()
    }

    /**
     * Reads viewLifecycleOwner, which throws if the fragment has no view yet.
     */
    fun ensureSearchSetup() {

        val viewLifecycleOwner = networkSearchFragment.viewLifecycleOwner

        setPlaceHolderText(resources.getString(R.string.search))

        viewModel.searchResultsFlow.observe(viewLifecycleOwner) { response ->

            val query = viewModel.searchQueryFlow.value
            when (response.status) {
                Status.SUCCESS -> {
                    var result = response.data?.match?.map {
                        CaseSearchItem(
                            it,
                            query,
                            CaseSearchType.SEARCH_MATCH
                        )
                    } as List<Any>

                    val viewSearchEmptyState = binding.viewSearchEmptyState.root
                    viewSearchEmptyState.hide()

                    // A non-blank query, or no results, puts the search card first. Blank query
                    // with three recent cases gives a header plus three rows, four items in all.
                    if (query.isNullOrBlank().not() || result.isEmpty()) {
                        val caseSearchCard = response.data.caseSearchCard
                        if (caseSearchCard.isNotEmpty()) {
                            result = listOf(caseSearchCard) + result
                        } else if (result.isEmpty()) {
                            // Only reached with no matches and an empty card; the empty list is
                            // still submitted below.
                            viewSearchEmptyState.show()
                        }
                    } else {
                        result = (listOf(
                            CaseSearchItem(
                                null,
                                resources.getString(R.string.search_recently_viewed),
                                CaseSearchType.HEADER
                            )
                        ) + result)
                    }

                    // The callback runs once the new list is applied, so the scroll sees the final
                    // items.
                    caseSearchAdapter.submitList(result as List<SearchResultItem>) {
                        recyclerView.scrollToPosition(0)
                    }
                }

                Status.ERROR -> {
                    // Passes the current query, which may be null.
                    networkSearchFragment.onNetworkErrorWithSearch(query)
                }

                else -> {
                    //Do nothing
                }
            }
        }
    }
}
