/*
 * Copies a TileInfo's id, type, title and association id into a parcelable TileDetails.
 */
@file:JvmName("TileDetailsKt")

package com.lanvovo.android.cases.data.model

fun TileInfo.toTileDetails(): TileDetails =
        TileDetails(id = this.tileId, type = this.type, title = this.tileTitle, associationId = this.associationId)
