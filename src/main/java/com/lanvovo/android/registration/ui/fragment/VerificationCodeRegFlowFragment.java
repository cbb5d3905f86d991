/*
 * Runs the registration screen where the user enters the code sent to their phone. On first
 * creation it asks for an SMS code through VerificationCodeViewModel. When the server requires it,
 * the screen shows a reCAPTCHA and repeats the request with the token. It then starts the SMS
 * Retriever so that SMSBroadcastReceiver can fill in the code. On submit, the code is uppercased,
 * checked locally against a checksum when one is present, and then sent for authentication, whose
 * result picks the next navigation destination. The step stored in RegFlowViewModel coordinates
 * the captcha callbacks with onResume. The view model's user-interaction flag gates the back press
 * and the "didn't receive" button.
 */
package com.lanvovo.android.registration.ui.fragment;

import static com.lanvovo.android.ui.fragment.BottomSheetMenuFragmentKt.showBottomSheetMenuFragment;
import static com.lanvovo.android.ui.util.SnackbarExtensionsKt.showNetworkErrorSnackbar;
import static com.lanvovo.android.util.ActivityUtils.isAlive;
import static com.lanvovo.android.util.AndroidUtils.hideKeyboard;
import static com.lanvovo.android.util.AndroidUtils.unregisterBroadcastSafely;
import static com.lanvovo.android.util.ToastExtensionsKt.showToast;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.text.BidiFormatter;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.tasks.Task;
import com.lanvovo.android.R;
import com.lanvovo.android.base.ui.activity.BaseActivity;
import com.lanvovo.android.registration.data.model.RegStep;
import com.lanvovo.android.registration.ui.RegFlowActivity;
import com.lanvovo.android.registration.viewmodel.RegFlowViewModel;
import com.lanvovo.android.registration.viewmodel.VerificationCodeViewModel;
import com.lanvovo.android.ui.dialog.ConfirmationDialog;
import com.lanvovo.android.ui.fragment.BottomSheetMenuFragment;
import com.lanvovo.android.ui.util.BackPressCallback;
import com.lanvovo.android.ui.util.BottomSheetActionListener;
import com.lanvovo.android.ui.util.DialogCallback;
import com.lanvovo.android.util.OnResult;
import com.lanvovo.android.util.PhoneUtils;
import com.lanvovo.android.util.Resource;
import com.lanvovo.android.util.TestUtilsKt;
import com.lanvovo.protocol.Protos.MultiFactorAuth;
import com.lanvovo.protocol.Protos.Registration.VerificationCodeRequest;
import com.lanvovo.protocol.Protos.Registration.VerificationCodeResponse;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

/**
 * Implements the bottom-sheet, dialog and back-press callbacks so that menus and confirmation
 * dialogs shown from this fragment report their results back here, where they are matched by tag.
 */
@AndroidEntryPoint
public class VerificationCodeRegFlowFragment extends Hilt_VerificationCodeRegFlowFragment implements BottomSheetActionListener, DialogCallback, BackPressCallback {

    /**
     * These three tags are the only link between a shown bottom sheet or dialog and the callback
     * branch that handles it, so each must stay equal to the tag used at show time.
     */
    private final String BOTTOMSHEET_TAG = "VERIFICATION_CODE_BOTTOMSHEET_OPTIONS";
    private final String DIALOG_TAG_CONFIRM_RESEND_SMS = "confirm_resend_sms_dialog";
    private final String DIALOG_TAG_CONFIRM_IVR = "confirm_ivr_dialog";
    TextView titleTextView;
    TextView descriptionTextView;
    EditText verificationCodeEditText;
    VerificationCodeViewModel verificationCodeViewModel;
    /**
     * A single receiver instance is re-registered on every code request and unregistered on
     * timeout or in onDestroy.
     */
    private final SMSBroadcastReceiver smsReceiver = new SMSBroadcastReceiver();

