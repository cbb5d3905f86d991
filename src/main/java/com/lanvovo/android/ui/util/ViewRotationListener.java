/*
 * Keeps a view's rotation in step with rotation changes from RotateOrientationEventListener.
 */
package com.lanvovo.android.ui.util;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class ViewRotationListener extends RotateOrientationEventListener {

    public final View view;

    public ViewRotationListener(FragmentActivity activity, View view) {
        super(activity);
        this.view = view;
    }

    @Override
    public void onRotateChanged(int from, int to) {
        // Sets the start angle first, so the animation runs from `from` to `to`.
        view.setRotation(from);
        view.animate().rotation(to).start();
    }
}
