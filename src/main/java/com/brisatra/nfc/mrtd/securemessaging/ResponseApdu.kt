/*
 * Splits at the last two bytes, so 90 00 alone gives empty data. With fewer than two bytes, both
 * parts are empty.
 */
package com.brisatra.nfc.mrtd.securemessaging

/** A chip's response: the data and the two status bytes that end it. */
class ResponseApdu(bytes: ByteArray) {
    val data: ByteArray = if (bytes.size >= 2) bytes.copyOfRange(0, bytes.size - 2) else ByteArray(0)
    val trailer: ByteArray = if (bytes.size >= 2) bytes.copyOfRange(bytes.size - 2, bytes.size) else ByteArray(0)
}
