/*
 * Shows one search hit as a contact row and hands all view setup to a SearchHitRowHelper. The
 * helper is built once per holder with the Fragment's shared SearchViewModel and its onOpenChat as
 * the open action.
 */
package com.lanvovo.android.search.ui.adapter.viewholder

import androidx.fragment.app.viewModels
import com.lanvovo.android.databinding.RowSearchResultContactBinding
import com.lanvovo.android.search.data.model.SearchHit
import com.lanvovo.android.search.ui.adapter.SearchResultAdapter
import com.lanvovo.android.search.ui.adapter.viewholder.util.SearchHitRowHelper
import com.lanvovo.android.search.ui.viewmodel.SearchViewModel
import com.lanvovo.android.ui.util.BindableViewHolder

class SearchHitViewHolder(
    adapter: SearchResultAdapter,
    binding: RowSearchResultContactBinding
) : BindableViewHolder<SearchHit>(binding.root) {

    /* Shares the ViewModel of the adapter's Fragment. */
    private val searchViewModel by adapter.fragment.viewModels<SearchViewModel>()

    /**
     * Reading searchViewModel here resolves the lazy delegate while the holder is being
     * constructed.
     */
    private val searchRowHelper = SearchHitRowHelper(
        adapter.fragment, itemView, searchViewModel, searchViewModel::onOpenChat
    )

    override fun bindWith(item: SearchHit) {
        // Passes the holder's current adapter position along with the hit.
        searchRowHelper.setupItemView(item, bindingAdapterPosition)
    }
}
