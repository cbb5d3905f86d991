package com.lanvovo.tompoes.ui.dialog.util;

import androidx.fragment.app.DialogFragment;

/**
 * Callback for dialog button clicks; which carries the button identifier the dialog reports, so
 * callers compare it against the values their dialog passes.
 */
public interface DialogCallback {

    /**
     * This method will be called when a dialog has been interacted with by the user. Either it's the positive
     * or a negative option.
     *
     * @param dialog who the user interacted with
     */
    void onButtonClicked(final DialogFragment dialog, final int which);

}
