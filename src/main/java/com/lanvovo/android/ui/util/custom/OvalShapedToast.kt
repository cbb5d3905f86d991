/*
 * Builds a Toast whose view is inflated from a custom layout, set with the given text and
 * duration, plus an optional drawable beside the text.
 */
package com.lanvovo.android.ui.util.custom

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes

import com.lanvovo.android.R
import com.lanvovo.android.ui.util.convertDpToPx

class OvalShapedToast(
    context: Context,
    val text: String,
    @DrawableRes
    val textDrawable: Int?,
    val length: Int
) : Toast(context) {

    init {
        val view = View.inflate(context, R.layout.view_oval_shaped_toast, null)
        val textView = view.findViewById<TextView>(R.id.tv_snackbar)
        // A non-null drawable goes on the left at its intrinsic size, with 8 dp of padding passed
        // through convertDpToPx and truncated to Int. A null drawable leaves the text plain.
        textDrawable?.let {
            textView.setCompoundDrawablesWithIntrinsicBounds(textDrawable, 0, 0, 0)
            textView.compoundDrawablePadding = context.convertDpToPx(8f).toInt()
        }
        textView.text = text
        duration = length
        setView(view)
    }
}
