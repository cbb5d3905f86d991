/*
 * Builds a snackbar content view by inflating a layout into itself and exposing its message text,
 * action text, left image, close frame and root layout for callers to fill in. As a Material
 * ContentViewCallback, its animateContentIn is called when the snackbar appears and pops the left
 * image in, while animateContentOut does nothing.
 */
package com.lanvovo.android.ui.util.custom

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.ContentViewCallback
import com.lanvovo.android.R

class NetworkErrorSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    var tvMsg: TextView
    var tvAction: TextView
    var imgLeft: ImageView
    var iconClose: FrameLayout
    var rootLayout: ConstraintLayout

    /**
     * Inflation must come before the lookups, because findViewById searches only children already
     * added to this view, and it is these lookups that set every non-null field.
     */
    init {
        inflate(context, R.layout.view_network_error_snackbar, this)
        clipToPadding = false
        tvMsg = findViewById(R.id.tv_snackbar)
        tvAction = findViewById(R.id.btn_retry_snackbar)
        imgLeft = findViewById(R.id.img_snackbar)
        iconClose = findViewById(R.id.icon_close_snackbar)
        rootLayout = findViewById(R.id.snackbar_view)
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        val initialScaleX = 0f
        val finalScaleX = 1f

        val initialScaleY = 0f
        val finalScaleY = 1f

        // Both axes grow from 0 to full size together. The overshoot interpolator carries the
        // image briefly past a scale of 1 before it settles. The animation starts at once and runs
        // for a fixed 500 ms, without using the delay and duration the snackbar passes in.
        val scaleX = ObjectAnimator.ofFloat(imgLeft, View.SCALE_X, initialScaleX, finalScaleX)
        val scaleY = ObjectAnimator.ofFloat(imgLeft, View.SCALE_Y, initialScaleY, finalScaleY)

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = OvershootInterpolator()
        animatorSet.duration = 500
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.start()

    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }
}
