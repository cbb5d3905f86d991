/*
 * Fails only when MRZ data has a validity score other than exactly 100. Missing data or a missing
 * score passes, while a score of 99.5 fails.
 */
package com.brisatra.core.validators

import com.brisatra.core.result.BrisatraMrzDataResult

class BrisatraMrzCorrectValidator(
    override var mrzData: BrisatraMrzDataResult? = null
): BrisatraBaseMrzValidatorInterface {
    override var invalidMessage: String = "MRZ invalid"

    override fun validate(): Boolean {
        return mrzData?.validityScore?.let { it == 100f } ?: true
    }
}
