package com.lanvovo.android.cases.data.model

/**
 * sectionId defaults to null, so a LANVOVO_DIRECTORY value needs no id; SECTION_BY_ID is meant to
 * carry one.
 */
data class SpacesSectionInfo(val type: Type, val sectionId: Long? = null) {
    enum class Type { LANVOVO_DIRECTORY, SECTION_BY_ID }
}
