/*
 * Backs a ListView-style BaseAdapter with an original item list and a filtered displayingItems
 * list, which getItem and getCount expose. setItems copies the list and rebuilds the filtered view
 * through shouldDisplayItem. Every change ends in onDataChanged, which subclasses can override to
 * react.
 */
package com.lanvovo.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class TypedAdapter extends BaseAdapter {
    public final Context context;
    public final LayoutInflater layoutInflater;
    public final List items = new ArrayList<>();
    public final List displayingItems = new ArrayList<>();
    public Object selectedItem;
    /**
     * No setter exists here; after changing it, call setupDisplayingItems so the filter takes
     * effect.
     */
    public String filterString;

    /**
     * The application context is kept rather than the activity. Initial items go through setItems,
     * so subclass overrides of setItems or shouldFilterOut run before the subclass constructor
     * body.
     */
    public TypedAdapter(Activity activity, List items) {
        if (activity == null) {
            throw new NullPointerException("activity can not be null for this TypedAdapter");
        }
        this.context = activity.getApplicationContext();
        this.layoutInflater = activity.getLayoutInflater();
        if (items != null) {
            setItems(items);
        }
    }

    public TypedAdapter(Activity activity) {
        this(activity, null);
    }

    public final LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    @Override
    public Object getItem(int position) {
        return displayingItems.get(position);
    }

    public List getOriginalItems() {
        return items;
    }

    public List getDisplayingItems() {
        return displayingItems;
    }

    public void setItems(List items) {
        // Any previous selection is cleared, since it may no longer be in the new list.
        this.selectedItem = null;
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        setupDisplayingItems();
    }

    public void setupDisplayingItems() {
        displayingItems.clear();
        for (Object item : items) {
            if (shouldDisplayItem(item)) {
                displayingItems.add(item);
            }
        }
        onDataChanged();
    }

    public boolean shouldDisplayItem(Object item) {
        return TextUtils.isEmpty(filterString) || !shouldFilterOut(item, filterString);
    }

    public boolean shouldFilterOut(Object item, String filterString) {
        return false;
    }

    /**
     * setItem, removeItem and addItem edit only displayingItems. The next rebuild from items, such
     * as another setItems call, discards those edits.
     */
    public void setItem(int position, Object item, boolean notifyChange) {
        this.displayingItems.set(position, item);
        if (notifyChange) {
            onDataChanged();
        }
    }

    public void onDataChanged() {
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        this.displayingItems.remove(position);
        onDataChanged();
    }

    public void addItem(Object item) {
        this.displayingItems.add(item);
        onDataChanged();
    }

    @Override
    public int getCount() {
        return displayingItems.size();
    }

    /**
     * Ids are positions, so they do not stay attached to an item across inserts or removals.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
