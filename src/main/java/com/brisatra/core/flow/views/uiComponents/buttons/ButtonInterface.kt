/*
 * Contract for buttons that apply their own look through setStyles.
 */
package com.brisatra.core.flow.views.uiComponents.buttons

interface ButtonInterface {
    fun setStyles()
}
