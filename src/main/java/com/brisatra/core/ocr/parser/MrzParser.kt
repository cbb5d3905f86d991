/*
 * Turns OCR-read MRZ text lines into MrzData records. It cuts fixed-width lines into fields by
 * character position, checks the stored check digits and scores how plausible the read is. The
 * string overload and the DocumentData overload pick a parser by format name, ignoring case, or by
 * line shape when no format is given; the internal enum overload maps MrzFormat values directly.
 * Each format parser pads short lines with '<', slices the fields, compares calculateCheckDigit
 * results with the stored digits, and fills MrzData. In the score, a passing check digit counts
 * ten times as much as a structural check. checkCodes and checkWeights are shared object state
 * that calculateCheckDigit reads, and checkCodes is completed in the init block.
 */
package com.brisatra.core.ocr.parser

import brisatra.internal.core.documents.model.DocumentData
import androidx.annotation.Keep
import com.brisatra.core.extensions.EMPTY
import com.brisatra.core.ocr.MrzData
import java.util.Locale

/**
 * Helper class to parse raw MRZ texts into readable data.
 */
object MrzParser {

    /**
     * Weights applied in turn by position (index % 3) when calculateCheckDigit sums character
     * values.
     */
    @JvmField
    val checkWeights = arrayOf(7, 3, 1)

    /**
     * Character values for check digits. '<' is 0 here, and the init block adds digits and
     * letters. Any character not in this map makes calculateCheckDigit return null.
     */
    @JvmField
    val checkCodes: MutableMap<Char, Int> = mutableMapOf(
        '<' to 0
    )

    /**
     * Runs after the property initializers above, so checkCodes already exists. Digits map to 0–9
     * and 'A'..'Z' to 10–35, e.g. 'A' = 10 and 'Z' = 35.
     */
    init {
        '0'.rangeTo('9').forEachIndexed { index, char -> checkCodes[char] = index }
        'A'.rangeTo('Z').forEachIndexed { index, char -> checkCodes[char] = 10 + index }
    }

    /**
     * Dispatch for typed formats. MRVA and MRVB share one parser and differ only in the line
     * length passed.
     */
    internal fun parse(mrz: List<String>, format: MrzFormat): MrzData? {
        return when (format) {
            MrzFormat.td1 -> parseTD1(mrz)
            MrzFormat.td2 -> parseTD2(mrz)
            MrzFormat.td3 -> parseTD3(mrz)
            MrzFormat.mrva -> parseMRV(mrz, 44)
            MrzFormat.mrvb -> parseMRV(mrz, 36)
            MrzFormat.edlNl -> parseDutchDrivingLicence(mrz)
            MrzFormat.idFr -> parseFrenchIdentityCard(mrz)
            else -> null
        }
    }

    /**
     * Parse MRZ data to [MrzData] object.
     *
     * @param mrz MRZ lines to parse.
     * @param format MRZ format, compatible with [MrzFormat].
     * @return Parsed [MrzData], or null if the format is unknown.
     */
    fun parse(mrz: ArrayList<String>, format: String?): MrzData? {
        // Only continue when the stack holds frames from the core or NFC packages.
        val frames = Thread.currentThread().stackTrace.filter {
            it.toString().contains("com.brisatra.core") || it.toString().contains("com.brisatra.nfc")
        }
        if (frames.isEmpty()) return null

        // With no format, the format is guessed from line count and the length of the first line
        // only.
        if (format.isNullOrEmpty()) {
            if (mrz.size == 3 && mrz[0].length == 30) {
                return parseTD1(mrz)
            } else if (mrz.size == 2 && mrz[0].length == 44) {
                return parseTD3(mrz)
            }
        }
        // Locale.ROOT keeps the lowercasing independent of the device locale. A null or unknown
        // name yields null, and so does a null format whose lines matched neither shape above.
        return when (format?.lowercase(Locale.ROOT)) {
            "td1" -> parseTD1(mrz)
            "td2" -> parseTD2(mrz)
            "td3" -> parseTD3(mrz)
            "mrva" -> parseMRV(mrz, 44)
            "mrvb" -> parseMRV(mrz, 36)
            "edl_nl" -> parseDutchDrivingLicence(mrz)
            "id_fr" -> parseFrenchIdentityCard(mrz)
            else -> null
        }
    }

