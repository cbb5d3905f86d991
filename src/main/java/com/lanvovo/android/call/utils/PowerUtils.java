/*
 * Keeps one PowerManager wake lock per activity, tagged with the activity's local class name; its
 * flags are read from PowerManager by reflection, and the field's initial value is kept if that
 * lookup throws.
 */
package com.lanvovo.android.call.utils;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;

import timber.log.Timber;

public class PowerUtils {

    public final Activity activity;
    public PowerManager.WakeLock wakeLock;

    public int wakeLockFlags = 0x00000020;

    public PowerUtils(Activity activity) {
        this.activity = activity;

        try {
            wakeLockFlags = PowerManager.class
                    .getField("PROXIMITY_SCREEN_OFF_WAKE_LOCK")
                    .getInt(null);
        } catch (Throwable ignored) {
        }

        final PowerManager powerManager = (PowerManager)this.activity.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(wakeLockFlags, this.activity.getLocalClassName());
    }

    public void acquireWakeLock() {
        Timber.d("acquireWakeLock() called");
        // The isHeld guard matters because wake locks count acquires by default, so a second
        // acquire would need a second release.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public void releaseWakeLock() {
        Timber.d("releaseWakeLock() called");
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
