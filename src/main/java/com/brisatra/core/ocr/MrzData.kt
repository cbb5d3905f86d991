/*
 * Holds the fields read from a machine-readable zone, with check digits and validity flags beside
 * them, and is Serializable. Several text setters pass values through stripFiller, so once set
 * those fields hold no edge '<' filler and are never null. Two kinds of setter derive other state:
 * dateOfIssueString fills the read-only dateOfIssue, and each NFC key setter fixes its validity
 * flag from flags that must already be assigned.
 */
package com.brisatra.core.ocr

import com.brisatra.core.extensions.EMPTY

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MrzData : Serializable {
    var format: String? = null

    var raw: String? = null
    var score: Float = 0f

    var isLineValid: Boolean? = null
    var isLine1LengthValid: Boolean? = null
    var isLine2LengthValid: Boolean? = null
    var isLine3LengthValid: Boolean? = null
    var lineCheckDigit: String? = null

    var isDocumentCodeValid: Boolean? = null

    var documentType: String? = null
    var documentSubType: String? = null

    /**
     * Filler is trimmed only at the ends: "<<UTO<" becomes "UTO", inner '<' stays, and assigning
     * null or "<<<" stores an empty string.
     */
    var issuingCountry: String? = null
        set(value) {
            field = stripFiller(value)
        }
    var nationality: String? = null
        set(value) {
            field = stripFiller(value)
        }
    var sex: String? = null
    var version: String? = null
    var optional1: String? = null
        set(value) {
            field = stripFiller(value)
        }
    var optional2: String? = null
        set(value) {
            field = stripFiller(value)
        }
    var random: String? = null

    var names: String? = null
        set(value) {
            field = stripFiller(value)
        }
    var surname: String? = null
        set(value) {
            field = stripFiller(value)
        }

    var documentNumber: String? = null

        set(value) {
            field = stripFiller(value)
        }
    var documentNumberCheckDigit: String? = null
    var isDocumentNumberValid: Boolean? = null

    var departmentOfIssuance: String? = null
        set(value) {
            field = stripFiller(value)

        }
    var officeOfIssuance: String? = null
        set(value) {
            field = stripFiller(value)

        }

    var dateOfBirthRaw: String? = null
    var dateOfBirthCheckDigit: String? = null
    var isDateOfBirthValid: Boolean? = null

    var dateOfExpiryRaw: String? = null
    var dateOfExpiryCheckDigit: String? = null
    var isDateOfExpiryValid: Boolean? = null

    var dateOfIssueString: String? = null
        set(value) {
            field = stripFiller(value)
            // A failed parse is swallowed, so dateOfIssue keeps whatever it held before; an empty
            // value after stripping always fails this way.
            try {
                // "yyMM" parses to midnight UTC on the first day of the month, e.g. "2403" gives
                // month 03 of a year ending in 24, the century picked by SimpleDateFormat's
                // two-digit-year rule.
                val simpleDateFormat = SimpleDateFormat("yyMM", Locale.getDefault())
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                dateOfIssue = simpleDateFormat.parse(field)
            } catch (e: Exception) {
                //do nothing
            }
        }

    var dateOfIssue: Date? = null
        /**
         * Written only by the dateOfIssueString setter.
         */
        private set

    var optional1CheckDigit: String? = null
    var isOptional1Valid: Boolean? = null

    var compositeCheckDigit: String? = null
    var isCompositeValid: Boolean? = null

    var biometricPassportNfcKey: String? = null
        set(value) {
            field = value
            // Computed once, at assignment, from the three field flags; the key text itself is not
            // checked, and later changes to those flags leave this one stale, so assign them
            // first.
            isBiometricPassportNfcKeyValid =
                    isDocumentNumberValid == true
                            && isDateOfBirthValid == true
                            && isDateOfExpiryValid == true
        }
    var isBiometricPassportNfcKeyValid: Boolean? = null
        private set

    var dutchDrivingLicenceNfcKey: String? = null
        set(value) {
            field = value
            // Same order rule: isLine1LengthValid and isLineValid must be set before this key for
            // the flag to reflect them.
            isDutchDrivingLicenceNfcKeyValid =
                    isLine1LengthValid == true && isLineValid == true
        }
    var isDutchDrivingLicenceNfcKeyValid: Boolean? = null
        private set

    var chip: String?= null

    /**
     * Returns [value] with leading and trailing '<' characters trimmed. If nothing but filler
     * or blank remains, an empty string will be returned instead.
     */
    fun stripFiller(value: String?): String {
        val stripped = value?.trim('<')
        return if (stripped.isNullOrBlank()) String.EMPTY else stripped
    }
}
