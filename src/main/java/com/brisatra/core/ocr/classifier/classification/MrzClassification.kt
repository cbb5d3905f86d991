/*
 * Holds the classified lines and prints them one per row, separated by newlines.
 */
package com.brisatra.core.ocr.classifier.classification

class MrzClassification : ArrayList<LineClassification>() {
    override fun toString() =
        map { it.toString() }
            .joinToString("\n")
}
