/*
 * A touch listener that feeds each MotionEvent to a GestureDetector backed by
 * SwipeGestureListener, which calls this object's swipe callbacks; subclasses supply at least
 * onSwipeBottom.
 */
package com.lanvovo.tompoes.ui.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class OnSwipeListener implements View.OnTouchListener, SwipeGestureListener.SwipeCallbacks {

    public final GestureDetector gestureDetector;

    public OnSwipeListener(Context context) {
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
