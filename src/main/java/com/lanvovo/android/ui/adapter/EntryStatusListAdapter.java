/*
 * Shows a list of entries with optional button rows. RecyclerView sees each item as a button when
 * it is a RowInfo and as a status entry row otherwise. Every holder is created as a
 * BindableViewHolder, so binding simply casts and calls bindWith.
 */
package com.lanvovo.android.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.adapter.util.RowInfo;
import com.lanvovo.android.ui.adapter.viewholder.IconTextViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.PushRepairStatusViewHolder;
import com.lanvovo.android.ui.util.BindableViewHolder;

public class EntryStatusListAdapter extends FilterableTypedRecyclerViewAdapter {
    /**
     * The constants' ordinals serve as the RecyclerView view type ids used by both getItemViewType
     * and onCreateViewHolder.
     */
    public enum ViewType {
        ENTRY,
        BUTTON
    }

    /**
     * Built from an activity, so no fragment is set and only the activity can be picked up as the
     * multi-selection listener.
     */
    public EntryStatusListAdapter(FragmentActivity fragment) {
        super(fragment);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns BindableViewHolder instances.
        onBindViewHolder((BindableViewHolder) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        return item instanceof RowInfo ? ViewType.BUTTON.ordinal() : ViewType.ENTRY.ordinal();
    }

    @Override
    public BindableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindableViewHolder holder;
        if (viewType == ViewType.BUTTON.ordinal()) {
            // The button row binds its text into R.id.button_text inside the row_button layout.
            holder = new IconTextViewHolder(getContext(), getLayoutInflater().inflate(R.layout.row_button, parent, false), null, R.id.button_text);
        } else if (viewType == ViewType.ENTRY.ordinal()) {
            holder = new PushRepairStatusViewHolder(this, getLayoutInflater().inflate(R.layout.row_push_repair_status_item, parent, false));
        } else {
            throw new IllegalArgumentException("Unknown viewType: " + viewType);
        }
        return holder;
    }

    public void onBindViewHolder(BindableViewHolder holder, int position) {
        holder.bindWith(getItem(position));
    }
}