    @Keep
    internal fun parse(mrz: ArrayList<String>, document: DocumentData): MrzData? {
        // Same shape detection as the string overload; a matched shape returns from here directly,
        // without going through that overload.
        if (document.formatName == null) {
            if (mrz.size == 3 && mrz[0].length == 30) {
                return parseTD1(mrz)
            } else if (mrz.size == 2 && mrz[0].length == 44) {
                return parseTD3(mrz)
            }
        }
        // Every other case goes to the string overload. That includes a null format with lines of
        // another shape, which then ends in its null branch.
        return parse(mrz, document.formatName)
    }

    /** TD1, 3 lines with 30 characters each. */
    fun parseTD1(mrz: List<String>): MrzData {
        // Needs at least three lines, or indexing throws IndexOutOfBoundsException. Further lines
        // are not parsed but still appear in raw.
        var mrz1 = mrz[0]
        var mrz2 = mrz[1]
        var mrz3 = mrz[2]

        // Padding only lengthens lines. A line longer than 30 keeps its extra characters; the
        // fixed substrings below ignore them and the length flags then report false.
        val lineLength = 30

        // Pad lines with fillers '<' to match line length.
        if (mrz1.length < lineLength) mrz1 += String(CharArray(lineLength - mrz1.length) { '<' })
        if (mrz2.length < lineLength) mrz2 += String(CharArray(lineLength - mrz2.length) { '<' })
        if (mrz3.length < lineLength) mrz3 += String(CharArray(lineLength - mrz3.length) { '<' })

        // Same as mrz1[0]. The second character is read separately as the subtype, which is null
        // when it is the '<' filler.
        val documentType = mrz1.substring(0, 2).first() // 1
        val documentSubType = mrz1.substring(1, 2).takeIf { it != "<" } // 2
        val issuingCountry = mrz1.substring(2, 5) // 3
        var documentNumber = mrz1.substring(5, 14) // 4
        var documentNumberCheckDigit = mrz1.substring(14, 15) // 5
        var optional1 = mrz1.substring(15, 30) // 6

        val dateOfBirthRaw = mrz2.substring(0, 6) // 1
        val dateOfBirthCheckDigit = mrz2.substring(6, 7) // 2
        val sex = mrz2.substring(7, 8) // 3
        val dateOfExpiryRaw = mrz2.substring(8, 14) // 4
        val dateOfExpiryCheckDigit = mrz2.substring(14, 15)
        val nationality = mrz2.substring(15, 18)
        val optional2 = mrz2.substring(18, 29)
        val compositeCheckDigit = mrz2.substring(29, 30) // Calculated over line 1 and 2

        // A '<' in the check-digit slot means a document number longer than nine characters, whose
        // rest and check digit sit at the start of optional1. After merging, optional1 is cleared
        // because its content now belongs to the number.
        if (documentNumberCheckDigit == "<") {
            // Unusual case of 1 extra digit for doc nr.
            val result = processTruncatedDocumentNumber(documentNumber, optional1)
            documentNumber = result.first
            documentNumberCheckDigit = result.second
            optional1 = String.EMPTY
        }

        // Splits the third line once, at the first '<<', into surname and given names. A line
        // without '<<' gets an empty names part so that list[1] exists.
        val (surname, names) = mrz3.split("<<", limit = 2).toMutableList().let { list ->
            if (list.size < 2) list.add(String.EMPTY)
            // In names, anything after a second '<<' is dropped and single '<' become spaces.
            // Example: 'ABC<DE<<FG<HI<<<<' gives surname 'ABC DE' and names 'FG HI'.
            Pair(removeDoubleSpaces(list[0].replace('<', ' ').trim()), removeDoubleSpaces(list[1].split("<<").first().replace('<', ' ').trim()))
        }

        // calculateCheckDigit returns null for blank text or unknown characters. "null" never
        // equals a digit string, so such fields count as invalid instead of throwing.
        val isDocumentNumberValid = calculateCheckDigit(documentNumber).toString() == documentNumberCheckDigit
        val isDateOfBirthValid = calculateCheckDigit(dateOfBirthRaw).toString() == dateOfBirthCheckDigit
        val isDateOfExpiryValid = calculateCheckDigit(dateOfExpiryRaw).toString() == dateOfExpiryCheckDigit
        val isCompositeValid = calculateCheckDigit("${mrz1.substring(5, 30)}${mrz2.substring(0, 7)}${mrz2.substring(8, 15)}${mrz2.substring(18, 29)}").toString() == compositeCheckDigit
        // Short lines were padded above, so these flags are false only for lines longer than 30
        // characters.
        val isLine1LengthValid = mrz1.length == 30
        val isLine2LengthValid = mrz2.length == 30
        val isLine3LengthValid = mrz3.length == 30
        // A character-in-String test: the first character must be I, A or C.
        val isDocumentCodeValid = documentType in "IAC"

        val isDocumentNumberScore = if (isDocumentNumberValid || documentNumberCheckDigit == "<") 1 else 0
        // Each check-digit result weighs 10, each structural flag 1, plus a constant 1. The
        // maximum is 4*10+3+1+1 = 45, and 45/45 gives 100. Example: with only the composite
        // failing, the score is 100*35/45 ≈ 77.8.
        val score = (100f * ((isDocumentNumberScore + isDateOfBirthValid.int + isDateOfExpiryValid.int + isCompositeValid.int) * 10 + isLine1LengthValid.int + isLine2LengthValid.int + isLine3LengthValid.int + isDocumentCodeValid.int + 1)) / 45f

        val data = MrzData()
        // raw keeps the input lines as given, before padding.
        data.raw = mrz.joinToString(separator = "\n")
        data.format = "TD1"
        data.documentType = documentType.toString()
        data.documentSubType = documentSubType
        data.issuingCountry = issuingCountry
        data.documentNumber = documentNumber
        data.documentNumberCheckDigit = documentNumberCheckDigit
        data.optional1 = optional1
        data.dateOfBirthRaw = dateOfBirthRaw
        data.dateOfBirthCheckDigit = dateOfBirthCheckDigit
        data.sex = sex
        data.dateOfExpiryRaw = dateOfExpiryRaw
        data.dateOfExpiryCheckDigit = dateOfExpiryCheckDigit
        data.nationality = nationality
        data.optional2 = optional2
        data.compositeCheckDigit = compositeCheckDigit
        data.surname = surname
        data.names = names
        data.isDocumentNumberValid = isDocumentNumberValid
        data.isDateOfBirthValid = isDateOfBirthValid
        data.isDateOfExpiryValid = isDateOfExpiryValid
        data.isCompositeValid = isCompositeValid
        data.isLine1LengthValid = isLine1LengthValid
        data.isLine2LengthValid = isLine2LengthValid
        data.isLine3LengthValid = isLine3LengthValid
        data.isDocumentCodeValid = isDocumentCodeValid
        // Built no matter what the validity flags say, so the key holds the characters exactly as
        // read.
        data.biometricPassportNfcKey = calculateBiometricPassportNfcKey(
            documentNumber,
            documentNumberCheckDigit,
            dateOfBirthRaw,
            dateOfBirthCheckDigit,
            dateOfExpiryRaw,
            dateOfExpiryCheckDigit
        )
        data.score = score
        return data
    }

