/*
 * Parcelable summary of a tile, holding its id, type, optional title and association id.
 */
package com.lanvovo.android.cases.data.model

import android.os.Parcelable
import com.lanvovo.protocol.SpacesProto
import kotlinx.parcelize.Parcelize

/**
 * title and associationId are nullable and have defaults, so callers may omit both.
 */
@Parcelize
data class TileDetails(
        val id: Long,
        val type: SpacesProto.TileInfo.TileType,
        val title: String? = "",
        val associationId: Int? = null) : Parcelable
