/*
 * Calls AndroidUtils.hideKeyboard for the held activity on each touch, skipping a null activity,
 * and returns false so the view still handles the touch.
 */
package com.lanvovo.android.util;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class AutoHideKeyboardTouchListener implements View.OnTouchListener {

    public final FragmentActivity activity;

    public AutoHideKeyboardTouchListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (activity != null)
            AndroidUtils.hideKeyboard(activity);
        return false;
    }
}
