/*
 * Backs a list of editable text rows with String items, plus an optional trailing add-button row
 * that is not itself an item. Each edit row writes its text back into its item as the user types,
 * the remove icon deletes the item, and the add button appends an empty string. getCount and
 * getItemViewType place the button at the last position, while super.getCount counts only real
 * items. Subclasses supply other row layouts through the four-argument constructor and override
 * setupEditEntryView.
 */
package com.lanvovo.android.ui.dialog.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.adapter.TypedAdapter;

public class TextEntryAdapter extends TypedAdapter<String> {

    public enum ViewType {
        EDIT_ENTRY,
        ADD_BUTTON,
    }

    public final String hintLabel;
    public final int addButtonRowLayoutResId;
    public final int editEntryRowLayoutResId;
    /**
     * When null, each EditText keeps the input type from its layout; otherwise the value is
     * applied on every bind.
     */
    public Integer inputType;
    public boolean showAddButton;

    public TextEntryAdapter(Activity context,
                            String hintLabel) {
        this(context, hintLabel, R.layout.row_dialog_multiline_entrytext_add_button, R.layout.row_dialog_multiline_entrytext_edit);
    }



    public TextEntryAdapter(Activity context,
                            String hintLabel,
                            int addButtonRowLayoutResId,
                            int editEntryRowLayoutResId) {
        super(context);
        this.hintLabel = hintLabel;
        this.addButtonRowLayoutResId = addButtonRowLayoutResId;
        this.editEntryRowLayoutResId = editEntryRowLayoutResId;
    }

    public TextEntryAdapter setInputType(Integer inputType) {
        this.inputType = inputType;
        return this;
    }

    /**
     * Refreshes the list right away, since the row count changes by one.
     */
    public TextEntryAdapter setShowAddButton(boolean showAddButton) {
        return setShowAddButton(showAddButton, true);
    }

    public TextEntryAdapter setShowAddButton(boolean showAddButton, boolean notify) {
        this.showAddButton = showAddButton;
        if (notify) {
            notifyDataSetChanged();
        }

        return this;
    }

    @Override
    public int getViewTypeCount() {
        // Two types give the ListView separate recycling pools, so getView never gets an
        // add-button row to bind as an edit row, or the reverse.
        return ViewType.values().length;
    }

    @Override
    public int getCount() {
        // With two items and the button shown this returns 3, and position 2 is the add button.
        int count = super.getCount();
        if (showAddButton) {
            count++;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // getCount already includes the button, so the last index is the button row.
        if (showAddButton && position == getCount() - 1) {
            return ViewType.ADD_BUTTON.ordinal();
        }

        return ViewType.EDIT_ENTRY.ordinal();
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        int type = getItemViewType(position);

        if (contentView == null) {
            if (type == ViewType.ADD_BUTTON.ordinal()) {
                contentView = getLayoutInflater().inflate(addButtonRowLayoutResId, parent, false);
            } else if (type == ViewType.EDIT_ENTRY.ordinal()) {
                contentView = getLayoutInflater().inflate(editEntryRowLayoutResId, parent, false);
            }
        }
        if (type == ViewType.ADD_BUTTON.ordinal()) {
            setupAddButtonView(contentView, position);
        } else if (type == ViewType.EDIT_ENTRY.ordinal()) {
            setupEditEntryView(contentView, position);
        }

        return contentView;
    }

    public void setupAddButtonView(final View view, final int position) {
        // The add-button layout must contain R.id.button.
        setupAddButtonView(view.findViewById(R.id.button));
    }

    public void setupAddButtonView(View view) {
        view.setOnClickListener(getAddButtonClickListener());
    }

    public View.OnClickListener getAddButtonClickListener() {
        return v -> {
            onAddButtonClicked();
        };
    }

    public void setupEditEntryView(View view, final int position) {
        EditText et = view.findViewById(R.id.row_edittext);
        View removeIcon = view.findViewById(R.id.row_remove_icon);

        setupEditEntryView(et, removeIcon, position);
    }

    public void setupEditEntryView(EditText et, View removeIcon, final int position) {
        // A recycled row drops the watcher of its earlier bind before a new one is added; notify is
        // false in afterTextChanged to avoid rebuilding the list while typing.
        Object oldWatcher = et.getTag(R.id.row_edittext);
        if (oldWatcher instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // position is the value captured at this bind; rebinding the row replaces the
                // watcher, so each write goes to the row's current item.
                setItem(position, s.toString(), false);
            }
        };
        et.addTextChangedListener(watcher);
        et.setTag(R.id.row_edittext, watcher);

        // Setting the text fires the new watcher, which writes the same value back into the item.
        et.setText(getItem(position));
        et.setHint(hintLabel);

        if (inputType != null) {
            et.setInputType(inputType);
        }

        // The listener is replaced on each bind, so the icon removes the row's current position.
        removeIcon.setOnClickListener(getRemoveItemClickListener(position));
    }

    public View.OnClickListener getRemoveItemClickListener(final int position) {
        return v -> {
            onRemoveIconClicked(position);
        };
    }

    public void onAddButtonClicked() {
        // New rows start empty, like the dialog's padding row.
        addItem("");
    }

    public void onRemoveIconClicked(final int position) {
        removeItem(position);
        // super.getCount leaves out the button row, so removing the last entry adds an empty one
        // back and at least one edit row always stays; for example, removing the only entry leaves
        // one empty row and the button.
        if (super.getCount() == 0) {
            addItem("");
        }
    }


}
