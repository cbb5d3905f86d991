/*
 * Builds a list-based entry dialog from an arguments Bundle. The Builder fills the Bundle, and
 * configureDialog reads it to inflate the layout, pick one of three adapters and wire the buttons.
 * The adapter sets the mode: work-place rows when the edit row overrider names the work-place
 * layout, a checkbox or radio list of JSON-parsed FixedValue items when either selection flag is
 * set, and free-text rows with an add button otherwise. Both buttons hide the keyboard and pass
 * the pressed button to handleDialogButtonClick, where callers can read the values through
 * getAdapter. After each resume, a delayed task moves the focused field's cursor to its end and
 * opens the keyboard.
 */
package com.lanvovo.android.ui.dialog;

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
import com.lanvovo.tompoes.ui.adapter.TypedAdapter;
import com.lanvovo.android.ui.dialog.adapter.SelectableEntryAdapter;
import com.lanvovo.android.ui.dialog.adapter.TextEntryAdapter;
import com.lanvovo.android.ui.dialog.adapter.WorkPlaceEntryAdapter;
import com.lanvovo.android.ui.util.StretchedListView;
import com.lanvovo.android.util.AndroidUtils;
import com.lanvovo.android.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog that offers both entry and selection of values. Has multiple behaviours.
 */
public class MultiEntryDialog extends MessageDialog {


    /**
     * Collects the dialog arguments in a Bundle, and every setter returns the builder for
     * chaining. Keys without their own setter, such as ARG_MULTISELECT, ARG_MULTI_EXCLUSIVE or
     * ARG_CANCELLABLE, are set through setBoolean.
     */
    public static final class Builder {

        public final Bundle args = new Bundle();
        /**
         * Applied in build, but configureDialog calls setCancelable again with ARG_CANCELLABLE, so
         * that key decides the final value.
         */
        public boolean cancelable = true;

        /**
         * Uses the app's OK and Cancel strings as the button labels.
         */
        public Builder(Resources resources, String title) {
            this(title, resources.getString(R.string.ok), resources.getString(R.string.cancel));
        }

        public Builder(String title, String positiveButton, String negativeButton) {
            args.putString(ARG_TITLE, title);
            args.putString(ARG_POSITIVE_BUTTON, positiveButton);
            args.putString(ARG_NEGATIVE_BUTTON, negativeButton);
        }

        public Builder setFooter(String footer) {
            args.putString(ARG_FOOTER, footer);
            return this;
        }

        public Builder setPositiveButtonLabel(String label) {
            args.putString(ARG_POSITIVE_BUTTON, label);
            return this;
        }

        public Builder setNegativeButtonLabel(String label) {
            args.putString(ARG_NEGATIVE_BUTTON, label);
            return this;
        }

        /**
         * Takes an input type that is applied to each plain text row, with -1 read as unset; it
         * has no effect in work-place or selection mode.
         */
        public Builder setTypeValidation(int typeValidationEditText) {
            args.putInt(ARG_TYPE_VALIDATION, typeValidationEditText);
            return this;
        }

        public Builder setTextHint(String hint) {
            args.putString(ARG_TEXT_HINT, hint);
            return this;
        }

        /**
         * Only the work-place row layout id is acted on; any other value leaves the mode to the
         * selection flags.
         */
        public Builder setEditRowOverrider(int row) {
            args.putInt(ARG_EDIT_ROW_OVERRIDER, row);
            return this;
        }

        /**
         * In selection mode each entry must be a JSON object for FixedValue; in text mode each is
         * one row's text, and in work-place mode it is a city and an institution joined by a
         * section sign.
         */
        public Builder setEntries(ArrayList<String> entries) {
            args.putStringArrayList(ARG_ENTRIES, entries);
            return this;
        }

        public Builder setExtras(Bundle bundle) {
            args.putBundle(ARG_EXTRAS, bundle);
            return this;
        }

        public Builder setBoolean(String argKey, boolean value) {
            args.putBoolean(argKey, value);
            return this;
        }

        /**
         * Nothing is validated here, so a missing key shows up in configureDialog as a null label
         * or a default mode.
         */
        public MultiEntryDialog build() {
            MultiEntryDialog d = new MultiEntryDialog();
            d.setArguments(args);
            d.setCancelable(cancelable);
            return d;
        }
    }

    public static final String ARG_FOOTER = "ARG_FOOTER";
    public static final String ARG_TEXT_HINT = "ARG_TEXT_HINT";
    public static final String ARG_TYPE_VALIDATION = "ARG_TYPE_VALIDATION";
    public static final String ARG_MULTISELECT = "ARG_MULTISELECT";
    public static final String ARG_MULTI_EXCLUSIVE = "ARG_MULTI_EXCLUSIVE";
    public static final String ARG_POSITIVE_BUTTON = "ARG_POSITIVE_BUTTON";
    public static final String ARG_NEGATIVE_BUTTON = "ARG_NEGATIVE_BUTTON";
    public static final String ARG_EDIT_ROW_OVERRIDER = "ARG_EDIT_ROW_OVERRIDER";
    public static final String ARG_ENTRIES = "ARG_ENTRIES";
    public static final String ARG_EXTRAS = "ARG_EXTRAS";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_MESSAGE = "ARG_MESSAGE";
    public static final String ARG_CANCELLABLE = "ARG_CANCELLABLE";


    /**
     * Set in configureDialog and null until then; it holds String rows in text and work-place mode
     * and FixedValue items in selection mode.
     */
    public TypedAdapter adapter;






