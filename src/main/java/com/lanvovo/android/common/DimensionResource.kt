/*
 * Wraps a dimension resource id in a sealed type, built only through the companion factory, since
 * the subclass is internal.
 */
package com.lanvovo.android.common

import androidx.annotation.DimenRes

sealed class DimensionResource {

    companion object {
        fun fromDimenId(@DimenRes id: Int): DimensionResource {
            return IdDimenResource(id)
        }
    }
}

internal class IdDimenResource(@DimenRes val id: Int) : DimensionResource()
