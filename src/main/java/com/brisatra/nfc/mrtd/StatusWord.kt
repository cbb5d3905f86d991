/*
 * Stateless helpers for hex input and response status words.
 */
package com.brisatra.nfc.mrtd

/** Hex strings and ISO 7816 status words (the two trailer bytes of a response). */
object StatusWord {
    /**
     * Reads two hex digits per byte; an odd final digit is dropped.
     */
    fun hexToBytes(hex: String) = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    /**
     * Example: bytes 90 00 give 0x9000; fewer than two bytes give 0.
     */
    fun toInt(trailer: ByteArray) = if (trailer.size < 2) 0 else (trailer[0].toInt() and 0xff shl 8) or (trailer[1].toInt() and 0xff)
}
