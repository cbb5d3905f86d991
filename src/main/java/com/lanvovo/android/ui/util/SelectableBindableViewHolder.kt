package com.lanvovo.android.ui.util

import android.view.View

/**
 * Unselected binding goes through the two-argument form with selected set to false.
 */
abstract class SelectableBindableViewHolder(view: View) : BindableViewHolder(view) {

    abstract fun bindWith(model: Any?, selected: Boolean)

    override fun bindWith(model: Any?) {
        bindWith(model, false)
    }
}
