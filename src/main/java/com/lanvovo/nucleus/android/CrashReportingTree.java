/*
 * Timber tree that forwards only ERROR-priority logs to Firebase Crashlytics. Each such message is
 * added to the Crashlytics log, and its throwable is recorded as an exception unless it is an
 * InterruptedIOException or an UnknownHostException.
 */
package com.lanvovo.nucleus.android;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.InterruptedIOException;
import java.net.UnknownHostException;

import timber.log.Timber;

public class CrashReportingTree extends Timber.Tree {

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.ERROR) {
            dispatchLog(priority, tag, message);

            // The message is logged before this filter, so ignored exceptions still leave a log
            // line.
            if (isIgnoredException(t)) return;

            logException(t);
        }
    }

    public void dispatchLog(int priority, String tag, String message) {
        FirebaseCrashlytics.getInstance().log("E/" + tag + ": " + message);
    }

    public void logException(Throwable t) {
        FirebaseCrashlytics.getInstance().recordException(t);
    }

    public boolean isIgnoredException(Throwable t) {
        if (t instanceof InterruptedIOException) return true;
        else if (t instanceof UnknownHostException) return true;
        return false;
    }
}
