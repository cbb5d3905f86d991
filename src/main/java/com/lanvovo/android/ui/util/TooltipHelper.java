/*
 * Shows an inflated layout as a transparent-backed PopupWindow dropped down below an anchor view.
 * All work is posted to the main looper. The constructor schedules a one-off measurement after 500
 * ms, and each showTooltip call waits 100 ms, then replaces any open popup with a fresh one.
 * popupWindow is the shared state: dismissTooltip and the outside-touch handler clear it, and
 * isShowing reads it.
 */
package com.lanvovo.android.ui.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;

import com.lanvovo.android.util.ActivityUtils;

import timber.log.Timber;

public class TooltipHelper {

    public final Activity activity;

    public final int layoutResId;

    public final Handler handler;
    public final boolean outsideClickDismiss;
    /**
     * Read by the delayed measurement in the constructor, so a value set within its 500 ms delay
     * is applied there. prepareTooltip does not set it on the shown view.
     */
    public String contentDescription;
    public PopupWindow popupWindow;

    /**
     * Null until the delayed measurement has run, so the getters below can return null.
     */
    public Integer measuredHeight, measuredWidth;

    public TooltipHelper(Activity activity, int layoutResId) {
        this(activity, layoutResId, false);
    }

    public TooltipHelper(Activity activity, int layoutResId, boolean outsideClickDismiss) {
        this.activity = activity;
        this.handler = new Handler(Looper.getMainLooper());
        this.layoutResId = layoutResId;
        this.outsideClickDismiss = outsideClickDismiss;

        handler.postDelayed(() -> {
            View contentView = activity.getLayoutInflater().inflate(layoutResId, null, false);
            contentView.setContentDescription(contentDescription);
            // UNSPECIFIED on both axes lets the layout take its natural size with no parent limit.
            // The 0 size is ignored in that mode.
            contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0
                    /* any */, View.MeasureSpec.UNSPECIFIED));
            measuredHeight = contentView.getMeasuredHeight();
            measuredWidth = contentView.getMeasuredWidth();
            Timber.d("Measured Height: %d, Measured Width: %d", measuredHeight, measuredWidth);
        }, 500);
    }

    public Integer getMeasuredHeight() {
        return measuredHeight;
    }

    public Integer getMeasuredWidth() {
        return measuredWidth;
    }

    public void dismissTooltip() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void showTooltip(final View anchor, final int horizontalOffset, final int verticalOffset) {
        Timber.d("showTooltip(%s, %d,%d)", anchor, horizontalOffset, verticalOffset);
        handler.postDelayed(() -> {
            // Closes any popup from an earlier call, so each helper has at most one open.
            dismissTooltip();
            popupWindow = prepareTooltip();
            // The window is built before this check. If the activity is gone or the anchor is
            // detached it stays in popupWindow unshown, and isShowing then reports false.
            if (!ActivityUtils.isAlive(activity) || !ViewCompat.isAttachedToWindow(anchor)) {
                return;
            }
            if (popupWindow != null) {
                popupWindow.showAsDropDown(anchor, horizontalOffset, verticalOffset);
            }
        }, 100);
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public PopupWindow prepareTooltip() {
        final PopupWindow window = new PopupWindow(activity);
        View contentView = activity.getLayoutInflater().inflate(layoutResId, null, false);
        // A tap on the tooltip content closes it.
        contentView.setOnClickListener(view -> window.dismiss());
        window.setContentView(contentView);


        // Hides the popup's default background so only the inflated layout is visible.
        window.getBackground().setAlpha(0);
        window.setOnDismissListener(() -> window.dismiss());

        if (outsideClickDismiss) {
            window.setOutsideTouchable(true);
            // Outside touches reach this interceptor only because of setOutsideTouchable.
            // Returning false leaves the event to normal popup handling.
            window.setTouchInterceptor((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismissTooltip();
                }
                return false;
            });
        }

        // Elevation is the value 6 passed through ViewExtensionsKt.getPx.
        window.setElevation(ViewExtensionsKt.getPx(6));
        return window;
    }
}
