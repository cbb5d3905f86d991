/*
 * Collects the user's phone number during registration, keeping a "+<country code>" prefix in the
 * field and a country name beside it, both read from and written to the shared view model. When
 * the view is created, the fields are wired up and filled by syncFields, which picks a default
 * country and may ask Play services for a phone number hint. The hint and the country picker both
 * return through onActivityResult. On Done the number is checked, and a possible but invalid
 * number first goes through a confirmation dialog whose answer arrives on the event bus, which is
 * registered only between onResume and onPause.
 */
package com.lanvovo.android.registration.ui.fragment;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.BidiFormatter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lanvovo.android.R;
import com.lanvovo.android.data.model.Country;
import com.lanvovo.android.registration.data.model.RegStep;
import com.lanvovo.android.registration.ui.CountryInputActivity;
import com.lanvovo.android.registration.ui.RegFlowActivity;
import com.lanvovo.android.registration.viewmodel.RegFlowViewModel;
import com.lanvovo.android.ui.dialog.ConfirmationDialog;
import com.lanvovo.android.ui.dialog.DialogEvent;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AndroidUtils;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.CountryUtils;
import com.lanvovo.android.util.EventBus;
import com.lanvovo.android.util.PhoneUtils;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PhoneInputRegFlowFragment extends Hilt_PhoneInputRegFlowFragment {

    /**
     * Set by dependency injection; used to receive dialog button events while the fragment is
     * resumed.
     */
    @Inject
    EventBus eventBus;

    public EditText phoneEditText;
    public TextView countryTextView;

    /**
     * Cleared while the field is changed from code, so the prefix-keeping watcher does not react
     * to its own edits.
     */
    public boolean textChangeListenerEnabled = true;

    public TextWatcher countryCodeTextWatcher;

    /**
     * Passes the layout to the superclass, which inflates it.
     */
    public PhoneInputRegFlowFragment() {
        super(R.layout.fragment_regflow_phoneinput);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        View btnSkip = findViewById(R.id.button_skip);
        // The skip button is shown only when the view model allows skipping the phone step.
        if (getViewModel().getAllowSkipPhone()) {
            btnSkip.setVisibility(View.VISIBLE);
            btnSkip.setOnClickListener(view -> onSkipClicked());
            configureButtonShadow(btnSkip);
        } else {
            btnSkip.setVisibility(View.GONE);
        }

        countryTextView = findViewById(R.id.reg_country_text);
        // Only the finger-up event opens the picker, and returning true consumes it, so one tap
        // opens one picker.
        countryTextView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                openCountryPicker();
                return true;
            }
            return false;
        });
        // With no key listener the country field cannot be typed into; it changes only through the
        // picker.
        countryTextView.setKeyListener(null);

        phoneEditText = findViewById(R.id.reg_phonenumber);
        // Keyboard actions submit only when isFormReady accepts the number; otherwise the keyboard
        // handles the action as usual.
        phoneEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if ((actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
            ) && isFormReady()) {
                onDoneClicked();
                return true;
            }
            return false;
        });
        // keeps the "+<country code>" prefix in front of whatever the user types
        countryCodeTextWatcher = new RegFlowBaseFormFragment.RegFlowErrorResetTextWatcher(phoneEditText, this) {
            @Override
            public void afterTextChanged(Editable s) {
                if (textChangeListenerEnabled) {
                    final Integer countryCode = getViewModel().getCountryCode();
                    final String codeString = countryCode != null ? "+" + countryCode : "";
                    final String text = s.toString();

                    // With code 31 the prefix is "+31": text of three characters or fewer, such as
                    // "+3", is reset to "+31", and "0612" becomes "+310612". With no country code
                    // the prefix is empty, so only an empty field is touched.
                    if (text.length() <= codeString.length()) {
                        // setTextSilently clears the flag first, so the afterTextChanged calls it
                        // triggers return without changing the text again.
                        setTextSilently(codeString);
                    } else if (!text.startsWith(codeString)) {
                        setTextSilently(codeString + text);
                    }
                }

                // Runs for every change, including silent ones, so the superclass still sees each
                // edit.
                super.afterTextChanged(s);
            }
        };
        phoneEditText.addTextChangedListener(countryCodeTextWatcher);

        syncFields();
    }

    public final void onSkipClicked() {
        RegFlowActivity activity = (RegFlowActivity) getActivity();
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        // A null notifications setting leads to the notifications screen; otherwise the flow goes
        // straight to PIN setup.
        if (getViewModel().getSecureNotifications() == null) {
            NavController navController = NavHostFragment.findNavController(this);
            navController.navigate(PhoneInputRegFlowFragmentDirections.Companion.openRegflowNotifications());
        } else {
            NavController navController = NavHostFragment.findNavController(this);
            navController.navigate(PhoneInputRegFlowFragmentDirections.Companion.openRegflowDefinePin());
        }
    }

    /**
     * Fills the country name and phone field from the view model, detecting and storing a default
     * country first if none is set.
     */
    public void syncFields() {
        // update country name
        final RegFlowViewModel viewModel = getViewModel();
        Integer countryCode = viewModel.getCountryCode();
        if (countryCode == null) {
            Country defaultCountry = detectCountry(getActivity());
            viewModel.setCountryCode(defaultCountry.getCode());
            viewModel.setCountryName(defaultCountry.getName());
            countryCode = viewModel.getCountryCode();
        }

        final String countryName = viewModel.getCountryName();
        countryTextView.setText(countryName);

        // update phone number
        String phone = viewModel.getPhoneNumber();
        // With code 31, a stored "+31" has length 3, which is not more than 2 + 1, so it counts as
        // empty: a hint is requested and the field is reset to "+31". "+316" is kept.
        if (TextUtils.isEmpty(phone) || phone.length() <= countryCode.toString().length() + 1) {
            requestPhoneNumberHint(getContext());
            phone = "+" + countryCode.toString();
        }

        setTextSilently(phone);
    }

    /**
     * Maps the device's region ISO code to a calling code through libphonenumber, then returns the
     * matching entry from the country list.
     */
    public Country detectCountry(Context context) {
        // use the phone's default country, fallback to 31
        final String countryIso = AndroidUtils.getDefaultCountryIsoCode(context, true);
        Integer countryCode = null;
        if (!TextUtils.isEmpty(countryIso)) {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            countryCode = phoneUtil.getCountryCodeForRegion(countryIso);
        }

        // fallback to the netherlands if the device provided a non-existant / not-supported country.
        final List<Country> sortedCountries = CountryUtils.retrieveCountries(getResources());
        final Integer detectedCode = countryCode;
        // A calling code missing from the country list is treated the same as no code at all.
        if (countryCode == null || sortedCountries.stream().noneMatch(country -> Integer.valueOf(country.getCode()).equals(detectedCode))) {
            countryCode = 31;
        }

        for (Country country : CollectionUtils.orEmpty(sortedCountries)) {
            if (countryCode.equals(country.getCode())) {
                return country;
            }
        }

        // Reached only if even the fallback code is absent from the country list.
        throw new IllegalArgumentException("Failed to pick a default country code...");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the step, which openCountryPicker changes to COUNTRY_INPUT, when the fragment
        // comes back.
        getViewModel().setStep(RegStep.PHONE_INPUT);
        eventBus.register(this);

        // Colours the field 100 ms later through a Handler on the current thread's looper.
        new Handler().postDelayed(() -> {
            syncEditTextState(phoneEditText);
        }, 100);
    }

    @Override
    public void syncEditTextState(EditText currentEditText) {
        String text = getInputValue(currentEditText);
        if (PhoneUtils.isPhonePossible(text)) {
            if (PhoneUtils.isPhoneValid(text)) {
                highlightFieldWithGreen(currentEditText);
            } else {
                highlightFieldWithYellow(currentEditText);
            }
        } else {
            highlightFieldReset(currentEditText);
        }
    }

    /**
     * Does nothing without Play services. Any failure while building the request is logged and
     * ignored, and the picker result comes back under request code 20.
     */
    public void requestPhoneNumberHint(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {
            return;
        }

        try {
            HintRequest hintRequest = new HintRequest.Builder()
                    .setPhoneNumberIdentifierSupported(true)
                    .build();

            FragmentActivity activity = getActivity();
            GoogleApiClient client = new GoogleApiClient.Builder(activity)
                    .addApi(Auth.CREDENTIALS_API)
                    .build();

            PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(client, hintRequest);
            // Request code 20 is the one onActivityResult checks for a hint.
            startIntentSenderForResult(intent.getIntentSender(), 20, null, 0, 0, 0, null);
        } catch (Exception e) {
            Timber.e(e, "Error setting up request for Phone hint");
        }
    }

    public void openCountryPicker() {
        final RegFlowActivity activity = (RegFlowActivity) getActivity();
        if (ActivityUtils.isAlive(activity)) {
            getViewModel().setStep(RegStep.COUNTRY_INPUT);
            // Request code 380 is matched in onActivityResult to read the chosen country.
            startActivityForResult(new Intent(activity, CountryInputActivity.class), 380);
        }
    }

    /**
     * Replaces the whole field text without the prefix watcher acting, then focuses the field.
     */
    public void setTextSilently(String phone) {
        textChangeListenerEnabled = false;
        // Clearing and then appending leaves the cursor at the end of the new text.
        phoneEditText.setText("");
        if (!TextUtils.isEmpty(phone)) {
            phoneEditText.append(phone);
        }
        textChangeListenerEnabled = true;
        phoneEditText.requestFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters from the bus registered in onResume, so dialog events are not delivered to a
        // paused fragment.
        EventBus.unregister(eventBus, this);
    }

    @Override
    public void populateEntries() {
        // Stores the field's current value in the view model before the superclass runs.
        getViewModel().setPhoneNumber(getPhoneValue());
        super.populateEntries();
    }

    @Override
    public boolean isFormReady() {
        final String phoneValue = getPhoneValue();
        return PhoneUtils.isPhonePossible(phoneValue);
    }

    @Override
    public void onDoneClicked() {
        RegFlowActivity activity = (RegFlowActivity) getActivity();
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        String phone = getPhoneValue();
        // An invalid number is not rejected. The user is asked to confirm it, and a positive
        // answer is handled in onDialogEvent under the same dialog tag.
        if (!PhoneUtils.isPhoneValid(phone)) {
            ConfirmationDialog dialog = ConfirmationDialog.Creator.create(
                    "",
                    getResources().getString(R.string.reg_phone_validation_confirmation, BidiFormatter.getInstance(false).unicodeWrap(phone)),
                    getString(R.string.yes),
                    getString(R.string.no),
                    null
            );
            dialog.show(activity.getSupportFragmentManager(), "confirm_phone_validation_dialog");
            return;
        }

        goToPhoneVerification();
    }

    public final void goToPhoneVerification() {
        NavController navController = NavHostFragment.findNavController(this);
        navController.navigate(PhoneInputRegFlowFragmentDirections.Companion.openRegflowVerificationCode());
    }

    /**
     * Reads the field text through getInputValue.
     */
    public final String getPhoneValue() {
        return getInputValue(phoneEditText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ActivityUtils.isAlive(getActivity())) {
            Timber.d("onActivityResult() called with requestCode: " + requestCode + ", resultCode: " + resultCode);
            if (resultCode == Activity.RESULT_OK) {
                // A hint "31612345678" becomes "+31612345678". Its national number 612345678 is
                // set with plain setText, so the watcher adds the prefix from the view model's
                // country code, not from the hint's.
                if (requestCode == 20) {
                    try {
                        Credential cred = data.getParcelableExtra(Credential.EXTRA_KEY);
                        String hint = cred.getId();
                        Timber.d("phone hint --> " + hint);
                        if (!TextUtils.isEmpty(hint)) {
                            if (!hint.contains("+")) {
                                hint = "+" + hint;
                            }
                            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
                            Phonenumber.PhoneNumber number = util.parse(hint, "");
                            phoneEditText.setText(String.valueOf(number.getNationalNumber()));
                        }
                    } catch (Exception e) {
                        Timber.e(e, "Error parsing phone hint");
                    }
                } else if (requestCode == 380) {
                    final RegFlowViewModel viewModel = getViewModel();

                    final Country country = data.getParcelableExtra("raw_country_data");
                    if (country != null) {
                        viewModel.setCountryName(country.getName());
                        viewModel.setCountryCode(country.getCode());
                    }
                    // Clearing the stored number makes syncFields reset the field to the new
                    // "+<code>" prefix and request a hint again.
                    viewModel.setPhoneNumber(null);

                    syncFields();
                }
            }
        }
        // Called for every result, including results from dead activities and unknown request
        // codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onDialogEvent(DialogEvent event) {
        Timber.d("onDialogEvent() called with: " + event);
        RegFlowActivity activity = (RegFlowActivity) getActivity();
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        if (event.getType() == DialogEvent.Type.BUTTON_CLICKED) {
            Fragment dialog = event.getDialog();
            // Only a positive click on the phone confirmation dialog continues; other dialogs and
            // buttons are ignored.
            if (event.getButton() == DialogInterface.BUTTON_POSITIVE && "confirm_phone_validation_dialog".equals(dialog.getTag())) {
                goToPhoneVerification();
            }
        }
    }
}
