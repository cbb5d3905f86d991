/*
 * RecyclerView that records where each touch pointer goes down and intercepts a move only after it
 * has travelled past the touch slop along an axis the layout manager can scroll. Moves across that
 * axis stay with the child views. The slop value follows setScrollingTouchSlop, and the move check
 * reads the layout manager, so one must be set before touch events arrive.
 */
package com.lanvovo.tompoes.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link RecyclerView} that only intercepts a move once it passes the touch slop in a direction
 * the layout manager can scroll in, leaving other moves to the parent.
 */
public class BetterRecyclerView extends RecyclerView {

    /**
     * Pointer being tracked (-1 until the first down), slop threshold in pixels, and the rounded
     * start position of the tracked pointer.
     */
    public int mScrollPointerId = -1, mTouchSlop, mInitialTouchX, mInitialTouchY;

    public BetterRecyclerView(final Context context) {
        this(context, null);
    }

    public BetterRecyclerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.mTouchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(this.getContext());
        // Mirrors the chosen slop constant locally, since the parent keeps its own value private;
        // any other constant leaves mTouchSlop unchanged.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                this.mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                this.mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                this.mScrollPointerId = MotionEventCompat.getPointerId(e, 0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel.
                this.mInitialTouchX = (int) (e.getX() + 0.5f);
                this.mInitialTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEventCompat.ACTION_POINTER_DOWN:
                // A new finger becomes the tracked pointer, and its position becomes the new start
                // point.
                this.mScrollPointerId = MotionEventCompat.getPointerId(e, actionIndex);
                this.mInitialTouchX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
                this.mInitialTouchY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE:
                final int index = MotionEventCompat.findPointerIndex(e, this.mScrollPointerId);
                // A negative index means the tracked pointer is not in this event, so nothing is
                // intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);
                // The slop test runs only before a drag starts; an ongoing drag is left to the
                // parent class.
                if (this.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                    final int dx = x - this.mInitialTouchX;
                    final int dy = y - this.mInitialTouchY;
                    boolean startScroll = false;
                    final boolean canScrollHorizontally = this.getLayoutManager().canScrollHorizontally();
                    final boolean canScrollVertically = this.getLayoutManager().canScrollVertically();

                    // With slop 8 and a vertical-only layout: dx 30, dy 9 fails the vertical test
                    // (9 < 30, and horizontal scrolling is off), so nothing is intercepted; dx 3,
                    // dy 20 passes. When both axes can scroll, either axis past the slop is
                    // enough.
                    if (canScrollHorizontally && Math.abs(dx) >
                            this.mTouchSlop && (Math.abs(dx) >= Math.abs(dy)
                            || canScrollVertically)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) >
                            this.mTouchSlop && (Math.abs(dy) >= Math.abs(dx)
                            || canScrollHorizontally)) {
                        startScroll = true;
                    }
                    // Even after the slop test passes, the parent class still decides whether to
                    // intercept.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
                return super.onInterceptTouchEvent(e);
            default:
                return super.onInterceptTouchEvent(e);
        }
    }
}
