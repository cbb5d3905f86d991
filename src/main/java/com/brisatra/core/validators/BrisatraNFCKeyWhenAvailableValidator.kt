package com.brisatra.core.validators

import com.brisatra.core.result.BrisatraDocumentResult
import com.brisatra.core.result.BrisatraMrzDataResult

/**
 * A validator that ensures the NFC key is valid when an NFC chip is available.
 *
 * This includes:
 * Being valid and properly read used to interact with the NFC chip.
 */
class BrisatraNFCKeyWhenAvailableValidator(
    override var document: BrisatraDocumentResult? = null,

    override var mrzData: BrisatraMrzDataResult? = null
) : BrisatraBaseDocumentValidatorInterface, BrisatraBaseMrzValidatorInterface {

    override var invalidMessage: String = "The document has NFC capabilities but the key has been read incorrectly."

    override fun validate(): Boolean {
        val isNfcAvailable = !document?.nfcType.isNullOrEmpty()

        // Passes when the document reports no NFC type (null or empty), and also when the NFC key
        // validity is unknown because mrzData or its flag is null.
        return !isNfcAvailable || mrzData?.isNfcKeyValid ?: true
    }
}
