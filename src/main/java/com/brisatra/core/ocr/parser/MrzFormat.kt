package com.brisatra.core.ocr.parser

import brisatra.internal.core.scanning.mrz.MrzPrefix
import com.brisatra.core.ocr.classifier.classification.MrzClassification
import java.util.Collections
import java.util.HashMap
import org.apache.commons.lang.ArrayUtils
import org.apache.commons.lang.math.IntRange

/**
 * An MRZ layout, one label string per line; iterating yields those label strings in line order.
 */
class MrzFormat(val title: String, format: Array<String>) : Iterable<String> {

    val lineFormats: Array<String> = format

    private val lineLengths = Array(lineFormats.size)
    { lineFormats[it].length }

    private val lineCount = lineFormats.size

    /**
     * Recomputed on each access. For example, td1 gives 3 × 30 = 90, which is the key used for it
     * in prefixMap.
     */
    val totalLength get() = lineLengths.sum()

    /**
     * Tests that a given MRZ describes the same layout as this format.
     *
     * @param mrz the MRZ to check
     * @return true if and only if the MRZ has the same number of lines and the same line lengths
     */
    fun fitsClassification(mrz: MrzClassification) = when {
        // The line count is checked first, so mrz[it] is only indexed for lines that exist.
        mrz.size != lineCount -> false
        else -> (0 until lineCount).all { mrz[it].size == lineFormats[it].length }
    }

    /**
     * Tests that another format has exactly the same lines as this format.
     */
    fun fitsFormat(format1: MrzFormat) = when {
        format1.lineCount != lineCount -> false
        else -> (0 until lineCount).all { format1.lineFormats[it] == lineFormats[it] }
    }

    /**
     * A format equals an MRZ classification with the same layout, or a format with the same lines.
     */
    override fun equals(other: Any?) = when (other) {
        is MrzClassification -> fitsClassification(other)
        is MrzFormat -> fitsFormat(other)
        else -> false
    }

    override fun hashCode() =
        (((title.hashCode() * 31 + lineFormats.contentHashCode()) * 31 +
                lineLengths.contentHashCode()) * 31 +
                lineCount)

    override fun iterator(): Iterator<String> = lineFormats.iterator()

    override fun toString() = title

