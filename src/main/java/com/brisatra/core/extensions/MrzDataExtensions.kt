package com.brisatra.core.extensions

import android.annotation.SuppressLint
import com.brisatra.core.ocr.MrzData
import com.brisatra.core.result.DocumentSpecificData
import com.brisatra.core.result.EdlData
import com.brisatra.core.result.FrenchIdData
import com.brisatra.core.result.BrisatraMrzDataResult

/**
 * Only the two formats matched below carry extra document-specific fields; every other format
 * yields null.
 */
private fun MrzData.getDocumentSpecificData(): DocumentSpecificData? = when (format) {
    "DUTCH_DRIVING_LICENCE" -> EdlData(
        version = version,
        random = random,
        chip = chip,
    )
    "FRENCH_IDENTITY_CARD" -> FrenchIdData(
        departmentOfIssuance = departmentOfIssuance,
        officeOfIssuance = officeOfIssuance,
        dateOfIssue = dateOfIssueString,
    )
    else -> null
}

/**
 * Flattens MrzData into the public result; only renames and combines fields, no parsing happens
 * here.
 */
@SuppressLint("SimpleDateFormat")
fun MrzData.toBrisatraMrzDataResult() =
    BrisatraMrzDataResult(
        raw = raw,
        format = format,
        documentType = documentType,
        documentSubType = documentSubType,
        issuingCountry = issuingCountry,
        surname = surname,
        names = names,
        documentNumber = documentNumber,
        documentNumberCheckDigit = documentNumberCheckDigit,
        nationality = nationality,
        dateOfBirthRaw = dateOfBirthRaw,
        dateOfBirthCheckDigit = dateOfBirthCheckDigit,
        sex = sex,
        dateOfExpiryRaw = dateOfExpiryRaw,
        dateOfExpiryCheckDigit = dateOfExpiryCheckDigit,
        optional1 = optional1,
        optional1CheckDigit = optional1CheckDigit,
        optional2 = optional2,
        compositeCheckDigit = compositeCheckDigit,
        documentSpecificData = getDocumentSpecificData(),
        nfcKey = biometricPassportNfcKey ?: dutchDrivingLicenceNfcKey,
        nfcKeyScore = score,
        isNfcKeyValid = isBiometricPassportNfcKeyValid == true || isDutchDrivingLicenceNfcKeyValid == true,
        isDocumentCodeValid = isDocumentCodeValid,
        isDocumentNumberValid = isDocumentNumberValid,
        isDateOfBirthValid = isDateOfBirthValid,
        isExpirationDateValid = isDateOfExpiryValid,
        isCompositeValid = isCompositeValid,
        isPersonalNumberValid = isOptional1Valid,
        isLineOneLengthValid = isLine1LengthValid,
        isLineTwoLengthValid = isLine2LengthValid,
        isLineThreeLengthValid = isLine3LengthValid,
    )
