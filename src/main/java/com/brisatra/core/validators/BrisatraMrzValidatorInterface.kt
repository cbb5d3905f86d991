/*
 * Gives validators a settable MRZ data slot that callers fill before validation.
 */
package com.brisatra.core.validators

import com.brisatra.core.result.BrisatraMrzDataResult

/**
 * Interface implemented by validators that work on MRZ data
 */
interface BrisatraMrzValidatorInterface {
    var mrzData: BrisatraMrzDataResult?
}
