/*
 * Renders global search results as a ListAdapter of ItemData, picking each row type from the
 * runtime class of the item's data. getItemViewType maps that class to an int, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder either hands the data to a bindable holder
 * or writes a plain string into a header. DiffUtil matches rows by itemId and rebinds a row when
 * its ItemData is no longer equal.
 */
package com.lanvovo.android.search.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.databinding.CardNoContactSearchResultsBinding
import com.lanvovo.android.databinding.RowListHeaderBinding
import com.lanvovo.android.databinding.RowSearchFilterBinding
import com.lanvovo.android.databinding.RowSearchResultContactBinding
import com.lanvovo.android.databinding.RowSearchResultMessageBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.profile.user.ui.adapter.viewholder.NoContactsResultCardViewHolder
import com.lanvovo.android.search.data.model.ContactResultItem
import com.lanvovo.android.search.data.model.MessageResultItem
import com.lanvovo.android.search.data.model.NoResultQueryItem
import com.lanvovo.android.search.data.model.SearchHit
import com.lanvovo.android.search.ui.adapter.viewholder.ContactResultItemViewHolder
import com.lanvovo.android.search.ui.adapter.viewholder.SearchFilterViewHolder
import com.lanvovo.android.search.ui.adapter.viewholder.SearchHitViewHolder
import com.lanvovo.android.search.ui.adapter.viewholder.util.MessageResultItemViewHolder
import com.lanvovo.android.ui.util.BindableViewHolder

/**
 * The rows of the global search: filter chips, section titles, contacts, search hits, messages
 * and cases, and the card shown when nothing matches. Rows share the fragment's view models.
 */
class SearchResultAdapter(val fragment: Fragment) : ListAdapter<ItemData, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Checks run top to bottom, so the first matching class wins. A class not listed here throws
     * before any holder is created; for example, an Int data value fails here.
     */
    override fun getItemViewType(position: Int) = when (getItem(position).data) {
        is SearchFilterViewHolder.SearchFilterItem -> FILTER
        is ContactResultItem -> CONTACT
        is SearchHit -> SEARCH_HIT
        is MessageResultItem -> MESSAGE
        is NoResultQueryItem -> NO_RESULT
        is String -> TITLE
        else -> throw IllegalArgumentException("Unsupported item ${getItem(position)}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // TITLE falls through to the else branch: a bare holder around the list header layout,
        // whose text is set directly in onBindViewHolder.
        return when (viewType) {
            // Row holders get the adapter itself; only the no-result card gets the fragment
            // instead.
            FILTER -> SearchFilterViewHolder(this, RowSearchFilterBinding.inflate(inflater, parent, false))
            CONTACT -> ContactResultItemViewHolder(this, RowSearchResultContactBinding.inflate(inflater, parent, false))
            // Search hits reuse the contact row layout but bind through their own holder.
            SEARCH_HIT -> SearchHitViewHolder(this, RowSearchResultContactBinding.inflate(inflater, parent, false))
            MESSAGE -> MessageResultItemViewHolder(this, RowSearchResultMessageBinding.inflate(inflater, parent, false))
            NO_RESULT -> NoContactsResultCardViewHolder(fragment, CardNoContactSearchResultsBinding.inflate(inflater, parent, false))
            else -> object : RecyclerView.ViewHolder(RowListHeaderBinding.inflate(inflater, parent, false).root) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position).data
        // Non-bindable holders are the headers, so their data is cast to String and shown in the
        // header's text view; any other data here would throw ClassCastException.
        if (holder is BindableViewHolder<Any?>) holder.bindWith(data)
        else RowListHeaderBinding.bind(holder.itemView).textView.text = data as String
    }

    companion object {
        /**
         * View type values used only inside this adapter; they just need to be distinct.
         */
        private const val FILTER = 0
        private const val CONTACT = 1
        private const val SEARCH_HIT = 2
        private const val MESSAGE = 3
        private const val NO_RESULT = 4
        private const val TITLE = 5
        private val DIFF = object : DiffUtil.ItemCallback<ItemData>() {
            // The same itemId counts as the same row, so moves and changes animate instead of
            // redrawing the whole list.
            override fun areItemsTheSame(oldItem: ItemData, newItem: ItemData) = oldItem.itemId == newItem.itemId
            // Contents are compared with ItemData equality; any difference rebinds that one row.
            override fun areContentsTheSame(oldItem: ItemData, newItem: ItemData) = oldItem == newItem
        }
    }
}
