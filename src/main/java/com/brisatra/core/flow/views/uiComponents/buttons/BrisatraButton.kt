/*
 * Gives an AppCompatButton a fixed look. Each constructor applies setStyles, which sets a text
 * color and a neutral outline drawable from resources and turns off all-caps. Subclasses override
 * setStyles to swap those values.
 */
package com.brisatra.core.flow.views.uiComponents.buttons

import sdk.core.shared.util.ResourceHelper
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.brisatra.core.R

/**
 * Styled button component
 */
open class BrisatraButton : AppCompatButton, ButtonInterface {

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
     * Runs from every constructor, so a subclass override also runs during this base construction.
     */
    override fun setStyles() {
        setTextColor(ResourceHelper.getColor(context, R.color.BrisatraInvertedButtonTextColor))
        background = ResourceHelper.getDrawable(context, R.drawable.brisatra_neutral_outline_button)
        isAllCaps = false
    }
}
