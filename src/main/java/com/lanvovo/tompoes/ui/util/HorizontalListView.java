/*
 * A horizontal LinearLayout that shows every item of a ListAdapter at once, with no scrolling or
 * view recycling. setAdapter registers a DataSetObserver, and each change or invalidation rebuilds
 * all children through syncDataFromAdapter. The item-click listener is attached only while
 * children are built, so it must be set before setAdapter or before the next data change to take
 * effect.
 */
package com.lanvovo.tompoes.ui.util;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HorizontalListView extends LinearLayout {

    public ListAdapter adapter;

    /**
     * Created once per view and reused for every adapter, so the same instance can be unregistered
     * from the old adapter when a new one is set.
     */
    public final DataSetObserver dataSetObserver;

    public AdapterView.OnItemClickListener onItemClickListener;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);

        dataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                syncDataFromAdapter();
                super.onChanged();
            }

            @Override
            public void onInvalidated() {
                syncDataFromAdapter();
                super.onInvalidated();
            }
        };
    }

    public void setAdapter(ListAdapter adapter) {
        // Detaches from the previous adapter first; otherwise the old adapter would keep
        // rebuilding this view on its own changes.
        ensureDataSetObserverIsUnregistered();
        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(dataSetObserver);
        }
        // Rebuilds immediately, so a null adapter leaves the layout empty.
        syncDataFromAdapter();
    }

    public void ensureDataSetObserverIsUnregistered() {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
    }

    /**
     * index must be between 0 and getChildCount() - 1, because getChildAt returns null outside
     * that range.
     */
    public void setSelection(int index) {
        getChildAt(index).setSelected(true);
    }

    /**
     * Stored only; existing children keep their old click handlers until syncDataFromAdapter runs
     * again.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * An adapter set with {@link #setAdapter(android.widget.ListAdapter)}. May be null.
     *
     * @return the adapter
     */
    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns the number of items in this current adapter. Returns 0 if the adapter is not set
     * (null).
     *
     * @return the number of items in this list view
     */
    public int getCount() {
        return adapter != null ? adapter.getCount() : 0;
    }

    /**
     * Discards all children and asks the adapter for a fresh view per position, passing a null
     * convertView so nothing is reused; cost grows with the item count on every change.
     */
    public final void syncDataFromAdapter() {
        removeAllViews();
        if (adapter != null) {
            // populate the LinearLayout with child views by iterating the array adapter
            final int adapterCount = adapter.getCount();
            for (int i = 0; i < adapterCount; ++i) {
                View adapterView = adapter.getView(i, null, this);
                // Disabled positions still get a view but no click handler.
                if (adapter.isEnabled(i)) {
                    // Position and id are captured now, so a click reports the values from the
                    // last rebuild even if the adapter has changed since.
                    final int clickedPosition = i;
                    final long itemId = adapter.getItemId(i);
                    if (onItemClickListener != null) {
                        adapterView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes null as the AdapterView, since this layout is not one.
                                onItemClickListener.onItemClick(null, v, clickedPosition, itemId);
                            }
                        });
                    }
                }
                addView(adapterView);
            }
        }
    }

}
