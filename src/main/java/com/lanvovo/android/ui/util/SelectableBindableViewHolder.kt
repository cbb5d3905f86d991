/*
 * Adds binding with a selection flag; plain binding passes false.
 */
package com.lanvovo.android.ui.util

import android.view.View

abstract class SelectableBindableViewHolder<out T>(view: View) : BindableViewHolder<T>(view) {

    abstract fun bindWith(model: @UnsafeVariance T, selected: Boolean)

    override fun bindWith(model: @UnsafeVariance T) {
        bindWith(model, false)
    }
}
