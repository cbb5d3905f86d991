/*
 * Holds the id, icon and label resources for one speed dial menu action.
 */
package com.lanvovo.android.ui.util.fab

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

data class FabItem(
    @IdRes val fabItemId: Int,
    @DrawableRes val drawableResId: Int,
    @StringRes val labelResId: Int
)
