/*
 * Text-input dialog built on MessageDialog. Builder fills an arguments Bundle, and configureDialog
 * reads it to inflate the layout and set subtitle, footer, single- or multi-line mode, input type,
 * length limit and initial text. Text watchers turn the positive button on and off. onResume sets
 * the first enabled state, because the watchers react only to later edits, and after a delay it
 * puts the cursor at the end and opens the keyboard. Button clicks and the keyboard's done or send
 * action hide the keyboard and go through BaseDialog.handleDialogButtonClick.
 */
package com.lanvovo.tompoes.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.util.CharacterCountTextWatcher;
import com.lanvovo.tompoes.ui.util.ErrorResetTextWatcher;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.StringUtils;

public class EditTextDialog extends MessageDialog {

    /**
     * Assigned in configureDialog; onResume and the watchers rely on it being set.
     */
    public EditText editText;

    public View mainView;

    @Override
    public void onResume() {
        super.onResume();

        Bundle args = getArguments();
        // Sets the initial OK state, since the watchers fire only on later changes. Unset
        // ARG_ALLOW_EMPTY reads false here and in isAllowEmpty().
        if (!args.getBoolean("ARG_ALLOW_EMPTY")) {
            setOkButtonEnabled((AlertDialog) getDialog(), !TextUtils.isEmpty(editText.getText().toString()));
        }

        // After 300 ms the text is cleared and appended again, which leaves the cursor after the
        // last character before the keyboard opens.
        new Handler().postDelayed(() -> {
            EditText editText = getEditText();
            Editable editable = editText.getText();
            editText.setText("");
            editText.append(editable);
            AndroidUtils.showKeyboard(editText);
        }, 300);
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    public Dialog configureDialog(AlertDialog.Builder builder) {
        Bundle args = getArguments();
        // Inflated without a parent because the AlertDialog takes the view through setView.
        mainView = getActivity().getLayoutInflater().inflate(getLayoutResId(), null, false);
        editText = mainView.findViewById(R.id.editText);
        editText.addTextChangedListener(new ErrorResetTextWatcher(editText));

        TextView textViewSubtitle = mainView.findViewById(R.id.textViewSubtitle);
        // Subtitle and footer views are optional, since a subclass can supply another layout
        // through getLayoutResId.
        if (textViewSubtitle != null) {
            String subtitle = args.getString("ARG_SUBTITLE");
            if (!TextUtils.isEmpty(subtitle)) {
                textViewSubtitle.setVisibility(View.VISIBLE);
                textViewSubtitle.setText(subtitle);
            } else {
                textViewSubtitle.setVisibility(View.GONE);
            }
        }

        TextView textViewFooter = mainView.findViewById(R.id.textViewFooter);
        if (textViewFooter != null) {
            String footer = args.getString("ARG_FOOTER");
            if (!TextUtils.isEmpty(footer)) {
                textViewFooter.setVisibility(View.VISIBLE);
                textViewFooter.setText(footer);
            } else {
                textViewFooter.setVisibility(View.GONE);
            }
        }

        boolean isMultiline = args.getBoolean("ARG_MULTILINE", false);
        if (isMultiline) {
            editText.setMinLines(3);
            // Adds the multi-line flag to the existing input type bits instead of replacing them.
            editText.setRawInputType(editText.getInputType() | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else {
            editText.setSingleLine(true);
            editText.setOnEditorActionListener((v1, actionId, event) -> {
                // Done or send submits only while the positive button is enabled, so the
                // validation watchers also block submission from the keyboard; returning false
                // leaves other actions to the default handling.
                if ((actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) &&
                        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).isEnabled()) {
                    handleDialogButtonClick(DialogInterface.BUTTON_POSITIVE);
                    return true;
                }
                return false;
            });
        }

        // -1 means unset; otherwise the stored value replaces the whole input type.
        int keyboardType = args.getInt("ARG_TYPE_VALIDATION", -1);
        if (keyboardType != -1) {
            editText.setInputType(keyboardType);
        }

        int maxChars = args.getInt("ARG_MAX_CHARS", -1);
        // Zero or a negative value means no limit; when positive, the layout must contain
        // textViewCharacters.
        if (maxChars > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(maxChars)};
            editText.setFilters(filters);
            TextView charLabel = mainView.findViewById(R.id.textViewCharacters);
            charLabel.setVisibility(View.VISIBLE);
            editText.addTextChangedListener(new CharacterCountTextWatcher(charLabel, maxChars));
        }

        // The initial text is set before the enabling watchers below are added, so it does not
        // trigger them; onResume covers the first state.
        setupEditTextContent(editText);
        editText.addTextChangedListener(new ErrorResetTextWatcher(editText));

        // An unset flag reads false, so by default non-empty input is required.
        if (!args.getBoolean("ARG_ALLOW_EMPTY")) {
            TextWatcher watcher = newNonEmptyTextWatcher();
            editText.addTextChangedListener(watcher);
        }

        // Only email and phone input types are validated
        if (keyboardType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || keyboardType == InputType.TYPE_CLASS_PHONE) {
            // Exact equality: only these two values on their own, with no other flags, get
            // validation.
            TextWatcher watcher = newTypeValidationTextWatcher(keyboardType, args.getString("ARG_TYPE_VALIDATION_ERROR_MSG"));
            // Added after the non-empty watcher and called in that order, so on each edit this
            // watcher's setOkButtonEnabled runs last and decides the button state.
            editText.addTextChangedListener(watcher);
        }

        Dialog dialog = builder.setTitle(args.getString("ARG_TITLE"))
                .setView(mainView)
                .setMessage(args.getString("ARG_MESSAGE"))
                .setPositiveButton(args.getString("ARG_POSITIVE_BUTTON"), new EditTextOnClickListener())
                .setNegativeButton(args.getString("ARG_NEGATIVE_BUTTON"), new EditTextOnClickListener())
                .create();
        dialog.setCanceledOnTouchOutside(false);
        // Builder never writes ARG_CANCELLABLE, so these dialogs are not cancellable with back
        // unless the caller adds it.
        setCancelable(args.getBoolean("ARG_CANCELLABLE", false));
        return dialog;
    }

    @Override
    public void handleDialogButtonClick(int resId) {
        // Hiding the keyboard here also covers the keyboard's done or send path, which does not go
        // through EditTextOnClickListener.
        AndroidUtils.hideKeyboard(getActivity(), editText);
        super.handleDialogButtonClick(resId);
    }

    public void setupEditTextContent(EditText editText) {
        Bundle args = getArguments();
        editText.setHint(args.getString("ARG_TEXT_HINT"));
        String text = args.getString("ARG_TEXT");
        // Clearing and then appending leaves the cursor after the text; null or empty text leaves
        // the field empty.
        editText.setText("");
        if (!TextUtils.isEmpty(text)) {
            editText.append(text);
        }
    }

    public final TextWatcher newTypeValidationTextWatcher(int keyboardType, String errorMsg) {
        return new TextWatcher() {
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
                // getDialog can be null when text changes before the dialog exists or after it is
                // gone, so the check is skipped then.
                AlertDialog alertDialog = (AlertDialog) getDialog();
                if (alertDialog != null) {
                    String text = s.toString().trim();
                    final boolean isEmpty = TextUtils.isEmpty(text);
                    if (keyboardType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                        // Text is trimmed first; empty text passes only when isAllowEmpty is true,
                        // otherwise StringUtils.isValidEmail decides.
                        boolean isValid = ((isEmpty && isAllowEmpty()) || StringUtils.isValidEmail(text));
                        if (!isValid && !TextUtils.isEmpty(errorMsg)) {
                            editText.setError(errorMsg);
                        }
                        setOkButtonEnabled(alertDialog, isValid);
                    } else if (keyboardType == InputType.TYPE_CLASS_PHONE) {
                        int length = !isEmpty ? text.length() : 0;
                        // The trimmed length must be 6 to 13 inclusive before Patterns.PHONE is
                        // tried; for example "12345" has 5 characters and is rejected without the
                        // pattern check.
                        boolean isValid = ((isEmpty && isAllowEmpty()) || ((length >= 6 && length <= 13) && Patterns.PHONE.matcher(text).matches()));
                        if (!isValid && !TextUtils.isEmpty(errorMsg)) {
                            editText.setError(errorMsg);
                        }
                        setOkButtonEnabled(alertDialog, isValid);
                    }
                }
            }
        };
    }

