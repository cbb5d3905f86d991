/*
 * Maps each item in the diagnostics list to a view type by its runtime class, then builds the
 * matching view holder for that type. getItemViewType returns an ordinal of DiagnosticsViewType,
 * and onCreateViewHolder turns that same ordinal back into a layout and holder class. Both methods
 * must stay in step, because either one throws IllegalArgumentException on a case it does not
 * cover. For example, a Pair item yields PAIR, ordinal 3, which builds a DiagnosticsPairViewHolder
 * from row_diagnostics_pair.
 */
package com.lanvovo.android.settings.ui.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.databinding.RowSpacerBinding;
import com.lanvovo.android.settings.ui.adapter.viewholder.DiagnosticsHeaderViewHolder;
import com.lanvovo.android.settings.ui.adapter.viewholder.DiagnosticsPairViewHolder;
import com.lanvovo.android.settings.ui.adapter.viewholder.SwitchItemViewHolder;
import com.lanvovo.android.settings.ui.fragment.DiagnosticsFragment;
import com.lanvovo.android.ui.adapter.BaseTypedRecyclerViewAdapter;
import com.lanvovo.android.ui.adapter.util.RowInfo;
import com.lanvovo.android.ui.adapter.viewholder.CategoryHeaderViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.IconTextViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.SpacerViewHolder;
import com.lanvovo.android.ui.util.BindableViewHolder;
import com.lanvovo.android.ui.util.Spacer;

public class DiagnosticsAdapter extends BaseTypedRecyclerViewAdapter {

    /**
     * The ordinals serve as RecyclerView view types, so reordering these constants changes the
     * numbers that both methods below depend on.
     */
    public enum DiagnosticsViewType {
        SPACER,
        HEADER,
        TEXT_DESCRIPTION,
        PAIR,
        SWITCH,
        TEXT_ITEM
    }

    public DiagnosticsAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemViewType(int position) {
        Object info = getItem(position);

        final int type;
        // An item can be a DiagnosticsViewType constant itself, and its own ordinal is then used
        // as the type without any class check.
        if (info instanceof DiagnosticsViewType) {
            type = ((DiagnosticsViewType) info).ordinal();
        } else if (info instanceof Spacer) {
            type = DiagnosticsViewType.SPACER.ordinal();
        } else if (info instanceof DiagnosticsFragment.Header) {
            type = DiagnosticsViewType.HEADER.ordinal();
        } else if (info instanceof String) {
            type = DiagnosticsViewType.TEXT_DESCRIPTION.ordinal();
        } else if (info instanceof Pair) {
            type = DiagnosticsViewType.PAIR.ordinal();
        } else if (info instanceof DiagnosticsFragment.SwitchItem) {
            type = DiagnosticsViewType.SWITCH.ordinal();
        } else if (info instanceof RowInfo) {
            type = DiagnosticsViewType.TEXT_ITEM.ordinal();
        } else {
            // A null item or one of any other class fails here instead of falling back to some
            // default row.
            throw new IllegalArgumentException("Unsupported View Type for " + info);
        }

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindableViewHolder viewHolder;

        if (viewType == DiagnosticsViewType.HEADER.ordinal()) {
            viewHolder = new DiagnosticsHeaderViewHolder(
                    getLayoutInflater().inflate(R.layout.row_diagnostics_header, parent, false)
            );
        } else if (viewType == DiagnosticsViewType.SPACER.ordinal()) {
            // The spacer row is inflated through a view binding with an inflater taken from the
            // parent's context, unlike the other rows, which use the adapter's
            // getLayoutInflater().
            viewHolder = new SpacerViewHolder(RowSpacerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == DiagnosticsViewType.TEXT_DESCRIPTION.ordinal()) {
            viewHolder = new CategoryHeaderViewHolder(
                    this,
                    getLayoutInflater().inflate(R.layout.row_diagnostics_text_description, parent, false)
            );
        } else if (viewType == DiagnosticsViewType.PAIR.ordinal()) {
            viewHolder = new DiagnosticsPairViewHolder(
                    this,
                    getLayoutInflater().inflate(R.layout.row_diagnostics_pair, parent, false)
            );
        } else if (viewType == DiagnosticsViewType.SWITCH.ordinal()) {
            viewHolder = new SwitchItemViewHolder(getLayoutInflater().inflate(R.layout.row_diagnostics_switch, parent, false));
        } else if (viewType == DiagnosticsViewType.TEXT_ITEM.ordinal()) {
            viewHolder = new IconTextViewHolder(
                    getContext(),
                    getLayoutInflater().inflate(R.layout.row_diagnostics_text_item, parent, false)
            );
        } else {
            // This is reached only for a number that getItemViewType never returns.
            throw new IllegalArgumentException("Unsupported View Type: " + viewType);
        }

        return viewHolder;
    }
}
