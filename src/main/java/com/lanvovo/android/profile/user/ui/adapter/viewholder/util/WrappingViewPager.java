package com.lanvovo.android.profile.user.ui.adapter.viewholder.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * Class that allows a ViewPager to wrap its content.
 */
public class WrappingViewPager extends ViewPager {

    public WrappingViewPager(Context context) {
        super(context);
    }

    public WrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Use the height of the tallest page, measured without a height limit
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) {
                height = h;
            }
        }
        // With no children, or all of height zero, the incoming height spec is kept.
        if (height != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        for (int i = 0; i < getChildCount(); i++) {
            // Each page must be a ViewGroup whose first child is also a ViewGroup with at least
            // one child. Any other structure throws here.
            ViewGroup child = (ViewGroup) getChildAt(i);
            // Stretch each page, its first child and that child's first child to MATCH_PARENT
            child.getLayoutParams().height = LayoutParams.MATCH_PARENT;
            ViewGroup firstChild = (ViewGroup) child.getChildAt(0);
            firstChild.getLayoutParams().height = LayoutParams.MATCH_PARENT;
            View childOfFirstChild = firstChild.getChildAt(0);
            childOfFirstChild.getLayoutParams().height = LayoutParams.MATCH_PARENT;
            // A layout is requested so the changed heights apply when the pages are next laid out.
            child.requestLayout();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
