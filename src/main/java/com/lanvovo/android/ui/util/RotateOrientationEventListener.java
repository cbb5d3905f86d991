/*
 * Converts SimpleOrientationEventListener's codes into angles for onRotateChanged: 1 is 90, 2 is
 * 180, any other nonzero code 270, and 0 either 0 or 360. Zero becomes 360 next to 3, so 3 to 0
 * reports 270 to 360 and 0 to 3 reports 360 to 270, each a 90 degree step; 1 to 0 reports 90 to 0.
 */
package com.lanvovo.android.ui.util;

import android.content.Context;

public abstract class RotateOrientationEventListener extends SimpleOrientationEventListener {
    public RotateOrientationEventListener(Context context) {
        super(context);
    }

    @Override
    public final void onChanged(int oldOrientation, int newOrientation) {
        int oldRotate = 0;
        if (oldOrientation == 0) {
            if (newOrientation == 3) {
                oldRotate = 360;
            } else {
                oldRotate = 0;
            }
        } else if (oldOrientation == 1) {
            oldRotate = 90;
        } else if (oldOrientation == 2) {
            oldRotate = 180;
        } else {
            oldRotate = 270;
        }
        int newRotate = 0;
        if (newOrientation == 0) {
            if (oldOrientation == 1) {
                newRotate = 0;
            } else {
                newRotate = 360;
            }
        } else if (newOrientation == 1) {
            newRotate = 90;
        } else if (newOrientation == 2) {
            newRotate = 180;
        } else {
            newRotate = 270;
        }
        onRotateChanged(oldRotate, newRotate);
    }

    public abstract void onRotateChanged(int oldAngle, int newAngle);
}
