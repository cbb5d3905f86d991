/*
 * Binds a key/value row in the diagnostics list. The pair's first string goes into the key view
 * and its second into the value view, and both are drawn in one stored color.
 */
package com.lanvovo.android.diagnostics.ui.adapter.viewholder;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;

public class DiagnosticsPairViewHolder extends BaseViewHolder<TypedRecyclerViewAdapter, Pair<String, String>> {
    public final TextView keyTextView;
    public final TextView valueTextView;
    /**
     * Holds a resolved color value, not a resource ID. The short constructor fills it from the
     * dark grey-blue color resource, and setupItemView passes it unchanged to setTextColor for
     * both text views.
     */
    public final int colorResId;

    public DiagnosticsPairViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        this(adapter, itemView, adapter.getResources().getColor(R.color.dark_grey_blue));
    }

    public DiagnosticsPairViewHolder(TypedRecyclerViewAdapter adapter, View itemView, int colorResId) {
        super(adapter, itemView);
        this.colorResId = colorResId;

        keyTextView = findViewById(R.id.key_text_view);
        valueTextView = findViewById(R.id.value_text_view);
    }

    @Override
    public void setupItemView(Pair<String, String> pair) {
        keyTextView.setText(pair.first);
        keyTextView.setTextColor(colorResId);

        valueTextView.setText(pair.second);
        valueTextView.setTextColor(colorResId);
    }
}
