package com.brisatra.core.internal

/**
 * Represents the side of the ID document.
 */
enum class Side {

    /** Enum value for the "front" side of the ID document. */
    FRONT,

    /** Enum value for the "back" side of the ID document. */
    BACK,

    /** Enum value for the side of the ID document which contain the MRZ. */
    MRZ_SIDE,

    /** Enum value for unspecified sides. */
    UNKNOWN;

    /** Flips the side, e.g. front to back and back to front. Other sides return unknown. */
    fun opposite(): Side {
        // Only FRONT and BACK have an opposite; MRZ_SIDE and UNKNOWN both map to UNKNOWN.
        return when (this) {
            FRONT -> BACK
            BACK -> FRONT
            else -> UNKNOWN
        }
    }

    /** Parser for getting a Side type by a string. */
    companion object SideParser {
        fun parse(value: String?): Side {
            // Matching is exact and case-sensitive: "front" or "f" parse as UNKNOWN, as does null.
            return when (value) {
                // This depends on the toString override below, so renaming an enum constant does
                // not change the accepted text as long as toString is kept.
                FRONT.toString(),
                "F" -> FRONT
                BACK.toString(),
                "B" -> BACK
                MRZ_SIDE.toString() -> MRZ_SIDE
                else -> UNKNOWN
            }
        }
    }

    /** Simple string representation of the Side. */
    override fun toString(): String {
        return when (this) {
            FRONT -> "FRONT"
            BACK -> "BACK"
            MRZ_SIDE -> "MRZ_SIDE"
            else -> "UNKNOWN"
        }
    }
}
