/*
 * Shows a list of strings as editable text rows, optionally followed by one extra row holding an
 * add button. Each row's TextWatcher writes edits straight back into the item at its position. The
 * add button appends an empty string, and the remove icon deletes the row's item while keeping at
 * least one. Row layouts and both bind steps can be overridden, which WorkPlaceEntryAdapter uses
 * to bind a two-field row.
 */
package com.lanvovo.nucleus.android.ui.dialog.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.adapter.TypedAdapter;

public class TextEntryAdapter extends TypedAdapter<String> {
    /**
     * getItemViewType returns these ordinals, so the declaration order fixes EDIT_ENTRY as 0 and
     * ADD_BUTTON as 1.
     */
    public enum ViewType {
        EDIT_ENTRY,
        ADD_BUTTON
    }

    public final String hintLabel;
    /**
     * Null leaves whatever input type the row layout declares.
     */
    public Integer inputType;
    public boolean showAddButton;
    public int addButtonRowLayoutResId;
    public int editEntryRowLayoutResId;

    public TextEntryAdapter(Activity activity, String hintLabel) {
        this(activity, hintLabel, R.layout.row_dialog_multiline_entrytext_add_button, R.layout.row_dialog_multiline_entrytext_edit);
    }

    public TextEntryAdapter(Activity activity, String hintLabel, int addButtonRowLayoutResId, int editEntryRowLayoutResId) {
        super(activity);
        this.hintLabel = hintLabel;
        this.addButtonRowLayoutResId = addButtonRowLayoutResId;
        this.editEntryRowLayoutResId = editEntryRowLayoutResId;
    }

    public TextEntryAdapter setInputType(Integer inputType) {
        this.inputType = inputType;
        return this;
    }

    /**
     * Always refreshes, so the list gains or loses the add row immediately.
     */
    public TextEntryAdapter setShowAddButton(boolean showAddButton) {
        setShowAddButton(showAddButton, true);
        return this;
    }


    public TextEntryAdapter setShowAddButton(boolean showAddButton, boolean notifyDatasetChanged) {
        this.showAddButton = showAddButton;
        if (notifyDatasetChanged) {
            notifyDataSetChanged();
        }
        return this;
    }

    @Override
    public int getViewTypeCount() {
        return ViewType.values().length;
    }

    /**
     * Example: two items with the add row shown give 3. super.getCount() still gives the item
     * count alone, which onRemoveIconClicked relies on.
     */
    @Override
    public int getCount() {
        int result = super.getCount();
        if (showAddButton) {
            result++;
        }
        return result;
    }

    @Override
    public int getItemViewType(int position) {
        // The add row is always last. Example: with two items plus the add row, position 2 is
        // ADD_BUTTON and positions 0 and 1 are edit rows.
        if (showAddButton && position == getCount() - 1) {
            return ViewType.ADD_BUTTON.ordinal();
        } else {
            return ViewType.EDIT_ENTRY.ordinal();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        int viewType = getItemViewType(position);
        // Inflates only when nothing is recycled. Because getViewTypeCount reports both types,
        // ListView only hands back a view of the same type.
        if (view == null) {
            if (viewType == ViewType.ADD_BUTTON.ordinal()) {
                view = getLayoutInflater().inflate(addButtonRowLayoutResId, parent, false);
            } else if (viewType == ViewType.EDIT_ENTRY.ordinal()) {
                view = getLayoutInflater().inflate(editEntryRowLayoutResId, parent, false);
            }
        }
        if (viewType == ViewType.ADD_BUTTON.ordinal()) {
            setupAddButtonView(view, position);
        } else if (viewType == ViewType.EDIT_ENTRY.ordinal()) {
            setupEditEntryView(view, position);
        }
        return view;
    }

    public void setupAddButtonView(View view, int position) {
        setupAddButtonView(view.findViewById(R.id.button));
    }

    public void setupAddButtonView(View addButton) {
        addButton.setOnClickListener(getAddButtonClickListener());
    }

    public View.OnClickListener getAddButtonClickListener() {
        return v -> onAddButtonClicked();
    }

    public void setupEditEntryView(View view, int position) {
        EditText entryTextBox = view.findViewById(R.id.entry_text);
        View removeIcon = view.findViewById(R.id.remove);
        setupEditEntryView(entryTextBox, removeIcon, position);
    }

    public void setupEditEntryView(EditText entryTextBox, View removeIcon, int position) {
        // A recycled EditText drops the watcher of its earlier bind before a new one is added, so
        // setText below writes this text to this position only.
        Object oldTextWatcher = entryTextBox.getTag(R.id.entry_text);
        if (oldTextWatcher instanceof TextWatcher) {
            entryTextBox.removeTextChangedListener((TextWatcher) oldTextWatcher);
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the item on every change, including the setText in this bind. Position
                // is fixed when the row is bound, which is why the watcher is replaced on each
                // bind.
                setItem(position, s.toString(), false);
            }
        };
        entryTextBox.addTextChangedListener(textWatcher);
        entryTextBox.setTag(R.id.entry_text, textWatcher);
        // The hint and input type are set again on every bind because a recycled box may come from
        // another adapter state.
        entryTextBox.setText(getItem(position));
        entryTextBox.setHint(hintLabel);
        if (inputType != null) {
            entryTextBox.setInputType(inputType);
        }
        removeIcon.setOnClickListener(getRemoveItemClickListener(position));
    }

    public View.OnClickListener getRemoveItemClickListener(int position) {
        return v -> onRemoveIconClicked(position);
    }

    public void onAddButtonClicked() {
        addItem("");
    }

    /**
     * Removing the last item puts back an empty one, so at least one edit row is always shown.
     * super.getCount() is used because getCount() would also count the add row. Example: one item,
     * remove it, the count is 0, so "" is added.
     */
    public void onRemoveIconClicked(int position) {
        removeItem(position);
        if (super.getCount() == 0) {
            addItem("");
        }
    }
}