    public VerificationCodeRegFlowFragment() {
        super(R.layout.fragment_regflow_verification_code);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the last response, the interaction flag and the IVR
        // permission live as long as the fragment's view model store.
        verificationCodeViewModel = new ViewModelProvider(this).get(VerificationCodeViewModel.class);

        verificationCodeEditText = findViewById(R.id.reg_verification_code);
        // The superclass resets any error styling first. The field is then turned green only once
        // isFormReady accepts the input.
        verificationCodeEditText.addTextChangedListener(new RegFlowErrorResetTextWatcher(verificationCodeEditText, this) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (isFormReady()) {
                    highlightFieldWithGreen(verificationCodeEditText);
                }
            }
        });
        // Done or Send submits only when the form is ready. Returning false otherwise leaves the
        // key to the default editor handling.
        verificationCodeEditText.setOnEditorActionListener((v, actionId, event) -> {
            if ((actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) && isFormReady()) {
                onDoneClicked();
                return true;
            } else {
                return false;
            }
        });

        titleTextView = findViewById(R.id.regflow_verification_code_text1);
        descriptionTextView = findViewById(R.id.regflow_verification_code_text2);
        configureInitialHeaderState();
        View buttonNotReceived = findViewById(R.id.button_didnotreceive);
        configureButtonShadow(buttonNotReceived);
        buttonNotReceived.setOnClickListener(v -> showVerificationCodeBottomSheetOptions());

        // Follows the view model's flag, so the "didn't receive" button stays disabled while
        // interaction is blocked.
        verificationCodeViewModel.getUserInteractionEnabledLiveData().observe(getViewLifecycleOwner(),
                userInteractionEnabled -> buttonNotReceived.setEnabled((boolean) userInteractionEnabled));

        // Runs only on first creation, so a configuration change does not send a second code
        // request.
        if (savedInstanceState == null) {
            requestVerificationCode(VerificationCodeRequest.Type.SMS);
        }
    }

    private void showVerificationCodeBottomSheetOptions() {
        int[] menuItems;
        // The call-me option is offered only when the view model allows IVR. The resend and
        // support-email entries are always listed.
        if (verificationCodeViewModel.getIvrAllowed()) {
            menuItems = new int[]{
                    R.id.media_bottomsheet_resend_sms,
                    R.id.media_bottomsheet_call_me,
                    R.id.media_bottomsheet_call_team_lanvovo
            };
        } else {
            menuItems = new int[]{
                    R.id.media_bottomsheet_resend_sms,
                    R.id.media_bottomsheet_call_team_lanvovo
            };
        }
        showBottomSheetMenuFragment(getChildFragmentManager(), menuItems, BOTTOMSHEET_TAG, new BottomSheetMenuFragment());
    }

    @Override
    public void onBottomSheetItemActionEvent(BottomSheetActionListener.Action action) {
        // Ignores actions from other bottom sheets, as well as actions carrying no clicked item.
        if (BOTTOMSHEET_TAG.equals(action.getTag())) {
            BottomSheetActionListener.ItemClicked itemClicked = action.getItemClicked();
            if (itemClicked != null) {
                if (itemClicked.getId() == R.id.media_bottomsheet_resend_sms) {
                    resendSMS();
                } else if (itemClicked.getId() == R.id.media_bottomsheet_call_me) {
                    callMeIVR();
                } else if (itemClicked.getId() == R.id.media_bottomsheet_call_team_lanvovo) {
                    mailTeamLanvovo();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        RegStep currentStep = getViewModel().getCurrentStep();

        // Returning from the reCaptcha screen can leave the step at CAPTCHA_SHOWN or
        // CAPTCHA_CANCELLED with no callback fired. After a one second delay, if the step is still
        // one of these, the cancel path runs, which re-enables interaction and goes back to phone
        // input. In every other case the step
        // is reset to VERIFICATION_CODE.
        if (currentStep == RegStep.CAPTCHA_SHOWN || currentStep == RegStep.CAPTCHA_CANCELLED) {
            Timber.d("Handling workaround for Captcha flow cancellation... currentStep: %s", currentStep);
            // The step is read again after the delay. If a captcha callback arrived in the
            // meantime and moved the step to CAPTCHA_COMPLETED, nothing happens.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                RegStep step = getViewModel().getCurrentStep();
                if (step == RegStep.CAPTCHA_SHOWN || step == RegStep.CAPTCHA_CANCELLED) {
                    handleCaptchaCanceled();
                }
            }, 1000);
        } else {
            getViewModel().setStep(RegStep.VERIFICATION_CODE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Opens an email composer addressed to the support address with a preset subject. If no app
     * can handle the intent, the exception is swallowed and nothing is shown.
     */
    protected void mailTeamLanvovo() {
        RegFlowActivity activity = (RegFlowActivity) getActivity();
        if (isAlive(activity)) {
            getViewModel().getRegistrationConfig();

            String[] recipients = new String[]{getString(R.string.lanvovo_support_email)};
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a bare mailto URI limits the chooser to email apps. The recipient
            // comes from EXTRA_EMAIL instead.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_team_lanvovo_subject));

            try {
                startActivity(intent);
            } catch (Exception ignored) { }
        }
    }

    /**
     * Asks for confirmation before requesting a voice call. The answer comes back in
     * onDialogButtonClicked under DIALOG_TAG_CONFIRM_IVR: positive requests an IVR code, and any
     * other button returns to phone input.
     */
    protected void callMeIVR() {
        RegFlowActivity activity = (RegFlowActivity) getActivity();
        if (isAlive(activity)) {
            ConfirmationDialog.Creator.create(activity.getString(R.string.reg_flow_dialog_request_code_title),
                    activity.getString(R.string.reg_flow_dialog_request_ivr, getPhoneNumber()),
                    getString(R.string.reg_flow_dialog_request_ivr_yes),
                    getString(R.string.edit), null)
                    .show(getChildFragmentManager(), DIALOG_TAG_CONFIRM_IVR);
        }
    }

    /**
     * Same confirmation pattern as callMeIVR, but a positive answer requests a new SMS code.
     */
    protected void resendSMS() {
        RegFlowActivity activity = (RegFlowActivity) getActivity();
        if (isAlive(activity)) {
            ConfirmationDialog.Creator.create(activity.getString(R.string.reg_flow_dialog_request_code_title),
                    activity.getString(R.string.reg_flow_dialog_request_code_content, getPhoneNumber()),
                    getString(R.string.try_again),
                    getString(R.string.edit), null)
                    .show(getChildFragmentManager(), DIALOG_TAG_CONFIRM_RESEND_SMS);
        }
    }

    private String getPhoneNumber() {
        String phoneNumber = getViewModel().getPhoneNumber();
        // An LTR-context formatter wraps the number in directional marks, so the digits and the
        // plus sign keep their order inside right-to-left translated text.
        BidiFormatter bidiFormatter = BidiFormatter.getInstance(false);
        return bidiFormatter.unicodeWrap(phoneNumber);
    }

    protected void configureInitialHeaderState() {
        // Restores the default title and description. It is called again on every input change to
        // replace the error texts set by configureErrorState.
        titleTextView.setText(getString(R.string.regflow_verification_code_text1, PhoneUtils.formatPhoneIntl(getViewModel().getPhoneNumber())));
        descriptionTextView.setText(getString(R.string.regflow_verification_code_text2));
    }

    @Override
    public void onFormInputChanged(EditText inputEditText) {
        super.onFormInputChanged(inputEditText);
        configureInitialHeaderState(); // restore header
    }

    @Override
    public boolean isFormReady() {
        String verificationCode = getInputValue(verificationCodeEditText);
        // A code needs at least six characters: "12345" is not ready, while "123456" is.
        return !TextUtils.isEmpty(verificationCode) && verificationCode.length() > 5;
    }

    private void requestVerificationCode(VerificationCodeRequest.Type type) {
        requestVerificationCode(type, null);
    }

    /**
     * Each call registers the SMS receiver and observes a fresh request result. The result may
     * lead to a reCAPTCHA round, which calls back in here with the token, or straight to SMS
     * monitoring.
     */
    private void requestVerificationCode(VerificationCodeRequest.Type type, String captchaResponse) {
        Timber.d("requestVerificationCode() called with type: %s, captchaResponse: %s", type, captchaResponse);
        FragmentActivity activity = getActivity();
        if (isAlive(activity)) {
            RegFlowViewModel viewModel = getViewModel();
            String phoneNumber = viewModel.getPhoneNumber();
            String uuid = viewModel.getUuid();

            // Unregistering first keeps repeated requests from registering the same receiver
            // twice.
            unregisterBroadcastSafely(activity, smsReceiver);
            // The send permission restricts delivery to senders holding the SMS Retriever
            // permission. The receiver is exported because the broadcast comes from the Play
            // services process.
            ContextCompat.registerReceiver(activity, smsReceiver,
                    new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                    SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);


            verificationCodeViewModel.requestVerificationCode(type, phoneNumber, uuid, captchaResponse)
                    .observe(getViewLifecycleOwner(), (Resource<VerificationCodeResponse> result) -> {
                        switch (result.getStatus()) {
                            case SUCCESS:
                                VerificationCodeResponse response = result.getData();
                                if (response != null) {
                                    verificationCodeViewModel.setLastVerificationCodeResponse(response);
                                    // Captcha is skipped under tests. Otherwise the token from
                                    // reCAPTCHA triggers a second request of the same type.
                                    if (response.getRequireCaptcha() && !TestUtilsKt.isRunningTest()) {
                                        showReCaptchaVerification(type, response.getCaptchaApikey());
                                    } else {
                                        startMonitoringForSmsCode();
                                    }
                                }
                                break;
                            case ERROR:
                                showNetworkErrorSnackbar(verificationCodeEditText, result.getErrorMessageId(),
                                        () -> {
                                            // The retry repeats the request with the same type but
                                            // without any captcha token.
                                            requestVerificationCode(type);
                                            return null;
                                        });
                                break;
                        }
                    });
        }
    }

    /**
     * CAPTCHA_SHOWN is set before the dialog opens. Each listener acts only while the step is
     * still CAPTCHA_SHOWN, so a late result after the onResume fallback or a step change is
     * ignored.
     */
    private void showReCaptchaVerification(VerificationCodeRequest.Type type, String captchaApiKey) {
        RegFlowActivity activity = (RegFlowActivity) getActivity();
        if (activity != null) {
            getViewModel().setStep(RegStep.CAPTCHA_SHOWN);
            SafetyNet.getClient(activity)
                    .verifyWithRecaptcha(captchaApiKey)
                    .addOnSuccessListener(response -> {
                        if (isAlive(activity) && getViewModel().getCurrentStep() == RegStep.CAPTCHA_SHOWN) {
                            // Moving the step away from CAPTCHA_SHOWN first stops the onResume
                            // fallback from treating this success as a cancel.
                            getViewModel().setStep(RegStep.CAPTCHA_COMPLETED);
                            Timber.d("reCaptcha validated!");
                            requestVerificationCode(type, response.getTokenResult());
                        }
                    })
                    .addOnFailureListener(e -> {
                        if (isAlive(activity) && getViewModel().getCurrentStep() == RegStep.CAPTCHA_SHOWN) {
                            Timber.e(e, "error on validating reCaptcha");
                            showToast(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT);
                            handleCaptchaCanceled();
                        }
                    }).addOnCanceledListener(() -> {
                        if (isAlive(activity) && getViewModel().getCurrentStep() == RegStep.CAPTCHA_SHOWN) {
                            Timber.d("reCaptcha canceled");
                            handleCaptchaCanceled();
                        }
                    });
        }
    }

    /**
     * Interaction is re-enabled before going back, because this fragment's onBackPressed refuses
     * to leave while it is disabled.
     */
    private void handleCaptchaCanceled() {
        Timber.d("handleCaptchaCanceled() called");
        verificationCodeViewModel.setUserInteractionEnabled(true);
        getViewModel().setStep(RegStep.CAPTCHA_CANCELLED);
        getBackToPhoneInputScreen();
    }

    /**
     * Starts the SMS Retriever, whose result arrives as the SMS_RETRIEVED broadcast handled by
     * smsReceiver. Without Google Play services the user must type the code by hand, and start
     * failures are only logged.
     */
    private void startMonitoringForSmsCode() {
        Timber.d("startMonitoringForSmsCode() called");
        RegFlowActivity activity = (RegFlowActivity) getActivity();
        if (isGooglePlayServicesAvailable(activity)) {
            Task<Void> task = SmsRetriever.getClient(activity).startSmsRetriever();
            task.addOnSuccessListener(aVoid -> Timber.d("SMS Retriever started successfully"));
            task.addOnFailureListener(e -> Timber.e("SMS Retriever failed to start..."));
        } else {
            Timber.d("Google Play Services not available...SMS Retriever is disabled.");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Final cleanup of the receiver in case no timeout broadcast unregistered it earlier.
        unregisterBroadcastSafely(getActivity(), smsReceiver);
    }

    protected boolean isGooglePlayServicesAvailable(FragmentActivity activity) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }

    @Override
    public void onDoneClicked() {
        RegFlowActivity activity = (RegFlowActivity) getActivity();
        if (isAlive(activity)) {
            // Uppercasing with a fixed English locale keeps locale-specific case rules from
            // altering letters in the code.
            String verificationCode = getInputValue(verificationCodeEditText).toUpperCase(Locale.ENGLISH);

            // Only a false result is handled here. Accepted results navigate away inside
            // authenticate.
            authenticate(getViewModel().getPhoneNumber(), verificationCode, result -> {
                if (!Boolean.TRUE.equals(result)) {
                    configureErrorState();
                }
            });
        }
    }

    /**
     * Swaps the header to the error texts, marks the field red and hides the keyboard. The next
     * edit restores the header through onFormInputChanged.
     */
    private void configureErrorState() {
        titleTextView.setText(getString(R.string.regflow_verification_code_text1_error));
        descriptionTextView.setText(getString(R.string.regflow_verification_code_text2_error));
        highlightFieldWithRed(verificationCodeEditText);
        hideKeyboard(getActivity(), verificationCodeEditText);
    }

    @Override
    public void onDialogButtonClicked(DialogFragment dialog, int which) {
        Timber.d("onDialogButtonClicked() called");
        if (DIALOG_TAG_CONFIRM_RESEND_SMS.equals(dialog.getTag())) {
            // Any non-positive button, including the "edit" choice, returns to the phone input
            // screen.
            if (which == Dialog.BUTTON_POSITIVE) {
                requestVerificationCode(VerificationCodeRequest.Type.SMS);
            } else {
                getBackToPhoneInputScreen();
            }
        } else if (DIALOG_TAG_CONFIRM_IVR.equals(dialog.getTag())) {
            if (which == Dialog.BUTTON_POSITIVE) {
                requestVerificationCode(VerificationCodeRequest.Type.IVR);
            } else {
                getBackToPhoneInputScreen();
            }
        }
    }

    /**
     * Reuses the activity's back handling to leave this screen.
     */
    private void getBackToPhoneInputScreen() {
        BaseActivity activity = (RegFlowActivity) getActivity();
        if (isAlive(activity)) {
            activity.onBackPressed();
        }
    }

    @Override
    public boolean onBackPressed() {
        // While interaction is disabled, the back press is consumed and a wait message is shown.
        if (!verificationCodeViewModel.isUserInteractionEnabled()) {
            Timber.d("User Interaction not allowed...");
            showToast(requireActivity(), R.string.reg_verification_msg_wait_time, Toast.LENGTH_SHORT);
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Reports false through the listener for an empty code, a failed local checksum check or a
     * REJECTED result. The accepted outcomes navigate directly and never call the listener.
     * Network errors show a snackbar whose retry repeats the whole call with the same arguments.
     */
    protected void authenticate(String phoneNumber, String verificationCode, OnResult<Boolean> listener) {
        if (isAlive(getActivity())) {
            if (TextUtils.isEmpty(verificationCode)) {
                listener.onFinish(Boolean.FALSE);
            } else {
                // codes not starting with '0' are checked locally against the last response's checksum first
                if (verificationCode.charAt(0) != '0') {
                    VerificationCodeResponse lastResponse = verificationCodeViewModel.getLastVerificationCodeResponse();
                    // A checksum of 0, including the case of no stored response, disables the
                    // local check.
                    int checksum = lastResponse != null ? lastResponse.getChecksum() : 0;
                    if (checksum != 0 && !verificationCodeViewModel.checkVerificationCode(verificationCode, checksum)) {
                        listener.onFinish(Boolean.FALSE);
                        return;
                    }
                }

                // try to authenticate verification code
                verificationCodeViewModel.authenticate(phoneNumber, verificationCode)
                        .observe(getViewLifecycleOwner(), (Resource<MultiFactorAuth.Response> result) -> {
                            if (result.getStatus() == Resource.Status.SUCCESS) {
                                RegFlowViewModel model = getViewModel();

                                // The data is read without a null check, so a SUCCESS resource is
                                // assumed to carry a response.
                                switch (result.getData().getResult()) {
                                    case ACCEPTED:
                                        // Stores the entered code as the registration token, which
                                        // later registration steps read from the shared view
                                        // model.
                                        model.setHasVerificationCode(true);
                                        model.setRegistrationToken(verificationCode);
                                        // For a new phone, registration goes to notifications only
                                        // when not logging in and a name is already known. Every
                                        // other case goes to the unknown-phone screen.
                                        if (!model.isLoginFlow() && model.isNameProvided()) {
                                            NavHostFragment.findNavController(this)
                                                    .navigate(VerificationCodeRegFlowFragmentDirections.Companion.openRegflowNotifications());
                                        } else {
                                            NavHostFragment.findNavController(this)
                                                    .navigate(VerificationCodeRegFlowFragmentDirections.Companion.openRegflowUnknownPhone());
                                        }
                                        break;
                                    case ACCEPTED_DUPLICATE:
                                        model.setHasVerificationCode(true);
                                        model.setRegistrationToken(verificationCode);
                                        // A duplicate phone leads to backup restore in the login
                                        // flow, and to the duplicated-phone screen otherwise.
                                        if (model.isLoginFlow()) {
                                            NavHostFragment.findNavController(this)
                                                    .navigate(VerificationCodeRegFlowFragmentDirections.Companion.openRegflowBackupRestore());
                                        } else {
                                            NavHostFragment.findNavController(this)
                                                    .navigate(VerificationCodeRegFlowFragmentDirections.Companion.openRegflowDuplicatedPhone());
                                        }
                                        break;
                                    // Unlike the other accepted results, this one navigates
                                    // without storing the code or the verification flag.
                                    case ACCEPTED_DOCTOLIB:
                                        NavHostFragment.findNavController(this)
                                                .navigate(VerificationCodeRegFlowFragmentDirections.Companion.openRegflowDuplicatedDoctolib());
                                        break;
                                    case REJECTED:
                                        // Lets the caller switch to the error state.
                                        listener.onFinish(Boolean.FALSE);
                                        break;
                                }
                            } else {
                                showNetworkErrorSnackbar(verificationCodeEditText, result.getErrorMessageId(),
                                        () -> {
                                            authenticate(phoneNumber, verificationCode, listener);
                                            return null;
                                        });
                            }
                        });
            }
        }
    }

    /**
     * A non-static inner class, so it reads the fragment's activity, edit text and receiver field
     * directly.
     */
    public class SMSBroadcastReceiver extends BroadcastReceiver {

        /**
         * Captures the first run of digits: "Code 482913 for login" gives "482913". A message with
         * no digits gives null, which clears the field.
         */
        private final Pattern pattern = Pattern.compile("(\\d+)");

        protected String extractCode(String message) {
            Matcher matcher = pattern.matcher(message);
            return matcher.find() ? matcher.group(1) : null;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            FragmentActivity activity = getActivity();
            if (isAlive(activity)) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    // The status extra tells a delivered message apart from a retriever timeout.
                    Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                    if (status != null) {
                        switch (status.getStatusCode()) {
                            case CommonStatusCodes.SUCCESS:
                                String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                                Timber.d("Received SMS");
                                String code = extractCode(message);
                                // Filling the field fires the text watcher, which turns the field
                                // green when the code is long enough. The code is not submitted
                                // automatically.
                                verificationCodeEditText.setText(code);
                                Toast.makeText(activity, R.string.code_prefilled, Toast.LENGTH_SHORT).show();
                                break;
                            case CommonStatusCodes.TIMEOUT:
                                // Retriever timed-out...
                                unregisterBroadcastSafely(activity, smsReceiver);
                                break;
                        }
                    }
                }
            }
        }
    }
}
