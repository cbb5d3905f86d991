package com.brisatra.core.validators

/**
 * Interface signifying the validator functions only on an MRZ data (not whole document)
 */
interface BrisatraBaseMrzValidatorInterface: BrisatraValidatorInterface, BrisatraMrzValidatorInterface
