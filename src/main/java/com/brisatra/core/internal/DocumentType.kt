package com.brisatra.core.internal

import android.content.Context
import com.brisatra.core.R
import com.brisatra.core.extensions.EMPTY

/**
 * List of document types and their codes as specified in ICAO 9303.
 */
enum class DocumentType(val code: String) {

    /** Regular passport. */
    PASSPORT("P"),

    /** National ID cards and various other identity documents. */
    IDENTITY_CARD("I"),

    /** Driving license */
    DRIVING_LICENCE("D"),

    /** Refugee or travel document.*/
    REFUGEE_TRAVEL_DOCUMENT("R"),

    /** Emergency passport. */
    EMERGENCY_PASSPORT("PE"),

    /** Residence permit, form I, III, EU. */
    RESIDENCE_PERMIT_I("IT"),

    /** Residence permit, form II, IV. */
    RESIDENCE_PERMIT_II("IR"),

    /** Visa document. */
    VISA("V"),

    /** Returned for unknown type codes. */
    UNKNOWN(String.EMPTY);

    companion object DocumentTypeLookup {

        /**
         * Used to get the document type from the code. MRZ filler characters are removed first, and known codes
         * with an additional letter are mapped to their main type.
         */
        fun fromCode(code: String?): DocumentType {
            // Filler characters are stripped before matching, so "P<" and "P" both resolve to
            // PASSPORT, and a null code falls through to UNKNOWN.
            return when (code?.replace("<", String.EMPTY)?.trim()) {
                // Exact codes are checked before the variant codes below; a code that matches no
                // branch, including an empty string, lands in UNKNOWN.
                PASSPORT.code -> PASSPORT
                IDENTITY_CARD.code -> IDENTITY_CARD
                DRIVING_LICENCE.code -> DRIVING_LICENCE
                REFUGEE_TRAVEL_DOCUMENT.code -> REFUGEE_TRAVEL_DOCUMENT
                EMERGENCY_PASSPORT.code -> EMERGENCY_PASSPORT
                RESIDENCE_PERMIT_I.code -> RESIDENCE_PERMIT_I
                RESIDENCE_PERMIT_II.code -> RESIDENCE_PERMIT_II
                VISA.code -> VISA
                "IW" -> RESIDENCE_PERMIT_II
                "PA", "PC", "PD", "PL", "PM", "PP", "PS", "PV" -> PASSPORT // passport codes with an additional letter
                "CA" -> RESIDENCE_PERMIT_I
                else -> UNKNOWN
            }
        }

        /** Helper method to easily get the localized name from strings.xml for a document type code. */
        fun getLocalizedName(context: Context, code: String): String {
            // Going through fromCode means variant codes such as "PM" or "IW" get the same
            // localized name as their main type.
            return when (fromCode(code)) {
                PASSPORT -> context.getString(R.string.PASSPORT)
                IDENTITY_CARD -> context.getString(R.string.ID_CARD)
                DRIVING_LICENCE -> context.getString(R.string.DRIVING_LICENCE)
                REFUGEE_TRAVEL_DOCUMENT -> context.getString(R.string.REF_TRAVEL_DOC)
                EMERGENCY_PASSPORT -> context.getString(R.string.EMERGENCY_PASSPORT)
                RESIDENCE_PERMIT_I -> context.getString(R.string.RESIDENCE_PERMIT_I_III_EU)
                RESIDENCE_PERMIT_II -> context.getString(R.string.RESIDENCE_PERMIT_II_IV)
                VISA -> context.getString(R.string.VISA)
                UNKNOWN -> context.getString(R.string.UNKNOWN_DOCUMENT)
            }
        }
    }
}
