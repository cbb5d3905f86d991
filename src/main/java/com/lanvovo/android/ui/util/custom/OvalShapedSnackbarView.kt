/*
 * Builds a snackbar content view by inflating the oval-shaped layout into itself and exposing its
 * message text and root layout for callers to fill in. It implements Material's
 * ContentViewCallback so the snackbar can call its content animations.
 */
package com.lanvovo.android.ui.util.custom

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.ContentViewCallback
import com.lanvovo.android.R

class OvalShapedSnackbarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    var tvMsg: TextView
    var rootLayout: ConstraintLayout

    /**
     * Inflation must come before the lookups, since findViewById searches only children already
     * added to this view.
     */
    init {
        inflate(context, R.layout.snackbar_ovalshaped, this)
        clipToPadding = false
        tvMsg = findViewById(R.id.tv_snackbar)
        rootLayout = findViewById(R.id.snackbar_view)
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = OvershootInterpolator()
        animatorSet.duration = 500
        animatorSet.start()

    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }
}
