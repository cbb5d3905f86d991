/*
 * A relative layout whose height is measured from the width.
 */
package com.lanvovo.tompoes.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** Height follows width. */
class SquareRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attrs, defStyle) {
    /**
     * The width spec is passed as the height spec too, so the parent's height constraint is
     * ignored.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = super.onMeasure(widthMeasureSpec, widthMeasureSpec)
}