    /** TD2, 2 lines with 36 characters each. */
    fun parseTD2(mrz: List<String>): MrzData {
        var mrz1 = mrz[0]
        var mrz2 = mrz[1]

        val lineLength = 36

        // Pad lines with fillers '<' to match line length.
        if (mrz1.length < lineLength) mrz1 += String(CharArray(lineLength - mrz1.length) { '<' })
        if (mrz2.length < lineLength) mrz2 += String(CharArray(lineLength - mrz2.length) { '<' })

        val documentType = mrz1.substring(0, 2).first() // 1
        val documentSubType = mrz1.substring(1, 2).takeIf { it != "<" } // 2
        val issuingCountry = mrz1.substring(2, 5) // 3
        // Positions 5–35 hold surname and given names together; they are split below.
        val surnameAndNames = mrz1.substring(5, 36)

        var documentNumber = mrz2.substring(0, 9) // 4
        var documentNumberCheckDigit = mrz2.substring(9, 10) // 5
        val nationality = mrz2.substring(10, 13) // 6
        val dateOfBirthRaw = mrz2.substring(13, 19) // 7
        val dateOfBirthCheckDigit = mrz2.substring(19, 20) // 8
        val sex = mrz2.substring(20, 21) // 9
        val dateOfExpiryRaw = mrz2.substring(21, 27) // 10
        val dateOfExpiryCheckDigit = mrz2.substring(27, 28) // 11
        var optional1 = mrz2.substring(28, 35) // 12
        val compositeCheckDigit = mrz2.substring(35, 36) // Calculated over line 2

        if (documentNumberCheckDigit == "<") {
            // Unusual case of 1 extra digit for doc nr.
            val result = processTruncatedDocumentNumber(documentNumber, optional1)
            documentNumber = result.first
            documentNumberCheckDigit = result.second
            optional1 = String.EMPTY
        }

        // Same '<<' split as TD1, with the cleanup in the next two lines. names keeps only the
        // part before any further '<<'.
        var (surname, names) = surnameAndNames.split("<<", limit = 2).toMutableList().let { list ->
            if (list.size < 2) list.add(String.EMPTY)
            Pair(list[0], list[1])
        }
        surname = removeDoubleSpaces(surname.replace('<', ' ').trim())
        names = removeDoubleSpaces(names.split("<<")[0].replace('<', ' ').trim())

        val isDocumentNumberValid = calculateCheckDigit(documentNumber).toString() == documentNumberCheckDigit
        val isDateOfBirthValid = calculateCheckDigit(dateOfBirthRaw).toString() == dateOfBirthCheckDigit
        val isDateOfExpiryValid = calculateCheckDigit(dateOfExpiryRaw).toString() == dateOfExpiryCheckDigit
        val isCompositeValid = calculateCheckDigit("${mrz2.substring(0, 10)}${mrz2.substring(13, 20)}${mrz2.substring(21, 35)}").toString() == compositeCheckDigit
        val isLine1LengthValid = mrz1.length == 36
        val isLine2LengthValid = mrz2.length == 36
        val isDocumentCodeValid = documentType in "IAC"

        // The maximum (4*10+2+1+1 = 44) gives 100. One failing check digit drops the score to
        // 100*34/44 ≈ 77.3.
        val score = (100f * ((isDocumentNumberValid.int + isDateOfBirthValid.int + isDateOfExpiryValid.int + isCompositeValid.int) * 10 + isLine1LengthValid.int + isLine2LengthValid.int + isDocumentCodeValid.int + 1)) / 44f

        val data = MrzData()
        data.raw = mrz.joinToString(separator = "\n")
        data.format = "TD2"
        data.documentType = documentType.toString()
        data.documentSubType = documentSubType
        data.issuingCountry = issuingCountry
        data.documentNumber = documentNumber
        data.documentNumberCheckDigit = documentNumberCheckDigit
        data.nationality = nationality
        data.dateOfBirthRaw = dateOfBirthRaw
        data.dateOfBirthCheckDigit = dateOfBirthCheckDigit
        data.sex = sex
        data.dateOfExpiryRaw = dateOfExpiryRaw
        data.dateOfExpiryCheckDigit = dateOfExpiryCheckDigit
        data.optional1 = optional1
        data.compositeCheckDigit = compositeCheckDigit
        data.surname = surname
        data.names = names
        data.isDocumentNumberValid = isDocumentNumberValid
        data.isDateOfBirthValid = isDateOfBirthValid
        data.isDateOfExpiryValid = isDateOfExpiryValid
        data.isCompositeValid = isCompositeValid
        data.isLine1LengthValid = isLine1LengthValid
        data.isLine2LengthValid = isLine2LengthValid
        data.isDocumentCodeValid = isDocumentCodeValid
        data.biometricPassportNfcKey = calculateBiometricPassportNfcKey(
            documentNumber,
            documentNumberCheckDigit,
            dateOfBirthRaw,
            dateOfBirthCheckDigit,
            dateOfExpiryRaw,
            dateOfExpiryCheckDigit
        )
        data.score = score
        return data
    }

