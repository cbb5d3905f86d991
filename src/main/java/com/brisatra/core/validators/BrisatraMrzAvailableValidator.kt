/*
 * Passes whenever MRZ data is set, without looking at its content.
 */
package com.brisatra.core.validators

import com.brisatra.core.result.BrisatraMrzDataResult

class BrisatraMrzAvailableValidator(
        override var mrzData: BrisatraMrzDataResult?
): BrisatraBaseMrzValidatorInterface {
    override var invalidMessage: String = "Mrz is not available"
    override fun validate(): Boolean {
        return mrzData != null
    }
}
