/*
 * Holds one text line as a list of character scores, copies it from a list or an index range, and
 * prints it by joining each entry's character.
 */
package com.brisatra.core.ocr.classifier.classification

import lib.core.engine.ocr.classes.scores.CharScores
import com.brisatra.core.extensions.EMPTY

class LineClassification() : ArrayList<CharScores>() {

    constructor(list: List<CharScores>) : this() {
        addAll(list)
    }

    // Returns a detached copy instead of a view on this list
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<CharScores> =
        LineClassification(super.subList(fromIndex, toIndex))

    /**
     * Gives the same detached copy as subList, but typed as LineClassification, so callers need no
     * cast.
     */
    fun sliceLines(fromIndex: Int, toIndex: Int): LineClassification =
        LineClassification(super.subList(fromIndex, toIndex))

    override fun toString(): String =
        joinToString(separator = String.EMPTY) { listCharScoreMap -> listCharScoreMap.character }
}
