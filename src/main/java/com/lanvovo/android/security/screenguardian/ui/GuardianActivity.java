/*
 * Hosts the PIN screens. handleIntent chooses between entering the existing PIN, entering it and
 * then defining a new one, or defining a first PIN, and each step swaps a PinGuardianFragment into
 * the placeholder. The fragment reports back through the PinCallbackHandler methods. pinEntered
 * either continues to the define step with the entered PIN as the old PIN, or finishes with
 * RESULT_OK. A back press steps back from confirmation, abandons PIN definition, or cancels and
 * may exit the app.
 */
package com.lanvovo.android.security.screenguardian.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanvovo.android.R;
import com.lanvovo.android.security.repository.SecurityRepository;
import com.lanvovo.android.security.screenguardian.ScreenGuardian;
import com.lanvovo.android.security.screenguardian.ui.fragment.PinGuardianFragment;
import com.lanvovo.android.ui.activity.OpeningActivity;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import timber.log.Timber;

@AndroidEntryPoint
public class GuardianActivity extends Hilt_GuardianActivity implements PinGuardianFragment.PinCallbackHandler {

    @Inject
    SecurityRepository securityRepository;

    /**
     * True when the intent action or the repository asks for a new PIN; the callbacks read it.
     */
    public boolean definingNewPin;

    /**
     * Set when the current PIN must be entered before a new one is defined; pinEntered consumes
     * it.
     */
    public boolean pendingConfigureNewPin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());

        Timber.d("onCreate()...origin: " + getIntent().getStringExtra("analytics_context"));
        handleIntent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The intent is replaced first so that handleIntent reads the new action.
        setIntent(intent);
        handleIntent();
        super.onNewIntent(intent);
    }

    public final void handleIntent() {
        // Reset so that state left from an earlier intent does not carry over.
        pendingConfigureNewPin = false;
        ScreenGuardian screenGuardian = ScreenGuardian.ensureCreated(this);

        boolean pinDefined = screenGuardian.isPinSet();

        definingNewPin = "screenguardian.action.DEFINE_NEW_PIN".equals(getIntent().getAction()) || securityRepository.requiresDefineNewPin();

        if (definingNewPin) {
            if (pinDefined) {
                enterPIN();
                pendingConfigureNewPin = true;
            } else {
                configureNewPIN(null);
            }
        } else {
            if (pinDefined) {
                enterPIN();
            } else {
                // An unlock request with no stored PIN is treated as an illegal state.
                throw new IllegalStateException("PIN is not DEFINED YET...origin: " + getIntent().getStringExtra("analytics_context"));
            }
        }
    }

    public final boolean isDefiningNewPin() {
        return definingNewPin;
    }

    private void configureFragment(final Fragment fragment) {
        // the fragment is replaced after the current call has completed
        final Handler handler = new Handler();
        handler.post(() -> {
            FragmentTransaction fragmentTx = getSupportFragmentManager().beginTransaction();
            fragmentTx.replace(R.id.fragment_placeholder, fragment);
            fragmentTx.disallowAddToBackStack();
            // Allowing state loss keeps the posted commit from throwing if the activity has
            // already saved its state.
            fragmentTx.commitAllowingStateLoss();
        });
    }

    public void enterPIN() {
        Fragment fragment = PinGuardianFragment.newEnterPinFragment();
        configureFragment(fragment);
    }

    public void configureNewPIN(final String oldPIN) {
        Fragment fragment = PinGuardianFragment.newDefinePinFragment(oldPIN);
        configureFragment(fragment);
    }

    @Override
    public void confirmNewPIN(final String oldPIN, final String newPin) {
        // Changing an existing PIN requires the old PIN; only a first definition may pass null.
        if (ScreenGuardian.ensureCreated(this).isPinSet() && isDefiningNewPin() && oldPIN == null) {
            throw new IllegalStateException("OLD PIN must be provided when resetting PIN");
        }

        Fragment fragment = PinGuardianFragment.newPinConfirmationFragment(oldPIN, newPin);

        configureFragment(fragment);
    }

    @Override
    public void pinInvalid(String invalidPIN) {
        Fragment fragment = PinGuardianFragment.newInvalidPinFragment(invalidPIN);
        configureFragment(fragment);
    }

    @Override
    public void pinEntered(PinGuardianFragment.Mode mode, char[] newPIN) {
        Timber.d("pinEntered() called");
        if (isDefiningNewPin() && pendingConfigureNewPin) {
            pendingConfigureNewPin = false;
            // The PIN just verified becomes the old PIN for the change.
            configureNewPIN(String.valueOf(newPIN));
        } else {
            Timber.d("pinEntered() returning as result");
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        PinGuardianFragment fragment = (PinGuardianFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder);
        // From the confirmation step, back returns to the define step and keeps the old PIN and
        // the status messages.
        if (fragment != null && fragment.getMode() == PinGuardianFragment.Mode.DEFINE_PIN_CONFIRMATION) {
            fragment.savePendingPinStatusMessages();
            String oldPIN = fragment.getArguments().getString("ARGS_OLD_PIN");
            configureNewPIN(oldPIN);
        } else if (isDefiningNewPin()) {
            finish();
        } else {//give option for user to close the app
            setResult(Activity.RESULT_CANCELED);
            finish();

            // Any code other than 1, including the -1 default for a missing extra, also sends the
            // user to OpeningActivity with an exit request; code 1 (app start) only cancels.
            int requestCode = getIntent().getIntExtra("activity_request_code", -1);
            if (requestCode != 1) {
                Intent i = new Intent(this, OpeningActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("exit_request", true);
                startActivity(i);
            }
        }
    }

    public int getLayoutResId() {
        return R.layout.activity_guardian;
    }
}
