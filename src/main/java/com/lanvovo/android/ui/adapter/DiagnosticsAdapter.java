/*
 * Turns the diagnostics screen's item list into rows by item class: spacers, section headers,
 * free-text descriptions, key-value pairs, switches and icon-text items each get their own layout
 * and holder. Items may also be DiagnosticsViewType values, which select that row type directly.
 */
package com.lanvovo.android.ui.adapter;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.diagnostics.ui.adapter.viewholder.DiagnosticsHeaderViewHolder;
import com.lanvovo.android.diagnostics.ui.adapter.viewholder.DiagnosticsPairViewHolder;
import com.lanvovo.android.diagnostics.ui.adapter.viewholder.SwitchItemViewHolder;
import com.lanvovo.android.diagnostics.ui.fragment.DiagnosticsFragment;
import com.lanvovo.android.ui.adapter.viewholder.OldSpacerViewHolder;
import com.lanvovo.nucleus.android.ui.adapters.util.Spacer;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.CategoryHeaderViewHolder;
import com.lanvovo.tompoes.ui.adapter.BaseTypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.ui.adapter.viewholder.IconTextViewHolder;

public class DiagnosticsAdapter extends BaseTypedRecyclerViewAdapter {

    /**
     * The ordinals are the row view type numbers; getItemViewType and onCreateViewHolder both
     * compare against this enum, so reordering constants keeps them consistent with each other.
     */
    public enum DiagnosticsViewType {
        SPACER,
        HEADER,
        TEXT_DESCRIPTION,
        PAIR,
        SWITCH,
        TEXT_ITEM
    }

    public DiagnosticsAdapter(final Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemViewType(int position) {
        final Object object = getItem(position);
        // Checked first, so an enum marker is used as-is before any class test.
        if (object instanceof DiagnosticsViewType) {
            return ((DiagnosticsViewType) object).ordinal();
        } else if (object instanceof Spacer) {
            return DiagnosticsViewType.SPACER.ordinal();
        } else if (object instanceof DiagnosticsFragment.Header) {
            return DiagnosticsViewType.HEADER.ordinal();
        } else if (object instanceof String) {
            return DiagnosticsViewType.TEXT_DESCRIPTION.ordinal();
        } else if (object instanceof Pair) {
            return DiagnosticsViewType.PAIR.ordinal();
        } else if (object instanceof DiagnosticsFragment.SwitchItem) {
            return DiagnosticsViewType.SWITCH.ordinal();
        } else if (object instanceof IconTextViewHolder.IconTextRowInfo) {
            return DiagnosticsViewType.TEXT_ITEM.ordinal();
        }
        throw new IllegalArgumentException("Unsupported View Type for " + object);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final BaseViewHolder holder;
        if (viewType == DiagnosticsViewType.HEADER.ordinal()) {
            holder = new DiagnosticsHeaderViewHolder(
                    this,
                    getLayoutInflater().inflate(R.layout.row_diagnostics_header, parent, false));
        } else if (viewType == DiagnosticsViewType.SPACER.ordinal()) {
            holder = new OldSpacerViewHolder(this, getLayoutInflater().inflate(R.layout.row_spacer, parent, false));
        } else if (viewType == DiagnosticsViewType.TEXT_DESCRIPTION.ordinal()) {
            // Description rows reuse the category header holder with a diagnostics-specific
            // layout.
            holder = new CategoryHeaderViewHolder(this, getLayoutInflater().inflate(R.layout.row_diagnostics_text_description, parent, false));
        } else if (viewType == DiagnosticsViewType.PAIR.ordinal()) {
            holder = new DiagnosticsPairViewHolder(this, getLayoutInflater().inflate(R.layout.row_diagnostics_pair, parent, false));
        } else if (viewType == DiagnosticsViewType.SWITCH.ordinal()) {
            holder = new SwitchItemViewHolder(this, getLayoutInflater().inflate(R.layout.row_diagnostics_switch, parent, false));
        } else if (viewType == DiagnosticsViewType.TEXT_ITEM.ordinal()) {
            holder = new IconTextViewHolder<>(this, getLayoutInflater().inflate(R.layout.row_diagnostics_text_item, parent, false));
        } else {
            // Every DiagnosticsViewType constant has a branch above, so this is reached only for a
            // view type number outside this adapter's mapping.
            throw new IllegalArgumentException("Unsupported View Type: " + viewType);
        }
        return holder;
    }

}
