/*
 * Converts a parsed MRZ record into the result object the library returns, copying each field
 * under its result name. A private helper chooses extra format-specific data from the format
 * string. The two NFC key sources are merged: the passport key is used when present, and the
 * driving-licence key is the fallback. The NFC validity flag is true when either key check
 * reported true, so a null check result counts as false.
 */
package com.brisatra.core.extensions

import android.annotation.SuppressLint
import com.brisatra.core.ocr.MrzData
import com.brisatra.core.result.DocumentSpecificData
import com.brisatra.core.result.EdlData
import com.brisatra.core.result.FrenchIdData
import com.brisatra.core.result.BrisatraMrzDataResult

/**
 * Only the two format strings matched here get extra data. Any other format gives null.
 */
private fun MrzData.getDocumentSpecificData(): DocumentSpecificData? = when (format) {
    "DUTCH_DRIVING_LICENCE" -> EdlData(
        driversLicenceVersion = version,
        driversLicenceRandomItem = random,
        driversLicenceChip = chip,
    )
    "FRENCH_IDENTITY_CARD" -> FrenchIdData(
        departmentOfIssuance = departmentOfIssuance,
        officeOfIssuance = officeOfIssuance,
        dateOfIssue = dateOfIssueString,
    )
    else -> null
}

@SuppressLint("SimpleDateFormat")
fun MrzData.toBrisatraMrzDataResult() =
    BrisatraMrzDataResult(
        mrzString = raw,
        format = format,
        documentType = documentType,
        documentSubType = documentSubType,
        countryCode = issuingCountry,
        lastName = surname,
        firstName = names,
        documentNumber = documentNumber,
        documentNumberCheckDigit = documentNumberCheckDigit,
        nationality = nationality,
        dateOfBirthRaw = dateOfBirthRaw,
        dateOfBirthCheckDigit = dateOfBirthCheckDigit,
        sex = sex,
        dateOfExpiryRaw = dateOfExpiryRaw,
        dateOfExpiryCheckDigit = dateOfExpiryCheckDigit,
        optionalData = optional1,
        optionalDataCheckDigit = optional1CheckDigit,
        optionalDataTwo = optional2,
        compositeCheckDigit = compositeCheckDigit,
        documentSpecificData = getDocumentSpecificData(),
        nfcKey = biometricPassportNfcKey ?: dutchDrivingLicenceNfcKey,
        validityScore = score,
        isNfcKeyValid = isBiometricPassportNfcKeyValid == true || isDutchDrivingLicenceNfcKeyValid == true,
        isDocumentCodeValid = isDocumentCodeValid,
        isDocumentNumberValid = isDocumentNumberValid,
        isDateOfBirthValid = isDateOfBirthValid,
        isDateOfExpiryValid = isDateOfExpiryValid,
        isCompositeValid = isCompositeValid,
        isOptionalDataValid = isOptional1Valid,
        isLine1LengthValid = isLine1LengthValid,
        isLine2LengthValid = isLine2LengthValid,
        isLine3LengthValid = isLine3LengthValid,
    )
