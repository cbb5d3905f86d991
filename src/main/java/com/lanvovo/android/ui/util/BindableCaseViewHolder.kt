package com.lanvovo.android.ui.util

import android.view.View

/**
 * Adds a payload-aware bind for partial updates, next to the plain bindWith inherited from
 * BindableViewHolder.
 */
abstract class BindableCaseViewHolder(view: View) : BindableViewHolder(view) {

    abstract fun bindWith(data: Any?, payload: Any?)
}
