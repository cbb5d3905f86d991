package com.brisatra.core.validators

/**
 * Interface that all validators should implement
 */
interface BrisatraBaseValidatorInterface {
    /**
     * Method to check if validator rules has been satisfied
     *
     * @return True if validations are okay, otherwise false
     */
    fun validate(): Boolean
}
