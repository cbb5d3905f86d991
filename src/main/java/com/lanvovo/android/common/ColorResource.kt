/*
 * Wraps a color resource id in a sealed type so callers pass a ColorResource rather than a raw
 * int.
 */
package com.lanvovo.android.common

import androidx.annotation.ColorRes

sealed class ColorResource {

    companion object {
        fun fromColorId(@ColorRes id: Int): ColorResource {
            return IdColorResource(id)
        }
    }
}

internal class IdColorResource(@ColorRes val id: Int) : ColorResource()