    /** TD3, 2 lines with 44 characters each. */
    fun parseTD3(mrz: List<String>): MrzData {
        var mrz1 = mrz[0]
        var mrz2 = mrz[1]

        val lineLength = 44

        // Pad lines with fillers '<' to match line length.
        if (mrz1.length < lineLength) mrz1 += String(CharArray(lineLength - mrz1.length) { '<' })
        if (mrz2.length < lineLength) mrz2 += String(CharArray(lineLength - mrz2.length) { '<' })

        val documentType = mrz1.first() // 1
        val documentSubType = mrz1.substring(1, 2).takeIf { it != "<" } // 2
        val issuingCountry = mrz1.substring(2, 5) // 3
        val surnameAndNames = mrz1.substring(5, 44)

        // TD3 has no truncated-number handling; the number is always exactly nine characters.
        val documentNumber = mrz2.substring(0, 9) // 4
        val documentNumberCheckDigit = mrz2.substring(9, 10) // 5
        val nationality = mrz2.substring(10, 13) // 6
        val dateOfBirthRaw = mrz2.substring(13, 19) // 7
        val dateOfBirthCheckDigit = mrz2.substring(19, 20) // 8
        val sex = mrz2.substring(20, 21) // 9
        val dateOfExpiryRaw = mrz2.substring(21, 27) // 10
        val dateOfExpiryCheckDigit = mrz2.substring(27, 28) // 11
        val optional1 = mrz2.substring(28, 42) // 12
        val optional1CheckDigit = mrz2.substring(42, 43) // 13
        val compositeCheckDigit = mrz2.substring(43, 44) // Calculated over line 2

        var (surname, names) = surnameAndNames.split("<<", limit = 2).toMutableList().let { list ->
            if (list.size < 2) list.add(String.EMPTY)
            Pair(list[0], list[1])
        }
        surname = removeDoubleSpaces(surname.replace('<', ' ').trim())
        names = removeDoubleSpaces(names.split("<<")[0].replace('<', ' ').trim())

        val isDocumentNumberValid = calculateCheckDigit(documentNumber).toString() == documentNumberCheckDigit
        val isDateOfBirthValid = calculateCheckDigit(dateOfBirthRaw).toString() == dateOfBirthCheckDigit
        val isDateOfExpiryValid = calculateCheckDigit(dateOfExpiryRaw).toString() == dateOfExpiryCheckDigit
        val isCompositeValid = calculateCheckDigit("${mrz2.substring(0, 10)}${mrz2.substring(13, 20)}${mrz2.substring(21, 43)}").toString() == compositeCheckDigit
        // Reads as (filler check digit and an all-filler field) or a computed match. An all-'<'
        // field sums to 0 in calculateCheckDigit, so with check digit '0' it also passes the
        // second test.
        val isOptional1Valid = (optional1CheckDigit == "<" || optional1CheckDigit == "0") && optional1 == "<<<<<<<<<<<<<<" || calculateCheckDigit(optional1).toString() == optional1CheckDigit
        val isLine1LengthValid = mrz1.length == 44
        val isLine2LengthValid = mrz2.length == 44
        // Only 'P' is accepted as the document code here.
        val isDocumentCodeValid = mrz1[0] == 'P'

        // Five check-digit results weigh 10 each, so the maximum is 5*10+2+1+1 = 54, which gives
        // 100.
        val score = (100f * ((isDocumentNumberValid.int + isDateOfBirthValid.int + isDateOfExpiryValid.int + isCompositeValid.int + isOptional1Valid.int) * 10 + isLine1LengthValid.int + isLine2LengthValid.int + isDocumentCodeValid.int + 1)) / 54f

        val data = MrzData()
        data.raw = mrz.joinToString(separator = "\n")
        data.format = "TD3"
        data.documentType = documentType.toString()
        data.documentSubType = documentSubType
        data.issuingCountry = issuingCountry
        data.documentNumber = documentNumber
        data.documentNumberCheckDigit = documentNumberCheckDigit
        data.nationality = nationality
        data.dateOfBirthRaw = dateOfBirthRaw
        data.dateOfBirthCheckDigit = dateOfBirthCheckDigit
        data.sex = sex
        data.dateOfExpiryRaw = dateOfExpiryRaw
        data.dateOfExpiryCheckDigit = dateOfExpiryCheckDigit
        data.optional1 = optional1
        data.optional1CheckDigit = optional1CheckDigit
        data.compositeCheckDigit = compositeCheckDigit
        data.surname = surname
        data.names = names
        data.isDocumentNumberValid = isDocumentNumberValid
        data.isDateOfBirthValid = isDateOfBirthValid
        data.isDateOfExpiryValid = isDateOfExpiryValid
        data.isCompositeValid = isCompositeValid
        data.isOptional1Valid = isOptional1Valid
        data.isLine1LengthValid = isLine1LengthValid
        data.isLine2LengthValid = isLine2LengthValid
        data.isDocumentCodeValid = isDocumentCodeValid
        data.biometricPassportNfcKey = calculateBiometricPassportNfcKey(
            documentNumber,
            documentNumberCheckDigit,
            dateOfBirthRaw,
            dateOfBirthCheckDigit,
            dateOfExpiryRaw,
            dateOfExpiryCheckDigit
        )
        data.score = score
        return data
    }

