package com.lanvovo.android.registration.ui.fragment

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.LayoutRes
import com.lanvovo.android.ui.fragment.BaseFragment

/**
 * A screen of the registration flow: it tells whether its input is complete and what its done
 * button does.
 */
abstract class RegistrationFragment(@LayoutRes layoutResId: Int) : BaseFragment(layoutResId) {

    /** Whether the toolbar shows the back arrow on this step. */
    open fun hasBackArrow() = true

    /** Whether the step's input is complete; the done button acts only then. */
    open fun isFormReady() = true

    open fun onDoneClicked() {}

    /** Keeps the view's outline but lightens its shadow (outline alpha 0.3). */
    fun configureButtonShadow(v: View) {
        val outlineProvider = v.outlineProvider
        v.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outlineProvider.getOutline(view, outline)
                outline.alpha = 0.3f
            }
        }
    }
}
