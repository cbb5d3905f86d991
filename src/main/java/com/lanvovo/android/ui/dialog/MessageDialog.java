package com.lanvovo.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The message dialog is an AlertDialog with title, a message and an "OK" button.
 * <p>
 * Button clicks are handled by {@link BaseDialog#handleDialogButtonClick(int)}.
 */
public class MessageDialog extends BaseDialog {

    /**
     * -1 means no linkifying; set it before the dialog starts, because it's read only in onStart.
     */
    public int linkifyMask = -1;

    /**
     * Sets what elements of the dialog text should be linkified, if any.
     *
     * @param mask A mask from {@link Linkify}.
     * @return The dialog.
     */
    public MessageDialog setLinkifyMask(final int mask) {
        linkifyMask = mask;
        return this;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Subclasses swap in their own layout by overriding configureDialog, and the Material
        // builder gets the same treatment in all of them.
        return configureDialog(new MaterialAlertDialogBuilder(getActivity()));
    }

    public Dialog configureDialog(final AlertDialog.Builder builder) {
        final Bundle arguments = getArguments();
        final Dialog dialog = builder.setTitle(arguments.getString("ARG_TITLE"))
                .setMessage(arguments.getString("ARG_MESSAGE"))
                .setPositiveButton(arguments.getString("ARG_OK_BUTTON"), (dlg, which) -> handleDialogButtonClick(which))
                .create();
        // Cancellable by default; the same flag governs both outside touches and the back key.
        final boolean cancelable = arguments.getBoolean("ARG_CANCELLABLE", true);
        dialog.setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (linkifyMask != -1) {
            // Delayed so the message view is laid out and filled before links are added; the null
            // checks cover a dialog dismissed in the meantime.
            new Handler(Looper.myLooper()).postDelayed(() -> {
                final Dialog dialog = getDialog();
                if (dialog != null) {
                    final TextView textView = dialog.findViewById(android.R.id.message);
                    if (textView != null) {
                        final SpannableString text = new SpannableString(textView.getText());
                        Linkify.addLinks(text, linkifyMask);
                        textView.setText(text);
                        // Links respond to taps only with a link movement method.
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        textView.invalidate();
                    }
                }
            }, 200);
        }
    }

    /**
     * A utility class to create instances of {@link MessageDialog}.
     */
    public static final class Creator {

        private Creator() {
        }

        /**
         * Creates an instance.
         *
         * @param title    The title of the dialog.
         * @param message  The message of the dialog.
         * @param okButton The label of the okay button.
         * @return The dialog.
         */
        public static MessageDialog create(final String title, final String message, final String okButton) {
            // Shorthand for a dialog that can be cancelled.
            return create(title, message, okButton, true);
        }

        /**
         * Creates an instance.
         *
         * @param title      The title of the dialog.
         * @param message    The message of the dialog.
         * @param okButton   The label of the okay button.
         * @param cancelable Whether the dialog can be cancelled, also by touching outside of it.
         * @return The dialog.
         */
        public static MessageDialog create(final String title, final String message, final String okButton, final boolean cancelable) {
            final MessageDialog dialog = new MessageDialog();
            final Bundle arguments = new Bundle();
            arguments.putString("ARG_TITLE", title);
            arguments.putString("ARG_MESSAGE", message);
            arguments.putString("ARG_OK_BUTTON", okButton);
            arguments.putBoolean("ARG_CANCELLABLE", cancelable);
            dialog.setArguments(arguments);
            return dialog;
        }
    }
}
