package com.brisatra.nfc.result

import com.brisatra.core.result.DocumentSpecificData
import java.io.Serializable

/** The parsed data of an electronic driving licence */
data class EdlData(
    val documentNumber: String?,
    val issuingMemberState: String?,
    val surname: String?,
    val firstName: String?,
    val dateOfBirth: String?,
    val placeOfBirth: String?,
    val dateOfIssue: String?,
    val dateOfExpiry: String?,
    val issuingAuthority: String?,
    val bsn: String?,
    val nationality: String?,
    val sex: String?,

    // ICAO aliases
    val surnameICAO: String?,
    val firstnameICAO: String?,

    // GBA aliases
    val surnameGBA: String?,
    val firstnameGBA: String?,
    val placeOfBirthGBA: String?,
    val countryOfBirthGBA: String?,
) : DocumentSpecificData, Serializable
