/*
 * Wraps a drawable resource id in a sealed type, built only through the companion factory, since
 * the subclass is internal.
 */
package com.lanvovo.android.common

import androidx.annotation.DrawableRes

sealed class DrawableResource {

    companion object {
        fun fromDrawableId(@DrawableRes id: Int): DrawableResource {
            return IdDrawableResource(id)
        }
    }
}

internal class IdDrawableResource(@DrawableRes val id: Int) : DrawableResource()
