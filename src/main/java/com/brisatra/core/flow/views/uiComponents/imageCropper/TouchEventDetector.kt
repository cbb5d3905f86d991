/*
 * Converts raw MotionEvents into three callbacks for one listener. Movement deltas come from the
 * previous event's coordinates, which are stored after every dispatch.
 */
package com.brisatra.core.flow.views.uiComponents.imageCropper

import android.view.MotionEvent

/** Turns a view's touches into down, move (with the distance since the last event) and up calls. */
class TouchEventDetector {
    interface TouchEventListener {
        fun onTouchDown(x: Float, y: Float)
        fun onTouchMoved(srcX: Float, srcY: Float, deltaX: Float, deltaY: Float)
        fun onTouchUp(x: Float, y: Float)
    }

    private var listener: TouchEventListener? = null
    private var lastX = 0f
    private var lastY = 0f

    fun setTouchEventListener(listener: TouchEventListener) {
        this.listener = listener
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> listener?.onTouchDown(event.x, event.y)
            // srcX and srcY are the previous position. Example: a down at (10, 20) followed by a
            // move to (15, 18) reports delta (5, -2).
            MotionEvent.ACTION_MOVE -> listener?.onTouchMoved(lastX, lastY, event.x - lastX, event.y - lastY)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener?.onTouchUp(event.x, event.y)
        }
        lastX = event.x
        lastY = event.y
        // Returns true whatever the action and whether or not a listener is set.
        return true
    }
}
