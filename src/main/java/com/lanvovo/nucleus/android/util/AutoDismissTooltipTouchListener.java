/*
 * Dismisses the helper's tooltip on any touch of the view it is attached to.
 */
package com.lanvovo.nucleus.android.util;

import android.view.MotionEvent;
import android.view.View;

import com.lanvovo.tompoes.android.ui.util.TooltipHelper;

public class AutoDismissTooltipTouchListener implements View.OnTouchListener {

    public final TooltipHelper tooltipHelper;

    public AutoDismissTooltipTouchListener(TooltipHelper tooltipHelper) {
        this.tooltipHelper = tooltipHelper;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        tooltipHelper.dismissTooltip();
        // Returning false leaves the event unconsumed, so the view still handles the touch
        // normally.
        return false;
    }
}
