/*
 * Affirmative button whose setStyles gives it the positive drawable, the affirmative text color,
 * mixed-case text and a bold default typeface, replacing what BrisatraButton.setStyles set.
 */
package com.brisatra.core.flow.views.uiComponents.buttons

import sdk.core.shared.util.ResourceHelper
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import com.brisatra.core.R

class BrisatraPositiveButton : BrisatraButton {

    /**
     * The BrisatraButton constructor already dispatches to this override, so the styles are applied
     * twice per construction.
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
     * The background assignment replaces the transparent color set just before it, so the positive
     * drawable is the background that remains. The typeface is set here because the base styles
     * leave it unchanged.
     */
    override fun setStyles() {
        setBackgroundColor(Color.TRANSPARENT)
        setTextColor(ResourceHelper.getColor(context, R.color.BrisatraAffirmativeButtonTextColor))
        background = ResourceHelper.getDrawable(context, R.drawable.brisatra_positive_button)
        isAllCaps = false
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
    }
}
