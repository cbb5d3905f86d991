/*
 * Runs a list of validators against one shared document and MRZ result. Callers register
 * validators with addValidator, then validate pushes the current document and mrzData into each
 * validator that implements the document or MRZ interface, runs it, and collects failures in
 * invalidValidations.
 */
package com.brisatra.core.validators

import com.brisatra.core.result.BrisatraDocumentResult
import com.brisatra.core.result.BrisatraMrzDataResult

class BrisatraValidators(
    var document: BrisatraDocumentResult? = null,

    var mrzData: BrisatraMrzDataResult? = null
) : BrisatraBaseValidatorInterface {

    private val validatorList = mutableListOf<BrisatraValidatorInterface>()

    val invalidValidations = mutableListOf<BrisatraValidatorInterface>()

    fun addValidator(validator: BrisatraValidatorInterface) {
        validatorList.add(validator)
    }

    fun addValidator(validators: List<BrisatraValidatorInterface>) {
        validatorList.addAll(validators)
    }

    internal fun list(): List<BrisatraValidatorInterface> = validatorList

    override fun validate(): Boolean {
        // Cleared first so failures from an earlier run never linger; an empty validator list
        // makes validate return true.
        invalidValidations.clear()
        validatorList.forEach { validator ->

            if(validator is BrisatraBaseDocumentValidatorInterface) {
                validator.document = document
            }

            if(validator is BrisatraBaseMrzValidatorInterface) {
                validator.mrzData = mrzData
            }

            if(!validator.validate()) {
                invalidValidations.add(validator)
            }

        }

        return invalidValidations.isEmpty()
    }
}
