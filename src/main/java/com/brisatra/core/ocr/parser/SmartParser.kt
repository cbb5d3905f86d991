package com.brisatra.core.ocr.parser

import lib.core.engine.ocr.classes.CodeNames
import lib.core.engine.ocr.classes.scores.CharScores
import lib.core.engine.ocr.country.CountryTable
import com.brisatra.core.ocr.classifier.classification.LineClassification

/**
 * Performs final analysis of the OCR output.
 */
object SmartParser {
    /**
     * Picks the most probable character allowed by a format label
     *
     * @param formatLabel the format label of the character
     * @param charScores the confidence scores
     * @return the most probable character and its confidence
     */
    fun getMaxBasedOnFormat(formatLabel: Char, charScores: CharScores): Pair<String, Float> {
        val scores = charScores.scores
        return when (val subCodes = MrzFormat.labelRanges[formatLabel]) {
            // An unknown label yields the first code name with confidence 0 rather than null.
            null -> Pair(CodeNames.codes.first(), 0f)
            else -> {
                // maxByOrNull keeps the first index among equal scores. It is null only for an
                // empty index array, which then falls back to index 0.
                val bestIndex = subCodes.maxByOrNull { scores[it] } ?: 0
                Pair(CodeNames.codes[bestIndex], scores[bestIndex])
            }
        }
    }


    internal fun parsePrefix(prefix: LineClassification): String {
        // The prefix must hold at least five positions: 0 is the document type, 1 is the subtype,
        // and 2 to 4 are the country.
        val (firstLine, secondLine) = prefix[0] to prefix[1]
        val (name, _) = getMaxCountry(prefix.sliceLines(2, 5))
        val (documentType, _) = getMaxBasedOnFormat('d', firstLine)
        val (documentSubType, _) = getMaxBasedOnFormat('*', secondLine)
        // The result is type, subtype and country concatenated. It is compared against prefixMap
        // keys such as "IDFRA".
        return documentType + documentSubType + name
    }

    /**
     * Detects the most-likely country code for the given characters.
     *
     * @param classification The OCR result to analyse
     * @return the most likely country name and its confidence
     */
    fun getMaxCountry(classification: LineClassification): Pair<String, Float> {
        val confidences = classification.map { it.scores }
        val candidateConfidences = mutableListOf<Float>()
        for (indices in CountryTable.countryIndices) {
            // zip truncates to the shorter of the characters and the code indices, so extra
            // characters or indices are ignored.
            val codeConfidences = confidences.zip(indices).map { (scores, i) -> scores[i] }
            // A candidate's confidence is the product of its per-character scores. For example,
            // 0.9 × 0.8 × 0.5 = 0.36. reduce throws if a candidate has no scored characters.
            candidateConfidences.add(codeConfidences.reduce { acc, f -> acc * f })
        }
        val confidenceArray = candidateConfidences.toFloatArray()
        // maxByOrNull is null only when CountryTable has no candidates, and checkNotNull then
        // throws IllegalStateException.
        val bestMatch = checkNotNull(confidenceArray.indices.maxByOrNull { confidenceArray[it] }) { "No confidences, check the country list" }
        return CountryTable.names[bestMatch] to confidenceArray[bestMatch]
    }
}
