/*
 * Holds one process-wide PIN session shared by all activities: a singleton created by
 * ensureCreated, the time of the last successful authentication, and a countdown timer that
 * expires the session. Activities call protect or unlockPin when shown. requiresPin compares the
 * elapsed time with the configured timeout and, if it is exceeded, requestPin launches
 * GuardianActivity for a result. A correct PIN (verify) or a newly stored PIN (setPin) calls
 * resetTimeout, which stamps the time and rebuilds the timer on the main thread. reset drops the
 * singleton and marks it dirty, so getInstance refuses to silently recreate it.
 */
package com.lanvovo.android.security.screenguardian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.lanvovo.android.Client;
import com.lanvovo.android.R;
import com.lanvovo.android.base.ui.activity.LanvovoActivity;
import com.lanvovo.android.injection.entrypoints.ScreenGuardianEntryPoint;
import com.lanvovo.android.security.repository.SecurityRepository;
import com.lanvovo.android.security.screenguardian.data.model.PinEvent;
import com.lanvovo.android.security.screenguardian.ui.GuardianActivity;
import com.lanvovo.android.util.ActivityUtils;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Keeps track of the PIN lock state and the PIN timeout shared by all activities of the app.
 */
public class ScreenGuardian {

    /**
     * Singleton set by ensureCreated and getInstance and cleared by reset, all under the class
     * lock.
     */
    public static ScreenGuardian instance;

    /**
     * Set by reset and cleared by ensureCreated; while it is true, getInstance throws instead of
     * creating a new instance.
     */
    public static boolean dirty;

    /**
     * Static, so a timer started by one instance is still cancelled by the next
     * configureResetTimer call even after reset replaced the instance.
     */
    public static CountDownTimer resetCountDownTimer;
    /**
     * Last activity that asked for the PIN check or disabled the timeout; the timer callback uses
     * it to decide between extending and expiring the session.
     */
    public Activity currentActivity;

    /**
     * Epoch millis of the last successful verification or PIN change. It starts at 0, so the first
     * requiresPin sees a huge difference and asks for the PIN.
     */
    public long lastAuthRequestTime;

    public final Client client;
    public final Context context;
    public final PinStrategy pinStrategy;
    public final ScreenGuardianEntryPoint hiltEntryPoint;
    /**
     * Status messages carried between PIN screens; the getter returns this live synchronized list,
     * not a copy.
     */
    public final List pendingPinStatusMessages = Collections.synchronizedList(new ArrayList<>(1));

    public ScreenGuardian(Client client) {
        this.client = client;
        context = client.getContext();
        hiltEntryPoint = EntryPointAccessors.fromApplication(context, ScreenGuardianEntryPoint.class);
        // The strategy gets its CryptoControl from the Hilt entry point of the application
        // context.
        pinStrategy = new HashedPinStrategy(context, hiltEntryPoint.cryptoControl());
    }

    public void savePendingPinStatusMessages(List pendingPinStatusMessages) {
        clearPendingPinStatusMessages();
        this.pendingPinStatusMessages.addAll(pendingPinStatusMessages);
    }

    public void clearPendingPinStatusMessages() {
        pendingPinStatusMessages.clear();
    }

    public List getPendingPinStatusMessages() {
        return pendingPinStatusMessages;
    }

    public static long getPinTimeout(Context context) {
        long pinTimeout = context.getResources().getInteger(R.integer.pin_timeout_in_minutes);
        // Converts the configured minutes to milliseconds; for example, 5 minutes gives 5 * 60 *
        // 1000 = 300000.
        return pinTimeout * 60 * 1000;
    }

    /**
     * Requests the PIN for app initialization if it is required.
     *
     * @return <code>true</code> if no PIN entry is required, <code>false</code> otherwise
     */
    public static boolean unlockPin(Activity currentActivity) {
        // Request code 1 marks app initialization; GuardianActivity's back handling skips the exit
        // screen for this code.
        return unlockPinIfNecessary(currentActivity, ensureCreated(currentActivity.getApplicationContext()), 1);
    }

    /**
     * Either launches the PIN screen or, when no PIN is needed, refreshes the session so the
     * timeout restarts from now; returns true only in the second case.
     */
    public static boolean unlockPinIfNecessary(Activity currentActivity, ScreenGuardian screenGuardian, int activityRequestCode) {
        boolean requiresPin = requiresPin(currentActivity, screenGuardian);
        if (requiresPin) {
            requestPin(currentActivity, activityRequestCode);
        } else {
            screenGuardian.resetTimeout();
        }
        return !requiresPin;
    }

