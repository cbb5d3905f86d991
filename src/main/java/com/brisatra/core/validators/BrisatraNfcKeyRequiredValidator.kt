package com.brisatra.core.validators

import com.brisatra.core.result.BrisatraDocumentResult
import com.brisatra.core.result.BrisatraMrzDataResult

/**
 * A validator that ensures a valid NFC key is present.
 *
 * This includes:
 * Being valid and properly read used to interact with the NFC chip.
 */
class BrisatraNfcKeyRequiredValidator(
    override var document: BrisatraDocumentResult? = null,

    override var mrzData: BrisatraMrzDataResult? = null
) : BrisatraBaseDocumentValidatorInterface, BrisatraBaseMrzValidatorInterface {

    override var invalidMessage: String = "NFC key is invalid"

    /**
     * Fails when mrzData or its key flag is null, or when the document has no non-blank NFC type,
     * even if the key itself is valid.
     */
    override fun validate(): Boolean =  mrzData?.isNfcKeyValid?.let { isNfcKeyValid ->
        !document?.nfcType.isNullOrBlank() && isNfcKeyValid
    } ?: false
}