    /**
     * Defines the most commonly-used MRZ formats.
     */
    companion object {
        /**
         * Used to identify the prefix of an MRZ
         */
        internal val prefix =
            MrzFormat("prefix", arrayOf("d*AAA"))

        /**
         * Machine-readable ID card layout
         */
        internal val td1 = MrzFormat(
            "td1",
            arrayOf(
                "d*aAA*********N***************",
                "nnnnnnnSnnnnnnnaAA***********n",
                "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAA"
            )
        )

        /**
         * TD2 format
         */
        internal val td2 = MrzFormat(
            "td2",
            arrayOf(
                "dAaAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA",
                "*********naAAnnnnnnnSnnnnnnn*******n"
            )
        )

        /**
         * Machine-readable passport layout
         */
        internal val td3 = MrzFormat(
            "td3",
            arrayOf(
                "dAaAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA",
                "*********naAAnnnnnnnSnnnnnnn**************Nn"
            )
        )

        /**
         * Machine-readable visa layout
         */
        internal val mrva = MrzFormat(
            "mrva",
            arrayOf(
                "dAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA",
                "*********naAAnnnnnnnAnnnnnnn****************"
            )
        )

        /**
         * Machine-readable visa layout
         */
        internal val mrvb = MrzFormat(
            "mrvb",
            arrayOf(
                "dAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA",
                "*********naAAnnnnnnnSnnnnnnn********"
            )
        )

        internal val edlNl =
                MrzFormat("edl_nl", arrayOf("dNaaa+nnnnnnnnnn+++++++++++++n"))

        /**
         * MRZ format for French ID cards
         */
        internal val idFr =
            MrzFormat(
                "id_fr",
                arrayOf("daaaaAAAAAAAAAAAAAAAAAAAAAAAAA******",
                    "nnnn***nnnnnnAAAAAAAAAAAAAAnnnnnnnSn"))

        /**
         * Maps the format names to the formats.
         */
        internal val MRZTypeFormatMap: Map<String, MrzFormat> =
            Collections.unmodifiableMap(object : HashMap<String, MrzFormat>() {
            // Entries are added in the anonymous subclass's init block, before the map is wrapped
            // as unmodifiable. Each key repeats the format's title.
            init {
                put("td1", td1)
                put("td2", td2)
                put("td3", td3)
                put("edl_nl", edlNl)
                put("mrva", mrva)
                put("mrvb", mrvb)
                put("id_fr", idFr)
            }
        })

        /**
         * IntRange is inclusive at both ends. For example, 11..36 yields 26 indices and 0..9
         * yields 10.
         */
        private val lowerLetterValues = IntRange(11, 36).toArray()
        private val upperLetterValues = IntRange(10, 36).toArray()
        private val digitValues = IntRange(0, 9).toArray()
        private val digitValuesWithFiller = IntRange(0, 10).toArray()
        private val alnumValues = IntRange(0, 36).toArray()
        private val checkDigitPositions = intArrayOf(10, 16, 23)
        /**
         * Letter indices come first, then digits. getMaxBasedOnFormat keeps the first of equal
         * maxima, so a tie goes to the letter.
         */
        private val lowerAndDigitValues = ArrayUtils.addAll(lowerLetterValues, digitValues)
        private val compositeCheckPositions = intArrayOf(11, 13, 14, 19, 26, 32)

        // Allowed code indices for each format label
        val labelRanges: Map<Char, IntArray> = Collections.unmodifiableMap(object : HashMap<Char, IntArray>() {
            // Entries are added before the map is wrapped. A label missing from this map makes
            // getMaxBasedOnFormat return a zero-confidence result.
            init {
                // Letters
                put('a', lowerLetterValues)
                put('A', upperLetterValues)

                // Digits
                put('n', digitValues)
                put('N', digitValuesWithFiller)
                // Any code
                put('*', alnumValues)

                // Alphanumeric chars
                put('+', lowerAndDigitValues)

                put('S', checkDigitPositions)
                put('d', compositeCheckPositions)
            }
        })
        
        /**
         * Maps the MRZ prefixes to their formats, keyed by the total length of the lines.
         * A '*' in a prefix matches any character.
         */
        internal val prefixMap: Map<String, Map<Int, MrzFormat>> =
            Collections.unmodifiableMap(object : HashMap<String, Map<Int, MrzFormat>>() {
            // Inner keys are totals of line lengths. td1 is 3 × 30 = 90, td2 and mrvb are 2 × 36 =
            // 72, td3 and mrva are 2 × 44 = 88, edlNl is 1 × 30 = 30, and idFr is 2 × 36 = 72.
            init {
                put("A****",
                    mapOf(90 to td1, 72 to td2))
                put("C****",
                    mapOf(90 to td1, 72 to td2))
                put("I****",
                    mapOf(90 to td1, 72 to td2))
                put("P****", mapOf(88 to td3))
                put("V****",
                    mapOf(88 to mrva, 72 to mrvb))
                put("D****", mapOf(30 to edlNl))
                // French ID cards
                put("IDFRA", mapOf(72 to idFr))
            }
        })

        fun getTd1() = td1

        fun getTd2() = td2

        fun getTd3() = td3

        fun getMrva() = mrva

        fun getMrvb() = mrvb

        fun getEdlNl() = edlNl

        fun getIdFr() = idFr

        /**
         * Returns the format for the given MRZ prefix and line sizes.
         *
         * The prefix is looked up exactly first. Otherwise the first prefix pattern matching it,
         * with '*' matching any character, is used. The format is then chosen by the total size
         * of the lines.
         */
        internal fun findFormat(mrzPrefix: MrzPrefix, lineSizes: IntArray): MrzFormat? {
            val code = mrzPrefix.prefix
            val size = lineSizes.sum()
            // The exact lookup runs first, so "IDFRA" at 72 resolves to idFr before the "I****"
            // pattern can give td2.
            val formatsPossible = prefixMap[code]
            // Exact prefix match
            if (formatsPossible != null) {
                val found = formatsPossible[size]
                if (found != null) {
                    return found
                }
            }

            // Otherwise use the first prefix pattern that matches
            val matchingPrefix = prefixMap
                .keys
                .firstOrNull {
                    it.zip(code).all { (k, c) -> k == '*' || k == c } &&
                        prefixMap[it]?.containsKey(size) == true
                }
            // zip stops at the shorter string, so only the overlapping characters are compared.
            // HashMap key order decides which pattern counts as first. Only patterns whose map has
            // an entry for this size are considered, so the result is null when none matches.
            return matchingPrefix?.let { prefixMap[it] }?.get(size)
        }

        /**
         * This is the same layout test as fitsClassification, reachable without an instance.
         */
        fun matches(mrz: MrzClassification, format: MrzFormat) = when {
            mrz.size != format.lineCount -> false
            else -> (0 until format.lineCount).all {
                mrz[it].size == format.lineFormats[it].length
            }
        }
    }
}