    /**
     * Parse truncated document nr.
     * Some MRZs continue the document number in the optional1 field, followed by its check digit.
     * Moves those characters to the document number, the last one becoming the check digit.
     *
     * @return Pair(documentNumber, documentNumberCheckDigit), or the unchanged input if either part is blank.
     */
    fun processTruncatedDocumentNumber(documentNumber: String, optional1: String): Pair<String, String> {
        // Strips all fillers so that only the continued characters and the trailing check digit
        // remain.
        val opt = optional1.replace("<", String.EMPTY)
        if (documentNumber.isNotBlank() && opt.isNotBlank()) {
            val documentNumberCheckDigit = opt.last().toString()
            // Example: number 'AB1234567' with optional1 '890<<<…' gives opt '890', check digit
            // '0' and number 'AB123456789'.
            val documentNumberNew = "$documentNumber${opt.dropLast(1)}"
            return Pair(documentNumberNew, documentNumberCheckDigit)
        }
        return Pair(documentNumber, optional1)
    }

    /** MRVA (44 characters per line), or MRVB (36 characters per line). */
    fun parseMRV(mrz: List<String>, lineLength: Int): MrzData {
        // Serves both visa layouts. lineLength sets the padding width, where the name field and
        // optional1 end, and what the length checks compare against.
        var mrz1 = mrz[0]
        var mrz2 = mrz[1]

        // Pad lines with fillers '<' to match line length.
        if (mrz1.length < lineLength) mrz1 += String(CharArray(lineLength - mrz1.length) { '<' })
        if (mrz2.length < lineLength) mrz2 += String(CharArray(lineLength - mrz2.length) { '<' })

        val documentType = mrz1.first() // 1
        val documentSubType = mrz1.substring(1, 2).takeIf { it != "<" } // 2
        val issuingCountry = mrz1.substring(2, 5) // 3
        // The name field runs from position 5 to the end of the line.
        val surnameAndNames = mrz1.substring(5, lineLength)

        var documentNumber = mrz2.substring(0, 9) // 4
        var documentNumberCheckDigit = mrz2.substring(9, 10) // 5
        val nationality = mrz2.substring(10, 13) // 6
        val dateOfBirthRaw = mrz2.substring(13, 19) // 7
        val dateOfBirthCheckDigit = mrz2.substring(19, 20) // 8
        val sex = mrz2.substring(20, 21) // 9
        val dateOfExpiryRaw = mrz2.substring(21, 27) // 10
        val dateOfExpiryCheckDigit = mrz2.substring(27, 28) // 11
        // Runs to the end of the line, so it is 8 characters long for MRVB and 16 for MRVA.
        var optional1 = mrz2.substring(28, lineLength) // 12

        if (documentNumberCheckDigit == "<") {
            // Unusual case of 1 extra digit for doc nr.
            val result = processTruncatedDocumentNumber(documentNumber, optional1)
            documentNumber = result.first
            documentNumberCheckDigit = result.second
            optional1 = String.EMPTY
        }

        var (surname, names) = surnameAndNames.split("<<", limit = 2).toMutableList().let { list ->
            if (list.size < 2) list.add(String.EMPTY)
            Pair(list[0], list[1])
        }
        surname = removeDoubleSpaces(surname.replace('<', ' ').trim())
        // Unlike TD1–TD3, names is not cut at a further '<<'. All fillers become spaces and
        // removeDoubleSpaces collapses the runs, so text after a second '<<' stays in names.
        names = removeDoubleSpaces(names.replace('<', ' ').trim())

        val isDocumentNumberValid = calculateCheckDigit(documentNumber).toString() == documentNumberCheckDigit
        val isDateOfBirthValid = calculateCheckDigit(dateOfBirthRaw).toString() == dateOfBirthCheckDigit
        val isDateOfExpiryValid = calculateCheckDigit(dateOfExpiryRaw).toString() == dateOfExpiryCheckDigit
        val isLine1LengthValid = mrz1.length == lineLength
        val isLine2LengthValid = mrz2.length == lineLength
        // Only 'V' is accepted as the document code.
        val isDocumentCodeValid = mrz1[0] == 'V'

        // This format has no composite check digit. The maximum is 3*10+2+1+1 = 34.
        val score = (100f * ((isDocumentNumberValid.int + isDateOfBirthValid.int + isDateOfExpiryValid.int) * 10 + isLine1LengthValid.int + isLine2LengthValid.int + isDocumentCodeValid.int + 1)) / 34f

        val data = MrzData()
        data.raw = mrz.joinToString(separator = "\n")
        // Any lineLength other than 44 is labelled MRVB.
        data.format = if (lineLength == 44) "MRVA" else "MRVB"
        data.documentType = documentType.toString()
        data.documentSubType = documentSubType
        data.issuingCountry = issuingCountry
        data.documentNumber = documentNumber
        data.documentNumberCheckDigit = documentNumberCheckDigit
        data.nationality = nationality
        data.dateOfBirthRaw = dateOfBirthRaw
        data.dateOfBirthCheckDigit = dateOfBirthCheckDigit
        data.sex = sex
        data.dateOfExpiryRaw = dateOfExpiryRaw
        data.dateOfExpiryCheckDigit = dateOfExpiryCheckDigit
        data.optional1 = optional1
        data.surname = surname
        data.names = names
        data.isDocumentNumberValid = isDocumentNumberValid
        data.isDateOfBirthValid = isDateOfBirthValid
        data.isDateOfExpiryValid = isDateOfExpiryValid
        data.isLine1LengthValid = isLine1LengthValid
        data.isLine2LengthValid = isLine2LengthValid
        data.isDocumentCodeValid = isDocumentCodeValid
        data.biometricPassportNfcKey = calculateBiometricPassportNfcKey(
            documentNumber,
            documentNumberCheckDigit,
            dateOfBirthRaw,
            dateOfBirthCheckDigit,
            dateOfExpiryRaw,
            dateOfExpiryCheckDigit
        )
        data.score = score
        return data
    }

