/*
 * Dismisses the helper's tooltip on every touch of the view, then returns false so the touch still
 * reaches the view's normal handling.
 */
package com.lanvovo.android.util;

import android.view.MotionEvent;
import android.view.View;

import com.lanvovo.android.ui.util.TooltipHelper;

public class AutoDismissTooltipTouchListener implements View.OnTouchListener {

    public final TooltipHelper tooltipHelper;

    public AutoDismissTooltipTouchListener(TooltipHelper tooltipHelper) {
        this.tooltipHelper = tooltipHelper;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        tooltipHelper.dismissTooltip();
        return false;
    }
}
