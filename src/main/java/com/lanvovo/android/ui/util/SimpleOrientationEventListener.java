package com.lanvovo.android.ui.util;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * An {@link android.view.OrientationEventListener} that only reports changes between the
 * 4 main cardinal directions, so UI elements can be rotated in a clockwise fashion.
 * <p>
 * Reported orientation codes: 0 for 316-45 degrees, 3 for 46-135, 2 for 136-225
 * and 1 for 226-315.
 */
public abstract class SimpleOrientationEventListener extends OrientationEventListener {
    public int lastOrientation = 0;

    public SimpleOrientationEventListener(Context context) {
        super(context);
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // Skips ORIENTATION_UNKNOWN, which is negative, when the device is flat.
        if (orientation < 0) {
            return;
        }
        int newOrientation = 0;
        // For example, 100 degrees gives code 3 and 300 degrees gives code 1.
        if (orientation > 45) {
            if (orientation <= 135) {
                newOrientation = 3;
            } else if (orientation <= 225) {
                newOrientation = 2;
            } else if (orientation <= 315) {
                newOrientation = 1;
            } else {
                newOrientation = 0;
            }
        }
        // Reports only changes between codes. lastOrientation starts at 0, so a first reading of
        // code 0 is never reported.
        if (newOrientation != lastOrientation) {
            onChanged(lastOrientation, newOrientation);
            lastOrientation = newOrientation;
        }
    }

    public abstract void onChanged(int oldOrientation, int newOrientation);
}
