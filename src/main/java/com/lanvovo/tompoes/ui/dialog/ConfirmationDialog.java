/*
 * Two-button version of MessageDialog: Creator writes title, message, both button labels and
 * optional extras into the arguments, and configureDialog reads them back. Both buttons share one
 * listener that passes the button id to handleDialogButtonClick. It reads ARG_POSITIVE_BUTTON and
 * ARG_NEGATIVE_BUTTON instead of ARG_OK_BUTTON, and it defaults to not cancellable.
 */
package com.lanvovo.tompoes.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

public class ConfirmationDialog extends MessageDialog {

    @Override
    public Bundle getExtras() {
        return getArguments() != null ? getArguments().getBundle("ARG_EXTRAS") : null;
    }

    @Override
    public Dialog configureDialog(AlertDialog.Builder builder) {
        // Callers tell the buttons apart by which, DialogInterface.BUTTON_POSITIVE or
        // BUTTON_NEGATIVE.
        DialogInterface.OnClickListener listener = (dialog1, which) -> handleDialogButtonClick(which);
        Bundle args = getArguments();

        Dialog dialog = builder.setTitle(args.getString("ARG_TITLE"))
                .setMessage(args.getString("ARG_MESSAGE"))
                .setPositiveButton(args.getString("ARG_POSITIVE_BUTTON"), listener)
                .setNegativeButton(args.getString("ARG_NEGATIVE_BUTTON"), listener)
                .create();

        // Touching outside never dismisses, whatever the cancellable flag says.
        dialog.setCanceledOnTouchOutside(false);
        // Creator never writes ARG_CANCELLABLE, so dialogs made through it cannot be cancelled
        // with back.
        setCancelable(args.getBoolean("ARG_CANCELLABLE", false));
        return dialog;

    }

    public final static class Creator {

        private Creator() {
        }

        public static ConfirmationDialog create(String title, String message, String positiveBtnText, String negativeBtnText) {
            return create(title, message, positiveBtnText, negativeBtnText, null);
        }

        public static ConfirmationDialog create(String title, String message, String positiveBtnText,
                                                String negativeBtnText, Bundle extras) {
            ConfirmationDialog dialog = new ConfirmationDialog();
            Bundle args = new Bundle();
            args.putString("ARG_TITLE", title);
            args.putString("ARG_MESSAGE", message);
            args.putString("ARG_POSITIVE_BUTTON", positiveBtnText);
            args.putString("ARG_NEGATIVE_BUTTON", negativeBtnText);
            // Null extras are stored as a null entry, and getExtras then returns null.
            args.putBundle("ARG_EXTRAS", extras);
            dialog.setArguments(args);
            return dialog;
        }
    }

}
