package com.brisatra.core.validators

/**
 * invalidMessage is what BrisatraValidators exposes for each validator it collects as failed.
 */
interface BrisatraValidatorInterface : BrisatraBaseValidatorInterface {
    var invalidMessage: String
}
