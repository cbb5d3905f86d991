/*
 * Base RecyclerView adapter holding the hosting activity, its application context, its layout
 * inflater and an item list. It also holds an optional multi-selection listener, taken from the
 * fragment or the activity. Items are replaced in place, either with a full refresh or, through
 * setItemsAnimated, with a single insert or remove notification when exactly one item changes.
 */
package com.lanvovo.android.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.ui.adapter.util.MultiSelectionListener;
import com.lanvovo.android.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TypedRecyclerViewAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater layoutInflater;
    /**
     * Final but still mutable: every replacement happens through clear and addAll on this same
     * list.
     */
    public final List items;
    public final List selectedItems = new ArrayList<>();
    public boolean isSelectionModeEnabled = true;
    public Fragment fragment;

    public final FragmentActivity activity;

    public MultiSelectionListener multiSelectionListener;

    /**
     * The list given here becomes the backing list, not a copy, so later setItems and clear calls
     * change it in place. A null activity throws at once.
     */
    public TypedRecyclerViewAdapter(FragmentActivity activity, List items) {
        if (activity == null) {
            throw new NullPointerException("activity can not be null for this TypedRecyclerViewAdapter");
        }
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.layoutInflater = activity.getLayoutInflater();
        this.items = items;
        autoDetectMultiSelectionListener();
    }

    /**
     * The fragment must already be attached, since a null getActivity result fails the activity
     * null check.
     */
    public TypedRecyclerViewAdapter(Fragment fragment) {
        // fragment is still null during the chained constructor, so detection runs again once it
        // is set; a listener found earlier is discarded so the fragment takes precedence.
        this(fragment.getActivity());
        this.fragment = fragment;
        multiSelectionListener = null;
        autoDetectMultiSelectionListener();
    }

    /**
     * Fills the listener only when none is set, trying the fragment before the activity. If
     * neither implements MultiSelectionListener, the listener stays null.
     */
    public void autoDetectMultiSelectionListener() {
        if (multiSelectionListener == null) {
            if (fragment instanceof MultiSelectionListener) {
                multiSelectionListener = (MultiSelectionListener) fragment;
            } else if (activity instanceof MultiSelectionListener) {
                multiSelectionListener = (MultiSelectionListener) activity;
            }
        }
    }

    public TypedRecyclerViewAdapter(FragmentActivity activity) {
        // Starts with a fresh empty list owned by the adapter.
        this(activity, new ArrayList());
    }

    public Fragment getFragment() {
        return fragment;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        setItems(items, true);
    }

    public void setItems(List items, boolean notify) {
        // Null is treated as an empty list; the copy keeps the adapter's own list, passed back
        // here, from being emptied by the clear.
        items = new ArrayList(CollectionUtils.orEmpty(items));
        this.items.clear();
        this.items.addAll(items);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void setItemsAnimated(List items) {
        items = CollectionUtils.orEmpty(items);
        // This is the new size minus the old one: 1 means a possible insert and -1 a possible
        // removal.
        int differentSizeCounter = items.size() - this.items.size();
        int diffIndex = -1;
        // Animate only when exactly one item was added or removed
        if (Math.abs(differentSizeCounter) == 1) {
            Set set;
            List longerList;
            if (differentSizeCounter == 1) {
                set = new HashSet<>(this.items);
                longerList = items;
            } else {
                longerList = this.items;
                set = new HashSet<>(items);
            }
            int counter = 0;
            // Scans the longer list for elements absent from the shorter one. For example, old [a,
            // b, c] and new [a, x, b, c] find x at index 1 and give notifyItemInserted(1). New [b,
            // a, c, d] finds d, but the order check below fails and everything refreshes.
            for (int i = 0; i < longerList.size(); i++) {
                if (!set.contains(longerList.get(i))) {
                    counter++;
                    diffIndex = i;
                }
            }
            // More than one absent element means the lists differ by more than one item. Finding
            // none at all, as when the extra item repeats an existing one, also leaves diffIndex
            // at -1.
            if (counter > 1) {
                diffIndex = -1;
            } else if (diffIndex != -1) {
                List rest = new ArrayList(longerList);
                rest.remove(diffIndex);
                if (!rest.equals(differentSizeCounter == 1 ? this.items : items)) {
                    diffIndex = -1;
                }
            }
        }
        // The list is replaced before notifying, so RecyclerView sees the new contents when it
        // handles the notification.
        this.items.clear();
        this.items.addAll(items);
        if (diffIndex != -1) {
            if (differentSizeCounter == 1) {
                notifyItemInserted(diffIndex);
            } else {
                notifyItemRemoved(diffIndex);
            }
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Empties the list; with notify false the caller must notify RecyclerView itself.
     */
    public void clear(boolean notify) {
        this.items.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }


}
