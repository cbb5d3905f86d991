package com.lanvovo.android.diagnostics.ui.adapter.viewholder;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.lanvovo.android.R;
import com.lanvovo.android.diagnostics.ui.fragment.DiagnosticsFragment;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;

/**
 * View holder to display an item with a switch button.
 * 
 */
@Deprecated
public class SwitchItemViewHolder extends BaseViewHolder<TypedRecyclerViewAdapter, DiagnosticsFragment.SwitchItem> {
    public final SwitchCompat switchView;

    public SwitchItemViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        // The color argument is resolved but ignored by the three-argument constructor.
        this(adapter, itemView, adapter.getResources().getColor(R.color.dark_grey_blue));
    }

    /**
     * colorResId is accepted only for signature parity with the other holders and is never used.
     */
    public SwitchItemViewHolder(TypedRecyclerViewAdapter adapter, View itemView, int colorResId) {
        super(adapter, itemView);

        switchView = findViewById(R.id.switch_view);
    }

    @Override
    public void setupItemView(DiagnosticsFragment.SwitchItem switchItem) {
        // Because setChecked would fire an old listener left on a recycled view, the listener is
        // cleared before the checked state is set and replaced only after it.
        switchView.setText(switchItem.getText());
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(switchItem.isEnabled());
        // The listener stays attached after the bind, so user toggles call the current item's
        // handler.
        switchView.setOnCheckedChangeListener(switchItem.getListener());
    }
}
