/*
 * Runs the numeric PIN screen for a host activity that implements PinCallbackHandler, in one of
 * four modes taken from the fragment arguments: unlocking, defining a new PIN, retrying after an
 * invalid new PIN, or confirming it. Digit presses fill a PinBulletsAdapter, and a full-length PIN
 * goes to checkPin, which either verifies it through ScreenGuardian off the main thread or
 * validates and compares it, then reports back to the host. Wrong unlock attempts are counted in
 * shared preferences, and from the third one on they lock the keypad behind a countdown overlay
 * that is restored when the screen is opened again. When biometrics are usable and no new PIN is
 * being defined, a BiometricPrompt can unlock with the passphrase stored by CryptoControl instead
 * of typing. Status messages in the list can be handed to ScreenGuardian so that the next fragment
 * in the flow shows them too.
 */
package com.lanvovo.android.security.screenguardian.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.Client;
import com.lanvovo.android.R;
import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.control.RegistrationControl;
import com.lanvovo.android.security.repository.SecurityRepository;
import com.lanvovo.android.security.screenguardian.PinUtil;
import com.lanvovo.android.security.screenguardian.ScreenGuardian;
import com.lanvovo.android.security.screenguardian.data.model.PinEvent;
import com.lanvovo.android.security.screenguardian.ui.GuardianActivity;
import com.lanvovo.android.security.screenguardian.ui.adapter.PinStatusMessage;
import com.lanvovo.android.security.screenguardian.ui.adapter.PinStatusMessageAdapter;
import com.lanvovo.android.ui.activity.TypeToConfirmDialogActivity;
import com.lanvovo.android.ui.util.HorizontalListView;
import com.lanvovo.android.ui.util.PinBulletsAdapter;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AndroidUtils;
import com.lanvovo.android.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class PinGuardianFragment extends Hilt_PinGuardianFragment {

    /**
     * Namespaces the preference keys for the attempt counter and the lockout timestamps, for
     * example "PinGuardianFragment.PREF_INVALID_ATTEMPTS_COUNT".
     */
    private static final String PREFIX = PinGuardianFragment.class.getSimpleName() + ".";

    /**
     * Argument keys written by the static factories and read back in onActivityCreated and
     * checkPin.
     */
    private static final String ARGS_MODE = "ARGS_MODE";
    private static final String ARGS_OLD_PIN = "ARGS_OLD_PIN";
    private static final String ARGS_PIN_TO_CONFIRM = "ARGS_PIN_TO_CONFIRM";

    /**
     * Model prefixes that buggySamsung() compares case-insensitively with the start of
     * Build.MODEL, so "SM-A105F" matches the first entry.
     */
    private static final String[] buggySamsungs = {
            "SM-A105",
            "SM-A205",
            "SM-A207",
    };

    @Inject
    RegistrationControl registrationControl;

    @Inject
    SecurityRepository securityRepository;

	@Inject
	Client client;

	@Inject
	CryptoControl cryptoControl;

	/**
	 * Counts mismatches in DEFINE_PIN_CONFIRMATION mode. It is reset to zero by configureStep and
	 * kept only in memory, unlike the unlock attempt counter, which lives in preferences.
	 */
	private volatile int pinConfirmationInvalidAttemptsCount;

	/**
	 * The overlay and its countdown text are looked up lazily, on the first
	 * configurePinBlockingView call.
	 */
	private TextView countDownTextView;
	private View pinBlockingView;
	/**
	 * Cancelled and cleared in onDestroyView so its ticks stop updating views that no longer
	 * exist.
	 */
	private CountDownTimer countDownTimer;

	/**
	 * Chooses both the opening status message in configureStep and the branch that checkPin takes
	 * for a complete PIN. It is stored by name in the arguments and parsed back with Mode.valueOf.
	 */
	public enum Mode {
		ENTER_PIN,
		DEFINE_PIN,
		INVALID_PIN,
		DEFINE_PIN_CONFIRMATION
	}

	/**
	 * Implemented by the host activity, which onActivityCreated checks. pinEntered receives the
	 * PIN as a char array after a successful unlock, or after the confirmed PIN was stored.
	 * pinInvalid and confirmNewPIN receive the old PIN from the arguments when a newly typed PIN
	 * fails or passes PinUtil.pinValid.
	 */
	public interface PinCallbackHandler {
		void pinEntered(Mode mode, char[] pin);
		void pinInvalid(String oldPin);
		void confirmNewPIN(final String oldPin, final String pin);
	}

	private SharedPreferences sharedPreferences;

	private Mode mode;

	private PinStatusMessageAdapter pinStatusMessageAdapter;
	private PinBulletsAdapter pinBulletsAdapter;
	private BiometricPrompt biometricPrompt;
	/**
	 * The Handler takes the looper of the thread that builds the fragment. The executor posts each
	 * biometric callback through it, so the callback code runs on that thread and can touch views.
	 */
	private final Handler biometricHandler = new Handler();
	private final Executor executor = command -> biometricHandler.post(command);

	/**
	 * Set to true when a full PIN is submitted, so further key presses are ignored. The failure
	 * branches clear it, while a successful unlock or confirmation leaves it set.
	 */
	private boolean blockKeyboard;
	private ScreenGuardian screenGuardian;

	private View fingerprintIconView;
	/**
	 * Decides which ENTER_PIN prompt configureStep shows. initHardwareFlag must set it before
	 * configureStep runs, and onActivityCreated calls them in that order.
	 */
	private boolean hardwareAvailable = false;

	/**
	 * Passes the layout to the superclass. Views are looked up in onActivityCreated, so every
	 * method that touches views relies on that having run.
	 */
	public PinGuardianFragment() {
		super(R.layout.fragment_pin_guardian);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final FragmentActivity activity = getActivity();

		// Fails fast here because getPinCallbackHandler casts the activity without checking its
		// type.
		if (!(activity instanceof PinCallbackHandler)) {
			throw new IllegalArgumentException("This fragment must be wrapped in a an Activity that implements PinCallbackHandler");
		}

		initHardwareFlag();

		screenGuardian = ScreenGuardian.ensureCreated(activity.getApplicationContext());

		final RecyclerView recyclerView = findViewById(R.id.recycler_view);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
		// Reverse layout places item 0 at the bottom. On each onChanged notification the observer
		// scrolls back to position 0.
		linearLayoutManager.setReverseLayout(true);
		recyclerView.setLayoutManager(linearLayoutManager);
		pinStatusMessageAdapter = new PinStatusMessageAdapter(activity);
		pinStatusMessageAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				super.onChanged();
				recyclerView.scrollToPosition(0);
			}
		});
		recyclerView.setAdapter(pinStatusMessageAdapter);

		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());

		// MODE
		Bundle arguments = getArguments();
		// A missing mode key falls back to ENTER_PIN. The arguments must be non-null, as every
		// static factory ensures, and an unknown name makes valueOf throw
		// IllegalArgumentException.
		mode = Mode.valueOf(arguments.getString(ARGS_MODE, Mode.ENTER_PIN.name()));

		// SETUP PIN VIEWS

		HorizontalListView pinBulletsListView = findViewById(R.id.pin_bullets);
		// The bullet row is sized by the pin_length resource, the same value configureDigitButtons
		// uses to decide when a PIN is complete.
		pinBulletsAdapter = new PinBulletsAdapter(activity, getResources().getInteger(R.integer.pin_length));
		pinBulletsListView.setAdapter(pinBulletsAdapter);

		configureDigitButtons();

		// PIN BLOCKING VIEW

		Timber.d("Mode: " + mode);

		// Only unlocking can be locked out; this restores the overlay from a lockout recorded in
		// an earlier run.
		if (mode == Mode.ENTER_PIN) {
			long lastPinEntryTime = getLastPinEntryTime();
			long nextAllowedAttemptTime = getNextAllowedAttemptTime();

			// With no stored entry time, the default -1 makes diff positive. The stored next time,
			// which defaults to 0, is then already past, so the overlay stays hidden.
			long diff = System.currentTimeMillis() - lastPinEntryTime;

			Timber.d("lastPinEntryTime: " + lastPinEntryTime + ", nextAllowedAttemptTime: " + nextAllowedAttemptTime + ", diff: " + diff);

			// If the clock now reads earlier than the stored entry time, the full wait restarts
			// from now. For example, a stored entry of 1,000,000 and a next time of 1,180,000 give
			// a 180,000 ms wait ending at now + 180,000.
			if (diff < 0) {
				long waitTimeInMillis = nextAllowedAttemptTime - lastPinEntryTime;
				nextAllowedAttemptTime =  System.currentTimeMillis() + waitTimeInMillis;
			}

			configurePinBlockingView(nextAllowedAttemptTime);
		}

		List<PinStatusMessage> pinStatusMessages = configureStep();
		pinStatusMessageAdapter.setItems(pinStatusMessages);

		fingerprintIconView = findViewById(R.id.fingerprint_icon);
		fingerprintIconView.setOnClickListener(v -> {
			if (ActivityUtils.isAlive(getActivity())) {
				decideBiometric();
			}
		});
		setupForgotDialog();

		// decideBiometric runs 100 ms after this call rather than during it; onResume posts the
		// same delayed call.
		new Handler().postDelayed(this::decideBiometric, 100);
	}

	/**
	 * Sets hardwareAvailable to true only when canAuthenticate() returns BIOMETRIC_SUCCESS. Any
	 * other status, including no enrolled biometrics, leaves it false.
	 */
	private void initHardwareFlag() {

		// Samsung models with a known biometric prompt problem keep the flag unset,
		// so the manual PIN code is used.
		if (buggySamsung()) return;

		BiometricManager biometricManager = BiometricManager.from(getContext());
		int biometricStatus = biometricManager.canAuthenticate();
		if (biometricStatus == BiometricManager.BIOMETRIC_SUCCESS) {
			hardwareAvailable = true;
		} else {
			hardwareAvailable = false;
		}
	}

	/**
	 * Opens the prompt only when no new PIN is being defined, a context exists, the model is not
	 * on the Samsung list and canAuthenticate() returns BIOMETRIC_SUCCESS. The other statuses are
	 * only logged, and no prompt is shown.
	 */
	private void decideBiometric() {

		if (isDefiningNewPin()) return;

		if (getContext() != null) {

			// Samsung models with a known biometric prompt problem use the manual PIN code only
			if (buggySamsung()) {
				Timber.d("Buggy Samsung A10, skip biometrics for this phone.");
				return;
			}

			BiometricManager biometricManager = BiometricManager.from(getContext());
			switch (biometricManager.canAuthenticate()) {
				case BiometricManager.BIOMETRIC_SUCCESS:
					hardwareAvailable = true;
					showBiometricPrompt();
					Timber.d("App can authenticate using biometrics.");
					break;
				case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
					Timber.d("No biometric features available on this device.");
					break;
				case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
					Timber.d("Biometric features are currently unavailable.");
					break;
				case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
					Timber.d("The user hasn't associated " +
							"any biometric credentials with their account.");
					break;
			}
		}
	}

	/**
	 * Samsung phone models whose biometric prompt is known not to work properly.
	 * @return true if this phone's manufacturer is Samsung, and its model starts with
	 * any of the prefixes in {@link #buggySamsungs}.
	 */
	private boolean buggySamsung() {
		if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
			for (String aBuggySamsung : buggySamsungs) {
				if (Build.MODEL.toLowerCase().startsWith(aBuggySamsung.toLowerCase())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Makes the fingerprint icon visible, so tapping it can retry, then builds a prompt with no
	 * device-credential fallback. The library requires negative button text in that case.
	 */
	private void showBiometricPrompt() {
		fingerprintIconView.setVisibility(View.VISIBLE);
		BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
				.setTitle(getString(R.string.biometric_title))
				.setNegativeButtonText(getString(R.string.biometric_cancel))
				.setDeviceCredentialAllowed(false)
				.setConfirmationRequired(false)
				.build();

		final FragmentActivity activity = getActivity();
		// The prompt is tied to the activity, so it is built only while that activity is alive.
		// Each call replaces biometricPrompt with a new instance.
		if (ActivityUtils.isAlive(activity)) {
			biometricPrompt = new BiometricPrompt(
					activity,
					executor,
					new BiometricPrompt.AuthenticationCallback() {
						@Override
						public void onAuthenticationSucceeded(
							@NonNull BiometricPrompt.AuthenticationResult result) {
							super.onAuthenticationSucceeded(result);
							// By default, ask for the manual PIN; cleared once the stored passphrase is available.
							PinStatusMessage pinStatusMessage = new PinStatusMessage(activity.getString(R.string.pin_status_fingerprint_manual_pin_required));

							// A sensor match alone does not unlock. The stored passphrase is
							// fetched and passed to checkPin just as a typed PIN would be, so the
							// same ScreenGuardian verification and attempt counting apply.
							if (cryptoControl.isPassphraseSet()) {

								// getStoredPassphrase() may throw NoKeyStoredException
								try {
									// The prompt is cancelled before the fetch. If the fetch
									// throws NoKeyStoredException or returns null, the manual-PIN
									// message stays set and is added to the list at the end.
									biometricPrompt.cancelAuthentication();
									final char[] passphrase = cryptoControl.getStoredPassphrase();
									if (passphrase != null) {
										pinStatusMessage = null; // the PIN check reports its own status
										final String passphraseString = String.valueOf(passphrase);
										// Filling the bullets shows a full PIN while verification
										// runs.
										pinBulletsAdapter.setPinText(passphraseString);
										checkPin(passphraseString);
									} else {
										Timber.e(new RuntimeException("Unable to unlock PIN with an authenticated fingerprint"));
									}
								} catch (CryptoControl.NoKeyStoredException e) {
									e.printStackTrace();
								}
							} else {
								Timber.e(new RuntimeException("Unable to unlock PIN with an authenticated fingerprint; passphrase not set"));
							}
							if (pinStatusMessage != null) {
								pinStatusMessageAdapter.add(pinStatusMessage);
							}
						}
					});

			biometricPrompt.authenticate(promptInfo);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The icon starts hidden on every resume, and only showBiometricPrompt makes it visible
		// again.
		fingerprintIconView.setVisibility(View.INVISIBLE);
		new Handler().postDelayed(this::decideBiometric, 100);
	}

	@Override
	public void onPause() {
		super.onPause();
		Timber.d("onPause()");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Timber.d("onDestroy()");
	}

	private void setupForgotDialog(){
		View forgotPinView = findViewById(R.id.forgot_pin_button);
		forgotPinView.setOnClickListener(v -> {
			final Activity activity = getActivity();
			if (ActivityUtils.isAlive(activity)) {
				// Opens a confirmation screen where the user must type the given word. Its result
				// comes back to onActivityResult under request code 33.
				Intent intent = new Intent(activity, TypeToConfirmDialogActivity.class);
				intent.putExtra("extra_title",
						activity.getString(R.string.forgot_pin_confirm_title));
				intent.putExtra("extra_message",
						activity.getString(R.string.forgot_pin_confirm_message));
				intent.putExtra("extra_confirm_text",
						activity.getString(R.string.forgot_pin_confirm_word));
				startActivityForResult(intent, 33);
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		final Activity activity = getActivity();
		if (ActivityUtils.isAlive(activity)) {
			switch (requestCode) {
				case 33:
					// Confirmed forgot-PIN flow: client data is wiped, the
					// PREF_FROM_FORGOT_PIN_FLOW flag is written after the wipe, and then the app
					// is restarted.
					if (resultCode == Activity.RESULT_OK) {

						client.wipeData();

						sharedPreferences
								.edit()
								.putBoolean("PREF_FROM_FORGOT_PIN_FLOW", true)
								.apply();

						AndroidUtils.restartApp(activity);
					}
					break;

				default:
					break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Hands the current list to ScreenGuardian. The next fragment's configureStep appends whatever
	 * is pending after its own step message.
	 */
	public void savePendingPinStatusMessages() {
		screenGuardian.savePendingPinStatusMessages(pinStatusMessageAdapter.getItems());
	}

	public void clearPendingPinStatusMessages() {
		screenGuardian.clearPendingPinStatusMessages();
    }

	@Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
    }

	/**
	 * Takes an absolute wall-clock time. A future time shows the overlay and counts down to it; a
	 * past or zero time hides it. For example, a time three minutes ahead gives a diff of 180,000,
	 * and the text starts at 03:00.
	 */
	public void configurePinBlockingView(long time) {

    	Timber.d("configurePinBlockingView() called with time: " + time);

        if (pinBlockingView == null) {
            pinBlockingView = findViewById(R.id.pin_blocking_view);
            // An empty click listener makes the overlay clickable, so it consumes taps instead of
            // passing them to the digit buttons underneath.
            pinBlockingView.setOnClickListener(view -> {});
            countDownTextView = pinBlockingView.findViewById(R.id.pin_blocking_view_countdown_text);
        }

        long diff = time - System.currentTimeMillis();

        if (diff > 0) {
            pinBlockingView.setVisibility(View.VISIBLE);
            configureCountDownText(diff);
            configureCountDownTimer(diff);
        } else {
            pinBlockingView.setVisibility(View.GONE);
        }
    }

	/**
	 * Converts getWaitTime's minutes to milliseconds: 3 minutes become 180,000 ms and 15 minutes
	 * become 900,000 ms.
	 */
	private long getWaitTimeInMillis(int attemptsCount) {
		int waitTimeInMinutes = getWaitTime(attemptsCount);
		long waitTimeInMillis = TimeUnit.MINUTES.toMillis(waitTimeInMinutes);

		return waitTimeInMillis;
	}

    private void configureCountDownTimer(long diff) {
		// Ticks every second to redraw the remaining time, and hides the overlay when it finishes.
		countDownTimer = new CountDownTimer(diff, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                configureCountDownText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                configureCountDownText(0);
                pinBlockingView.setVisibility(View.GONE);
            }
        }.start();
    }

    private void configureCountDownText(long time) {
		// Truncates to whole seconds. For example, 754,900 ms is 754 s, which is 12 minutes and 34
		// seconds, shown as "12:34".
		int min = (int) ((time / 1000) / 60);
		int sec = (int) ((time / 1000) % 60);
		countDownTextView.setText(String.format("%02d:%02d", min, sec));
    }

    ///////////////////
	//  INVALID PIN  //
	///////////////////

	private int getInvalidAttemptsCount() {
		// Persisted so that closing and reopening the screen keeps the count; it is 0 when absent.
		return sharedPreferences.getInt(PREFIX + "PREF_INVALID_ATTEMPTS_COUNT", 0);
	}

	private long getNextAllowedAttemptTime() {
		return sharedPreferences.getLong(PREFIX + "PREF_NEXT_ALLOWED_ATTEMPT_TIME", 0);
	}

	private long getLastPinEntryTime() {
		// The default of -1 means no lockout has been recorded; onActivityCreated compares this
		// value with the current time.
		return sharedPreferences.getLong(PREFIX + "PREF_LAST_PIN_ENTRY_TIME", -1);
	}

	/**
	 * Increments the persisted count and always reveals the forgot-PIN button. Failures one and
	 * two only post a warning and drop any stored timestamps. From the third failure on, each one
	 * stores now and now plus the wait, then shows the overlay. For example, the fourth failure
	 * waits 3 minutes, and the sixth and later wait 15.
	 */
	private void recordInvalidAttempt() {
    	int attemptsCount = getInvalidAttemptsCount() + 1;

		Timber.d("invalidAttemptsCount --> " + attemptsCount);

		findViewById(R.id.forgot_pin_button).setVisibility(View.VISIBLE);

		String errorMessage = null;

		long nextAllowedAttemptTime;
		long currentTimeMillis;

		SharedPreferences.Editor editor = sharedPreferences.edit()
				.putInt(PREFIX + "PREF_INVALID_ATTEMPTS_COUNT", attemptsCount);

    	if (attemptsCount == 1) {
			errorMessage = getString(R.string.pin_status_wrong_pin_code_1);
			editor.remove(PREFIX + "PREF_LAST_PIN_ENTRY_TIME");
			editor.remove(PREFIX + "PREF_NEXT_ALLOWED_ATTEMPT_TIME");

		} else if (attemptsCount == 2) {
			errorMessage = getString(R.string.pin_status_wrong_pin_code_2);
			editor.remove(PREFIX + "PREF_LAST_PIN_ENTRY_TIME");
			editor.remove(PREFIX + "PREF_NEXT_ALLOWED_ATTEMPT_TIME");

		} else if (attemptsCount >= 3) {
			int waitTime = getWaitTime(attemptsCount);
			// The plural string is chosen and filled in with the wait in minutes, for example 3.
			errorMessage = getResources().getQuantityString(R.plurals.pin_status_wrong_pin_code_3, waitTime, waitTime);

			currentTimeMillis = System.currentTimeMillis();
			nextAllowedAttemptTime = currentTimeMillis + getWaitTimeInMillis(attemptsCount);
			editor.putLong(PREFIX + "PREF_LAST_PIN_ENTRY_TIME", currentTimeMillis);
			editor.putLong(PREFIX + "PREF_NEXT_ALLOWED_ATTEMPT_TIME", nextAllowedAttemptTime);

			configurePinBlockingView(nextAllowedAttemptTime);
		}

		// A single apply writes the count and the timestamp changes together.
		editor.apply();

		if (errorMessage != null) {
			pinStatusMessageAdapter.add(new PinStatusMessage(errorMessage, true));
		}
	}

	/**
	 * Called after a correct PIN. It clears all three keys, so the next wrong entry starts again
	 * at attempt one.
	 */
	private void resetInvalidAttemptsCount() {
		findViewById(R.id.forgot_pin_button).setVisibility(View.GONE);

		sharedPreferences.edit()
				.remove(PREFIX + "PREF_INVALID_ATTEMPTS_COUNT")
				.remove(PREFIX + "PREF_LAST_PIN_ENTRY_TIME")
				.remove(PREFIX + "PREF_NEXT_ALLOWED_ATTEMPT_TIME")
				.apply();
	}

    ////////////////////////
	//  Steps             //
	////////////////////////

	public Mode getMode() {
		return mode;
	}

	/**
	 * Builds the opening message for the mode, then appends ScreenGuardian's pending messages
	 * after it. ENTER_PIN and DEFINE_PIN first ask ScreenGuardian to clear pending messages;
	 * INVALID_PIN and DEFINE_PIN_CONFIRMATION do not, so messages saved by the previous step carry
	 * over.
	 */
	public List<PinStatusMessage> configureStep() {
		List<PinStatusMessage> pinStatusMessages = new ArrayList<>();

		switch (mode) {
			case ENTER_PIN: {
				clearPendingPinStatusMessages();
				// The fingerprint wording is used only when hardwareAvailable is true and no new
				// PIN is being defined.
				if (isDefiningNewPin() || !hardwareAvailable) {
					pinStatusMessages.add(new PinStatusMessage(getString(R.string.pin_status_step_enter_pin_message)));
				} else {
					pinStatusMessages.add(new PinStatusMessage(getString(R.string.pin_status_step_enter_pin_fingerprint_message)));
				}

				// Display the welcome text at the bottom when the launching intent asks for it.
				final Activity activity = getActivity();
				if (ActivityUtils.isAlive(activity)) {
					if (activity.getIntent().getIntExtra("activity_request_code", -1) == 1) {
						pinStatusMessages.add(new PinStatusMessage(getString(R.string.pin_status_welcome)));
					}
				}

				break;
			}
			case DEFINE_PIN:
				clearPendingPinStatusMessages();
				if (securityRepository.requiresDefineNewPin()) {
					pinStatusMessages.add(new PinStatusMessage(getString(R.string.pin_status_step_define_pin_required_message)));
				} else {
					pinStatusMessages.add(new PinStatusMessage(getString(R.string.pin_status_step_define_pin_message)));
				}
				break;

			case INVALID_PIN:
				pinStatusMessages.add(new PinStatusMessage(getString(R.string.pin_status_step_invalid_pin_message), true));
				break;

			case DEFINE_PIN_CONFIRMATION:
				// Each confirmation step starts with a fresh mismatch counter.
				pinConfirmationInvalidAttemptsCount = 0;

				pinStatusMessages.add(new PinStatusMessage(getString(R.string.pin_status_step_confirm_pin_message)));
				break;
		}

		List<PinStatusMessage> pendingPinStatusMessages = screenGuardian.getPendingPinStatusMessages();
		if (!CollectionUtils.isEmpty(pendingPinStatusMessages)) {
			pinStatusMessages.addAll(pendingPinStatusMessages);
		}

		return pinStatusMessages;
	}

	/**
	 * Routes a complete PIN according to the mode. The keypad is blocked first, so no more digits
	 * are taken while the PIN is handled.
	 */
	private void checkPin(final String pin) {

    	blockKeyboard = true;

    	switch (mode) {
			case ENTER_PIN: {
				// ScreenGuardian.verify runs on a background thread. The result is handled on the
				// main thread and ignored if the activity has gone.
				new AsyncTask<Void, Void, Boolean>() {

					@Override
					protected Boolean doInBackground(Void... voids) {
						return screenGuardian.verify(pin);
					}

					@Override
					protected void onPostExecute(Boolean valid) {
						super.onPostExecute(valid);

						if (ActivityUtils.isAlive(getActivity())) {
							PinCallbackHandler pinCallbackHandler = getPinCallbackHandler();
							if (valid) {
								resetInvalidAttemptsCount();

								// Show message and pass control to decrypt DB.

								pinStatusMessageAdapter.add(new PinStatusMessage(getString(R.string.pin_status_correct_pin_decrypting)));

								// Messages are saved before pinEntered, so a following fragment's
								// configureStep can append them.
								savePendingPinStatusMessages();

								final char[] pinCharArray = pin.toCharArray();
								// The same char array goes to the host and to the repository
								// event.
								pinCallbackHandler.pinEntered(Mode.ENTER_PIN, pinCharArray);
								securityRepository.notifyPinEvent(new PinEvent(PinEvent.Type.ENTERED, pinCharArray));
							} else {
								blockKeyboard = false;
								// Wrong PIN: the keypad reopens, the attempt is recorded (which
								// may show the lockout overlay), and the bullets are cleared.
								recordInvalidAttempt();
								pinBulletsAdapter.clear();
							}
						}
					}
				}.execute();
			}
			break;
			case DEFINE_PIN:
			case INVALID_PIN:
				blockKeyboard = false;
				savePendingPinStatusMessages();
				// A new PIN is not stored here. PinUtil.pinValid decides whether the host moves on
				// to confirmation or reports the PIN as invalid; both calls carry the old PIN from
				// the arguments.
				boolean pinValid = PinUtil.pinValid(pin);
				if (pinValid) {
					getPinCallbackHandler().confirmNewPIN(getArguments().getString(ARGS_OLD_PIN), pin);
				} else {
					getPinCallbackHandler().pinInvalid(getArguments().getString(ARGS_OLD_PIN));
				}
				break;
			case DEFINE_PIN_CONFIRMATION:
				// Set the PIN.
				String pinToConfirm = getArguments().getString(ARGS_PIN_TO_CONFIRM);
				// pinToConfirm is null if the argument is absent, and then it never equals pin.
				if (pin.equals(pinToConfirm)) {
					pinStatusMessageAdapter.add(new PinStatusMessage(getString(R.string.pin_status_correct_pin_storing)));
					// Storing happens one second later, after the storing message is shown, and
					// only if the activity is still alive. The keypad stays blocked meanwhile.
					new Handler().postDelayed(() -> {
						final Activity activity = getActivity();
						if (ActivityUtils.isAlive(activity)) {
							screenGuardian.setPin(getArguments().getString(ARGS_OLD_PIN), pin);
							final char[] pinCharArray = pin.toCharArray();
							getPinCallbackHandler().pinEntered(Mode.DEFINE_PIN_CONFIRMATION, pinCharArray);
							// A CHANGED event is sent only when the host is defining a new PIN.
							if (isDefiningNewPin()) {
								securityRepository.notifyPinEvent(new PinEvent(PinEvent.Type.CHANGED, pinCharArray));
							}
						}
					}, 1000);
				} else {
					blockKeyboard = false;
					pinConfirmationInvalidAttemptsCount++;

					String errorMessage;
					boolean goBack = false;

					// The first and second mismatches warn and let the user retry. The third goes
					// back one second later so a new PIN can be defined.
					if (pinConfirmationInvalidAttemptsCount == 1) {
						errorMessage = getString(R.string.pin_status_step_confirm_pin_wrong_code_1);
					} else if (pinConfirmationInvalidAttemptsCount == 2) {
						errorMessage = getString(R.string.pin_status_step_confirm_pin_wrong_code_2);
					} else {
						errorMessage = getString(R.string.pin_status_step_confirm_pin_wrong_code_3_define_new_pin);
						goBack = true;
					}

					pinStatusMessageAdapter.add(new PinStatusMessage(errorMessage, true));
					pinBulletsAdapter.clear();

					if (goBack) {
						new Handler().postDelayed(() -> {
							final Activity activity = getActivity();
							if (ActivityUtils.isAlive(activity)) {
								activity.onBackPressed();
							}
						}, 1000);
					}
				}

				break;
			default:
				throw new IllegalStateException("Invalid mode: " + mode);
		}
	}

	/**
	 * True only when the host is a GuardianActivity that reports it is defining a new PIN; any
	 * other host gives false.
	 */
	private boolean isDefiningNewPin() {
		return getPinCallbackHandler() instanceof GuardianActivity && ((GuardianActivity) getPinCallbackHandler()).isDefiningNewPin();
	}

	public PinCallbackHandler getPinCallbackHandler() {
		return (PinCallbackHandler) getActivity();
	}

	private void configureDigitButtons() {
		// One listener serves all eleven keys. The PIN is checked as soon as its length reaches
		// pin_length, for example on the fourth digit when that value is 4.
		View.OnClickListener onClickListener = v -> {
			// Presses are dropped while checkPin holds the keypad.
			if (blockKeyboard) {
				return;
			}

			final Activity activity = getActivity();

			if (ActivityUtils.isAlive(activity)) {
				if (v.getId() == R.id.btn_0) {
					pinBulletsAdapter.addCharacter('0');
				} else if (v.getId() == R.id.btn_1) {
					pinBulletsAdapter.addCharacter('1');
				} else if (v.getId() == R.id.btn_2) {
					pinBulletsAdapter.addCharacter('2');
				} else if (v.getId() == R.id.btn_3) {
					pinBulletsAdapter.addCharacter('3');
				} else if (v.getId() == R.id.btn_4) {
					pinBulletsAdapter.addCharacter('4');
				} else if (v.getId() == R.id.btn_5) {
					pinBulletsAdapter.addCharacter('5');
				} else if (v.getId() == R.id.btn_6) {
					pinBulletsAdapter.addCharacter('6');
				} else if (v.getId() == R.id.btn_7) {
					pinBulletsAdapter.addCharacter('7');
				} else if (v.getId() == R.id.btn_8) {
					pinBulletsAdapter.addCharacter('8');
				} else if (v.getId() == R.id.btn_9) {
					pinBulletsAdapter.addCharacter('9');
				} else if (v.getId() == R.id.btn_back) {
					pinBulletsAdapter.removeCharacter();
				}

				String pin = pinBulletsAdapter.getText();
				if (pin.length() == getResources().getInteger(R.integer.pin_length)) {
					checkPin(pin);
				}
			}
		};
		findViewById(R.id.btn_0).setOnClickListener(onClickListener);
		findViewById(R.id.btn_1).setOnClickListener(onClickListener);
		findViewById(R.id.btn_2).setOnClickListener(onClickListener);
		findViewById(R.id.btn_3).setOnClickListener(onClickListener);
		findViewById(R.id.btn_4).setOnClickListener(onClickListener);
		findViewById(R.id.btn_5).setOnClickListener(onClickListener);
		findViewById(R.id.btn_6).setOnClickListener(onClickListener);
		findViewById(R.id.btn_7).setOnClickListener(onClickListener);
		findViewById(R.id.btn_8).setOnClickListener(onClickListener);
		findViewById(R.id.btn_9).setOnClickListener(onClickListener);
		findViewById(R.id.btn_back).setOnClickListener(onClickListener);

		getActivity();
	}

    ////////////////////////
	//  STATIC FACTORIES  //
	////////////////////////

	public static PinGuardianFragment newEnterPinFragment() {
		// Each factory stores the mode name and, where needed, the old PIN and the PIN to confirm;
		// onActivityCreated and checkPin read them back.
		PinGuardianFragment pinGuardianFragment = new PinGuardianFragment();
		Bundle arguments = new Bundle();
		arguments.putString(ARGS_MODE, Mode.ENTER_PIN.name());
		pinGuardianFragment.setArguments(arguments);
		return pinGuardianFragment;
	}

	public static PinGuardianFragment newInvalidPinFragment(String oldPin) {
		PinGuardianFragment pinGuardianFragment = new PinGuardianFragment();
		Bundle arguments = new Bundle();
		arguments.putString(ARGS_MODE, Mode.INVALID_PIN.name());
		arguments.putString(ARGS_OLD_PIN, oldPin);
		pinGuardianFragment.setArguments(arguments);
		return pinGuardianFragment;
	}

	public static PinGuardianFragment newDefinePinFragment(String oldPin) {
		PinGuardianFragment pinGuardianFragment = new PinGuardianFragment();
		Bundle arguments = new Bundle();
		arguments.putString(ARGS_MODE, Mode.DEFINE_PIN.name());
		arguments.putString(ARGS_OLD_PIN, oldPin);
		pinGuardianFragment.setArguments(arguments);
		return pinGuardianFragment;
	}

	/**
	 * Carries the first-entered PIN so that DEFINE_PIN_CONFIRMATION can compare the second entry
	 * with it.
	 */
	public static PinGuardianFragment newPinConfirmationFragment(String oldPin, String pinToConfirm) {
		PinGuardianFragment pinGuardianFragment = new PinGuardianFragment();
		Bundle arguments = new Bundle();
		arguments.putString(ARGS_MODE, Mode.DEFINE_PIN_CONFIRMATION.name());
		arguments.putString(ARGS_OLD_PIN, oldPin);
		arguments.putString(ARGS_PIN_TO_CONFIRM, pinToConfirm);
		pinGuardianFragment.setArguments(arguments);
		return pinGuardianFragment;
	}

	/**
	 * Minutes of lockout: 3 for attempt counts below 6, and 15 from 6 on. recordInvalidAttempt
	 * only asks for counts of 3 or more.
	 */
	private int getWaitTime(int invalidAttempts) {
		int max = 15;
		int min = 3;
		return invalidAttempts >= 6 ? max : min;
	}
}
