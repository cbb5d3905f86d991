/*
 * Adds a filtered view over the base adapter's item list. The full list stays in the base, and a
 * derived displayingItems list is what RecyclerView sees through getItem and getItemCount. That
 * list is rebuilt after each change. Subclasses decide what a filter hides by overriding
 * shouldFilterOut.
 */
package com.lanvovo.android.ui.adapter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class FilterableTypedRecyclerViewAdapter extends TypedRecyclerViewAdapter {
    public final List displayingItems = new ArrayList<>();
    public String filterString;

    public FilterableTypedRecyclerViewAdapter(FragmentActivity activity) {
        super(activity);
    }

    public FilterableTypedRecyclerViewAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void setItems(List items) {
        setItems(items, false);
        setupDisplayingItems();
    }

    public void setupDisplayingItems() {
        setupDisplayingItems(true);
    }

    /**
     * When allowDuplicates is false, an item equal (by equals and hashCode) to one already kept is
     * skipped; for example [x, y, x] shows as [x, y].
     */
    public void setupDisplayingItems(boolean allowDuplicates) {
        List items = super.getItems();
        displayingItems.clear();
        Set addedItems = new HashSet<>();
        for (Object displayingItem : items) {
            if (shouldDisplayItem(displayingItem) && (allowDuplicates || !addedItems.contains(displayingItem))) {
                addedItems.add(displayingItem);
                displayingItems.add(displayingItem);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return displayingItems.get(position);
    }

    public boolean shouldDisplayItem(Object item) {
        // An empty or null filter shows everything without consulting shouldFilterOut.
        return TextUtils.isEmpty(filterString) || !shouldFilterOut(item, filterString);
    }

    public boolean shouldFilterOut(Object item, String filterString) {
        return false;
    }

    public void setFilterString(String filterString) {
        this.filterString = filterString;
        // Filtering always rebuilds with duplicates removed, while setItems and clear keep them.
        setupDisplayingItems(false);
    }

    public void clear() {
        super.clear(false);
        setupDisplayingItems();
    }

    @Override
    public int getItemCount() {
        // Positions index the filtered list, so while a filter is set they differ from indexes
        // into getItems.
        return displayingItems.size();
    }


}
