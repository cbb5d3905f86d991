/*
 * Formats each byte as two uppercase hex digits, high nibble first; masking after toInt removes
 * sign extension, so byte -1 becomes "FF".
 */
package com.brisatra.nfc.mrtd

import androidx.annotation.Keep

@Keep
fun ByteArray.toHexString(): String {
    val buffer = StringBuffer()
    val HEX_CHARS = "0123456789ABCDEF".toCharArray()

    for (byte in this) {
        val octet = byte.toInt()

        //shift right 4 positions and get value
        val firstIndex = (octet and 0xF0).ushr(4)

        val secondIndex = octet and 0x0F

        buffer.append(HEX_CHARS[firstIndex])
        buffer.append(HEX_CHARS[secondIndex])
    }

    return buffer.toString()
}
