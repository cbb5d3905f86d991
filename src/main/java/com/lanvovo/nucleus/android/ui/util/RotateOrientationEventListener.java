package com.lanvovo.nucleus.android.ui.util;

import android.content.Context;

/**
 * An events listener that will keep track of device rotation and convert it to a rotation of the actioned element, so that
 * the element can be rotated in the proper direction when the orientation changes.
 */
public abstract class RotateOrientationEventListener extends SimpleOrientationEventListener {
    public RotateOrientationEventListener(final Context context) {
        super(context);
    }

    /**
     * Maps orientation indices 0 to 3 to degrees, using 360 instead of 0 when needed so the
     * animation goes the short way: going from 0 to 3 gives 360 to 270, and going from 3 to 0
     * gives 270 to 360.
     */
    @Override
    public final void onChanged(final int from, final int to) {
        final int currentOrientation;
        switch (from) {
            case 0:
                if (to == 3) {
                    currentOrientation = 360;
                } else {
                    currentOrientation = 0;
                }
                break;
            case 1:
                currentOrientation = 90;
                break;
            case 2:
                currentOrientation = 180;
                break;
            case 3:
            // Any index outside 0 to 2 is treated as 270 degrees.
            default:
                currentOrientation = 270;
                break;

        }
        final int rotation;
        switch (to) {
            case 0:
                // Only coming from 1, which is 90 degrees, does the target stay 0; from 3 or 2 it
                // becomes 360 so the turn continues forward.
                if (from == 1) {
                    rotation = 0;
                } else {
                    rotation = 360;
                }
                break;
            case 1:
                rotation = 90;
                break;
            case 2:
                rotation = 180;
                break;
            case 3:
            default:
                rotation = 270;
                break;

        }
        onRotateChanged(currentOrientation, rotation);
    }

    /**
     * Function will translate device's orientation into actual rotation of the actioned element
     * @param currentOrientation degrees of the previous orientation
     * @param rotation degrees of the new orientation, not wrapped around <code>360deg</code>
     */
    public abstract void onRotateChanged(int currentOrientation, int rotation);
}
