/*
 * Edit rows hold two fields, city and institution, stored as one String item with a section sign
 * between them. Binding splits the item into the two fields, and one watcher shared by both fields
 * rebuilds the joined string after any edit.
 */
package com.lanvovo.android.ui.dialog.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lanvovo.android.R;

public class WorkPlaceEntryAdapter extends TextEntryAdapter {

    public WorkPlaceEntryAdapter(Activity context) {
        // Passes no hint, and swaps in the work-place edit row while keeping the parent's
        // add-button row.
        super(context, null, R.layout.row_dialog_multiline_entrytext_add_button, R.layout.row_dialog_multiline_entrytext_workplace_edit);
    }

    @Override
    public void setupEditEntryView(View view, final int position) {
        final EditText city = view.findViewById(R.id.row_city_edittext);
        final EditText institution = view.findViewById(R.id.row_institution_edittext);
        // A recycled row drops the watcher of its earlier bind before the text is set.
        Object oldListener = city.getTag(R.id.row_city_edittext);
        if (oldListener instanceof TextWatcher) {
            city.removeTextChangedListener((TextWatcher) oldListener);
            institution.removeTextChangedListener((TextWatcher) oldListener);
        }

        // an entry holds city and institution joined by a section sign
        String entry = getItem(position);
        String parts[]  = {null, null};
        if (entry != null) {
            int splitPoint = entry.indexOf('\u00a7');
            // Only the first section sign splits the entry, so any later one stays in the
            // institution part; an entry with no sign, such as a new empty row, leaves both fields
            // empty.
            if (splitPoint != -1) {
                parts[0] = entry.substring(0, splitPoint);
                parts[1] = entry.substring(splitPoint + 1);

            }
        }

        // These setText calls fire no watcher, because the old one was removed above and the new
        // one is added only below.
        city.setText(parts[0]);
        // Places the cursor after the loaded text.
        city.setSelection(city.getText().length());
        institution.setText(parts[1]);
        institution.setSelection(institution.getText().length());

        TextWatcher listener = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, city A and institution B give A§B; an empty institution still keeps
                // the sign, as in A§.
                String entryValue = city.getText().toString() + "\u00a7" + institution.getText().toString();
                setItem(position, entryValue, false);
            }
        };

        city.addTextChangedListener(listener);
        institution.addTextChangedListener(listener);
        // The watcher is tagged on city only; at the next bind that tag is used to remove it from
        // both fields.
        city.setTag(R.id.row_city_edittext, listener);

        View removeIcon = view.findViewById(R.id.row_remove_icon);
        removeIcon.setOnClickListener(v -> onRemoveIconClicked(position));
    }

}
