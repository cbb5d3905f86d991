/*
 * Button variant with a transparent base, a negative outline drawable, the alternative inverted
 * text color and a bold default typeface. These are applied through an override of setStyles that
 * both this class's constructors and BrisatraButton's constructors call.
 */
package com.brisatra.core.flow.views.uiComponents.buttons

import sdk.core.shared.util.ResourceHelper
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import com.brisatra.core.R

class BrisatraNegativeOutlineButton : BrisatraButton {

    /**
     * The BrisatraButton constructor already dispatches to this override; this second call repeats
     * it once construction of this class finishes.
     */
    constructor(context: Context) : super(context) {
        setStyles()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setStyles()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setStyles()
    }

    /**
     * Runs after AppCompatButton has applied the XML attributes, so any text color, background,
     * caps setting or typeface set in a layout is overwritten by these values.
     */
    override fun setStyles() {

        setBackgroundColor(Color.TRANSPARENT)
        setTextColor(ResourceHelper.getColor(context, R.color.BrisatraAlternativeInvertedButtonTextColor))
        background = ResourceHelper.getDrawable(context, R.drawable.brisatra_negative_outline_button)
        isAllCaps = false
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
    }
}
