/*
 * Adds a bind overload that also takes a payload of type P.
 */
package com.lanvovo.android.ui.util

import android.view.View

abstract class BindableCaseViewHolder<out T, out P>(view: View) : BindableViewHolder<T>(view) {

    abstract fun bindWith(data: @UnsafeVariance T, payload: @UnsafeVariance P)
}