    /**
     * Checks if the PIN is required for the given activity.
     */
    public static boolean requiresPin(Activity currentActivity, ScreenGuardian screenGuardian) {
        ScreenGuardianEntryPoint hiltEntryPoint = EntryPointAccessors.fromApplication(currentActivity, ScreenGuardianEntryPoint.class);
        SecurityRepository securityRepository = hiltEntryPoint.securityRepository();

        // When the lock screen is off, no PIN is required and the shared state is left untouched.
        boolean pinRequired = securityRepository.isLockscreenRequired();

        if (pinRequired) {
            // ensures synchronization of all screens in the app. Timeout and current activity context shared/independent of the current resumed activity
            synchronized (screenGuardian) {
                // Recorded here so the timer callback knows which activity is on screen.
                screenGuardian.currentActivity = currentActivity;
                long currentTimeInMillis = System.currentTimeMillis();
                long pinTimeInMillis = screenGuardian.lastAuthRequestTime;
                long difference = currentTimeInMillis - pinTimeInMillis;

                long pinTimeout = getPinTimeout(currentActivity);
                // With a 300000 ms timeout, a last authentication 200000 ms ago is still valid,
                // but one 400000 ms ago is not. A negative difference, as after the clock moved
                // back, also forces the PIN.
                boolean timeoutValid = difference >= 0 && difference <= pinTimeout;

                return !timeoutValid;
            }
        }

        return false;
    }

    /**
     * @return <code>true</code> if PIN is already available/unlocked, <code>false</code> otherwise
     */
    public static boolean protect(Activity currentActivity) throws InvalidScreenGuardianStateException {
        ScreenGuardianEntryPoint entryPoint = EntryPointAccessors.fromApplication(currentActivity, ScreenGuardianEntryPoint.class);

        // A pending new-PIN definition takes precedence over the unlock check.
        if (entryPoint.securityRepository().requiresDefineNewPin()) {
            requestDefinePin(currentActivity);
            return false;
        }

        // getInstance throws InvalidScreenGuardianStateException after reset, which is why this
        // method declares it. Request code 2 marks a protected screen.
        return unlockPinIfNecessary(currentActivity, getInstance(currentActivity), 2);
    }

    public static void requestPin(final Activity currentActivity, int requestCode) {
        Timber.d("requestPin(" + currentActivity.getClass().getSimpleName() + ")...starting PIN screen...requestCode: " + requestCode);
        Intent intent = prepareRequestPinIntent(currentActivity);
        // GuardianActivity reads this extra back in onBackPressed to choose its cancel behaviour.
        intent.putExtra("activity_request_code", requestCode);

        currentActivity.startActivityForResult(intent, requestCode);
        // Zero animations make the PIN screen appear without a transition.
        currentActivity.overridePendingTransition(0, 0);
    }

    public static void requestDefinePin(final Activity currentActivity) {
        ensureCreated(currentActivity.getApplicationContext());

        Timber.d("requestDefinePin(" + currentActivity.getClass().getSimpleName() + ")...starting PIN screen");
        // Uses request code 3; the define-PIN intent carries no activity_request_code extra.
        currentActivity.startActivityForResult(prepareDefinePinIntent(currentActivity), 3);
    }

    public static Intent prepareDefinePinIntent(final Activity currentActivity) {
        String origin = currentActivity.getClass().getSimpleName();
        // GuardianActivity treats this action as a request to define a new PIN; SINGLE_TOP lets a
        // running instance receive it through onNewIntent.
        Intent intent = newGuardianActivityIntent(currentActivity).setAction("screenguardian.action.DEFINE_NEW_PIN").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("analytics_context", origin);
        return intent;
    }

    public static Intent prepareRequestPinIntent(final Activity currentActivity) {
        String origin = currentActivity.getClass().getSimpleName();
        Intent intent = newGuardianActivityIntent(currentActivity).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("analytics_context", origin);
        return intent;
    }

