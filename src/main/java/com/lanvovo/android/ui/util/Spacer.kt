package com.lanvovo.android.ui.util

import androidx.annotation.ColorInt

/**
 * A spacer with a size and a color.
 *
 * @param space Integer Dimension of the spacer
 * @param color int color for spacer
 */

data class Spacer @JvmOverloads constructor(
    val space: Int = 16,
    @ColorInt val color: Int  = 0
)
