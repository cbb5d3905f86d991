/*
 * Wraps a row's root view, offering typed child lookup, a whole-row click listener, and the view's
 * context and resources.
 */
package com.lanvovo.android.ui.util

import android.content.Context
import android.content.res.Resources
import android.view.View

import androidx.annotation.IdRes

abstract class RowHelper(val itemView: View) {

    /**
     * The cast is unchecked, so a wrong type fails only where the result is used.
     */
    open fun <T : View?> findViewById(@IdRes id: Int): T? {
        return itemView.findViewById<View>(id) as T?
    }

    fun setRowClickListener(rowClickListener: View.OnClickListener?) {
        itemView.setOnClickListener(rowClickListener)
    }

    val context: Context
        get() = itemView.context

    val resources: Resources
        get() = itemView.resources
}