    public static Intent newGuardianActivityIntent(final Activity currentActivity) {
        // REORDER_TO_FRONT brings an existing GuardianActivity forward instead of stacking another
        // one.
        return new Intent(currentActivity, GuardianActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    }

    public final void resetTimeout() {
        Timber.d("resetTimeout() called");

        synchronized (ScreenGuardian.this) {
            lastAuthRequestTime = System.currentTimeMillis();
        }
        // The timer is built on the main looper, so its callbacks run there whichever thread
        // verified the PIN.
        new Handler(Looper.getMainLooper()).post(() -> configureResetTimer());
    }

    /**
     * Cancels the running timer without touching lastAuthRequestTime, so no EXPIRED event fires
     * while disabled; the next resetTimeout starts a new timer.
     */
    public static void disableTimeout(Activity currentActivity) {
        ScreenGuardian screenGuardian = ensureCreated(currentActivity.getApplicationContext());

        synchronized (screenGuardian) {
            screenGuardian.currentActivity = currentActivity;
            if (resetCountDownTimer != null) {
                resetCountDownTimer.cancel();
            }
        }
    }

    /**
     * Creates a new timer for the current activity. If a timer exists it is cancelled before the new timer is
     * started.
     */
    public final synchronized void configureResetTimer() {
        // There is nothing to watch before any activity has been recorded.
        if (currentActivity == null) {
            return;
        }

        if (resetCountDownTimer != null) {
            resetCountDownTimer.cancel();
        }

        long timeoutInMillis = getPinTimeout(currentActivity);

        // An interval equal to the total makes the timer a single delayed callback; onTick does
        // nothing.
        resetCountDownTimer = new CountDownTimer(timeoutInMillis, timeoutInMillis) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                Timber.d("PIN timed out");
                synchronized (ScreenGuardian.this) {
                    resetCountDownTimer = null;
                }

                // A live, resumed LanvovoActivity counts as active use, so the session is
                // extended; otherwise an EXPIRED event is published.
                if (ActivityUtils.isAlive(currentActivity) && currentActivity instanceof LanvovoActivity && !((LanvovoActivity) currentActivity).isPaused()) {
                    resetTimeout();
                } else {
                    hiltEntryPoint.securityRepository().notifyPinEvent(new PinEvent(PinEvent.Type.EXPIRED));
                }
            }
        }.start();
    }

    public boolean isPinSet() {
        return pinStrategy.isPinAvailable();
    }

    /**
     * A null oldPin stores newPin as the first PIN; otherwise the old PIN must match for the
     * change to happen. newPin must not be null.
     */
    public void setPin(final String oldPin, final String newPin) {
        // The timeout is only reset when the new PIN was stored.
        boolean pinStored = pinStrategy.setPin(oldPin != null ? oldPin.toCharArray() : null, newPin.toCharArray());
        if (pinStored) {
            resetTimeout();
        } else {
            Timber.w("setPin() failed, PIN not changed");
        }
    }

    public boolean verify(String enteredPin) {
        // Success restarts the session timeout; a wrong PIN leaves it unchanged.
        boolean pinValid = pinStrategy.isPinValid(enteredPin.toCharArray());

        if (pinValid) {
            resetTimeout();
        }

        return pinValid;
    }

    public synchronized static boolean isDirty() {
        return dirty;
    }

    public synchronized static ScreenGuardian getInstance(Context context) {
        if (instance == null) {
            // After reset, the instance must be recreated through ensureCreated; this path refuses
            // and throws.
            if (isDirty()) {
                throw sneakyThrow(new InvalidScreenGuardianStateException("No ScreenGuardian instance created"));
            } else {
                // A null instance without a prior reset, such as in a new process, is rebuilt on
                // demand.
                instance = ensureCreated(context);
                Timber.d("Restoring from hibernation...");
            }
        }
        return instance;
    }

    /**
     * This is the counterpart of the constructor and handles properly the creation of <code>ScreenGuardian</code> instances.<br/>
     * After resetting all the keys and reseting the "instance" singleton, to request the PIN, a new instance need to be set.
     *
     * @return a proper instance of <code>ScreenGuardian</code>
     */
    public synchronized static ScreenGuardian ensureCreated(Context context) {
        if (instance == null) {
            // Creating the instance lifts the block that reset placed on getInstance.
            dirty = false;
            ScreenGuardianEntryPoint entryPoint = EntryPointAccessors.fromApplication(context, ScreenGuardianEntryPoint.class);
            instance = new ScreenGuardian(entryPoint.client());
        }

        return instance;
    }

    /**
     * Resets the loaded keys and the "instance" singleton.
     */
    public static synchronized void reset() {
        // The client is captured before the instance is dropped, so its loaded keys can still be
        // reset afterwards.
        Client client = null;
        if (instance != null) {
            client = instance.client;
        }
        dirty = true;
        instance = null;
        if (client != null) {
            client.resetLoadedKeys();
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Checked exception signalling that the singleton was reset and not yet recreated.
     */
    public static final class InvalidScreenGuardianStateException extends Exception {

        public InvalidScreenGuardianStateException(String detailMessage) {
            super(detailMessage);
        }
    }
}