    fun parseDutchDrivingLicence(mrz: List<String>): MrzData {
        // Only the first line is used; all fields come from a single 30-character line.
        var mrz1 = mrz[0]
        val lineLength = 30

        // Pad lines with fillers '<' to match line length.
        if (mrz1.length < lineLength) mrz1 += String(CharArray(lineLength - mrz1.length) { '<' })

        val documentType = mrz1.substring(0, 1) // 1
        val chip = mrz1.substring(1, 2)
        val issuingCountry = mrz1.substring(2, 5) // 2
        val version = mrz1.substring(5, 6)
        val documentNumber = mrz1.substring(6, 16)
        val random = mrz1.substring(16, 29)
        val lineCheckDigit = mrz1.substring(29, 30)

        // One check digit covers the first 29 characters of the padded line.
        val isLineValid = calculateCheckDigit(mrz1.substring(0, 29)).toString() == lineCheckDigit
        val isLine1LengthValid = mrz1.length == lineLength
        val isDocumentCodeValid = documentType == "D"

        // A Float divided by an Int stays a Float. The maximum 10+1+1+1 = 13 gives 100; a failing
        // line check gives 100*3/13 ≈ 23.1.
        val score = (100f * (isLineValid.int * 10 + isLine1LengthValid.int + isDocumentCodeValid.int + 1)) / (1 + 10 + 1 + 1)

        val data = MrzData()
        // Unlike the other parsers, raw here is the padded first line, not the joined input.
        data.raw = mrz1
        data.format = "DUTCH_DRIVING_LICENCE"
        data.documentType = documentType
        data.documentSubType = null
        data.issuingCountry = issuingCountry
        data.documentNumber = documentNumber
        data.chip = chip
        data.version = version
        data.random = random
        data.lineCheckDigit = lineCheckDigit
        data.isLineValid = isLineValid
        data.isLine1LengthValid = isLine1LengthValid
        data.isDocumentCodeValid = isDocumentCodeValid
        // Example: a 30-character line yields a 28-character key, without the document code and
        // the line check digit.
        data.dutchDrivingLicenceNfcKey = calculateDutchDrivingLicenceNfcKey(mrz1)
        data.score = score
        return data
    }

