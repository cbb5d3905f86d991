/*
 * Reduces raw device orientation angles to four coarse ids and reports only transitions between
 * them to the subclass through onChanged, keeping the last id in lastOrientation.
 */
package com.lanvovo.nucleus.android.ui.util;

import android.content.Context;
import android.view.OrientationEventListener;

public abstract class SimpleOrientationEventListener extends OrientationEventListener {

    public int lastOrientation = 0;

    public SimpleOrientationEventListener(final Context context) {
        super(context);
    }

    @Override
    public final void onOrientationChanged(final int orientation) {
        // Negative values mean the device orientation is unknown, for example when the device lies
        // flat.
        if (orientation < 0) {
            // We do not know the orientation, ignore this change
            return;
        }

        // Map the angle to one of four orientation ids
        int currentOrientation = 0;

        // Example: 100 gives 3, 180 gives 2, 300 gives 1, and both 30 and 330 stay 0.
        if (orientation > 45) {
            if (orientation <= 135) {
                currentOrientation = 3;

            } else if (orientation <= 225) {
                currentOrientation = 2;

            } else if (orientation <= 315) {
                currentOrientation = 1;
            }
        }

        // The old id is passed to onChanged before lastOrientation is updated.
        if (currentOrientation != lastOrientation) {
            onChanged(lastOrientation, currentOrientation);

            lastOrientation = currentOrientation;
        }
    }

    public abstract void onChanged(int oldOrientation, int newOrientation);
}
