/*
 * Shows a network's paged people search as three row kinds: string titles, search hits and a
 * no-result card. The row kind comes from the class of each item's data. Hit rows and the
 * no-result card leave all view setup to row helpers built once per holder, while titles are set
 * straight from the string.
 */
package com.lanvovo.android.network.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.databinding.CardNoContactSearchResultsBinding
import com.lanvovo.android.databinding.RowListHeaderBinding
import com.lanvovo.android.databinding.RowSearchResultContactBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.profile.user.ui.adapter.viewholder.helper.NoResultQueryItemRowHelper
import com.lanvovo.android.search.data.model.NoResultQueryItem
import com.lanvovo.android.search.data.model.SearchHit
import com.lanvovo.android.search.ui.BaseContactSearchFragment
import com.lanvovo.android.search.ui.adapter.viewholder.util.SearchHitRowHelper
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.ItemDataDiffCallback

/** The people search of a network: section titles, the people found, and a card when nobody is. */
class NetworkSearchAdapter(private val fragment: BaseContactSearchFragment) :
    PagingDataAdapter<ItemData, RecyclerView.ViewHolder>(ItemDataDiffCallback) {

    class TitleViewHolder(val binding: RowListHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    /** A person found; the chat opens through the search's view model. */
    inner class SearchHitViewHolder(binding: RowSearchResultContactBinding) : BindableViewHolder<SearchHit>(binding.root) {
        /**
         * The helper is built once per holder, not once per bind. Its callback uses the given
         * activity and falls back to the fragment's activity; requireActivity throws if the
         * fragment is detached.
         */
        private val rowHelper = SearchHitRowHelper(fragment, itemView, fragment.viewModel) { activity, contactId, _, analyticsContext, _ ->
            fragment.viewModel.onOpenChat(activity ?: fragment.requireActivity(), contactId, null, analyticsContext.toString(), false)
        }

        override fun bindWith(data: SearchHit) {
            // bindingAdapterPosition is read at bind time and gives the row's position within this
            // adapter.
            rowHelper.setupItemView(data, bindingAdapterPosition)
        }
    }

    inner class NoResultViewHolder(binding: CardNoContactSearchResultsBinding) : BindableViewHolder<NoResultQueryItem>(binding.root) {
        private val rowHelper = NoResultQueryItemRowHelper(fragment, binding.root)

        override fun bindWith(data: NoResultQueryItem) = rowHelper.setupItemView(data)
    }

    /**
     * peek reads without triggering page loads. Anything other than a hit or a no-result item,
     * null included, becomes a title.
     */
    override fun getItemViewType(position: Int) = when (peek(position)?.data) {
        is SearchHit -> HIT
        is NoResultQueryItem -> NO_RESULT
        else -> TITLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HIT -> SearchHitViewHolder(RowSearchResultContactBinding.inflate(inflater, parent, false))
            NO_RESULT -> NoResultViewHolder(CardNoContactSearchResultsBinding.inflate(inflater, parent, false))
            else -> TitleViewHolder(RowListHeaderBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem, unlike peek, counts as an access, so binding lets Paging load further pages. A
        // null or non-String title shows no text.
        val data = getItem(position)?.data
        when (holder) {
            is TitleViewHolder -> holder.binding.textView.text = data as? String
            is BindableViewHolder<Any?> -> holder.bindWith(data)
        }
    }

    private companion object {
        /**
         * Any unknown type number is built as a title row.
         */
        const val TITLE = 0
        const val HIT = 1
        const val NO_RESULT = 2
    }
}