    fun parseFrenchIdentityCard(mrz: List<String>): MrzData {
        var mrz1 = mrz[0]
        var mrz2 = mrz[1]
        val lineLength = 36

        // Pad lines with fillers '<' to match line length.
        if (mrz1.length < lineLength) mrz1 += String(CharArray(lineLength - mrz1.length) { '<' })
        if (mrz2.length < lineLength) mrz2 += String(CharArray(lineLength - mrz2.length) { '<' })

        // Position 1 is skipped, and this format sets no subtype.
        val documentType = mrz1.substring(0, 1) // 1
        val issuingCountry = mrz1.substring(2, 5) // 2
        // Surname takes positions 5–29 with fillers turned into spaces. Inner runs of spaces are
        // not collapsed here, unlike in names.
        val surname = mrz1.substring(5, 30)
            .replace('<', ' ').trim()
        var departmentOfIssuance = mrz1.substring(30, 33)
        val officeOfIssuance = mrz1.substring(33, 36)
        val dateOfIssueString = mrz2.substring(0, 4)
        val optional1 = mrz2.substring(7, 12)
        if (departmentOfIssuance == "<<<")
            departmentOfIssuance = mrz2.substring(4, 7)
        val documentNumber = mrz2.substring(0, 12)
        val documentNumberCheckDigit = mrz2.substring(12, 13)
        // Positions 13–26. Both '<<' and '<' become spaces, so given names end up separated by
        // single spaces.
        val names = removeDoubleSpaces(
            mrz2.substring(13, 27)
                .replace("<<", " ")
                .replace('<', ' ').trim()
        )
        val dateOfBirthRaw = mrz2.substring(27, 33) // 4
        val dateOfBirthCheckDigit = mrz2.substring(33, 34) // 5
        val sex = mrz2.substring(34, 35) // 6
        val compositeCheckDigit = mrz2.substring(35, 36) // Calculated over line 1 and 2

        val isDocumentNumberValid = calculateCheckDigit(mrz2.substring(0, 12)).toString() == documentNumberCheckDigit
        val isDateOfBirthValid = calculateCheckDigit(mrz2.substring(27, 33)).toString() == dateOfBirthCheckDigit
        val isCompositeValid = calculateCheckDigit("${mrz1.substring(0, 36)}${mrz2.substring(0, 35)}").toString() == compositeCheckDigit
        val isLine1LengthValid = mrz1.length == lineLength
        val isLine2LengthValid = mrz2.length == lineLength
        val isDocumentCodeValid = documentType == "I" // id card

        // The maximum 3*10+1+1+1+1 = 34 gives 100; a failing composite alone gives 100*24/34 ≈
        // 70.6.
        val score = (100f * (isDocumentNumberValid.int * 10 + isDateOfBirthValid.int * 10 + isCompositeValid.int * 10 + isLine1LengthValid.int + isLine2LengthValid.int + isDocumentCodeValid.int + 1)) / (1 + 10 + 10 + 10 + 1 + 1 + 1)

        val data = MrzData()
        data.raw = mrz.joinToString(separator = "\n")
        data.format = "FRENCH_IDENTITY_CARD"
        data.documentType = documentType
        data.documentSubType = null
        data.issuingCountry = issuingCountry
        data.surname = surname
        data.departmentOfIssuance = departmentOfIssuance
        data.officeOfIssuance = officeOfIssuance
        data.dateOfIssueString = dateOfIssueString
        data.optional1 = optional1
        data.documentNumber = documentNumber
        data.documentNumberCheckDigit = documentNumberCheckDigit
        data.names = names
        data.dateOfBirthRaw = dateOfBirthRaw
        data.dateOfBirthCheckDigit = dateOfBirthCheckDigit
        data.sex = sex
        data.compositeCheckDigit = compositeCheckDigit
        data.isDocumentNumberValid = isDocumentNumberValid
        data.isDateOfBirthValid = isDateOfBirthValid
        data.isCompositeValid = isCompositeValid
        data.isLine1LengthValid = isLine1LengthValid
        data.isLine2LengthValid = isLine2LengthValid
        data.isDocumentCodeValid = isDocumentCodeValid
        data.score = score
        return data
    }

