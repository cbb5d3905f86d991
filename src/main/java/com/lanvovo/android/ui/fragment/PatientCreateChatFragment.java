/*
 * Collects a patient's name and birth date and sends an invite as a QR code (type 1) or by SMS
 * (type 2). A text watcher enables both buttons once both fields hold non-blank text. The birth
 * date is filled in from a spinner date picker as dd-MM-yyyy. The SMS button opens a phone number
 * dialog, and its answer comes back as a DialogEvent on the event bus, which is registered only
 * between onResume and onPause. onDialogEvent then either sends the invite or asks for
 * confirmation of a doubtful number, and that confirmation also returns through onDialogEvent.
 * sendInvite calls patientControl.invitePatient in a LoadingAsyncTask and opens the QR screen,
 * closes the screen, or shows an error toast.
 */
package com.lanvovo.android.ui.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.text.BidiFormatter;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.lanvovo.android.R;
import com.lanvovo.android.ui.helper.PatientViewHelper;
import com.lanvovo.nucleus.android.control.PatientControl;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.nucleus.android.util.PhoneUtils;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.ui.dialog.BaseDialog;
import com.lanvovo.tompoes.ui.dialog.ConfirmationDialog;
import com.lanvovo.tompoes.ui.dialog.DialogEvent;
import com.lanvovo.tompoes.ui.dialog.EditTextDialog;
import com.lanvovo.tompoes.ui.util.LoadingAsyncTask;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.squareup.otto.Subscribe;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

@AndroidEntryPoint
public class PatientCreateChatFragment extends Hilt_PatientCreateChatFragment implements DatePickerDialog.OnDateSetListener {
    @Inject
    public PatientControl patientControl;
    @Inject
    public EventBus eventBus;
    @Inject
    public ScreenNavigator screenNavigator;
    public TextView patientNameTextView;
    public TextView patientBirthdateTextView;
    public TextView showQRCodeButton;
    public TextView showSMSButton;
    /**
     * Pattern for the birth date text; that text is sent to invitePatient exactly as shown.
     */
    public DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    public DatePickerDialog datePickerDialog;
    /**
     * Looked up by the same id as patientBirthdateTextView, so text set here also fires the text
     * watcher.
     */
    public TextInputEditText birthDayField;

    public PatientCreateChatFragment() {
        super(R.layout.fragment_patient_create_chat);
        setHasOptionsMenu(true);
    }

