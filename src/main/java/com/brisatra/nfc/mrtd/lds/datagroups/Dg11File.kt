/*
 * Flattens DG11's TLV tree depth first into its primitive values as strings and keeps the first
 * nine; absent slots are null.
 */
package com.brisatra.nfc.mrtd.lds.datagroups

import com.brisatra.nfc.mrtd.NfcDocument
import com.brisatra.nfc.mrtd.Tlv

/** EF.DG11: additional personal details, read as its first nine plain values in order. */
class Dg11File(val data: ByteArray, val documentType: NfcDocument.DocumentType) {
    private val values = leaves(data)
    val firstValue = values.getOrNull(0)
    val secondValue = values.getOrNull(1)
    val thirdValue = values.getOrNull(2)
    val fourthValue = values.getOrNull(3)
    val fifthValue = values.getOrNull(4)
    val sixthValue = values.getOrNull(5)
    val seventhValue = values.getOrNull(6)
    val eighthValue = values.getOrNull(7)
    val ninthValue = values.getOrNull(8)

    private fun leaves(bytes: ByteArray): List<String> = Tlv.read(bytes).flatMap { (tag, value) ->
        var first = tag
        while (first > 0xff) first = first shr 8
        // Bit 0x20 of the tag's leading byte marks a constructed object. So 0x6B is descended
        // into, while 0x5F0E shifts to 0x5F and is kept as a value, as is a 5C list.
        if (first and 0x20 != 0) leaves(value) else listOf(String(value))
    }
}
