/*
 * Binds one contact row in the search results list by casting the generic bound item to a
 * ContactResultItem and passing its SearchHit, together with the holder's current adapter
 * position, to a SearchHitRowHelper. The helper is built once per holder from the adapter's
 * fragment, this row's view and the SearchViewModel, and it uses that view model's onOpenChat as
 * the open-chat action.
 */
package com.lanvovo.android.search.ui.adapter.viewholder

import androidx.fragment.app.viewModels
import com.lanvovo.android.databinding.RowSearchResultContactBinding
import com.lanvovo.android.search.data.model.ContactResultItem
import com.lanvovo.android.search.data.model.SearchHit
import com.lanvovo.android.search.ui.adapter.SearchResultAdapter
import com.lanvovo.android.search.ui.adapter.viewholder.util.SearchHitRowHelper
import com.lanvovo.android.search.ui.viewmodel.SearchViewModel
import com.lanvovo.android.ui.util.BindableViewHolder

class ContactResultItemViewHolder(adapter: SearchResultAdapter, binding: RowSearchResultContactBinding) :
    BindableViewHolder<Any?>(binding.root) {

    /**
     * The view model is scoped to the adapter's fragment, so every holder gets that fragment's
     * single instance, and building the helper below resolves it right away.
     */
    val searchViewModel by adapter.fragment.viewModels<SearchViewModel>()
    private val searchRowHelper: SearchHitRowHelper =
        SearchHitRowHelper(adapter.fragment, itemView, searchViewModel, searchViewModel::onOpenChat)

    override fun bindWith(data: Any?) {
        // Throws ClassCastException if the adapter binds anything other than a ContactResultItem.
        bindWith(data as ContactResultItem)
    }

    fun bindWith(item: ContactResultItem) {
        searchRowHelper.setupItemView(item.data as SearchHit, bindingAdapterPosition)
    }
}
