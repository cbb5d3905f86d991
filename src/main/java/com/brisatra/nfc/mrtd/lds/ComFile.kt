/*
 * Maps each byte of the 5C tag list to a data group number through DG_TAGS, so 6E gives 14. An
 * unknown byte gives 0, and a missing list gives an empty result.
 */
package com.brisatra.nfc.mrtd.lds

import com.brisatra.nfc.mrtd.NfcDocument
import com.brisatra.nfc.mrtd.Tlv

/** EF.COM: the LDS version and the list of data groups the chip holds. */
class ComFile(val data: ByteArray, val documentType: NfcDocument.DocumentType) {

    /** The numbers of the data groups in the tag list (5C), e.g. tag 61 as 1 and 75 as 2. */
    fun tagList(): List<Int> = (Tlv.find(data, 0x5C) ?: ByteArray(0)).map { DG_TAGS.indexOf(it.toInt() and 0xff) + 1 }

    private companion object {
        val DG_TAGS = listOf(0x61, 0x75, 0x63, 0x76, 0x65, 0x66, 0x67, 0x68, 0x69, 0x6A, 0x6B, 0x6C, 0x6D, 0x6E, 0x6F, 0x70)
    }
}
