/*
 * Bundles one carousel section's details, optional tile info, case header and entries context, and
 * exposes the section id read once from the details when the object is built.
 */
package com.lanvovo.android.model

import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.SectionDetails
import com.lanvovo.android.cases.data.model.TileInfo

data class CarouselSection(
    val sectionDetails: SectionDetails, val tileInfo: TileInfo? = null, val caseHeader: CaseHeader,
    val entriesContext: String
) {
    val sectionId: Long = sectionDetails.sectionId
}
