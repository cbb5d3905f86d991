/*
 * Maps class indices to one-character labels.
 */
package lib.core.engine.ocr.classes

/** The MRZ character classes in model order: digits, the filler, then the letters. */
object CodeNames {
    /**
     * There are 37 entries, and index 10 is '<'.
     */
    val codes: List<String> = ("0123456789<" + ('A'..'Z').joinToString("")).map { it.toString() }
}