    /**
     * Calculate check digit of MRZ field.
     *
     * @return The check digit, or null if calculation failed.
     */
    fun calculateCheckDigit(text: String): Int? {
        // Empty or whitespace-only input has no check digit.
        if (text.isBlank()) return null

        // Multiplies each value by the weight cycling 7, 3, 1, sums, and keeps the last digit. An
        // unmapped character returns null from the whole function through the inline fold.
        // Example: '520727' gives 35+6+0+49+6+7 = 103, so 3; 'AB1' gives 70+33+1 = 104, so 4.
        return text.foldIndexed(0) { index, result, char ->
            result + (checkCodes[char] ?: return null) * checkWeights[index % 3]
        } % 10
    }

    /**
     * Calculates the key needed for NFC chip access for Dutch driving licences:
     * the MRZ line without the first character and the last character (the check digit of that line).
     */
    fun calculateDutchDrivingLicenceNfcKey(mrz: String): String {
        // Remove first char and last char
        return mrz.drop(1).dropLast(1)
    }

    /**
     * Calculates the key needed for NFC Basic Access Control in order to read data of biometric passports:
     * the document number padded with '<' to 9 characters, the date of birth and the date of expiry,
     * each field followed by its check digit.
     */
    fun calculateBiometricPassportNfcKey(
        documentNumber: String,
        documentNumberCheckDigit: String,
        dateOfBirth: String,
        dateOfBirthCheckDigit: String,
        dateOfExpiry: String,
        dateOfExpiryCheckDigit: String
    ): String {
        // padEnd only lengthens, so a longer merged document number is kept whole. Example: 'AB12'
        // with check digit '3' yields 'AB12<<<<<3', followed by the birth date, its digit, the
        // expiry date and its digit.
        val paddedDocumentNumber = documentNumber.padEnd(9, '<')
        return "${paddedDocumentNumber}${documentNumberCheckDigit}${dateOfBirth}${dateOfBirthCheckDigit}${dateOfExpiry}${dateOfExpiryCheckDigit}"
    }

    /**
     * Turns a validity flag into 0 or 1 for the score sums.
     */
    private val Boolean.int: Int get() = if (this) 1 else 0

    /**
     * Collapses each run of two or more spaces into one space, then trims both ends.
     */
    fun removeDoubleSpaces(str: String): String = str.replace(Regex("  +"), " ").trim()
}
