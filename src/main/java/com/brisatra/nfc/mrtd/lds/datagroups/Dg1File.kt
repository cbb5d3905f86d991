/*
 * Reads DG1 once at construction. For EDLNL it reads the licence number from 5A; otherwise it
 * reads the MRZ, its lines and the document number from a fixed position.
 */
package com.brisatra.nfc.mrtd.lds.datagroups

import com.brisatra.nfc.mrtd.NfcDocument
import com.brisatra.nfc.mrtd.Tlv
import com.brisatra.nfc.mrtd.toHexString

/**
 * EF.DG1: a passport's or ID card's MRZ (tag 5F1F), or a driving licence's demographic data, of
 * which the licence number (tag 5A) is read.
 */
class Dg1File(bytes: ByteArray, documentType: NfcDocument.DocumentType = NfcDocument.DocumentType.EMRTD) {

    val mrz: String = if (documentType == NfcDocument.DocumentType.EDLNL) "" else String(Tlv.find(bytes, 0x5F1F) ?: ByteArray(0))

    /** The MRZ in its lines: three of 30 characters, or two of 36 or 44. */
    val mrzText: String = mrz.chunked(if (mrz.length == 90) 30 else mrz.length / 2).joinToString("\n")

    val documentNumber: String = if (documentType == NfcDocument.DocumentType.EDLNL) {
        String(Tlv.find(bytes, 0x5A) ?: ByteArray(0))
    } else {
        (if (mrz.length == 90) mrz.substring(5, 14) else mrz.substring(mrz.length / 2, mrz.length / 2 + 9)).trimEnd('<')
    }

    // A driving licence's demographic data (ISO 18013-2); dates are BCD, so their hex reads ddmmyyyy.
    val issuingState = Tlv.find(bytes, 0x5F03)?.let { String(it) }
    val surname = Tlv.find(bytes, 0x5F04)?.let { String(it) }
    val otherNames = Tlv.find(bytes, 0x5F05)?.let { String(it) }
    /**
     * These fields are read for any document type and are null when their tag is absent; BCD bytes
     * 01 02 19 90 give 01021990.
     */
    val dateOfBirth = Tlv.find(bytes, 0x5F06)?.toHexString()
    val placeOfBirth = Tlv.find(bytes, 0x5F07)?.let { String(it) }
    val dateOfIssue = Tlv.find(bytes, 0x5F0A)?.toHexString()
    val dateOfExpiry = Tlv.find(bytes, 0x5F0B)?.toHexString()
    val issuingAuthority = Tlv.find(bytes, 0x5F0C)?.let { String(it) }
}
