/*
 * Null-safe check that an Activity exists and is not already finishing.
 */
package com.lanvovo.tompoes.util;

import android.app.Activity;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static boolean isAlive(Activity activity) {
        return activity!=null && !activity.isFinishing();
    }
}
