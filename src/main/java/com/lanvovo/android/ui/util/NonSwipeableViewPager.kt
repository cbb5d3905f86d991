/*
 * A ViewPager whose touch paging can be switched off. While isSwipeDisabled is true, both touch
 * hooks return false, so the pager neither intercepts nor consumes swipes. Only touch handling is
 * affected.
 */
package com.lanvovo.android.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

@Deprecated("migrate to ViewPager2")
class NonSwipeableViewPager(context: Context, attr: AttributeSet) : ViewPager(context, attr) {
    var isSwipeDisabled: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The short-circuit skips the superclass call entirely while swiping is disabled.
        return !isSwipeDisabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return !isSwipeDisabled && super.onTouchEvent(ev)
    }

    fun setSwipeDisable() {
        isSwipeDisabled = true
    }

    fun setSwipeEnable() {
        isSwipeDisabled = false
    }
}
