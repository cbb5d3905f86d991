/*
 * Section header data for display. Because count is a var and takes part in equals and hashCode,
 * changing it also changes both results.
 */
package com.lanvovo.android.cases.data.model

import com.lanvovo.protocol.SpacesProto

data class Header(
    val sectionId: Long,
    val sectionName: String,
    val sectionDetails: SectionDetails,
    val logoUrl: String,
    val description: String,
    var count: Int,
    val headerStyle: SpacesProto.SpacesResponse.SpacesSection.HeaderStyle =
        SpacesProto.SpacesResponse.SpacesSection.HeaderStyle.DEFAULT,
    val headerButton: TileInfo?
)
