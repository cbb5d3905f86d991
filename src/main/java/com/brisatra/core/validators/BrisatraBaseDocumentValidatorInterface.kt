package com.brisatra.core.validators

/**
 * Interface signifying the validator functions only on a document
 * (not MRZ)
 */
interface BrisatraBaseDocumentValidatorInterface: BrisatraValidatorInterface, BrisatraDocumentValidatorInterface
