/*
 * Shows an inflated layout as a popup anchored to a view. All work runs on the main looper through
 * a handler: the constructor schedules a measurement of the layout after 500 ms, and showTooltip
 * waits 100 ms, dismisses any current popup and shows a fresh one from prepareTooltip. popupWindow
 * holds the popup currently owned, and dismissTooltip closes and clears it.
 */
package com.lanvovo.tompoes.android.ui.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.util.AndroidUtils;

import timber.log.Timber;

public class TooltipHelper {

    public final Activity activity;
    public final Handler handler;
    public final int layoutResId;
    public final boolean outsideClickDismiss;

    public PopupWindow popupWindow;

    /**
     * Null until the delayed measurement runs, then the layout's natural size in pixels, measured
     * with unspecified constraints.
     */
    public Integer measuredHeight;
    public Integer measuredWidth;

    public TooltipHelper(Activity activity, int layoutResId) {
        this(activity, layoutResId, false);
    }

    public TooltipHelper(Activity activity, int layoutResId, boolean outsideClickDismiss) {
        this.activity = activity;
        // Bound to the main looper, so posted callbacks run on the UI thread whichever thread
        // built the helper.
        this.handler = new Handler(Looper.getMainLooper());
        this.layoutResId = layoutResId;
        this.outsideClickDismiss = outsideClickDismiss;
        this.handler.postDelayed(() -> {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View view = layoutInflater.inflate(layoutResId, null, false);
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            measuredHeight = view.getMeasuredHeight();
            measuredWidth = view.getMeasuredWidth();
            Timber.d("Measured Height: %d, Measured Width: %d", measuredHeight, measuredWidth);
        }, 500L);
    }

    public Integer getMeasuredHeight() {
        return measuredHeight;
    }

    public void dismissTooltip() {
        if(popupWindow != null){
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public boolean isShowing() {
        // Also checks the popup itself, because tapping its content dismisses it without clearing
        // this field.
        return popupWindow != null && popupWindow.isShowing();
    }

    public void showTooltip(View view, int x, int y){
        Timber.d("showTooltip(%s, %d,%d)", view, x , y);
        // Because of the delay, isShowing stays false until the post runs. Two quick calls run in
        // order, and the second dismisses the first one's popup.
        handler.postDelayed(() -> {
            dismissTooltip();
            popupWindow = prepareTooltip();
            popupWindow.showAsDropDown(view, x, y);
        }, 100);
    }

    public PopupWindow prepareTooltip() {
        PopupWindow popupWindow = new PopupWindow(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(layoutResId, null, false);
        // Each call inflates a new view, so every popup gets its own content; a tap on it
        // dismisses only this popup.
        view.setOnClickListener(clickedView -> popupWindow.dismiss());
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.transparent_white_percent_20)));
        popupWindow.setOnDismissListener(popupWindow::dismiss);
        if(outsideClickDismiss) {
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchInterceptor((v, event) -> {
                // Outside touches dismiss through dismissTooltip so the field is cleared too;
                // returning false leaves the event to the popup's default handling.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismissTooltip();
                    return false;
                }
                return false;
            });
        }
        
        popupWindow.setElevation(AndroidUtils.getDimensionInUnit(activity, TypedValue.COMPLEX_UNIT_DIP, 6));
        
        return popupWindow;
    }
    
}
