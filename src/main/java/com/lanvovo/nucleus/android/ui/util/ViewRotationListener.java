/*
 * Rotates a view with an animation whenever the inherited orientation listener reports a rotation
 * change, starting from the old value and ending at the new one, in degrees.
 */
package com.lanvovo.nucleus.android.ui.util;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class ViewRotationListener extends RotateOrientationEventListener {

    public final View view;

    public ViewRotationListener(final FragmentActivity activity, final View view) {
        super(activity);
        this.view = view;
    }

    @Override
    public void onRotateChanged(final int oldOrientation, final int newOrientation) {
        view.setRotation(oldOrientation);

        view.animate()
                .rotation(newOrientation)
                .start();
    }
}