    @Override
    public int getTitleStringResId() {
        return R.string.activity_create_patient_chat;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                boolean enabled = areFieldsFilled();
                showSMSButton.setEnabled(enabled);
                showQRCodeButton.setEnabled(enabled);
            }
        };
        patientNameTextView = findViewById(R.id.patient_name);
        patientNameTextView.addTextChangedListener(textWatcher);
        patientBirthdateTextView = findViewById(R.id.patient_birthdate_edittext);
        patientBirthdateTextView.addTextChangedListener(textWatcher);

        showQRCodeButton = (TextView) findViewById(R.id.create_qr_code_button);
        // Starts disabled because the watcher only runs once text changes.
        showQRCodeButton.setEnabled(false);
        // invitation type 1: QR code
        showQRCodeButton.setOnClickListener(v -> sendInvite(1, null));

        showSMSButton = (TextView) findViewById(R.id.create_sms_invite_button);
        showSMSButton.setEnabled(false);
        // Opens the number dialog with the patient's name and no prefilled number. The answer is
        // handled in onDialogEvent.
        showSMSButton.setOnClickListener(v -> PatientViewHelper.openEnterPatientNumberDialog(getActivity(), patientNameTextView.getText().toString(), null));

        Calendar maxDate = Calendar.getInstance();
        SpinnerDatePickerDialogBuilder builder = new SpinnerDatePickerDialogBuilder();
        builder.context(getContext());
        builder.callback(this);
        builder.spinnerTheme(R.style.NumberPickerStyle);
        builder.showTitle(true);
        builder.showDaySpinner(true);
        // Limits the picker to today, so a future birth date cannot be chosen.
        builder.maxDate(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DAY_OF_MONTH));
        builder.defaultDate(1980, 6, 15);
        datePickerDialog = builder.build();

        birthDayField = (TextInputEditText)findViewById(R.id.patient_birthdate_edittext);
        // Every touch event on the field shows the picker. Returning false lets the field still
        // process the touch itself.
        birthDayField.setOnTouchListener((v, event) -> {
            datePickerDialog.show();
            return false;
        });
    }

    public boolean areFieldsFilled() {
        // Trimming means whitespace-only input does not count as filled.
        return !TextUtils.isEmpty(patientNameTextView.getText().toString().trim()) &&
                !TextUtils.isEmpty(patientBirthdateTextView.getText().toString().trim());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dialog events are received only while resumed; events posted while paused do not reach
        // this fragment.
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.unregister(eventBus, this);
    }

    @SuppressLint("StaticFieldLeak")
    public void sendInvite(final int invitationType, final String phoneNumber) {
        // Field values are read at call time, so a retry picks up any edits made since.
        final String name = patientNameTextView.getText().toString();
        final String birthday = patientBirthdateTextView.getText().toString();

        final FragmentActivity activity = getActivity();

        // If the activity is gone, no request is made.
        if (ActivityUtils.isAlive(activity)) {
            LoadingAsyncTask<Void, Void, Protos.Patient.Invite.Response> asyncTask = new LoadingAsyncTask<Void, Void, Protos.Patient.Invite.Response>(activity) {

                @Override
                public Protos.Patient.Invite.Response doInBackground(Void... params) {
                    return patientControl.invitePatient(name, birthday, phoneNumber, invitationType);
                }

                @Override
                public void onPostExecute(Protos.Patient.Invite.Response response) {
                    // The activity is fetched again because it may have been destroyed during the
                    // background call.
                    FragmentActivity activity1 = (FragmentActivity) getActivity();

                    if (ActivityUtils.isAlive(activity1)) {
                        if (response != null) {
                            // A QR invite opens the code screen with the response and name. An SMS
                            // invite just closes this screen.
                            if (invitationType == 1) {
                                PatientViewHelper.openQRCodeInviteScreen(activity1, response, name, true);
                            } else {
                                PatientCreateChatFragment.this.finish();
                            }
                        } else {
                            Toast.makeText(activity1, R.string.error_something_went_wrong, Toast.LENGTH_SHORT).show();
                        }
                    }
                    super.onPostExecute(response);
                }
            };
            // Retry repeats the same invitation type and phone number.
            asyncTask.setRetryOnClickListener(v -> {
                sendInvite(invitationType, phoneNumber);
            });
            asyncTask.execute();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        final Calendar cal = Calendar.getInstance();
        // Only the date fields are replaced; the time of day left from getInstance does not show
        // in the format. monthOfYear goes straight into the zero-based Calendar.MONTH, so (1980,
        // 6, 15) formats as 15-07-1980.
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        final String formatted = dateFormat.format(cal.getTime());
        birthDayField.setText(formatted);
    }

    @Subscribe
    public void onDialogEvent(DialogEvent dialogEvent) {
        Timber.d("onDialogEvent() called with: " + dialogEvent);

        FragmentActivity activity = getActivity();

        if (ActivityUtils.isAlive(activity)) {
            DialogEvent.Type type = dialogEvent.getType();

            if (type == DialogEvent.Type.BUTTON_CLICKED) {
                BaseDialog dialog = dialogEvent.getDialog();
                int button = dialogEvent.getButton();
                String tag = dialog.getTag();

                // The confirmation dialog carries the number in its "phone" extra. "Yes" sends it
                // as entered, even though it failed the check. "No" reopens the entry dialog
                // prefilled with it.
                if ("confirm_phone_validation_dialog".equals(tag)) {
                    Bundle extras = dialog.getExtras();
                    String phoneNumber = extras.getString("phone");
                    if (button == DialogInterface.BUTTON_POSITIVE) {
                        // invitation type 2: SMS
                        sendInvite(2, phoneNumber);
                    } else {
                        PatientViewHelper.openEnterPatientNumberDialog(activity, patientNameTextView.getText().toString(), phoneNumber);
                    }
                } else if ("enter_phone_number_dialog".equals(tag)) {
                    if (button == DialogInterface.BUTTON_POSITIVE) {
                        // The number is trimmed before it is checked and sent.
                        String phoneNumber = ((EditTextDialog) dialog).getEditText().getText().toString().trim();

                        // A number PhoneUtils accepts is sent at once. Any other number first
                        // needs confirmation.
                        if (PhoneUtils.isPhonePossible(phoneNumber)) {
                            sendInvite(2, phoneNumber);
                        } else {
                            // Wrapping the number keeps its digits in order inside right-to-left
                            // message text.
                            BidiFormatter formatter = BidiFormatter.getInstance(false);

                            Bundle extras = new Bundle();
                            extras.putString("phone", phoneNumber);

                            ConfirmationDialog validatePhoneDialog = ConfirmationDialog.Creator.create(
                                    "",
                                    getResources().getString(R.string.reg_phone_validation_confirmation, formatter.unicodeWrap(phoneNumber)),
                                    getString(R.string.yes),
                                    getString(R.string.no),
                                    extras
                            );
                            // This tag must match the string checked in onDialogEvent, or the
                            // confirmation answer is ignored.
                            validatePhoneDialog.show(activity.getSupportFragmentManager(), "confirm_phone_validation_dialog");
                        }
                    }
                }
            }
        }
    }
}
