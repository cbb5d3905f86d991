package com.brisatra.nfc.mrtd.lds.datagroups

import com.brisatra.nfc.mrtd.NfcDocument

/** EF.DG11: additional personal details. */
class Dg11File(val data: ByteArray, val documentType: NfcDocument.DocumentType)
