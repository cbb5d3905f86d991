/*
 * Turns a fling into one of four swipe callbacks, picking the dominant axis and requiring both
 * distance and speed above fixed thresholds.
 */
package com.lanvovo.tompoes.ui.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Minimum travel along the dominant axis, in the pixel units of MotionEvent coordinates.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;
    public SwipeCallbacks swipeCallbacks;

    public SwipeGestureListener(SwipeCallbacks swipeCallbacks) {
        this.swipeCallbacks = swipeCallbacks;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;

        try {
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // Example: diffX 150, diffY 40, velocityX 500 gives a horizontal swipe, and positive
            // diffX means right. Ties go to the vertical branch.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        swipeCallbacks.onSwipeRight();
                    } else {
                        swipeCallbacks.onSwipeLeft();
                    }
                }
            } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) {
                    swipeCallbacks.onSwipeBottom();
                } else {
                    swipeCallbacks.onSwipeTop();
                }
            }
            // True even when no threshold was met, so the fling counts as consumed.
            result = true;
        } catch (Exception exception) {
            // Any exception, such as a null e1, is logged and makes onFling return false.
            exception.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming every ACTION_DOWN is what lets GestureDetector go on to report the fling.
        return true;
    }

    public interface SwipeCallbacks {
        default void onSwipeRight() { }

        default void onSwipeLeft() { }

        default void onSwipeTop() { }

        /**
         * The only method without a default, so every implementer must supply it.
         */
        void onSwipeBottom();
    }

}
