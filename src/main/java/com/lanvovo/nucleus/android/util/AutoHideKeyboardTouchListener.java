/*
 * Hides the soft keyboard of the given activity whenever the attached view is touched.
 */
package com.lanvovo.nucleus.android.util;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.tompoes.util.AndroidUtils;

public class AutoHideKeyboardTouchListener implements View.OnTouchListener {

    public final FragmentActivity activity;

    public AutoHideKeyboardTouchListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (activity != null) {
            AndroidUtils.hideKeyboard(activity);
        }
        // Not consuming the event lets scrolling and clicks on the view go ahead as usual.
        return false;
    }
}
