package com.lanvovo.android.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

/**
 * Dialog with positive, negative and an optional neutral button, all sent to
 * handleDialogButtonClick, and not cancellable by default.
 */
public class ConfirmationDialog extends MessageDialog {

    @Override
    @Nullable
    public Bundle getExtras() {
        // Reads extras straight from the arguments bundle rather than through the base class
        // helper.
        return getArguments() != null ? getArguments().getBundle("ARG_EXTRAS") : null;
    }

    @Override
    public Dialog configureDialog(final AlertDialog.Builder builder) {
        final DialogInterface.OnClickListener listener = (dialog, which) -> handleDialogButtonClick(which);
        final Bundle arguments = getArguments();
        // A null label leaves that button out, so the neutral button appears only when created
        // with a neutral label.
        final Dialog dialog = builder.setTitle(arguments.getString("ARG_TITLE"))
                .setMessage(arguments.getString("ARG_MESSAGE"))
                .setPositiveButton(arguments.getString("ARG_POSITIVE_BUTTON"), listener)
                .setNegativeButton(arguments.getString("ARG_NEGATIVE_BUTTON"), listener)
                .setNeutralButton(arguments.getString("ARG_NEUTRAL_BUTTON"), listener)
                .create();
        // Touching outside never closes this dialog, even when ARG_CANCELLABLE is true; only the
        // back key honours that flag.
        dialog.setCanceledOnTouchOutside(false);
        // No creator here sets ARG_CANCELLABLE, so dialogs built by them are never cancellable.
        setCancelable(arguments.getBoolean("ARG_CANCELLABLE", false));
        return dialog;
    }

    public static final class Creator {

        private Creator() {
        }

        /**
         * Creates an instance.
         *
         * @param title          The title.
         * @param message        The message.
         * @param positiveButton The label for the positive button.
         * @param negativeButton The label for the negative button.
         * @return The dialog.
         */
        public static ConfirmationDialog create(final String title, final String message, final String positiveButton, final String negativeButton) {
            // Same as the five-argument form with no extras, so getExtras returns null.
            return create(title, message, positiveButton, negativeButton, null);
        }

        /**
         * Creates an instance with extra data.
         *
         * @param title          The title.
         * @param message        The message.
         * @param positiveButton The label for the positive button.
         * @param negativeButton The label for the negative button.
         * @param extras         The extra data.
         * @return The dialog.
         */
        public static ConfirmationDialog create(final String title, final String message, final String positiveButton, final String negativeButton,
                final Bundle extras) {
            final ConfirmationDialog dialog = new ConfirmationDialog();
            final Bundle arguments = new Bundle();
            arguments.putString("ARG_TITLE", title);
            arguments.putString("ARG_MESSAGE", message);
            arguments.putString("ARG_POSITIVE_BUTTON", positiveButton);
            arguments.putString("ARG_NEGATIVE_BUTTON", negativeButton);
            // A null extras bundle is stored as null and getExtras then returns null.
            arguments.putBundle("ARG_EXTRAS", extras);
            dialog.setArguments(arguments);
            return dialog;
        }

        /**
         * Creates an instance with extra data.
         *
         * @param title          The title.
         * @param message        The message.
         * @param positiveButton The label for the positive button.
         * @param negativeButton The label for the negative button.
         * @param neutralButton  The label for the neutral button.
         * @param extras         The extra data.
         * @return The dialog.
         */
        public static ConfirmationDialog create(final String title, final String message, final String positiveButton, final String negativeButton,
                final String neutralButton, final Bundle extras) {
            final ConfirmationDialog dialog = new ConfirmationDialog();
            final Bundle arguments = new Bundle();
            arguments.putString("ARG_TITLE", title);
            arguments.putString("ARG_MESSAGE", message);
            arguments.putString("ARG_POSITIVE_BUTTON", positiveButton);
            arguments.putString("ARG_NEGATIVE_BUTTON", negativeButton);
            arguments.putString("ARG_NEUTRAL_BUTTON", neutralButton);
            arguments.putBundle("ARG_EXTRAS", extras);
            dialog.setArguments(arguments);
            return dialog;
        }
    }
}
