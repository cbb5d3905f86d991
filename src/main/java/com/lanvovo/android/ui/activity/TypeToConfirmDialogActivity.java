/*
 * Shows a non-cancelable dialog whose confirm button is enabled only when the typed text matches a
 * required phrase, and sets RESULT_OK when the user confirms. onCreate needs title, message and
 * confirmation-text extras and throws if any of them is missing. The show listener and a text
 * watcher both call syncConfirmResetButtonState, so the button state is correct from the first
 * display onward. Dismissing the dialog finishes the activity.
 */
package com.lanvovo.android.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanvovo.android.R;

public class TypeToConfirmDialogActivity extends FragmentActivity {

    public AlertDialog dialog;
    public EditText editText;
    public String confirmationText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String title = getIntent().getStringExtra("extra_title");
		if (title == null) {
			// A missing extra fails before any UI is built.
			throw new NullPointerException("EXTRA_TITLE not provided");
		}
		String msg = getIntent().getStringExtra("extra_message");
		if (msg == null) {
			throw new NullPointerException("EXTRA_MESSAGE not provided");
		}
		confirmationText = getIntent().getStringExtra("extra_confirm_text");
		if (confirmationText == null) {
			throw new NullPointerException("EXTRA_CONFIRM_TEXT not provided");
		}
		MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
		alertDialogBuilder
				.setTitle(title)
				.setMessage(msg);

	    alertDialogBuilder.setPositiveButton(R.string.forgot_pin_confirm, (DialogInterface dialog, int id) -> {
				Thread thread = new Thread(() -> {
					setResult(Activity.RESULT_OK);
					finish();
				});
				// The result is set before the dismiss below, because dismissing triggers the
				// listener that finishes the activity.
				setResult(Activity.RESULT_OK);
				thread.start();
				dialog.dismiss();
			});

	    // Back presses and outside taps cannot close the dialog, so it ends only through one of
	    // the two buttons.
	    alertDialogBuilder.setCancelable(false);

	    alertDialogBuilder.setNegativeButton(
				R.string.forgot_pin_cancel, (DialogInterface dialog, int id) -> {
    				dialog.dismiss();
				}
		);
	    View dialogRoot = getLayoutInflater().inflate(R.layout.dialog_reset, null);
	    alertDialogBuilder.setView(dialogRoot);

	    editText = dialogRoot.findViewById(R.id.confirm_entry);
	    editText.setHint(getResources().getString(R.string.forgot_pin_confirm_hint, confirmationText));
	    InputFilter[] filterArray = new InputFilter[1];
	    // Input is upper-cased as it is typed; the comparison ignores case, so a confirmation text
	    // of "reset" still matches the typed "RESET".
	    filterArray[0] = new InputFilter.AllCaps();
	    editText.setFilters(filterArray);
	    editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                syncConfirmResetButtonState(s);
            }
        });

	    dialog = alertDialogBuilder.create();
		// The positive button does not exist until the dialog is shown, so the first sync runs in
		// the show listener rather than right after create().
		dialog.setOnShowListener(dlgInterface -> syncConfirmResetButtonState(editText.getText()));
		dialog.setOnDismissListener(dlgInterface -> finish());
		dialog.show();
	}

    public void syncConfirmResetButtonState(Editable s) {
    	// Surrounding spaces are trimmed before comparing, so " RESET " enables the button for
    	// "reset", while an empty field keeps it disabled.
    	boolean enabled = !TextUtils.isEmpty(s) && s.toString().trim().equalsIgnoreCase(confirmationText);
        Button confirmReset = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        confirmReset.setEnabled(enabled);
    }
}
