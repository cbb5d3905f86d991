/*
 * Builds a styled tooltip balloon for one anchor view and shows or dismisses it on request. The
 * balloon is built once in init, so show and hide work right after construction. Calling
 * buildBalloon again replaces the held balloon with a new one built from the same constructor
 * values. The text comes from the string resource stringId, and displayTime is passed on as the
 * auto-dismiss duration.
 */
package com.lanvovo.android.ui.util

import android.view.Gravity
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner

import com.lanvovo.android.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

class BalloonTooltipHelper(private val viewAlign: View,
                           private val stringId: Int,
                           private val displayTime: Int,
                           private val widthRatio: Float = 0f,
                           private val lifecycleOwner: LifecycleOwner) {

    /**
     * Set by buildBalloon from init, so it is assigned before show or hide can run.
     */
    private lateinit var balloon: Balloon

    init {
        buildBalloon()
    }

    fun buildBalloon() {
        // The font lookup is forced non-null, so a missing font throws NullPointerException during
        // construction.
        val font = ResourcesCompat.getFont(viewAlign.context, R.font.tt_norms_medium)!!
        balloon = Balloon.Builder(viewAlign.context)
            .setHeight(BalloonSizeSpec.WRAP)
            .setWidth(BalloonSizeSpec.WRAP)
            .setAutoDismissDuration(displayTime.toLong())
            .setText(viewAlign.resources.getString(stringId))
            .setTextColorResource(R.color.backgroundUI)
            .setTextTypeface(font)
            .setWidthRatio(widthRatio)
            .setTextSize(15f)
            .setTextGravity(Gravity.START)
            .setTextLineSpacing(5.px.toFloat())
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowSize(10)
            .setArrowPosition(0.5f)
            .setPadding(12)
            .setCornerRadius(8f)
            .setBackgroundColorResource(R.color.callToAction)
            .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            .setLifecycleOwner(lifecycleOwner)
            .build()
    }

    fun show() {
        // Opens the balloon below viewAlign, with the arrow aligned to that anchor.
        balloon.showAlignBottom(viewAlign)
    }

    fun hide() {
        balloon.dismiss()
    }
}
