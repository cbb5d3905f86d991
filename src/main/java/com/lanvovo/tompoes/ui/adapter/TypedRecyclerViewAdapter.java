/*
 * Holds a typed item list for a RecyclerView and tracks a separate selection of items whose
 * changes are reported to a MultiSelectionListener. The listener is taken from the fragment or
 * activity if it implements the interface. Item updates replace the list's contents in place and
 * then notify either a full rebind or, in setItemsAnimated, a single insertion or removal. View
 * holders reach the activity, fragment, context and inflater through this adapter.
 */
package com.lanvovo.tompoes.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.tompoes.ui.adapter.util.MultiSelectionListener;
import com.lanvovo.tompoes.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * To use automatically MultiSelectionListener callbacks attach the implementation of MultiSelectionListener
 * to the fragment or activity it will be auto-detected
 * <p>
 * Each item in the list is expected to be of type <T>
 */
@Deprecated
public abstract class TypedRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Application context taken from the activity, so getResources resolves against the
     * application rather than the activity.
     */
    public final Context context;
    public final FragmentActivity activity;
    /**
     * Not final because the fragment constructor can only set it after the chained activity
     * constructor has returned; it stays null for activity-built adapters.
     */
    public Fragment fragment;
    public final LayoutInflater layoutInflater;

    /**
     * initialized on constructor
     */
    public List<T> items;

    /**
     * Kept as plain Objects matched by equals, independent of the items list, so a selected item
     * can stay selected after the items are replaced.
     */
    public final List<Object> selectedItems = new ArrayList<>();

    /**
     * Null when neither the fragment nor the activity implements the interface, and then
     * isOnSelectionMode is always false.
     */
    public MultiSelectionListener multiSelectionListener;

    public TypedRecyclerViewAdapter(FragmentActivity activity) {
        this(activity, new ArrayList<>());
    }

    public TypedRecyclerViewAdapter(FragmentActivity activity, List<T> items) {
        // A fragment that is not attached returns null from getActivity, so building from such a
        // fragment fails here.
        Objects.requireNonNull(activity, "activity can not be null for this TypedRecyclerViewAdapter");
        this.activity = activity;
        context = activity.getApplicationContext();
        layoutInflater = activity.getLayoutInflater();
        // The given list is kept by reference, so later setItems and clear calls change the
        // caller's list too.
        this.items = items;

        autoDetectMultiSelectionListener();
    }

    public TypedRecyclerViewAdapter(Fragment fragment) {
        this(fragment.getActivity());
        this.fragment = fragment;
        // Called again because during the chained constructor fragment was still null, so only the
        // activity could be checked; the listener found then is discarded so the fragment wins.
        multiSelectionListener = null;
        autoDetectMultiSelectionListener();
    }

    public void autoDetectMultiSelectionListener() {
        // Only fills an empty slot, so a listener that is already set is never replaced; the
        // fragment is preferred over the activity.
        if (multiSelectionListener == null) {
            if (fragment instanceof MultiSelectionListener) {
                multiSelectionListener = (MultiSelectionListener) fragment;
            } else if (activity instanceof MultiSelectionListener) {
                multiSelectionListener = (MultiSelectionListener) activity;
            }
        }
    }

    public MultiSelectionListener getMultiSelectionListener() {
        return multiSelectionListener;
    }

    /**
     * clears all selectedItems
     */
    public final void clearSelectedItems() {
        // Reports onSelectionModeChanged even when the selection was already empty.
        selectedItems.clear();
        if (multiSelectionListener != null) {
            multiSelectionListener.onSelectionModeChanged();
        }
        notifyDataSetChanged();
    }

    public final void toggleItemSelection(Object item) {
        manageItemSelection(item, true);
    }

    /**
     * Makes the given item the only selection, and null clears it; unlike toggling, reselecting
     * the same item keeps it selected.
     */
    public final void setSelectedItem(Object item) {
        if (item == null) {
            clearSelectedItems();
        } else {
            manageItemSelection(item, false);
        }
    }

    public final void manageItemSelection(Object item, boolean entersOrExitsSelectionMode) {
        Objects.requireNonNull(item, "item must not be null");
        // Mode is read before the change so the callback can tell a mode switch from a plain
        // change. With a listener set: toggle A on an empty selection gives [A] and
        // onSelectionModeChanged, toggle B gives onSelectionChanged, and removing the last item
        // switches mode again.
        boolean onSelectionMode = isOnSelectionMode();
        if (entersOrExitsSelectionMode) {
            if (isItemSelected(item)) {
                selectedItems.remove(item);
            } else {
                selectedItems.add(item);
            }
        } else {
            selectedItems.clear();
            selectedItems.add(item);
        }
        if (multiSelectionListener != null) {
            if (onSelectionMode != isOnSelectionMode()) {
                multiSelectionListener.onSelectionModeChanged();
            } else {
                multiSelectionListener.onSelectionChanged();
            }
        }
        notifyDataSetChanged();
    }

    public final boolean isItemSelected(Object item) {
        return selectedItems.contains(item);
    }

    /**
     * Returns a copy, so callers cannot change the selection without going through the notifying
     * methods.
     */
    public final List<Object> getSelectedItems() {
        return new ArrayList<>(selectedItems);
    }

    public boolean isOnSelectionMode() {
        return multiSelectionListener != null && !CollectionUtils.isEmpty(selectedItems);
    }

    //very crazy, may lead to unsafe casts
    public <T extends Fragment> T getFragment() {
        return (T) fragment;
    }

    //very crazy, may lead to unsafe casts
    public <T extends FragmentActivity> T getActivity() {
        return (T) activity;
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

    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        setItems(items, true);
    }

    /**
     * With notifyChanged, notifyDataSetChanged causes a full rebind
     */
    public void setItems(List<T> items, boolean notifyChanged) {
        // The input is copied after passing through CollectionUtils.orEmpty, so the adapter never
        // shares the caller's list.
        List<T> finalItems = new ArrayList<>(CollectionUtils.orEmpty(items));
        // Copied before the clear, so passing the adapter's own items list here keeps its items.
        this.items.clear();
        this.items.addAll(finalItems);
        if (notifyChanged) {
            this.notifyDataSetChanged();
        }
    }

    /**
     * Animates a single insertion or removal when exactly one item differs,
     * otherwise falls back to notifyDataSetChanged
     */
    public void setItemsAnimated(List<T> items) {
        List<T> finalItems = CollectionUtils.orEmpty(items);
        // Only a size difference of exactly one can be animated; any other change falls through to
        // notifyDataSetChanged.
        int itemsSizeDiff = finalItems.size() - this.items.size();
        int differentIndex = -1;
        if (Math.abs(itemsSizeDiff) == 1) {
            List<T> largerList = itemsSizeDiff == 1 ? finalItems : this.items;
            // Set lookup compares by equals; the order of the other items is checked below.
            Set<T> smallerSet = itemsSizeDiff == 1 ? new HashSet<>(this.items) : new HashSet<>(finalItems);
            int diffCount = 0;
            for (int i = 0; i < largerList.size(); i++) {
                T item = largerList.get(i);
                // Counts items of the larger list missing from the smaller one. Example: old
                // [A,B,C] and new [A,X,B,C] leave only X at index 1, so differentIndex is 1.
                if (!smallerSet.contains(item)) {
                    diffCount++;
                    differentIndex = i;
                }
            }
            if (diffCount > 1) {
                differentIndex = -1;
            } else if (differentIndex != -1) {
                List<T> rest = new ArrayList<>(largerList);
                rest.remove(differentIndex);
                // Removing the differing item must leave exactly the other list in the same order.
                // With duplicates, such as old [A,A] and new [A,A,A], no item is missing from the
                // set, so the index stays -1 and a full rebind is used.
                if (!rest.equals(itemsSizeDiff == 1 ? this.items : finalItems)) {
                    differentIndex = -1;
                }
            }
        }
        // The list is replaced before the notification so that the RecyclerView reads the new
        // contents.
        this.items.clear();
        this.items.addAll(finalItems);
        if (differentIndex != -1) {
            if (itemsSizeDiff == 1) {
                notifyItemInserted(differentIndex);
            } else {
                notifyItemRemoved(differentIndex);
            }
        } else {
            notifyDataSetChanged();
        }
    }

    public void clear(boolean notifyChanged) {
        items.clear();
        if (notifyChanged) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Is list of items null or empty
     */
    public boolean isEmpty() {
        // items is a public field and can be set to null from outside, hence the null check.
        return items == null || items.isEmpty();
    }
}
