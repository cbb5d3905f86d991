/*
 * Sizes and colours a spacer row, treating spacer.space as dp and converting it to pixels with the
 * screen density.
 */
package com.lanvovo.android.ui.adapter.viewholder.util

import android.view.View

import com.lanvovo.android.R
import com.lanvovo.android.ui.util.RowHelper
import com.lanvovo.android.ui.util.Spacer

open class SpacerRowHelper(itemView: View) :
    RowHelper(itemView) {

    fun setupItemView(spacer: Spacer) {
        // Layout params are assigned back so the new height takes effect. A layout without
        // spacerview is left as is.
        findViewById<View>(R.id.spacerview)?.let {
            val params = it.layoutParams
            params.height = calculateSpaceHeight(spacer)
            it.layoutParams = params
            it.setBackgroundColor(spacer.color)
        }
    }

    fun calculateSpaceHeight(itemData: Spacer): Int =
        (itemData.space * itemView.resources.displayMetrics.density).toInt()
}
