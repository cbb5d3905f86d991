/*
 * Edits each string item as two fields, a city and an institution, stored as one string joined by
 * character 167. Binding splits the item at the first such character into the two boxes. One
 * shared TextWatcher on both boxes rejoins them into the item after each change. The add row and
 * the removal rule come unchanged from TextEntryAdapter.
 */
package com.lanvovo.nucleus.android.ui.dialog.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lanvovo.android.R;

public class WorkPlaceEntryAdapter extends TextEntryAdapter {

    /**
     * No hint is passed; the standard add row is combined with a fixed two-field edit row.
     */
    public WorkPlaceEntryAdapter(Activity activity) {
        super(activity, null, R.layout.row_dialog_multiline_entrytext_add_button, R.layout.row_dialog_multiline_entrytext_workplace_edit);
    }

    @Override
    public void setupEditEntryView(View view, int position) {
        EditText cityTextBox = view.findViewById(R.id.entry_city);
        EditText institutionTextBox = view.findViewById(R.id.entry_institution);
        // A recycled row drops the watcher of its earlier bind before the text is set.
        Object oldTextWatcher = cityTextBox.getTag(R.id.entry_city);
        if (oldTextWatcher instanceof TextWatcher) {
            cityTextBox.removeTextChangedListener((TextWatcher) oldTextWatcher);
            institutionTextBox.removeTextChangedListener((TextWatcher) oldTextWatcher);
        }
        String value = getItem(position);
        String city = null;
        String institution = null;
        // An item without character 167, such as the "" placeholder, leaves both boxes empty.
        // Example: "x" + 167 + "y" gives city "x" and institution "y". Only the first 167 splits
        // the value; any later ones stay in the institution.
        if (value != null) {
            int separatorPos = value.indexOf((char) 167);
            if (separatorPos != -1) {
                city = value.substring(0, separatorPos);
                institution = value.substring(separatorPos + 1, value.length());
            }
        }
        // The text is set before the watcher is added, so binding does not write back into the
        // item. A null value shows as empty text, and the cursor is placed at the end of each box.
        cityTextBox.setText(city);
        cityTextBox.setSelection(cityTextBox.getText().length());
        institutionTextBox.setText(institution);
        institutionTextBox.setSelection(institutionTextBox.getText().length());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds the whole value from both boxes, whichever one changed. Example: typing
                // "x" into the city of an item that had no separator stores "x" + 167 with an
                // empty institution.
                setItem(position, cityTextBox.getText().toString() + (char) 167 + institutionTextBox.getText().toString(), false);
            }
        };
        cityTextBox.addTextChangedListener(textWatcher);
        institutionTextBox.addTextChangedListener(textWatcher);
        cityTextBox.setTag(R.id.entry_city, textWatcher);
        // Calls onRemoveIconClicked directly rather than through getRemoveItemClickListener, with
        // the same rule of keeping at least one row.
        view.findViewById(R.id.remove).setOnClickListener(v -> onRemoveIconClicked(position));
    }
}
