/*
 * Ripple theme that leaves the ripple colour unspecified and sets the dragged, focused, hovered
 * and pressed alphas all to full opacity.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.lanvovo.android.ui.compose

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object FullAlphaRipple : RippleTheme {

	@Composable
	override fun defaultColor() = Color.Unspecified

	@Composable
	override fun rippleAlpha() =
		RippleAlpha(
			1f,
			1f,
			1f,
			1f
		)
}
