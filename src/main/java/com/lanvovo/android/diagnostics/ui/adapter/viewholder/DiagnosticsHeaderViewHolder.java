/*
 * Binds a section header row in the diagnostics list: the holder looks up its text view once when
 * it is built, and each bind writes the header's text and a fixed text color into that view.
 */
package com.lanvovo.android.diagnostics.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.android.diagnostics.ui.fragment.DiagnosticsFragment;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;

public class DiagnosticsHeaderViewHolder extends BaseViewHolder<TypedRecyclerViewAdapter, DiagnosticsFragment.Header> {
    public final TextView textView;
    public final int colorResId;

    public DiagnosticsHeaderViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        // With no color given, the dark grey-blue color resource is resolved through the adapter's
        // resources. The field therefore holds a ready color value rather than a resource ID,
        // which is the form setTextColor takes.
        this(adapter, itemView, adapter.getResources().getColor(R.color.dark_grey_blue));
    }

    public DiagnosticsHeaderViewHolder(TypedRecyclerViewAdapter adapter, View itemView, int colorResId) {
        super(adapter, itemView);
        this.colorResId = colorResId;

        textView = findViewById(R.id.text_view);
    }

    @Override
    public void setupItemView(DiagnosticsFragment.Header header) {
        textView.setText(header.getHeader());
        textView.setTextColor(colorResId);
    }
}
