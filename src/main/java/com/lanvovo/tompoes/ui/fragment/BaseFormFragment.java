package com.lanvovo.tompoes.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Base Fragment for forms etc.
 */
public abstract class BaseFormFragment extends BaseFragment {

    /**
     * Passes the layout resource straight to BaseFragment, which inflates it in onCreateView.
     */
    public BaseFormFragment(final int layoutResId) {
        super(layoutResId);
    }

    /**
     * Trims surrounding whitespace, so an input of only spaces comes back as an empty string.
     */
    public String getInputValue(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Safely sets error on any view
     *
     * @param view  that should display error
     * @param error error message
     */
    public void setError(View view, CharSequence error) {
        // Inside a TextInputLayout the error goes on the layout; focus only moves when there is an
        // error, so clearing with null or empty leaves focus alone.
        if (view.getParent() instanceof TextInputLayout) {
            if (!TextUtils.isEmpty(error)) {
                view.requestFocus();
            }
            ((TextInputLayout) view.getParent()).setError(error);
        } else if (view instanceof TextView) {
            ((TextView) view).setError(error);
        }
    }
}
