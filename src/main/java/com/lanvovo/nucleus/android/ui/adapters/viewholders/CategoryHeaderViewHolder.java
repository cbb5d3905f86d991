/*
 * Shows one String label in a header row, colored with a value fixed when the holder is built. The
 * two-argument constructor resolves the dark grey-blue color resource and delegates.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;

@Deprecated
public class CategoryHeaderViewHolder extends BaseViewHolder<TypedRecyclerViewAdapter,String> {
    /**
     * Despite its name, holds a resolved color int, not a resource id, because setupItemView
     * passes it straight to setTextColor.
     */
    public final int colorResId;
    public final TextView labelTextView;

    public CategoryHeaderViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        this(adapter,itemView,adapter.getResources().getColor(R.color.dark_grey_blue));
    }

    public CategoryHeaderViewHolder(TypedRecyclerViewAdapter adapter, View itemView, int textColorResId) {
        super(adapter, itemView);
        colorResId =textColorResId;
        labelTextView = findViewById(R.id.label_view);
    }

    @Override
    public void setupItemView(String item) {
        labelTextView.setText(item);
        labelTextView.setTextColor(colorResId);
    }
}
