/*
 * Drives the registration step where the user types or scans a security key. A text watcher
 * filters and regroups typed input. Once the dash-free uppercase value passes
 * RecoverAccountQRCodeActivity.isSecurityKeyValid, onDoneClicked sends it with the view model's
 * registration token to checkSecurityKey on a background task. A scanned QR result arrives through
 * onActivityResult and is written into the same field, so it takes the same path.
 * configureCurrentState switches the layout between the normal and invalid-key screens, and
 * activeScreen and scannedInput decide how onResume, syncEditTextState and the invalid screen
 * treat the field.
 */
package com.lanvovo.android.registration.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.navigation.fragment.NavHostFragment;

import com.lanvovo.android.R;
import com.lanvovo.android.registration.data.model.RegStep;
import com.lanvovo.android.registration.ui.RecoverAccountQRCodeActivity;
import com.lanvovo.android.registration.ui.RegFlowActivity;
import com.lanvovo.android.registration.ui.dialog.SecurityKeyDialogFragment;
import com.lanvovo.android.registration.viewmodel.RegFlowViewModel;
import com.lanvovo.android.ui.util.SnackbarExtensionsKt;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AndroidUtils;
import com.lanvovo.protocol.AnalyticsProtos;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SecurityKeyRegFlowFragment extends BaseRegFlowFragment {
    public View buttonProceedWithoutKey;
    public View buttonTeamLanvovo;
    public EditText securityKeyInputText;
    public TextView textView1, textView2, textView2Link;
    /**
     * The pending key check, kept so a new submit can cancel it; a cancelled AsyncTask does not
     * run onPostExecute, so only the latest result changes the screen.
     */
    public AsyncTask asyncTask;
    /**
     * Analytics screen of the last configured state; SECURITY_KEY_INVALID stops onResume and
     * syncEditTextState from resetting the error layout.
     */
    public AnalyticsProtos.Analytics.RegistrationProgress.Screen activeScreen;
    /**
     * True when the field was last filled from a QR scan, false once typed text is non-empty, null
     * before either; the invalid screen highlights the field red only for false and clears it
     * otherwise.
     */
    public Boolean scannedInput;

    public SecurityKeyRegFlowFragment() {
        super(R.layout.fragment_regflow_security_key);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final RegFlowActivity activity = (RegFlowActivity)getActivity();
        RegFlowViewModel viewModel = getViewModel();
        // Fails at creation because onDoneClicked sends this token with every key check.
        if (TextUtils.isEmpty(viewModel.getRegistrationToken())) {
            throw new IllegalArgumentException("Registration Token must have been already set on this step");
        }

        buttonProceedWithoutKey = findViewById(R.id.button_proceed);
        // Skipping the key leaves the login flow and goes straight to the welcome step.
        buttonProceedWithoutKey.setOnClickListener((v) -> {
            if (ActivityUtils.isAlive((RegFlowActivity)getActivity())) {
                viewModel.setLoginFlow(false);
                NavHostFragment.findNavController(this).navigate(SecurityKeyRegFlowFragmentDirections.Companion.openRegflowWelcome());
            }
        });

        buttonTeamLanvovo = configureMailTeamLanvovoButton(activity, viewModel.getRegistrationConfig());

        View buttonScan = findViewById(R.id.button_scan);
        buttonScan.setOnClickListener(v -> openRecoverAccountScreen());
        configureButtonShadow(buttonScan);
        configureButtonShadow(buttonProceedWithoutKey);
        configureButtonShadow(buttonTeamLanvovo);

        textView2Link = findViewById(R.id.regflow_security_key_text2_link);
        textView2Link.setText(Html.fromHtml(getString(R.string.regflow_security_key_text2_link)));
        textView2Link.setOnClickListener(v -> new SecurityKeyDialogFragment().show(getChildFragmentManager(), "security_key_dialog"));

        securityKeyInputText = findViewById(R.id.reg_security_key_input);
        securityKeyInputText.addTextChangedListener(new RegFlowBaseFormFragment.RegFlowErrorResetTextWatcher(securityKeyInputText, this) {
            // Matches input not yet in four-character blocks: a run of five or more letters or
            // digits, or a dash that ends a block of zero to three characters at the start or
            // after another dash, as in "AB-" or "ABCD-EF-".
            private final Pattern pattern = Pattern.compile("[a-zA-Z0-9]{5,}|(^|[^a-zA-Z0-9])\\w{0,3}\\-");
            // Anything but ASCII letters, digits and dashes is removed from the field.
            private final Pattern disallowedCharsPattern = Pattern.compile("[^a-zA-Z0-9\\-]");

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                String newText = s.toString();
                Matcher m = disallowedCharsPattern.matcher(newText);
                // Each match removes every occurrence of that character, so a later match of the
                // same character changes nothing.
                while (m.find()) {
                    newText = newText.replace(m.group(), "");
                }
                // Writing back to the Editable runs this watcher again with the new text, so every
                // rewrite is guarded by a change check to let the recursion stop.
                if (!newText.equals(s.toString())) {
                    s.clear();
                    s.append(newText);
                }

                Matcher unformattedFragment = pattern.matcher(newText);
                boolean containsUnformattedFragment = unformattedFragment.find();
                if (containsUnformattedFragment) {
                    // regroup the key into blocks of four separated by dashes
                    String strippedText = newText.replace("-", "");
                    StringBuilder regroupedKey = new StringBuilder();
                    // Emits full blocks of four with a dash after each, except after the last
                    // block when the length is an exact multiple of four; e.g. "ABCDEFGHIJ" (10
                    // chars) gives "ABCD-EFGH-" here and "ABCD-EFGH-IJ" once the remainder is
                    // added.
                    for (int i = 0; i < strippedText.length() / 4; i++) {
                        regroupedKey.append(strippedText.substring(
                                i * 4,
                                Math.min((i + 1) * 4, strippedText.length())
                        ));
                        if (strippedText.length() % 4 != 0
                                || strippedText.length() / 4 - 1 != i) {
                            regroupedKey.append("-");
                        }
                    }
                    if (strippedText.length() % 4 > 0) {
                        regroupedKey.append(strippedText.substring(4 * (strippedText.length() / 4)));
                    }
                    // Regrouped text is not uppercased here; the rewrite re-enters the watcher,
                    // the new text no longer matches the pattern, and the else branch uppercases
                    // it on that pass.
                    s.clear();
                    s.append(regroupedKey);
                } else if (!newText.toUpperCase().equals(newText)) {
                    s.clear();
                    s.append(newText.toUpperCase());
                }

                // Any non-empty change counts as typed input, including the setText from a scan;
                // onActivityResult sets the flag back to true afterwards.
                if (!TextUtils.isEmpty(s)) {
                    scannedInput = false;
                }
                // A valid key submits itself without waiting for a keyboard action.
                if (isFormReady()) {
                    onDoneClicked();
                }
            }
        });
        securityKeyInputText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Send or Done submits only a valid key; returning false otherwise leaves the action
            // unconsumed.
            if ((actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE)
                    && isFormReady()) {
                onDoneClicked();
                return true;
            }
            return false;
        });

        textView1 = findViewById(R.id.regflow_security_key_text1);
        textView2 = findViewById(R.id.regflow_security_key_text2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to an invalid-key screen keeps its layout and only reports the step;
        // otherwise the normal entry layout is restored.
        if (activeScreen != AnalyticsProtos.Analytics.RegistrationProgress.Screen.SECURITY_KEY_INVALID) {
            configureCurrentState(RegStep.SECURITY_KEY);
        } else {
            getViewModel().setStep(RegStep.SECURITY_KEY_INVALID);
        }
    }

    public void openRecoverAccountScreen() {
        getViewModel().setStep(RegStep.SECURITY_KEY_QR);
        // Request code 8 is the one onActivityResult accepts for the scan result.
        startActivityForResult(new Intent(getActivity(),RecoverAccountQRCodeActivity.class), 8);
    }

    public final void configureCurrentState(@NonNull RegStep step) {
        getViewModel().setStep(step);

        // activeScreen is stored before the layout branch so later onResume and syncEditTextState
        // calls see the new state.
        activeScreen = step.getScreen();
        if (activeScreen == AnalyticsProtos.Analytics.RegistrationProgress.Screen.SECURITY_KEY) {
            textView1.setText(getString(R.string.regflow_security_key_text1));
            textView2.setVisibility(View.GONE);
            textView2Link.setVisibility(View.GONE);
            buttonProceedWithoutKey.setVisibility(View.GONE);
            buttonTeamLanvovo.setVisibility(View.GONE);
            highlightFieldReset(securityKeyInputText);

        } else if(activeScreen == AnalyticsProtos.Analytics.RegistrationProgress.Screen.SECURITY_KEY_INVALID) {
            textView1.setText(getString(R.string.regflow_wrong_security_key_text1));
            textView2.setVisibility(View.VISIBLE);
            textView2Link.setVisibility(View.VISIBLE);
            buttonProceedWithoutKey.setVisibility(View.VISIBLE);
            buttonTeamLanvovo.setVisibility(View.VISIBLE);

            // Boolean.FALSE.equals treats a null flag like a scan, so a field never typed into is
            // cleared rather than highlighted.
            if (Boolean.FALSE.equals(scannedInput)) {
                // highlight after a short delay
                new Handler().postDelayed(() -> highlightFieldWithRed(securityKeyInputText), 100L);
            } else {
                // A scanned key that was rejected is wiped and shown unhighlighted; only typed
                // input stays in place for correction.
                securityKeyInputText.setText("");
                highlightFieldReset(securityKeyInputText);
            }
        }
    }

    @Override
    public void syncEditTextState(@NonNull EditText editText) {
        // DONT CHANGE STATE IF INVALID
        if (activeScreen == AnalyticsProtos.Analytics.RegistrationProgress.Screen.SECURITY_KEY_INVALID) return;
        super.syncEditTextState(editText);
    }

    @Override
    public boolean isFormReady() {
        // Validation runs on the normalized value, so "abcd-efgh" is checked as "ABCDEFGH".
        String inputValue = getInputValue(securityKeyInputText);
        return RecoverAccountQRCodeActivity.isSecurityKeyValid(inputValue);
    }

    @Override
    public String getInputValue(EditText editText) {
        // Locale.ENGLISH keeps uppercasing independent of the device locale, where some locales
        // map letters such as i differently.
        return super.getInputValue(editText).replaceAll("-", "").toUpperCase(Locale.ENGLISH);
    }

    @Override
    public void onDoneClicked() {
        final RegFlowActivity activity = (RegFlowActivity)getActivity();
        if(ActivityUtils.isAlive(activity)) {
            // Cancels a check still in flight so two results cannot both act on the screen.
            if (asyncTask != null) {
                asyncTask.cancel(true);
                asyncTask = null;
            }
            AndroidUtils.hideKeyboard(activity);
            // Already dash-free and uppercase; this same value is sent and, on success, stored in
            // the view model.
            String securityKey = getInputValue(securityKeyInputText);
            asyncTask = new AsyncTask<Pair, String, Boolean>() {
                @Override
                protected Boolean doInBackground(Pair[] objects) {
                    String secretKeyString = (String)objects[0].first;
                    String token = (String)objects[0].second;
                    // onPostExecute treats a null result as a network failure and false as a wrong
                    // key.
                    return getRegistrationControl().checkSecurityKey(secretKeyString, token, false);
                }

                @Override
                protected void onPostExecute(Boolean success) {
                    super.onPostExecute(success);
                    // The fragment may have lost its activity while the request ran, in which case
                    // the result is dropped.
                    if (ActivityUtils.isAlive((RegFlowActivity)getActivity())) {
                        if (success == null) {
                            // The retry re-reads the field and starts a fresh check.
                            SnackbarExtensionsKt.showNetworkErrorSnackbar(buttonTeamLanvovo, R.string.network_error, () -> {
                                onDoneClicked();
                                return null;
                            });
                        } else if (success) {
                            getViewModel().setSecurityKey(securityKey);
                            NavHostFragment.findNavController(SecurityKeyRegFlowFragment.this).navigate(SecurityKeyRegFlowFragmentDirections.Companion.openRegflowWelcome());
                        } else {
                            // A wrong key shows the invalid layout; typed input stays and is
                            // highlighted, scanned input is cleared.
                            configureCurrentState(RegStep.SECURITY_KEY_INVALID);
                        }
                    }
                }
            };
            asyncTask.execute(new Pair[]{new Pair<>(securityKey.replace("-", "").toUpperCase(), getViewModel().getRegistrationToken())});
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan started by openRecoverAccountScreen is handled, and only when it finished
        // with RESULT_OK.
        if(ActivityUtils.isAlive(getActivity())
        && requestCode == 8 && resultCode == Activity.RESULT_OK) {
            String input = data.getStringExtra("raw_data");
            // A malformed scan goes straight to the invalid layout without a server check.
            if (RecoverAccountQRCodeActivity.isSecurityKeyValid(input)) {
                // setText runs the watcher, which formats the key and, since it is valid, submits
                // it; scannedInput becomes true only afterwards, so a later rejection clears the
                // field.
                securityKeyInputText.setText(input);
                scannedInput = true;
            } else {
                configureCurrentState(RegStep.SECURITY_KEY_INVALID);
            }
        }
    }
}
