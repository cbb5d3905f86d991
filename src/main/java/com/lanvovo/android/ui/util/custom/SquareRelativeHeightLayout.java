/*
 * RelativeLayout that measures both axes with the height spec, so its size follows its height.
 * With EXACTLY 200px it comes out 200x200.
 */
package com.lanvovo.android.ui.util.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeHeightLayout extends RelativeLayout {

    public SquareRelativeHeightLayout(Context context) {
        super(context);
    }

    public SquareRelativeHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeHeightLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
