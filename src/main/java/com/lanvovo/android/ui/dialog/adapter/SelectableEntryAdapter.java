/*
 * Shows FixedValue items as checkbox rows, or as radio rows when exclusive is set, and keeps each
 * item's selected flag in step with taps. A tap flips the row's Checkable and stores the result on
 * the item. In exclusive mode the tap also clears every other item and refreshes the list so that
 * their rows redraw unchecked.
 */
package com.lanvovo.android.ui.dialog.adapter;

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

    /**
     * Fixed at construction, it picks the row layout and decides whether a tap clears the other
     * selections.
     */
    public final boolean exclusive;

    public SelectableEntryAdapter(Activity context, boolean exclusive) {
        super(context);
        this.exclusive = exclusive;
    }



    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0; // only one kind of row
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        // There is only one view type, so a recycled row always already has the layout that
        // exclusive chose.
        if (contentView == null) {
            int layout;
            if (exclusive) {
                layout = R.layout.row_dialog_multiline_radio;
            } else {
                layout = R.layout.row_dialog_multiline_checkmark;
            }
            contentView = getLayoutInflater().inflate(layout, parent, false);
        }
        setupView(contentView, position);

        return contentView;
    }


    public final void setupView(final View view, final int position) {
        FixedValue item = getItem(position);
        TextView tv = view.findViewById(R.id.textView);
        final TextView tv2 = view.findViewById(R.id.textView2);
        final Checkable cb = (Checkable)view.findViewById(R.id.checkbox);

        // A layout without a separate text view can use the checkable itself as the label,
        // provided it is a TextView.
        if (tv == null && cb instanceof TextView) {
            tv = (TextView)cb;
        }

        if (tv != null) {
            tv.setText(item.getValue());
        }

        if (tv2 != null) {
            String text = item.getSubText();
            if (!TextUtils.isEmpty(text)) {
                tv2.setText(text);
                tv2.setVisibility(View.VISIBLE);
            } else {
                tv2.setVisibility(View.GONE);
            }
        }

        // Every row layout must contain R.id.checkbox, or this line throws.
        cb.setChecked(item.isSelected());

        view.setOnClickListener(v -> {
            cb.setChecked(!cb.isChecked());
            getItem(position).setSelected(cb.isChecked());

            // Tapping the selected radio row unchecks it, so exclusive mode allows zero or one
            // selected item, not exactly one.
            if (exclusive) {
                // clear rest
                List<FixedValue> values = getOriginalItems();
                for (int i = 0 ; i < values.size() ; i++) {
                    if (i != position) {
                        values.get(i).setSelected(false);
                    }
                }

                notifyDataSetChanged();
            }
        });
    }
}
