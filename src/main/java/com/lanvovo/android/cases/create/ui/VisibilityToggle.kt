/*
 * Shows the text view for true and removes it from layout for false; null throws
 * NullPointerException.
 */
package com.lanvovo.android.cases.create.ui

import android.view.View
import android.widget.TextView

class VisibilityToggle(private val view: TextView) : (Boolean?) -> Unit {
    override fun invoke(visible: Boolean?) {
        view.visibility = if (visible!!) View.VISIBLE else View.GONE
    }
}