    @Override
    public void onResume() {
        super.onResume();

        // re-set the focused text so the cursor ends up at its end, then show the soft keyboard
        new Handler().postDelayed(new Runnable() {

            public void run() {
                // The Runnable runs 300 ms after resume, by which time the dialog may be gone.
                Dialog dialog = getDialog();
                if (dialog == null) {
                    return;
                }
                View viewWithFocus = dialog.getCurrentFocus();
                if(viewWithFocus instanceof EditText){
                    EditText editText = (EditText)viewWithFocus;
                    Editable text = editText.getText();
                    editText.setText("");
                    editText.append(text);

                    AndroidUtils.showKeyboard(editText);
                }

            }
        }, 300L);

    }

    @Override
    public Dialog configureDialog(AlertDialog.Builder builder) {
        // Requires the fragment to be attached to an activity and to have its arguments set, as
        // Builder.build does.
        Activity activity = getActivity();
        Bundle args = getArguments();

        // build dialog contents
        LayoutInflater inflater = activity.getLayoutInflater();

        int layout = R.layout.dialog_multiline_entrytext;
        View rootView = inflater.inflate(layout, null, false);

        // The footer is shown only for a non-empty ARG_FOOTER and is hidden otherwise.
        TextView tvFooter = rootView.findViewById(R.id.edittext_footer);
        if (tvFooter != null) {
            String footer = args.getString(ARG_FOOTER);
            if (!TextUtils.isEmpty(footer)) {
                tvFooter.setVisibility(View.VISIBLE);
                tvFooter.setText(footer);
            } else {
                tvFooter.setVisibility(View.GONE);
            }
        }

        // The copy keeps the padding row added below out of the caller's list; getStringArrayList
        // returns null when no entries were set, which is treated as an empty list.
        ArrayList<String> entriesArg = args.getStringArrayList(ARG_ENTRIES);
        List<String> entriesStr = entriesArg == null ? new ArrayList<>() : new ArrayList<>(entriesArg);
        if (CollectionUtils.isEmpty(entriesStr)) {
            entriesStr.add("");  // show at least one row for adding stuff
        }

        // Defaults to -1 when unset, so an unset value leaves the row's input type as it is.
        int typeValidation = args.getInt(ARG_TYPE_VALIDATION, -1);

        StretchedListView lv = rootView.findViewById(R.id.listview);

        // getInt returns 0 when the overrider is unset, so the work-place branch wins only when
        // that layout id was set; for example, ARG_MULTISELECT true with no overrider gives the
        // checkbox list.
        if (args.getInt(ARG_EDIT_ROW_OVERRIDER) == R.layout.row_dialog_multiline_entrytext_workplace_edit) {
            adapter = new WorkPlaceEntryAdapter(activity);
        } else if (args.getBoolean(ARG_MULTISELECT) || args.getBoolean(ARG_MULTI_EXCLUSIVE) ) {
            adapter = new SelectableEntryAdapter(activity, args.getBoolean(ARG_MULTI_EXCLUSIVE));  // multiexclusive => "radio" mode
            Gson gson = new Gson();
            List<FixedValue> fixedValues = new ArrayList<>();
            // Every entry, padding row included, is parsed as JSON into a FixedValue, and any
            // entry Gson maps to null is dropped.
            for (String option : entriesStr) {

                FixedValue fv = gson.fromJson(option, FixedValue.class);
                if (fv != null) {
                    fixedValues.add(fv);
                }

            }
            adapter.setItems(fixedValues);
        } else {
            TextEntryAdapter textEntryAdapter = new TextEntryAdapter(activity, args.getString(ARG_TEXT_HINT));
            adapter = textEntryAdapter;
            if (typeValidation != -1) {
                textEntryAdapter.setInputType(typeValidation);
            }
        }

        lv.setAdapter(adapter);
        // Work-place mode gets the add button too, because WorkPlaceEntryAdapter extends
        // TextEntryAdapter.
        if (adapter instanceof TextEntryAdapter) {
            ((TextEntryAdapter) adapter).setShowAddButton(true);
        }

        // The selection adapter already holds its FixedValue list; the other adapters get the raw
        // strings, padding row included.
        if (!(adapter instanceof  SelectableEntryAdapter)) {
            adapter.setItems(entriesStr);
        }

        // Both buttons share this listener, and which tells handleDialogButtonClick whether
        // positive or negative was pressed.
        DialogInterface.OnClickListener onClick = (dialog, which) -> {
            AndroidUtils.hideKeyboard(getActivity(), ((AlertDialog)dialog).getCurrentFocus());
            handleDialogButtonClick(which);
        };

        String negative = args.getString(ARG_NEGATIVE_BUTTON);

        builder.setTitle(args.getString(ARG_TITLE))
                    .setView(rootView)
                    .setMessage(args.getString(ARG_MESSAGE))
                    .setPositiveButton(args.getString(ARG_POSITIVE_BUTTON), onClick);

        // A null or empty negative label leaves the dialog with only the positive button.
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, onClick);
        }

        Dialog dialog = builder.create();
        // Taps outside the dialog never close it, whatever the cancelable setting is.
        dialog.setCanceledOnTouchOutside(false);
        // ARG_CANCELLABLE defaults to false, so unless it is set, the back key cannot dismiss the
        // dialog.
        setCancelable(args.getBoolean(ARG_CANCELLABLE, false));

        return dialog;

    }

    /**
     * Lets callers read the entries after a button press; it returns null before configureDialog
     * has run.
     */
    public TypedAdapter getAdapter() {
        return adapter;
    }
}
