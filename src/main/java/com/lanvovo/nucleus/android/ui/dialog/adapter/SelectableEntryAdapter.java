/*
 * Shows FixedValue items as checkable rows and writes each tap back into the item's selected flag.
 * In exclusive mode the rows use a radio layout, and a tap clears every other item's flag and
 * redraws the list. Otherwise the rows use a checkbox layout and toggle independently. The items'
 * flags, not the row views, hold the selection, so each bind re-applies it.
 */
package com.lanvovo.nucleus.android.ui.dialog.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.android.model.FixedValue;
import com.lanvovo.tompoes.ui.adapter.TypedAdapter;

import java.util.List;

public class SelectableEntryAdapter extends TypedAdapter<FixedValue> {

    public final boolean exclusive;

    public SelectableEntryAdapter(Activity activity, boolean exclusive) {
        super(activity);
        this.exclusive = exclusive;
    }

    /**
     * One view type suffices because the layout depends only on exclusive, which is fixed for the
     * adapter's life, so recycled rows always match.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            if (exclusive) {
                view = getLayoutInflater().inflate(R.layout.row_dialog_multiline_radio, parent, false);
            } else {
                view = getLayoutInflater().inflate(R.layout.row_dialog_multiline_checkmark, parent, false);
            }
        }
        setupView(view, position);
        return view;
    }

    /**
     * The row must contain R.id.checkbox and it must be Checkable, otherwise setChecked fails. If
     * the row has no separate text view but the checkable is itself a TextView, the label is drawn
     * on the checkable.
     */
    public final void setupView(View view, int position) {
        FixedValue item = getItem(position);
        TextView title = view.findViewById(R.id.text);
        TextView subText = view.findViewById(R.id.subtext);
        Checkable checkable = (Checkable) view.findViewById(R.id.checkbox);
        if (title == null && checkable instanceof TextView) {
            title = (TextView) checkable;
        }
        if (title != null) {
            title.setText(item.getValue());
        }
        if (subText != null) {
            String textValue = item.getSubText();
            if (!TextUtils.isEmpty(textValue)) {
                subText.setText(textValue);
                subText.setVisibility(View.VISIBLE);
            } else {
                subText.setVisibility(View.GONE);
            }
        }
        checkable.setChecked(item.isSelected());
        view.setOnClickListener(v -> {
            // Flips the view, then copies the new state into the item at the position captured
            // when the row was bound. In exclusive mode, tapping the already selected row unchecks
            // it, so no item may end up selected. Example: tapping position 1 of three items
            // selects item 1 and clears items 0 and 2.
            checkable.setChecked(!checkable.isChecked());
            getItem(position).setSelected(checkable.isChecked());
            if (exclusive) {
                List<FixedValue> items = getOriginalItems();
                for (int i = 0; i < items.size(); i++) {
                    if (i != position) {
                        items.get(i).setSelected(false);
                    }
                }
                // The redraw re-applies the cleared flags to the other rows' views. Non-exclusive
                // taps change only the tapped view, which already shows the new state.
                notifyDataSetChanged();
            }
        });
    }
}
