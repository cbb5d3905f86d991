package com.lanvovo.tompoes.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Simple base class for an adapter holding items of type T,
 * with a filtered list of the items that are displayed.
 */
public abstract class TypedAdapter<T> extends BaseAdapter {
    /**
     * original source
     */
    public final List<T> items = new ArrayList<>();
    /**
     * filtered
     */
    public final List<T> displayingItems = new ArrayList<>();

    public final LayoutInflater layoutInflater;


    public String filterString;

    /**
     * A null items list leaves both lists empty; setItems is only called for a non-null list.
     */
    public TypedAdapter(@NonNull Activity activity, List<T> items) {
        Objects.requireNonNull(activity, "activity can not be null for this TypedAdapter");
        activity.getApplicationContext();
        layoutInflater = activity.getLayoutInflater();
        if (items != null) {
            setItems(items);
        }
    }

    public TypedAdapter(@NonNull Activity activity) {
        this(activity, null);
    }

    public final LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    @Override
    public T getItem(int position) {
        return displayingItems.get(position);
    }

    /**
     * returns the original items list
     */
    public List<T> getOriginalItems() {
        return items;
    }

    /**
     * returns the filtered items list
     */
    public List<T> getDisplayingItems() {
        return displayingItems;
    }

    /**
     * use this method to set the list of items
     */
    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        // displayingItems is derived from items, so every replacement of items rebuilds it and
        // notifies.
        setupDisplayingItems();
    }

    /**
     * Can be overridden, NO SUPER NEEDED, default is not to filter
     */
    public boolean shouldDisplayItem(T item) {
        // Empty or null filterString disables filtering; otherwise shouldFilterOut decides per
        // item.
        if (TextUtils.isEmpty(filterString)) {
            return true;
        } else {
            return !shouldFilterOut(item, filterString);
        }
    }

    /**
     * will reset the displayingItems to only include matching items from filterString
     */
    public void setupDisplayingItems() {
        // Rebuilt from items each time, so setItem, removeItem and addItem changes to
        // displayingItems are lost on the next rebuild.
        displayingItems.clear();
        for (T item : items) {
            if (shouldDisplayItem(item)) {
                displayingItems.add(item);
            }
        }
        onDataChanged();
    }

    public void setItem(int position, T item, boolean notify) {
        // Changes only the displayed list; items, the original source, keeps its old value at that
        // position.
        displayingItems.set(position, item);
        if (notify) {
            onDataChanged();
        }

    }

    public void onDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Only the displayed list shrinks, so the item comes back after the next setupDisplayingItems.
     */
    public void removeItem(int position) {
        displayingItems.remove(position);
        onDataChanged();
    }

    /**
     * Appended to displayingItems only; it is not kept in items.
     */
    public void addItem(T item) {
        displayingItems.add(item);
        onDataChanged();
    }

    public boolean shouldFilterOut(T item, String filterString) {
        return false;
    }

    @Override
    public int getCount() {
        return displayingItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across filtering or removal.
        return position;
    }
}
