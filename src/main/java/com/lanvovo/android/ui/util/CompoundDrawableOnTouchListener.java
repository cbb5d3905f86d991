/*
 * Turns a finger lifted over a text view's left or right compound drawable into a callback for
 * that side. The side is judged by comparing the touch x with the padding plus the drawable's
 * width.
 */
package com.lanvovo.android.ui.util;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Reports a tap that lifts on a text view's left or right compound drawable to its listener, and
 * consumes it; other touches pass on.
 */
public class CompoundDrawableOnTouchListener implements View.OnTouchListener {

    public interface OnCompoundDrawableClickListener {
        enum Side { LEFT, RIGHT }

        void onCompoundDrawableClick(Side side);
    }

    private final TextView view;
    private final OnCompoundDrawableClickListener listener;

    public CompoundDrawableOnTouchListener(TextView view, OnCompoundDrawableClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the lift is judged, so down and move events always pass on unconsumed.
        if (event.getAction() != MotionEvent.ACTION_UP) return false;
        Drawable[] drawables = view.getCompoundDrawables();
        // Index 0 is the left drawable. Example: with a left padding of 16 and an icon 24 px wide,
        // taps at x up to 40 count.
        if (drawables[0] != null && event.getX() <= view.getPaddingLeft() + drawables[0].getBounds().width()) {
            listener.onCompoundDrawableClick(OnCompoundDrawableClickListener.Side.LEFT);
            return true;
        }
        // Index 2 is the right drawable; the left side is checked first, so a tap where the two
        // zones overlap goes to LEFT.
        if (drawables[2] != null && event.getX() >= view.getWidth() - view.getPaddingRight() - drawables[2].getBounds().width()) {
            listener.onCompoundDrawableClick(OnCompoundDrawableClickListener.Side.RIGHT);
            return true;
        }
        return false;
    }
}
