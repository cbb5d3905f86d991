/*
 * Renders one search filter row with the filter's display text for its result count. On tap, it
 * makes that filter active in the Fragment's shared SearchViewModel and logs an analytics event
 * carrying the filter's analytics name.
 */
package com.lanvovo.android.search.ui.adapter.viewholder

import androidx.fragment.app.viewModels
import com.lanvovo.android.databinding.RowSearchFilterBinding
import com.lanvovo.android.search.ui.adapter.SearchResultAdapter
import com.lanvovo.android.search.ui.util.Filter
import com.lanvovo.android.search.ui.viewmodel.SearchViewModel
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos

class SearchFilterViewHolder(adapter: SearchResultAdapter, binding: RowSearchFilterBinding) :
    BindableViewHolder<SearchFilterViewHolder.SearchFilterItem>(binding.root) {

    /**
     * Shares the ViewModel of the adapter's Fragment; the delegate is only resolved on first
     * access.
     */
    private val searchViewModel by adapter.fragment.viewModels<SearchViewModel>()

    private val textView = binding.textView

    override fun bindWith(itemData: SearchFilterItem) {
        val count = itemData.count
        val filter = itemData.filter

        val text = filter.getDisplayText(itemView.resources, count)
        textView.text = text

        // The listener is set again on every bind, replacing the previous one, so a recycled row
        // acts on the filter it currently shows.
        itemView.setOnClickListener {
            searchViewModel.setActiveFilter(itemData.filter)

            AnalyticsProtos.Analytics.UserAnalytic.Type.SEARCH_FILTER_CHOSEN.logEvent(itemView.context, filter.analyticsName)
        }
    }

    /**
     * Pairs a filter with the count that goes into its display text.
     */
    data class SearchFilterItem(val filter: Filter, val count: Int)
}
