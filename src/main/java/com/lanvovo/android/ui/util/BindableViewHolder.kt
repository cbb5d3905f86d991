/*
 * Base RecyclerView holder that binds one item of type T. The findViewById type parameter is its
 * own view type, unrelated to T.
 */
package com.lanvovo.android.ui.util

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BindableViewHolder<out T>(view: View) : RecyclerView.ViewHolder(view) {

    open fun <T : View?> findViewById(id: Int): T {
        return itemView.findViewById(id)
    }

    abstract fun bindWith(data: @UnsafeVariance T)
}
