/*
 * Clears the error shown for a TextView after every text change, through EditTextCallbacks when
 * present, otherwise on an enclosing TextInputLayout or on the view itself.
 */
package com.lanvovo.tompoes.ui.util;

import android.text.Editable;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Basic {@link android.text.TextWatcher} implementation which resets any set error on an <code>EditText</code>
 */
public class ErrorResetTextWatcher extends BaseTextWatcher {

    public ErrorResetTextWatcher(final TextView textView) {
        // Passes no callbacks, so the callbacks field stays null for this class.
        super(textView);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (this.callbacks != null) {
            this.callbacks.setError(this.getTextView(), null);
        } else {

            // A TextInputLayout parent shows the error, so it is cleared there; otherwise it is
            // cleared on the TextView.
            if (this.getTextView().getParent() instanceof TextInputLayout) {
                ((TextInputLayout) this.getTextView().getParent()).setError(null);
            } else {
                this.getTextView().setError(null);
            }
        }
    }

}
