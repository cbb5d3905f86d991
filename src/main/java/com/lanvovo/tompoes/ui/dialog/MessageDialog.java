/*
 * Single-button message dialog that also serves as the base for the other dialogs. onCreateDialog
 * passes a Material builder to configureDialog, which subclasses override to build their own
 * content. Creator writes title, message, OK label and a cancellable flag into the arguments. When
 * a linkify mask is set, onStart waits 200 ms after showing and then turns matching parts of the
 * message into tappable links.
 */
package com.lanvovo.tompoes.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class MessageDialog extends BaseDialog {

    /**
     * -1 turns linkification off; other values are Linkify mask bits such as Linkify.WEB_URLS. The
     * mask is not in the arguments, so a fragment recreated from saved state goes back to -1.
     */
    public int linkifyMask = -1;

    public MessageDialog setLinkifyMask(int linkifyMask) {
        this.linkifyMask = linkifyMask;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return configureDialog(new MaterialAlertDialogBuilder(getActivity()));
    }

    public Dialog configureDialog(AlertDialog.Builder builder) {
        Bundle args = getArguments();
        Dialog dialog = builder.setTitle(args.getString("ARG_TITLE"))
                .setMessage(args.getString("ARG_MESSAGE"))
                .setPositiveButton(args.getString("ARG_OK_BUTTON"), (dialog1, which) -> handleDialogButtonClick(which))
                .create();
        // Defaults to true here, unlike the subclasses, which default to false; the same flag
        // controls both outside touches and the back button.
        boolean cancellable = args.getBoolean("ARG_CANCELLABLE", true);
        dialog.setCanceledOnTouchOutside(cancellable);
        setCancelable(cancellable);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (linkifyMask != -1) {
            // Linkify the message text shortly after the dialog has been shown
            new Handler(Looper.myLooper()).postDelayed(() -> {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    TextView tv = dialog.findViewById(android.R.id.message);
                    if (tv != null) {
                        // Copied into a SpannableString because Linkify adds spans to a Spannable;
                        // spans already in the message are kept.
                        final SpannableString s = new SpannableString(tv.getText());
                        Linkify.addLinks(s, linkifyMask);
                        tv.setText(s);
                        // Without LinkMovementMethod the added link spans show but do not respond
                        // to taps.
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.invalidate();
                    }
                }
            }, 200);
        }
    }

    public final static class Creator {

        private Creator() {
        }

        public static MessageDialog create(String title, String message, String okBtnText) {
            // Messages made with this overload are cancellable.
            return create(title, message, okBtnText, true);
        }

        public static MessageDialog create(String title, String message, String okBtnText, boolean cancellable) {
            MessageDialog dialog = new MessageDialog();
            Bundle args = new Bundle();
            args.putString("ARG_TITLE", title);
            args.putString("ARG_MESSAGE", message);
            args.putString("ARG_OK_BUTTON", okBtnText);
            args.putBoolean("ARG_CANCELLABLE", cancellable);
            dialog.setArguments(args);
            return dialog;
        }
    }

}
