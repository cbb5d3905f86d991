/*
 * Builds a horizontal row of child views from a ListAdapter, without recycling them as an
 * AdapterView does. setAdapter moves the DataSetObserver onto the new adapter and rebuilds the
 * row. Every later onChanged or onInvalidated from the adapter rebuilds the whole row again
 * through syncDataFromAdapter. Click handling is attached to each child during that rebuild, so
 * the item click listener must be set before the adapter, or before a change notification, to take
 * effect.
 */
package com.lanvovo.android.ui.util;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A {@link LinearLayout} with list semantics.
 */
public class HorizontalListView extends LinearLayout {

    public ListAdapter adapter;
    public AdapterView.OnItemClickListener onItemClickListener;
    public final DataSetObserver dataSetObserver;

    public HorizontalListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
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

    /**
     * Unregisters from the old adapter before replacing it, so the one observer is never
     * registered on two adapters; a null adapter leaves the row empty.
     */
    public void setAdapter(final ListAdapter newAdapter) {
        ensureDataSetObserverIsUnregistered();
        adapter = newAdapter;
        if (newAdapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        syncDataFromAdapter();
    }

    public void ensureDataSetObserverIsUnregistered() {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
    }

    public void setSelection(final int location) {
        getChildAt(location).setSelected(true);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public int getCount() {
        return adapter != null ? adapter.getCount() : 0;
    }

    /**
     * Removes every child and asks the adapter for a new view per position with a null
     * convertView, so nothing is reused; for 5 items each change requests 5 new views.
     */
    public final void syncDataFromAdapter() {
        removeAllViews();
        if (adapter != null) {
            int itemCount = adapter.getCount();
            for (int i = 0; i < itemCount; i++) {
                View view = adapter.getView(i, null, this);
                if (adapter.isEnabled(i)) {
                    final long itemId = adapter.getItemId(i);
                    if (onItemClickListener != null) {
                        final int position = i;
                        view.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                // The listener gets null as the AdapterView parent, so it must not
                                // rely on that argument.
                                onItemClickListener.onItemClick(null, v, position, itemId);
                            }
                        });
                    }
                }
                addView(view);
            }
        }
    }

}
