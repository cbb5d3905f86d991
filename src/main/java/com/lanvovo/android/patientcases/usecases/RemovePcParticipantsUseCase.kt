/*
 * Removes participants from a patient case by rotating its key. The case header yields the latest
 * key, and the cached access overview yields the contacts who stay. A new symmetric key with the
 * next key id is encrypted for each of them, and one update request carries those invitations
 * together with the removed ids. Any exception is turned into a RepoResult.Error.
 * shouldShowRemoveUserOption separately decides whether removing a given contact is offered.
 */
package com.lanvovo.android.patientcases.usecases

import com.google.protobuf.kotlin.toByteString
import com.lanvovo.android.Client
import com.lanvovo.android.model.CryptoMessage
import com.lanvovo.android.patientcases.model.AccessEntry
import com.lanvovo.android.patientcases.repo.PatientCasesRepository
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.util.RepoResult
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.CreatePatientCaseKt
import com.lanvovo.protocol.PatientCaseHeaderKt
import com.lanvovo.protocol.PatientCasesProto
import com.lanvovo.protocol.UpdatePatientCaseParticipantsKt
import javax.inject.Inject

class RemovePcParticipantsUseCase @Inject constructor(
    private val patientCaseRepository: PatientCasesRepository,
    private val securityRepository: SecurityRepository,
    private val contactRepository: ContactRepository,
    private val client: Client
) {

    suspend operator fun invoke(
        caseId: String,
        removedUserIds: List<Long>
    ): RepoResult<*> {
        return try {
            val header = patientCaseRepository.retrieveCaseHeader(caseId, true)
            val latestCaseKey = patientCaseRepository.getLatestPatientCaseKey(header)
                ?: return RepoResult.Error<Nothing>(message = "Could not retrieve latest key id")

            // Participants are read from the cached view response, not from the header. If the
            // cache holds no entry for caseId, accessEntries is null and the call ends with the
            // error below.
            val cachedResponse = patientCaseRepository.patientCaseViewResponseCache.value
            val accessEntries = cachedResponse[caseId]?.accessOverview?.accessEntries

            val remainingRecipientList = mutableListOf<ContactsProto.ContactList.Contact>()
            // Contacts that retrieveById cannot resolve are skipped and get no new key. Removed
            // ids that are not in the access list have no effect here but are still sent in the
            // request.
            accessEntries?.filter { !removedUserIds.contains(it.contact.contactId) }?.forEach {
                contactRepository.retrieveById(it.contact.contactId)?.let { contact ->
                    remainingRecipientList.add(contact)
                }
            }

            // The list is empty when every entry is removed, when nothing is cached, or when no
            // remaining contact resolves.
            if (remainingRecipientList.isEmpty()) {
                return RepoResult.Error<Nothing>(message = "Cannot remove all participants from a Patient Case")
            }

            // A fresh case key is generated and encrypted for every remaining participant
            val newCaseKey = createCaseKey(latestCaseKey.keyId)

            val shareCaseRequest = remainingRecipientList.map {
                // Each recipient gets its own nonce, which is stored in that recipient's caseKey
                // beside the ciphertext.
                val nonce = securityRepository.generateRandomNonce()
                val senderUserId = client.userId
                val senderKeyVersion = client.keyVersion
                // The encryptedKey field of newCaseKey holds the raw key from
                // generateSymmetricKey, so it is the plaintext being encrypted here.
                val cryptoMsg = CryptoMessage(newCaseKey.encryptedKey.toByteArray(), nonce)
                val publicKey = it.publicBoxKey.toByteArray()

                // The data is sealed with the recipient's public box key and the sender's secret
                // key.
                val encryptedCaseKey = securityRepository.encryptDataAsymmetric(
                    cryptoMsg,
                    publicKey,
                    securityRepository.getUserSecretKeyInfo().privateKey
                )
                val caseKey =
                    PatientCaseHeaderKt.caseKey {
                        keyId = newCaseKey.keyId
                        senderId = senderUserId
                        this.senderKeyVersion = senderKeyVersion
                        recipientId = it.contactId
                        recipientKeyVersion = it.keyVersion
                        this.nonce = nonce.toByteString()
                        this.encryptedKey = encryptedCaseKey.toByteString()
                    }

                CreatePatientCaseKt.shareCaseInvitation { contactId = it.contactId; this.caseKey = caseKey }
            }

            val updatePcParticipantsRequest = UpdatePatientCaseParticipantsKt.request {
                this.shareWith += shareCaseRequest
                this.removedUserIds += removedUserIds
            }

            // The repository's result is returned unchanged.
            patientCaseRepository.executeRemoveParticipantsCall(caseId, updatePcParticipantsRequest)
        } catch (e: Exception) {
            RepoResult.Error<Nothing>("Error removing participants from a Patient Case: ${e.message}")
        }
    }

    /**
     * The id is one above the latest key id: a latest keyId of 3 gives 4.
     */
    fun createCaseKey(keyId: Int): PatientCasesProto.PatientCaseHeader.CaseKey {
        return PatientCasesProto.PatientCaseHeader.CaseKey.newBuilder().setKeyId(keyId + 1)
            .setEncryptedKey(securityRepository.generateSymmetricKey().toByteString()).build()
    }

    /**
     * userId defaults to the signed-in client's id.
     */
    fun shouldShowRemoveUserOption(
        contactId: Long?,
        participantAccessEntries: List<AccessEntry>?,
        userId: Long = client.userId,
        canWrite: Boolean
    ): Boolean {
        val belongsToUser = contactId?.equals(userId) ?: false

        // No option is shown without write access or when there
        // is no access list.
        return if (participantAccessEntries.isNullOrEmpty() || contactId == null || !canWrite) {
            false
        } else {
            // Returns true in three cases. The first is an owner user with a contact who is
            // someone else. The second is an owner user with the contact being themself, while
            // another owner exists. The third is a non-owner user whose contact is themself.
            // Example: user 5 is the only owner and the contact is 5, so the result is false.
            val ownerIsUser = participantAccessEntries.any { it.owner && it.contact.contactId == userId }
            val ownerIsOtherUser =
                participantAccessEntries.any { it.owner && it.contact.contactId != userId }
            val isParticipantUser = contactId == userId

            (ownerIsUser && !belongsToUser) || (ownerIsUser && belongsToUser && ownerIsOtherUser) || (!ownerIsUser && isParticipantUser)
        }
    }
}
