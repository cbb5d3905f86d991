/*
 * Adds contacts to an existing patient case by re-encrypting the case's keys for each new
 * participant and sending one update request. The case header is refreshed first, then its latest
 * key and older keys are fetched. Each key is decrypted through PatientCasesRepository.decrypt,
 * encrypted asymmetrically to each contact's public box key with a fresh nonce, and wrapped in a
 * share invitation. Any exception becomes an error result instead of propagating.
 */
package com.lanvovo.android.patientcases.usecases

import com.google.protobuf.kotlin.toByteString
import com.lanvovo.android.Client
import com.lanvovo.android.model.CryptoMessage
import com.lanvovo.android.patientcases.repo.PatientCasesRepository
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.util.RepoResult
import com.lanvovo.protocol.PatientCasesProto
import javax.inject.Inject

class AddPcParticipantsUseCase @Inject constructor(
        val patientCaseRepository: PatientCasesRepository,
        val securityRepository: SecurityRepository,
        val client: Client
) {
    suspend operator fun invoke(patientCaseId: String, contacts: List<com.lanvovo.protocol.ContactsProto.ContactList.Contact>): RepoResult<*> {
        return try {
            val patientCase = patientCaseRepository.retrieveCaseHeader(patientCaseId, refresh = true)
            // A missing latest key returns an Error from invoke straight away, before any contact
            // is processed.
            val latestCaseKey = patientCaseRepository.getLatestPatientCaseKey(patientCase)
            ?: return RepoResult.Error<Nothing>("Could not retrieve latest key id")

            val oldCaseKeys = patientCaseRepository.getOldCaseKeys(patientCase)

            val shareInvitations = contacts.map { contact ->
                val apiNonce = securityRepository.generateRandomNonce()
                val senderId = client.userId
                val senderKeyVersion = client.keyVersion

                // The latest key is decrypted again for every contact. If decrypt returns null,
                // the !! throws, and the catch turns that into an Error result.
                val latestPartialDecCaseKey = PatientCasesRepository.decrypt(latestCaseKey, securityRepository, client)
                val latestCryptoKey = CryptoMessage(latestPartialDecCaseKey!!, apiNonce)

                // Encrypts to the contact's public box key with the sender's private key. The same
                // nonce is stored in the proto built next, alongside the ciphertext.
                val latestEncryptedCaseKey = securityRepository.encryptDataAsymmetric(latestCryptoKey, contact.publicBoxKey.toByteArray(), securityRepository.getUserSecretKeyInfo().privateKey)
                val latestCaseKeyProto = PatientCasesProto.PatientCaseHeader.CaseKey.newBuilder().apply {
                    keyId = latestCaseKey.keyId
                    this.senderId = senderId
                    this.senderKeyVersion = senderKeyVersion
                    recipientId = contact.contactId
                    recipientKeyVersion = contact.keyVersion
                    nonce = apiNonce.toByteString()
                    encryptedKey = latestEncryptedCaseKey.toByteString()
                }.build()


                // With 2 contacts and 3 old keys, this gives 2 invitations, each holding 1 latest
                // and 3 old CaseKey entries: 8 encryptions in total.
                val oldCaseKeySharedProto = oldCaseKeys.map {
                    val oldKeyNonce = securityRepository.generateRandomNonce()
                    val partialDecCaseKey = PatientCasesRepository.decrypt(it, securityRepository, client)
                    val cryptoCaseKey = CryptoMessage(partialDecCaseKey!!, oldKeyNonce)

                    val encryptedCaseKey = securityRepository.encryptDataAsymmetric(cryptoCaseKey, contact.publicBoxKey.toByteArray(), securityRepository.getUserSecretKeyInfo().privateKey)
                    PatientCasesProto.PatientCaseHeader.CaseKey.newBuilder().apply {
                        keyId = it.keyId
                        this.senderId = senderId
                        this.senderKeyVersion = senderKeyVersion
                        recipientId = contact.contactId
                        recipientKeyVersion = contact.keyVersion
                        nonce = oldKeyNonce.toByteString()
                        encryptedKey = encryptedCaseKey.toByteString()
                    }.build()
                }
                PatientCasesProto.CreatePatientCase.ShareCaseInvitation.newBuilder().apply {
                    contactId = contact.contactId
                    caseKey = latestCaseKeyProto
                    addAllOldCaseKeys(oldCaseKeySharedProto)
                }.build()
            }

            // All invitations go into one request, so the repository call happens only after every
            // contact succeeds. A failure for any one contact means nothing is sent.
            val request = PatientCasesProto.UpdatePatientCaseParticipants.Request.newBuilder().apply {
                addAllShareWith(shareInvitations)
            }.build()

            patientCaseRepository.executeAddParticipantsCall(patientCaseId, request)
        } catch (e: Exception) {
            // Covers repository, crypto and null-assertion failures, and keeps the exception's
            // message in the error text.
            RepoResult.Error<Nothing>("Error adding participants to a Patient Case: ${e.message}")
        }
    }
}
