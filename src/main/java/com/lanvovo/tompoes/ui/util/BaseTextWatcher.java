/*
 * Base TextWatcher with empty callbacks that keeps the watched TextView and an optional
 * EditTextCallbacks for subclasses to report errors through.
 */
package com.lanvovo.tompoes.ui.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public abstract class BaseTextWatcher implements TextWatcher {

    public final TextView textView;
    public final EditTextCallbacks callbacks;

    public BaseTextWatcher(TextView textView) {
        // The callbacks are left null here, so subclasses must handle a missing callbacks object.
        this(textView, null);
    }

    public BaseTextWatcher(TextView textView, EditTextCallbacks callbacks) {
        this.textView = textView;
        this.callbacks = callbacks;
    }

    public <T extends TextView> T getTextView() {
        // Unchecked cast: a wrong target type fails with ClassCastException at the caller.
        return (T) this.textView;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Route a subclass uses to set or clear an error.
     */
    public interface EditTextCallbacks {
        void setError(View view, CharSequence error);
    }

}
