/*
 * Form helpers for fragments: reads an EditText's trimmed text, and sends an error either to the
 * view's direct parent when it is a TextInputLayout or else to the view itself if it is a
 * TextView.
 */
package com.lanvovo.android.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

public abstract class BaseFormFragment extends BaseFragment {

    public BaseFormFragment(int layoutResId) {
        super(layoutResId);
    }

    public String getInputValue(EditText textView) {
        return textView.getText().toString().trim();
    }

    public void setError(@NonNull View view, CharSequence error) {
        if (view.getParent() instanceof TextInputLayout) {
            // Only a non-empty error moves focus to the field, so clearing an error with null or
            // "" leaves focus where it is.
            if (!TextUtils.isEmpty(error)) {
                view.requestFocus();
            }
            ((TextInputLayout) view.getParent()).setError(error);
        } else if (view instanceof TextView) {
            ((TextView) view).setError(error);
        }
    }

}
