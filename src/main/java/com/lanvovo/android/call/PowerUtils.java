package com.lanvovo.android.call;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;

import timber.log.Timber;

/**
 * Power utils to handle proximity wake lock
 */
public class PowerUtils {

    /**
     * 32 is only used if the reflective lookup below fails.
     */
    public int wakeLockFlags = 32; // proximity screen off wake lock
    public PowerManager.WakeLock wakeLock;

    @SuppressWarnings({"deprecation", "JavaReflectionMemberAccess"})
    public PowerUtils(Activity activity) {
        try {
            // attempt to read the field PROXIMITY_SCREEN_OFF_WAKE_LOCK on PowerManager
            this.wakeLockFlags = PowerManager.class.getField("PROXIMITY_SCREEN_OFF_WAKE_LOCK").getInt(null);
        } catch (Throwable ignore) {
            // keep the default flags
        }
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        this.wakeLock =  pm.newWakeLock(wakeLockFlags, activity.getLocalClassName());
    }

    public void acquireWakeLock() {
        Timber.d("acquireWakeLock() called");
        // The isHeld checks keep acquire and release unpaired calls from stacking or throwing on
        // an unheld lock.
        if(!wakeLock.isHeld()){
            wakeLock.acquire();
        }
    }

    public void releaseWakeLock() {
        Timber.d("releaseWakeLock() called");
        if(wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

}
