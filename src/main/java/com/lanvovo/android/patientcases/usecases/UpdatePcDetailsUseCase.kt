/*
 * Turns an edited case title and description into an encrypted details-update request and sends it
 * through the repository. The invoke operator loads the case header.
 * populateCaseFieldsWithNewValues then checks each field against its decrypted stored value. Each
 * changed field's type goes into the mutated list, and its trimmed text, if any, is encrypted
 * under the case's latest key into the case-field list. When nothing changed, no call is made, and
 * failures after the header lookup become an error result.
 */
package com.lanvovo.android.patientcases.usecases

import android.content.ContentResolver
import com.google.protobuf.kotlin.toByteString
import com.lanvovo.android.cases.data.model.CaseKey
import com.lanvovo.android.model.CryptoMessage
import com.lanvovo.android.patientcases.model.CaseDetailsModel
import com.lanvovo.android.patientcases.model.PatientCaseFieldValue
import com.lanvovo.android.patientcases.model.PatientCaseHeader
import com.lanvovo.android.patientcases.repo.PatientCasesRepository
import com.lanvovo.android.protocol.util.toProtoByteString
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.util.RepoResult
import com.lanvovo.protocol.PatientCasesProto
import com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.EncryptionType
import com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType
import javax.inject.Inject
import timber.log.Timber

