package com.brisatra.core.result

import androidx.annotation.Keep
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.DeprecationLevel
import kotlin.ReplaceWith

/**
 * This a simplified model for NFC key and document MRZ.
 * Should contain everything needed for sdk use cases.
 *
 * @param mrzString document MRZ
 * @param format MRZ format - TD3, TD2 etc..
 * @param documentType MRZ document type - P for passport etc...
 * @param documentSubType MRZ subtype
 * @param countryCode country code where document was issued
 * @param lastName person surname data
 * @param firstName person name data
 * @param documentNumber document number
 * @param documentNumberCheckDigit document number check digit
 * @param nationality nationality code
 * @param dateOfBirthRaw date of birth in 'yyMMdd' format
 * @param dateOfBirthCheckDigit MRZ check digit
 * @param sex sex as read from the MRZ
 * @param dateOfExpiryRaw date of expiry in 'yyMMdd' format
 * @param dateOfExpiryCheckDigit MRZ check digit
 * @param optionalData optional data for a document
 * @param optionalDataCheckDigit check digit for optional data
 * @param optionalDataTwo additional optional data for some document formats
 * @param compositeCheckDigit MRZ composite check digit
 * @param documentSpecificData data specific to the document
 * @param nfcKey NFC key for data retrieval (MRZ key)
 * @param validityScore MRZ validity score as a float value
 * @param isNfcKeyValid is SDK confirmed MRZ key validity
 * @param isDocumentCodeValid is SDK confirmed MRZ document code validity
 * @param isDocumentNumberValid is SDK confirmed MRZ document number validity
 * @param isDateOfBirthValid is SDK confirmed MRZ date of birth validity
 * @param isDateOfExpiryValid is SDK confirmed MRZ date of expiry validity
 * @param isCompositeValid is SDK confirmed MRZ composite validity
 * @param isOptionalDataValid is SDK confirmed MRZ optional data validity
 * @param isLine1LengthValid is SDK confirmed MRZ line 1 validity
 * @param isLine2LengthValid is SDK confirmed MRZ line 2 validity
 * @param isLine3LengthValid is SDK confirmed MRZ line 3 validity
 */
@Keep
data class BrisatraMrzDataResult(
    val mrzString: String?,
    val format: String?,
    val documentType: String?,
    val documentSubType: String?,
    val countryCode: String?,
    val lastName: String?,
    val firstName: String?,
    val documentNumber: String?,
    val documentNumberCheckDigit: String?,
    val nationality: String?,
    val dateOfBirthRaw: String?,
    val dateOfBirthCheckDigit: String?,
    val sex: String?,
    val dateOfExpiryRaw: String?,
    val dateOfExpiryCheckDigit: String?,
    val optionalData: String?,
    val optionalDataCheckDigit: String?,
    val optionalDataTwo: String?,
    val compositeCheckDigit: String?,
    val documentSpecificData: DocumentSpecificData?,
    val nfcKey: String?,
    val validityScore: Float?,
    val isNfcKeyValid: Boolean?,
    val isDocumentCodeValid: Boolean?,
    val isDocumentNumberValid: Boolean?,
    val isDateOfBirthValid: Boolean?,
    val isDateOfExpiryValid: Boolean?,
    val isCompositeValid: Boolean?,
    val isOptionalDataValid: Boolean?,
    val isLine1LengthValid: Boolean?,
    val isLine2LengthValid: Boolean?,
    val isLine3LengthValid: Boolean?,
) : Serializable {

    // Not serialized; recreated on demand after deserialization
    @Transient
    private var cachedFormatter: SimpleDateFormat? =
        SimpleDateFormat("yyMMdd", Locale.getDefault()).apply {
        // UTC keeps the parsed instant on the same calendar day as the raw 'yyMMdd' value, so
        // reformatting it in UTC gives back the same day and month.
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * The cached formatter is transient, so it is null after deserialization. This getter rebuilds
     * it on first use and stores it for later calls.
     */
    private val formatter: SimpleDateFormat
        get() = cachedFormatter ?: SimpleDateFormat("yyMMdd", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.also { cachedFormatter = it }

    /**
     * Converts date of birth string to date object
     *
     * @return Date date of birth
     */
    @Throws(ParseException::class)
    fun getDateOfBirth(): Date? {
        if (dateOfBirthRaw.isNullOrEmpty()) return null
        // A "yy" pattern makes the parser pick the century itself. It can place a two-digit year
        // in the future, which the step below corrects for birth dates.
        var resultDateOfBirth = formatter.parse(dateOfBirthRaw)
        val dob = GregorianCalendar()
        // Without a parse position, parse throws ParseException on unreadable input rather than
        // returning null. This null branch is only a guard.
        if (resultDateOfBirth != null) {
            dob.time = resultDateOfBirth
            val today = GregorianCalendar()
            today.time = Date()
            // Only the year fields are compared. A birth date later in the current year is not
            // shifted, even though that day has not happened yet.
            if (today.get(GregorianCalendar.YEAR) - dob.get(GregorianCalendar.YEAR) < 0) {
                // A birth year after the current year is moved back one century. For example, if
                // the current year is Y and the parser gives Y+5, the result is Y-95.
                dob.add(GregorianCalendar.YEAR, -100)
                resultDateOfBirth = dob.time
            }
            return resultDateOfBirth
        }
        return null
    }

    /**
     * Converts date of expiry string to date object
     *
     * @return Date date of expiry
     */
    fun getDateOfExpiry(): Date? {
        if (dateOfExpiryRaw.isNullOrEmpty()) return null
        // Expiry dates get no century correction. The parser's two-digit-year choice is returned
        // as is, because an expiry may lie in the future. A ParseException from bad input reaches
        // the caller.
        return formatter.parse(dateOfExpiryRaw)
    }

    /**
     * Date of birth in string representation.
     * Deprecated - better to provide your own simple date format.
     */
    @Deprecated(
        message = "This method will be removed in an upcoming version. Please use your own" +
            " date formatter. Raw dates are always 'yyMMdd'",
        replaceWith = ReplaceWith("dateOfBirthRaw"),
        level = DeprecationLevel.WARNING
    )
    fun getDateOfBirthString(): String? {
        // Any parse error is turned into null, so callers cannot tell unreadable input apart from
        // a missing date.
        return try {
            val birthdayFormatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            // This formatter also uses UTC, matching the parsing formatter. A different zone could
            // show the day before or after the raw value.
            birthdayFormatter.timeZone = TimeZone.getTimeZone("UTC")
            getDateOfBirth()?.let {
                birthdayFormatter.format(it)
            }
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Date of expiry in string representation.
     * Deprecated - better to provide your own simple date format.
     */
    @Deprecated(
        message = "This method will be removed in an upcoming version. Please use your own" +
            " date formatter. Raw dates are always 'yyMMdd'",
        replaceWith = ReplaceWith("dateOfBirthRaw"),
        level = DeprecationLevel.WARNING
    )
    fun getDateOfExpiryString(): String? {
        // This works like the birth date version, but without the century correction. Errors and
        // missing values both give null.
        return try {
            val expiryFormatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            expiryFormatter.timeZone = TimeZone.getTimeZone("UTC")
            getDateOfExpiry()?.let {
                expiryFormatter.format(it)
            }
        } catch (ex: Exception) {
            null
        }
    }
}
