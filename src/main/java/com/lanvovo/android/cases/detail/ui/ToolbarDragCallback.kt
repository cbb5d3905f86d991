package com.lanvovo.android.cases.detail.ui

import com.google.android.material.appbar.AppBarLayout

// Prevents the app bar from being dragged
class ToolbarDragCallback : AppBarLayout.Behavior.DragCallback() {
    /**
     * Returning false always blocks dragging the app bar by touch.
     */
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return false
    }
}