    /**
     * Missing arguments mean empty input is allowed; an unset flag means it is not.
     */
    public boolean isAllowEmpty() {
        Bundle args = getArguments();
        return args == null || args.getBoolean("ARG_ALLOW_EMPTY", false);
    }

    public final TextWatcher newNonEmptyTextWatcher() {
        return new TextWatcher() {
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
                AlertDialog alertDialog = (AlertDialog) getDialog();
                if (alertDialog != null) {
                    // Because the text is trimmed, whitespace-only input counts as empty, unlike
                    // the untrimmed check in onResume.
                    boolean isValid = !TextUtils.isEmpty(s.toString().trim());
                    setOkButtonEnabled(alertDialog, isValid);
                }

            }
        };
    }

    public final void setOkButtonEnabled(AlertDialog dialog, boolean enabled) {
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setEnabled(enabled);
    }

    public int getLayoutResId() {
        return R.layout.dialog_edittext;
    }

    public static class Builder {

        public final Bundle args = new Bundle();

        public Builder(Resources res) {
            // Default labels come from resources; the setters below overwrite the same keys.
            args.putString("ARG_POSITIVE_BUTTON", res.getString(R.string.ok));
            args.putString("ARG_NEGATIVE_BUTTON", res.getString(R.string.cancel));
        }

        public Builder setPositiveButtonLabel(String label) {
            args.putString("ARG_POSITIVE_BUTTON", label);
            return this;
        }

        public Builder setFooter(String footer) {
            args.putString("ARG_FOOTER", footer);
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            args.putString("ARG_SUBTITLE", subtitle);
            return this;
        }

        public Builder setTitle(String title) {
            args.putString("ARG_TITLE", title);
            return this;
        }

        public Builder setText(String text) {
            args.putString("ARG_TEXT", text);
            return this;
        }

        public Builder setTextHint(String text) {
            args.putString("ARG_TEXT_HINT", text);
            return this;
        }

        public Builder setAllowEmpty(boolean allowEmpty) {
            args.putBoolean("ARG_ALLOW_EMPTY", allowEmpty);
            return this;
        }

        public Builder setMultiline(boolean multiLine) {
            args.putBoolean("ARG_MULTILINE", multiLine);
            return this;
        }

        public Builder setMaxChars(int max) {
            args.putInt("ARG_MAX_CHARS", max);
            return this;
        }

        /**
         * Takes a full InputType value such as InputType.TYPE_CLASS_PHONE; only the phone and
         * email values also get validation.
         */
        public Builder setTypeValidation(int keyboardType) {
            args.putInt("ARG_TYPE_VALIDATION", keyboardType);
            return this;
        }

        public Builder setTypeValidationErrorMessage(String errorMessage) {
            args.putString("ARG_TYPE_VALIDATION_ERROR_MSG", errorMessage);
            return this;
        }

        public Builder setExtras(Bundle extras) {
            args.putBundle("ARG_EXTRAS", extras);
            return this;
        }

        public EditTextDialog build() {
            EditTextDialog dialog = new EditTextDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    /**
     * One instance is set on each of the two buttons, and each hides the keyboard before routing
     * the click.
     */
    public class EditTextOnClickListener implements DialogInterface.OnClickListener {

        private EditTextOnClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            AndroidUtils.hideKeyboard(getActivity(), EditTextDialog.this.editText);
            handleDialogButtonClick(which);
        }
    }
}
