/*
 * Shows one key/value pair as two text views, with the key in `first` and the value in `second`,
 * for example a diagnostics entry.
 */
package com.lanvovo.android.settings.ui.adapter.viewholder;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.android.ui.util.BindableViewHolder;

public class DiagnosticsPairViewHolder extends BindableViewHolder<Pair<String, String>> {

    public final TextView keyTextView;
    public final TextView valueTextView;

    public DiagnosticsPairViewHolder(TypedRecyclerViewAdapter adapter, View v) {
        // The adapter argument is not stored. Construction passes to the view-only constructor.
        this(v);
    }

    public DiagnosticsPairViewHolder(View v) {
        super(v);
        keyTextView = findViewById(R.id.key_view);
        valueTextView = findViewById(R.id.value_view);
    }

    @Override
    public void bindWith(Pair<String, String> item) {
        keyTextView.setText(item.first);
        valueTextView.setText(item.second);
    }
}
