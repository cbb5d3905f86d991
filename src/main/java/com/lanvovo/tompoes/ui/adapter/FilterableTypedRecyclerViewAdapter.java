package com.lanvovo.tompoes.ui.adapter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the full list in items and a filtered copy in displayingItems; positions, counts and
 * getItem all refer to the filtered copy.
 */
public abstract class FilterableTypedRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends TypedRecyclerViewAdapter<T, VH> {
    public final List<T> displayingItems = new ArrayList<>();

    public String filterString;

    public FilterableTypedRecyclerViewAdapter(Fragment fragment) {
        super(fragment);
    }

    public FilterableTypedRecyclerViewAdapter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Replaces the full list returned by {@link #getItems()} and rebuilds displayingItems from it.
     */
    @Override
    public void setItems(List<T> items) {
        // No notify here because setupDisplayingItems notifies once the filtered list is rebuilt,
        // avoiding a notify with a count that is still stale.
        setItems(items, false); //notifyChanged
        setupDisplayingItems();
    }

    public void setupDisplayingItems() {
        setupDisplayingItems(true);
    }

    /**
     * @param allowDuplicates when false, an item equal to one already displayed is skipped
     */
    public void setupDisplayingItems(boolean allowDuplicates) {
        // super.getItems() is the unfiltered list, so filtering always starts again from every
        // item.
        List<T> items = super.getItems();
        displayingItems.clear();
        Set<T> itemsSet = new HashSet<>();
        for (T item : items) {
            // The set is filled only with shown items, so with duplicates disallowed the first
            // equal item wins and later ones are dropped; this relies on equals and hashCode of T.
            if (shouldDisplayItem(item) && (allowDuplicates || !itemsSet.contains(item))) {
                itemsSet.add(item);
                displayingItems.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return displayingItems.get(position);
    }

    /**
     * Can be overridden, NO SUPER NEEDED, default is not to filter
     */
    public boolean shouldDisplayItem(T item) {
        if (TextUtils.isEmpty(filterString)) {
            return true;
        } else {
            // An empty or null filterString shows everything; otherwise shouldFilterOut decides.
            return !shouldFilterOut(item, filterString);
        }
    }

    public void setFilterString(String filterString) {
        this.filterString = filterString;
        // Duplicates are removed when filtering, unlike setItems and clear, which keep them.
        setupDisplayingItems(false);
    }

    public boolean shouldFilterOut(T item, String filterString) {
        return false;
    }

    /**
     * Clears the items without notifying, then always rebuilds displayingItems.
     */
    public void clear() {
        // Notify is left to setupDisplayingItems, which always calls notifyDataSetChanged.
        super.clear(false);
        setupDisplayingItems();
    }

    @Override
    public int getItemCount() {
        // Must match displayingItems, not items, or RecyclerView would bind positions past the
        // filtered list.
        return displayingItems.size();
    }
}
