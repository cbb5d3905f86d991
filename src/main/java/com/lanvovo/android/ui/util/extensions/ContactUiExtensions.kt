package com.lanvovo.android.ui.util.extensions

import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show

object ContactUiExtensions {

    /**
     * Shows the given shield drawable on the view, or hides the view when there is none.
     */
    fun setupVerificationShields(shieldView: ImageView, @DrawableRes integer: Int?) {
        // A null id hides the view; a non-null id sets the image and makes the view visible again.
        integer?.run {
            shieldView.setImageResource(this)
            shieldView.show()
        } ?: shieldView.hide()

    }
}
