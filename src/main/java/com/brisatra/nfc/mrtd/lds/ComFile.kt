package com.brisatra.nfc.mrtd.lds

import com.brisatra.nfc.mrtd.NfcDocument

/** EF.COM: the LDS version and the list of data groups the chip holds. */
class ComFile(val data: ByteArray, val documentType: NfcDocument.DocumentType)
