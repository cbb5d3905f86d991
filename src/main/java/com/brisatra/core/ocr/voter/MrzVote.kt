/*
 * Pairs a vote count with the MRZ text rows built from per-character OCR results, so they can be
 * printed together.
 */
package com.brisatra.core.ocr.voter

import com.brisatra.core.extensions.EMPTY

internal class MrzVote(
    val votes: Int,
    mrzResult: List<List<Pair<Char, Float>>>
) {

    val mrzRows: List<String>

    init {
        val confidenceRows = mrzResult.map { it.map { pair -> pair.second } }
        // Keeps only each pair's character, giving one string per input row.
        mrzRows = mrzResult.map { row -> row.map { it.first }.joinToString(String.EMPTY) }
    }

    override fun toString(): String =
        "Votes: $votes\n\n${mrzRows.joinToString("\n") { it }}"
}
