/*
 * Row holder for a section header that shows a string label in one text color. The adapter
 * constructor resolves the callToAction color once, and the second constructor takes a color that
 * is already resolved.
 */
package com.lanvovo.android.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.android.ui.util.BindableViewHolder;

public class CategoryHeaderViewHolder extends BindableViewHolder<Object> {

    public final TextView labelTextView;
    /**
     * Holds a resolved color value rather than a resource id, because it goes straight into
     * setTextColor on each bind.
     */
    public final int colorResId;

    public CategoryHeaderViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        this(itemView, adapter.getResources().getColor(R.color.callToAction));
    }

    public CategoryHeaderViewHolder(View itemView, int colorResId) {
        super(itemView);
        this.colorResId = colorResId;
        labelTextView = findViewById(R.id.textView);
    }

    @Override
    public void bindWith(Object model) {
        bindWith((String)model);
    }

    public void bindWith(String label) {
        labelTextView.setText(label);
        labelTextView.setTextColor(colorResId);
    }
}
