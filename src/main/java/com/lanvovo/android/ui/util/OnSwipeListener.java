/*
 * Forwards each touch event to a GestureDetector built around a SwipeGestureListener that calls
 * back into this object, and reports whether the detector consumed the event.
 */
package com.lanvovo.android.ui.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class OnSwipeListener implements View.OnTouchListener, SwipeGestureListener.SwipeCallbacks {
    public final GestureDetector gestureDetector;

    public OnSwipeListener (Context context){
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

}
