/*
 * Builds a message dialog whose body is a list of text rows or selectable rows, configured
 * entirely through a Bundle of arguments. The nested Builder writes string, int and boolean keys
 * into that Bundle and attaches it to a new instance. configureDialog later reads the same keys to
 * inflate the layout, choose one of three adapters and fill it with the entries, and wire the
 * buttons. The chosen adapter stays in a field exposed by getAdapter. onResume then moves the
 * cursor to the end of whichever text field has focus and shows the keyboard.
 */
package com.lanvovo.nucleus.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.lanvovo.android.R;
import com.lanvovo.android.model.FixedValue;
import com.lanvovo.nucleus.android.ui.dialog.adapter.SelectableEntryAdapter;
import com.lanvovo.nucleus.android.ui.dialog.adapter.TextEntryAdapter;
import com.lanvovo.nucleus.android.ui.dialog.adapter.WorkPlaceEntryAdapter;
import com.lanvovo.tompoes.ui.adapter.TypedAdapter;
import com.lanvovo.tompoes.ui.dialog.MessageDialog;
import com.lanvovo.tompoes.ui.util.StretchedListView;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiEntryDialog extends MessageDialog {
    /**
     * Assigned only in configureDialog, so it and getAdapter stay null until the dialog has been
     * built.
     */
    public TypedAdapter adapter;

    /**
     * Collects every option into args under the fixed keys that configureDialog reads back. Each
     * setter returns the builder for chaining, and only cancelable is kept outside the Bundle.
     */
    public final static class Builder {
        public final Bundle args;
        public boolean cancelable = true;

        public Builder(String title, String positiveButtonLabel, String negativeButtonLabel) {
            args = new Bundle();
            args.putString("ARG_TITLE", title);
            args.putString("ARG_POSITIVE_BUTTON", positiveButtonLabel);
            args.putString("ARG_NEGATIVE_BUTTON", negativeButtonLabel);
        }

        /**
         * Fills the two button labels from the app's ok and cancel strings, so both buttons are
         * shown.
         */
        public Builder(Resources res, String title) {
            this(title, res.getString(R.string.ok), res.getString(R.string.cancel));
        }

        public Builder setFooter(String footer) {
            args.putString("ARG_FOOTER", footer);
            return this;
        }

        public Builder setPositiveButtonLabel(String positiveButtonText) {
            args.putString("ARG_POSITIVE_BUTTON", positiveButtonText);
            return this;
        }

        public Builder setNegativeButtonLabel(String negativeButtonText) {
            args.putString("ARG_NEGATIVE_BUTTON", negativeButtonText);
            return this;
        }

        /**
         * configureDialog applies this only to the plain text adapter; -1 is read as unset there.
         */
        public Builder setTypeValidation(int inputType) {
            args.putInt("ARG_TYPE_VALIDATION", inputType);
            return this;
        }

        public Builder setTextHint(String hintLabel) {
            args.putString("ARG_TEXT_HINT", hintLabel);
            return this;
        }

        /**
         * Only R.layout.row_dialog_multiline_entrytext_workplace_edit has an effect: it selects
         * WorkPlaceEntryAdapter, which has its own fixed row layout. Any other id falls through to
         * the selectable or text adapter.
         */
        public Builder setEditRowOverrider(int layoutId) {
            args.putInt("ARG_EDIT_ROW_OVERRIDER", layoutId);
            return this;
        }

        /**
         * In text modes each string is a row's text; in selectable mode each string must be a
         * JSON-encoded FixedValue.
         */
        public Builder setEntries(ArrayList<String> entries) {
            args.putStringArrayList("ARG_ENTRIES", entries);
            return this;
        }

        public Builder setExtras(Bundle extras) {
            args.putBundle("ARG_EXTRAS", extras);
            return this;
        }

        /**
         * The builder's only way to set ARG_MULTISELECT, ARG_MULTI_EXCLUSIVE and ARG_CANCELLABLE,
         * none of which has its own setter.
         */
        public Builder setBoolean(String key, boolean value) {
            args.putBoolean(key, value);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * configureDialog also calls setCancelable, using ARG_CANCELLABLE rather than this field.
         */
        public MultiEntryDialog build() {
            MultiEntryDialog instance = new MultiEntryDialog();
            instance.setArguments(args);
            instance.setCancelable(cancelable);
            return instance;
        }
    }

    public TypedAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Waits 300 ms so the dialog has focused a view before this runs, by which time the dialog
        // may be gone. Clearing and re-appending the text leaves the cursor at the end before the
        // keyboard is shown.
        new Handler().postDelayed(() -> {
            Dialog dialog = getDialog();
            if (dialog == null) {
                return;
            }
            View focusedView = dialog.getCurrentFocus();
            if (focusedView instanceof EditText) {
                EditText focusedEditText = (EditText) focusedView;
                Editable text = focusedEditText.getText();
                focusedEditText.setText("");
                focusedEditText.append(text);
                AndroidUtils.showKeyboard(focusedEditText);
            }
        }, 300);
    }

    @Override
    public Dialog configureDialog(AlertDialog.Builder builder) {
        Activity activity = getActivity();
        Bundle arguments = getArguments();
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View layout = layoutInflater.inflate(R.layout.dialog_multiline_entrytext, null, false);
        TextView footer = layout.findViewById(R.id.footer);
        // A null or empty footer hides the view instead of leaving a blank line.
        if (footer != null) {
            final String footerText = arguments.getString("ARG_FOOTER");
            if (!TextUtils.isEmpty(footerText)) {
                footer.setVisibility(View.VISIBLE);
                footer.setText(footerText);
            } else {
                footer.setVisibility(View.GONE);
            }
        }
        // Copies the entries so adding the placeholder does not change the list held in the
        // arguments. If ARG_ENTRIES was never set, the list is empty.
        ArrayList<String> entriesArg = arguments.getStringArrayList("ARG_ENTRIES");
        List<String> entries = entriesArg == null ? new ArrayList<>() : new ArrayList<>(entriesArg);
        // Gives the text modes one empty input row to start with.
        if (CollectionUtils.isEmpty(entries)) {
            entries.add("");
        }
        // Defaults to -1 when unset, so without setTypeValidation the text adapter keeps its input
        // type.
        final int inputType = arguments.getInt("ARG_TYPE_VALIDATION", -1);

        StretchedListView listView = layout.findViewById(R.id.list);
        // getInt returns 0 when the key is unset, so the workplace adapter is picked only on an
        // exact layout match.
        if (arguments.getInt("ARG_EDIT_ROW_OVERRIDER") == R.layout.row_dialog_multiline_entrytext_workplace_edit) {
            adapter = new WorkPlaceEntryAdapter(activity);
        } else if (arguments.getBoolean("ARG_MULTISELECT") || arguments.getBoolean("ARG_MULTI_EXCLUSIVE")) {
            adapter = new SelectableEntryAdapter(activity, arguments.getBoolean("ARG_MULTI_EXCLUSIVE"));
            Gson gson = new Gson();
            List<FixedValue> fixedValues = new ArrayList<>();
            // In selectable mode each entry must be a JSON-encoded FixedValue; the placeholder ""
            // added above parses to null and is left out.
            for (String entry: entries) {
                // Gson throws on malformed JSON, so one bad entry makes dialog creation fail.
                FixedValue fixedValue = gson.fromJson(entry, FixedValue.class);
                if (fixedValue != null) {
                    fixedValues.add(fixedValue);
                }
            }
            ((SelectableEntryAdapter) adapter).setItems(fixedValues);
        } else {
            adapter = new TextEntryAdapter(activity, arguments.getString("ARG_TEXT_HINT"));
            if (inputType != -1) {
                ((TextEntryAdapter) adapter).setInputType(inputType);
            }
        }
        listView.setAdapter(adapter);
        // WorkPlaceEntryAdapter extends TextEntryAdapter, so the workplace rows also get the add
        // row here. setShowAddButton also refreshes the list.
        if (this.adapter instanceof TextEntryAdapter) {
            ((TextEntryAdapter) this.adapter).setShowAddButton(true);
        }
        // The selectable adapter already holds its parsed FixedValues. The other two take the raw
        // strings, including the "" placeholder.
        if (!(this.adapter instanceof SelectableEntryAdapter)) {
            this.adapter.setItems(entries);
        }

        // Both buttons share this listener. It hides the keyboard of the focused field before
        // passing which button was pressed to handleDialogButtonClick.
        DialogInterface.OnClickListener listener = (dlg, which) -> {
            AndroidUtils.hideKeyboard(getActivity(),
                    ((AlertDialog) dlg).getCurrentFocus());
            handleDialogButtonClick(which);
        };

        String negativeButtonLabel = arguments.getString("ARG_NEGATIVE_BUTTON");
        builder
                .setTitle(arguments.getString("ARG_TITLE"))
                .setView(layout)
                .setMessage(arguments.getString("ARG_MESSAGE"))
                .setPositiveButton(arguments.getString("ARG_POSITIVE_BUTTON"), listener);

        // A null or empty label leaves out the negative button. The Resources constructor always
        // supplies one; the three-string constructor or setNegativeButtonLabel("") can remove it.
        if (!TextUtils.isEmpty(negativeButtonLabel)) {
            builder.setNegativeButton(negativeButtonLabel, listener);
        }
        AlertDialog dialog = builder.create();
        // Taps outside the dialog never dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        // Cancelability follows ARG_CANCELLABLE and is false when the key is unset.
        setCancelable(arguments.getBoolean("ARG_CANCELLABLE", false));
        return dialog;
    }
}
