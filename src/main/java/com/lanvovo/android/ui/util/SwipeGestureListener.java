/*
 * Turns a fling on a view into one of four swipe callbacks. The fling is classified by whichever
 * axis moved farther, and it counts only when both that distance and that velocity exceed 100. The
 * caller passes a GestureDetector built with this listener the touch events.
 */
package com.lanvovo.android.ui.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final SwipeCallbacks swipeCallbacks;

    public SwipeGestureListener(SwipeCallbacks swipeCallbacks) {
        this.swipeCallbacks = swipeCallbacks;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true consumes the down event, so a caller that returns the detector's result
        // from onTouchEvent keeps getting the rest of the gesture that onFling needs.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float differenceY;
        boolean result = false;
        try {
            differenceY = e2.getY() - e1.getY();
            float differenceX = e2.getX() - e1.getX();
            // A tie goes to the vertical branch. Example: dx=150, dy=-40, velocityX=300 gives
            // horizontal, and dx>0 fires onSwipeRight.
            if (Math.abs(differenceX) > Math.abs(differenceY)) {
                if (Math.abs(differenceX) > 100 && Math.abs(velocityX) > 100) {
                    if (differenceX > 0) {
                        swipeCallbacks.onSwipeRight();
                    } else {
                        swipeCallbacks.onSwipeLeft();
                    }
                }
            } else {
                if (Math.abs(differenceY) > 100 && Math.abs(velocityY) > 100) {
                    if (differenceY > 0) {
                        swipeCallbacks.onSwipeBottom();
                    } else {
                        swipeCallbacks.onSwipeTop();
                    }
                }
            }
            // True even when neither threshold was met. It is false only if an exception was
            // thrown above.
            result = true;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    /**
     * Only onSwipeBottom is abstract, so a lambda can implement this interface and the other three
     * do nothing by default.
     */
    public interface SwipeCallbacks {
        default void onSwipeTop() {
        }

        default void onSwipeLeft() {
        }

        default void onSwipeRight() {
        }

        void onSwipeBottom();
    }
}