class UpdatePcDetailsUseCase @Inject constructor(
    val patientCaseRepository: PatientCasesRepository,
    val securityRepository: SecurityRepository
)
{

    /**
     * Each call draws a fresh nonce and stores it in the proto beside the ciphertext and keyId, so
     * a reader can find the key and rebuild the CryptoMessage to decrypt it. The text is encoded
     * by toByteArray as UTF-8.
     */
    fun bundlePatientCaseFieldValue(type: PatientCaseFieldType, value: String, keyId: Int, key: ByteArray): PatientCasesProto.PatientCaseFieldValue {
        return PatientCasesProto.PatientCaseFieldValue.newBuilder().apply {
            setType(type)
            encryptionType = EncryptionType.SYMMETRIC
            setKeyId(keyId)
            val nonce = securityRepository.generateRandomNonce()
            setNonce(nonce.toByteString())
            val encryptedTitle = securityRepository.encryptDataSymmetric(
                CryptoMessage(
                    value.toByteArray(), nonce
                ), key
            )
            setEncryptedValue(encryptedTitle.toProtoByteString())
        }.build()
    }

    suspend operator fun invoke(patientCaseId: String, updateModel: CaseDetailsModel, contentResolver: ContentResolver): RepoResult<PatientCasesProto.UpdatePatientCaseDetails.Response?> {
        val caseHeader = patientCaseRepository.retrieveCaseHeader(patientCaseId, true)
        val newCaseFields: MutableList<PatientCasesProto.PatientCaseFieldValue> = mutableListOf()
        val fieldMutation: MutableList<PatientCaseFieldType> = mutableListOf()
        return try {
            // Fills both lists in place, so they are created before this call and read after it to
            // build the request.
            populateCaseFieldsWithNewValues(newCaseFields, fieldMutation, updateModel, caseHeader, contentResolver)
            val updatePcDetailsRequest = PatientCasesProto.UpdatePatientCaseDetails.Request.newBuilder().apply {
                addAllCaseField(newCaseFields)
                addAllMutatedField(fieldMutation)
            }.build()
            // With no changed field, no network call is made and the success carries a null
            // response.
            if (fieldMutation.isEmpty()) {
                RepoResult.Success(null)
            } else patientCaseRepository.executeUpdatePatientCaseCall(patientCaseId, updatePcDetailsRequest)
        } catch (e: Exception) {
            // Any exception thrown while populating or calling is logged and returned as an error
            // result, including a missing or undecryptable key. The header lookup above sits
            // outside the try.
            Timber.d(e)
            RepoResult.Error("Error updating Patient Case details: ${e.message}")
        }
    }

    suspend fun populateCaseFieldsWithNewValues(newCaseFields: MutableList<PatientCasesProto.PatientCaseFieldValue>, fieldMutation: MutableList<PatientCaseFieldType>, newDetails: CaseDetailsModel, caseHeader: PatientCaseHeader, contentResolver: ContentResolver) {
        // Fetched once and shared by both fields. It is decrypted separately for each changed
        // field with non-blank text.
        val latestPatientCaseKey = patientCaseRepository.getLatestPatientCaseKey(caseHeader)
        val originalTitle = caseHeader.caseFields.firstOrNull { it.type == PatientCaseFieldType.TITLE }
        val newTitle = newDetails.title
        if (didCaseFieldChange(originalTitle, newTitle, caseHeader.keys)) {
            fieldMutation.add(PatientCaseFieldType.TITLE)
            // The field is recorded as mutated before these checks, so a blank new value sends
            // the mutation with no value, which clears the field; a missing latest key or a
            // failed key decrypt aborts the update.
            if (latestPatientCaseKey != null) {
                // Trimming happens only here, after the change check, which trims just the
                // decrypted original. So an original "Knee" against a new "Knee " counts as
                // changed, and "Knee" is encrypted and sent again.
                val trimmedTitle = newTitle?.trim().orEmpty()
                if (trimmedTitle.isNotEmpty()) {
                    val key = patientCaseRepository.decrypt(latestPatientCaseKey)
                    if (key != null) {
                        val protoFieldValue = bundlePatientCaseFieldValue(PatientCaseFieldType.TITLE, trimmedTitle, latestPatientCaseKey.keyId, key)
                        newCaseFields.add(protoFieldValue)
                    } else throw IllegalStateException("Latest case key could not be decrypted")
                }
            } else if (!newTitle.isNullOrBlank()) throw IllegalStateException("No latest case key for the title")
        }
        val originalDescription = caseHeader.caseFields.firstOrNull { it.type == PatientCaseFieldType.DESCRIPTION }
        val newDescription = newDetails.description
        // Handled exactly like the title, with the same shared key and the same exceptions.
        if (didCaseFieldChange(originalDescription, newDescription, caseHeader.keys)) {
            fieldMutation.add(PatientCaseFieldType.DESCRIPTION)
            if (latestPatientCaseKey != null) {
                val trimmedDescription = newDescription?.trim().orEmpty()
                if (trimmedDescription.isNotEmpty()) {
                    val key = patientCaseRepository.decrypt(latestPatientCaseKey)
                    if (key != null) {
                        val protoFieldValue = bundlePatientCaseFieldValue(PatientCaseFieldType.DESCRIPTION, trimmedDescription, latestPatientCaseKey.keyId, key)
                        newCaseFields.add(protoFieldValue)
                    } else throw IllegalStateException("Latest case key could not be decrypted")
                }
            } else if (!newDescription.isNullOrBlank()) throw IllegalStateException("No latest case key for the description")
        }
    }

    // Unchanged when an unencrypted field stays empty or the decrypted original equals the new value.
    suspend fun didCaseFieldChange(originalField: PatientCaseFieldValue?, newValue: String?, caseKeys: List<CaseKey>): Boolean {
        // Null when there is no original field or it cannot be decrypted with the given case keys.
        // The trim makes stored surrounding spaces irrelevant.
        val decryptedOriginalValue = originalField?.let {
            patientCaseRepository.decryptCaseFieldValue(it, caseKeys)?.value?.trim()
        }
        // With no original field, the left side holds because null differs from NONE, so the
        // result rests on the comparison. A null new value is unchanged, but "" differs from null
        // and counts as a change, which clears the field. An original that fails to decrypt is
        // compared as null the same way.
        return (originalField?.encryptionType != EncryptionType.NONE || !newValue.isNullOrEmpty()) && decryptedOriginalValue != newValue
    }
}
