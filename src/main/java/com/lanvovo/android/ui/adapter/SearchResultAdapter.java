/*
 * Lists search results of several kinds, cases, messages and contacts, together with filter rows
 * and separators, choosing layout and holder by item class. setItems stores the search query and
 * modal info alongside the items so they can be read back through the getters, and resetSearch
 * clears all three. Rows are bound by passing each item to its holder's configureWith.
 */
package com.lanvovo.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.model.ModalInfo;
import com.lanvovo.android.search.model.CaseResultItem;
import com.lanvovo.android.search.model.ContactResultItem;
import com.lanvovo.android.search.model.MessageResultItem;
import com.lanvovo.android.search.model.SearchQuery;
import com.lanvovo.android.search.ui.adapter.viewholder.ContactResultItemViewHolder;
import com.lanvovo.android.search.ui.adapter.viewholder.SearchFilterViewHolder;
import com.lanvovo.android.search.ui.adapter.viewholder.util.MessageResultItemViewHolder;
import com.lanvovo.tompoes.ui.adapter.FilterableTypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.ui.adapter.viewholder.IconTextViewHolder;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SearchResultAdapter extends FilterableTypedRecyclerViewAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Ordinals are the view type numbers; SEPARATOR has no item class and appears only as an enum
     * marker in the list.
     */
    public enum ViewType {
        SEARCH_FILTER_ITEM,
        SEPARATOR,
        CONTACT,
        MESSAGE,
        CASE
    }

    /**
     * Replaced on every setItems call and set to null by resetSearch, as is searchQuery.
     */
    public ModalInfo modalInfo;

    public SearchQuery searchQuery;

    public SearchResultAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemViewType(int position) {
        final Object object = getItem(position);
        // CASE is tested before MESSAGE, so an object that is both a CaseResultItem and a
        // MessageResultItem gets the case row type.
        if (object instanceof CaseResultItem) {
            return ViewType.CASE.ordinal();
        }else if (object instanceof MessageResultItem) {
            return ViewType.MESSAGE.ordinal();
        } else if (object instanceof ContactResultItem) {
            return ViewType.CONTACT.ordinal();
        } else if (object instanceof SearchFilterViewHolder.SearchFilterItem) {
            return ViewType.SEARCH_FILTER_ITEM.ordinal();
        } else if (object instanceof ViewType) {
            return ((ViewType) object).ordinal();
        }

        throw new IllegalArgumentException("Unsupported View Type for " + object);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final BaseViewHolder holder;
        if (viewType == ViewType.CONTACT.ordinal()) {
            final View contact = getLayoutInflater().inflate(R.layout.row_search_result_contact, parent, false);
            holder = new ContactResultItemViewHolder(this, contact);
        } else if (viewType == ViewType.MESSAGE.ordinal()) {
            final View contact = getLayoutInflater().inflate(R.layout.row_search_result_message, parent, false);
            holder = new MessageResultItemViewHolder(this, contact);
        } else if (viewType == ViewType.CASE.ordinal()) {
            // Case rows use the same layout and holder as messages; keeping a separate view type
            // still gives them their own recycled pool in RecyclerView.
            final View contact = getLayoutInflater().inflate(R.layout.row_search_result_message, parent, false);
            holder = new MessageResultItemViewHolder(this, contact);
        } else if (viewType == ViewType.SEARCH_FILTER_ITEM.ordinal()) {
            holder = new SearchFilterViewHolder(this, getLayoutInflater().inflate(R.layout.row_search_filter, parent, false));
        } else if (viewType == ViewType.SEPARATOR.ordinal()) {
            final View separator = getLayoutInflater().inflate(R.layout.row_contact_separator, parent, false);
            holder = new IconTextViewHolder<>(this, separator);
        } else {
            throw new IllegalArgumentException("Unsupported View Type: " + viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Object object = getItem(position);
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).configureWith(object);
        }
    }

    public void setItems(SearchQuery searchQuery, List<Object> items, ModalInfo modalInfo) {
        // The query and modal info are assigned before the base setItems, so they already hold the
        // new values once the new items are in place.
        this.searchQuery = searchQuery;
        this.modalInfo = modalInfo;
        Timber.d("setItems() called with modal $s " + modalInfo);
        super.setItems(items);
    }

    public SearchQuery getSearchQuery() {
        return searchQuery;
    }

    public ModalInfo getModalInfo() {
        return modalInfo;
    }

    public void resetSearch() {
        // Goes through setItems, so the query and modal info become null together with an empty
        // item list.
        setItems(null, new ArrayList<>(), null);
    }

}
