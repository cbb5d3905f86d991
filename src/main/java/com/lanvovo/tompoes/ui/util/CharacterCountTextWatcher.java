package com.lanvovo.tompoes.ui.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Watches a text field and shows the remaining character count
 * in a different text view.
 */
public class CharacterCountTextWatcher implements TextWatcher {

    /**
     * Shows max minus current length; typing past max makes the shown count negative.
     */
    public final TextView countTextView;
    public final int max;

    /**
     * Simple watcher to provide nice UX when typing into a text field.
     *
     * @param countTextView to show the remaining character count in
     * @param max           maximum number of characters
     */
    public CharacterCountTextWatcher(TextView countTextView, int max) {
        this.countTextView = countTextView;
        this.max = max;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: max 140 with 150 characters shows -10.
        int charactersLeft = this.max - s.length();
        this.countTextView.setText(String.valueOf(charactersLeft));
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

}
