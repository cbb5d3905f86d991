package com.lanvovo.android.ui.dialog;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.util.CharacterCountTextWatcher;
import com.lanvovo.tompoes.ui.util.ErrorResetTextWatcher;
import com.lanvovo.android.util.AndroidUtils;
import com.lanvovo.android.util.StringUtils;

/**
 * Text input dialog built from arguments; the positive button is kept disabled while the input is
 * empty or invalid, as configured.
 */
public class EditTextDialog extends MessageDialog {

    public EditText editText;
    public View mainView;

    @Override
    public void onResume() {
        super.onResume();
        // The button state is set here because the buttons don't exist until the dialog is shown,
        // and watchers only react to later edits.
        if(!getArguments().getBoolean("ARG_ALLOW_EMPTY")) {
            setOkButtonEnabled((AlertDialog) getDialog(), !TextUtils.isEmpty(editText.getText().toString()));
        }
        // Force keyboard display
        new Handler().postDelayed(() -> {
            final EditText editText = getEditText();
            final Editable text = editText.getText();
            // Clearing and appending the text moves the cursor to its end before the keyboard
            // opens.
            editText.setText("");
            editText.append(text);
            AndroidUtils.showKeyboard(editText);
        }, 300);
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    public Dialog configureDialog(final AlertDialog.Builder builder) {
        final Bundle arguments = getArguments();
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        // Keeps the view and field in members so onResume, watchers and the click handlers can
        // reach them.
        mainView = inflater.inflate(getLayoutResId(), null, false);
        editText = mainView.findViewById(R.id.edittext);
        // This watcher is added again further down, so the field ends up with two of them.
        editText.addTextChangedListener(new ErrorResetTextWatcher(editText));
        // Setup the subtitle
        final TextView txtSubtitle = mainView.findViewById(R.id.edittext_subtitle);
        if (txtSubtitle != null) {
            final String subtitle = arguments.getString("ARG_SUBTITLE");
            if (!TextUtils.isEmpty(subtitle)) {
                txtSubtitle.setVisibility(View.VISIBLE);
                txtSubtitle.setText(subtitle);
            }
            else {
                txtSubtitle.setVisibility(View.GONE);
            }
        }
        // Setup the footer
        final TextView txtFooter = mainView.findViewById(R.id.edittext_footer);
        if (txtFooter != null) {
            final String footer = arguments.getString("ARG_FOOTER");
            if (!TextUtils.isEmpty(footer)) {
                txtFooter.setVisibility(View.VISIBLE);
                txtFooter.setText(footer);
            }
            else {
                txtFooter.setVisibility(View.GONE);
            }
        }
        // Multi-line or single line
        if (arguments.getBoolean("ARG_MULTILINE", false)) {
            editText.setMinLines(3);
            // Added to the current input type so the type's other flags stay; a later validation
            // type replaces the whole input type.
            editText.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | editText.getInputType());
        }
        else {
            editText.setSingleLine(true);
            editText.setOnEditorActionListener((v, actionId, event) -> {
                // Done or Send acts as the positive button, but only while that button is enabled,
                // so the keyboard can't bypass validation.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) {
                    final AlertDialog dialog = (AlertDialog) getDialog();
                    if (dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled()) {
                        handleDialogButtonClick(AlertDialog.BUTTON_POSITIVE);
                        return true;
                    }
                    return false;
                }
                return false;
            });
        }
        // Check the type validation
        final int validationType = arguments.getInt("ARG_TYPE_VALIDATION", -1);
        // -1 means no type was set; any other value fully replaces the input type chosen above.
        if (validationType != -1) {
            editText.setInputType(validationType);
        }
        // Set the max character count
        final int maxChars = arguments.getInt("ARG_MAX_CHARS", -1);
        // Zero or negative means no limit and no counter.
        if (maxChars > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxChars)});
            // Show the character count
            final TextView txtCharCount = mainView.findViewById(R.id.edittext_char_count);
            // The layout must contain edittext_char_count when a limit is set, or this line
            // throws.
            txtCharCount.setVisibility(View.VISIBLE);
            editText.addTextChangedListener(new CharacterCountTextWatcher(txtCharCount, maxChars));
        }
        // Setup the content
        setupEditTextContent(editText);
        // Setup the error reset handler
        editText.addTextChangedListener(new ErrorResetTextWatcher(editText));
        // With no ARG_ALLOW_EMPTY set, getBoolean yields false here, so the non-empty check
        // applies by default.
        if (!arguments.getBoolean("ARG_ALLOW_EMPTY")) {
            // Make sure the text isn't empty
            final TextWatcher nonEmptyTextWatcher = newNonEmptyTextWatcher();
            editText.addTextChangedListener(nonEmptyTextWatcher);
        }
        // Only email and phone types get a validator; any other type is taken as given.
        if (validationType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || validationType == InputType.TYPE_CLASS_PHONE) {
            // Add the email or phone validation watcher
            final TextWatcher emailWatcher = newTypeValidationTextWatcher(validationType, arguments.getString("ARG_TYPE_VALIDATION_ERROR_MSG"));
            editText.addTextChangedListener(emailWatcher);
        }
        // Setup the title
        final TextView customTitle = (TextView) inflater.inflate(R.layout.dialog_edittext_title, null, false);
        customTitle.setText(arguments.getString("ARG_TITLE"));
        builder.setCustomTitle(customTitle);
        final Dialog dialog = builder.setView(mainView)
                .setMessage(arguments.getString("ARG_MESSAGE"))
                .setPositiveButton(arguments.getString("ARG_POSITIVE_BUTTON"), new EditTextOnClickListener())
                .setNegativeButton(arguments.getString("ARG_NEGATIVE_BUTTON"), new EditTextOnClickListener())
                .setCustomTitle(customTitle)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(arguments.getBoolean("ARG_CANCELLABLE", false));
        return dialog;
    }

    @Override
    public void handleDialogButtonClick(final int which) {
        // Hides the keyboard before the dialog closes, also for clicks from the Done or Send
        // action.
        AndroidUtils.hideKeyboard(getActivity(), editText);
        super.handleDialogButtonClick(which);
    }

    public int getLayoutResId() {
        return R.layout.dialog_edittext;
    }

    /**
     * Can be overridden by subclasses; append leaves the cursor after any preset text.
     */
    public void setupEditTextContent(EditText edittext) {
        Bundle arguments = getArguments();
        edittext.setHint(arguments.getString("ARG_TEXT_HINT"));
        String text = arguments.getString("ARG_TEXT");
        edittext.setText("");
        if (!TextUtils.isEmpty(text)) {
            edittext.append(text);
        }
    }

    /**
     * Create a field validation text watcher, depending on the input type validation type
     * this can be an email or a phone watcher
     *
     * @param inputType which type of validation to execute
     * @param  errorMessage the error message to use when validation fails
     * @return the validation text watcher
     */
    public final TextWatcher newTypeValidationTextWatcher(int inputType, final String errorMessage) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                // Nothing to do
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Nothing to do
            }

            @Override
            public void afterTextChanged(final Editable text) {
                final AlertDialog dialog = (AlertDialog) getDialog();
                if (dialog != null) {
                    final String value = text.toString().trim();
                    final boolean isEmpty = TextUtils.isEmpty(value);
                    if (inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                        final boolean enableOkButton;
                        // isAllowEmpty defaults to false when the key is absent, like the default
                        // used in configureDialog.
                        if (isEmpty && isAllowEmpty()) {
                            enableOkButton = true;
                        } else {
                            enableOkButton = StringUtils.isValidEmail(value);
                            if (!enableOkButton && !TextUtils.isEmpty(errorMessage)) {
                                editText.setError(errorMessage);
                            }
                        }
                        setOkButtonEnabled(dialog, enableOkButton);
                    } else if (inputType == InputType.TYPE_CLASS_PHONE) {
                        final boolean enableOkButton;
                        if (isEmpty && isAllowEmpty()) {
                            enableOkButton = true;
                        } else {
                            final int length = isEmpty ? 0 : value.length();
                            // Accepts 6 to 13 characters after trimming, and they must match the
                            // platform phone pattern; "123456" passes the length test, "12345"
                            // fails.
                            enableOkButton = 6 <= length && length <= 13 &&
                                    Patterns.PHONE.matcher(value).matches();
                            if (!enableOkButton && !TextUtils.isEmpty(errorMessage)) {
                                editText.setError(errorMessage);
                            }
                        }
                        setOkButtonEnabled(dialog, enableOkButton);
                    }
                }
            }
        };
    }

    public boolean isAllowEmpty() {
        final Bundle arguments = getArguments();
        return arguments == null || arguments.getBoolean("ARG_ALLOW_EMPTY", false);
    }

    /**
     * Trimmed text is checked, so only spaces still counts as empty.
     */
    public final TextWatcher newNonEmptyTextWatcher() {
        return new TextWatcher() {

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                // Nothing to do
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Nothing to do
            }

            @Override
            public void afterTextChanged(final Editable s) {
                final AlertDialog dialog = (AlertDialog) getDialog();
                if (dialog != null) {
                    setOkButtonEnabled(dialog, !TextUtils.isEmpty(s.toString().trim()));
                }
            }
        };
    }

    /**
     * Enables or disables the positive button.
     * @param dialog The dialog owning the button.
     * @param enable {@code true} if the button must be enabled, {@code false} otherwise.
     */
    public final void setOkButtonEnabled(final AlertDialog dialog, final boolean enable) {
        // Only valid once the dialog is shown; before that getButton returns null.
        final Button okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        okButton.setEnabled(enable);
    }

    public static class Builder {
        public final Bundle args = new Bundle();

        /**
         * OK and Cancel are the default labels; no setter here changes them.
         */
        public Builder(final Resources resources) {
            // Default button labels.
            args.putString("ARG_POSITIVE_BUTTON", resources.getString(R.string.ok));
            args.putString("ARG_NEGATIVE_BUTTON", resources.getString(R.string.cancel));
        }

        /**
         * Sets a footer that is displayed under the edittext.
         * @param text The footer text.
         * @return The builder.
         */
        public Builder setFooter(final String text) {
            args.putString("ARG_FOOTER", text);
            return this;
        }

        /**
         * Sets the title of the dialog.
         * @param title The title.
         * @return The builder.
         */
        public Builder setTitle(final String title) {
            args.putString("ARG_TITLE", title);
            return this;
        }

        /**
         * Sets the text.
         * @param text The text.
         * @return The builder.
         */
        public Builder setText(final String text) {
            args.putString("ARG_TEXT", text);
            return this;
        }

        /**
         * Sets the hint.
         * @param text The hint.
         * @return The builder.
         */
        public Builder setTextHint(final String text) {
            args.putString("ARG_TEXT_HINT", text);
            return this;
        }

        /**
         * Determines if the edittext can be left empty.
         * @param allowEmpty {@code true} to allow the edittext to be left empty, {@code false} otherwise.
         * @return The builder.
         */
        public Builder setAllowEmpty(final boolean allowEmpty) {
            args.putBoolean("ARG_ALLOW_EMPTY", allowEmpty);
            return this;
        }

        /**
         * Determines if the edittext is multi-line or single-line (the default).
         * @param multiLine {@code true} to display the edittext multi-line, {@code false} otherwise.
         * @return The builder.
         */
        public Builder setMultiline(final boolean multiLine) {
            args.putBoolean("ARG_MULTILINE", multiLine);
            return this;
        }

        /**
         * Determines the maximum number of characters.
         * @param count The number of characters.
         * @return The builder.
         */
        public Builder setMaxChars(final int count) {
            args.putInt("ARG_MAX_CHARS", count);
            return this;
        }

        /**
         * Determines if the edittext is a specified type (text, phone number, email etc..).
         * @param validationType The validation type
         * @return The builder.
         */
        public Builder setTypeValidation(final int validationType) {
            args.putInt("ARG_TYPE_VALIDATION", validationType);
            return this;
        }

        /**
         * Determines the error message displayed when field validation fails.
         * @param errorMsg  The error message.
         * @return The builder.
         */
        public Builder setTypeValidationErrorMessage(final String errorMsg) {
            args.putString("ARG_TYPE_VALIDATION_ERROR_MSG", errorMsg);
            return this;
        }

        public Builder setExtras(final Bundle extras) {
            args.putBundle("ARG_EXTRAS", extras);
            return this;
        }

        public EditTextDialog build() {
            // The builder's own bundle becomes the arguments, so later builder calls change this
            // dialog too.
            final EditTextDialog dialog = new EditTextDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    /**
     * The keyboard is hidden here and again in handleDialogButtonClick.
     */
    public class EditTextOnClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            AndroidUtils.hideKeyboard(getActivity(), editText);
            handleDialogButtonClick(which);
        }
    }
}
