/*
 * Creates a team inbox. It generates an asymmetric key pair and wraps the private key in a key
 * bundle. It encrypts that bundle separately for each invitee and for the current user, then sends
 * the request through the service from the factory. The response is mapped to a creation result. A
 * SharedPreferences flag separately records whether the shared inbox onboarding was shown.
 */
package com.lanvovo.android.teaminbox.repository

import android.content.Context
import android.content.SharedPreferences
import com.google.protobuf.kotlin.toByteString
import com.lanvovo.android.Client
import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.model.CryptoMessage
import com.lanvovo.android.security.model.EncryptedKeyInfo
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.teaminbox.models.TeamInboxInfo
import com.lanvovo.android.teaminbox.models.convertTo
import com.lanvovo.android.teaminbox.service.TeamInboxService
import com.lanvovo.broker.KeyBundleListKt
import com.lanvovo.broker.KeyProtos
import com.lanvovo.broker.encryptedKeyBundle
import com.lanvovo.broker.keyBundleList
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.CreateTeamKt
import com.lanvovo.protocol.TeamsProto
import com.lanvovo.protocol.sharedTeamInvitation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import org.libsodium.jni.keys.KeyPair
import timber.log.Timber

class TeamInboxRepository @Inject constructor(
    private var context: Context,
    applicationScope: CoroutineScope,
    private val client: Client,
    private val contactControl: ContactControl,
    private val securityRepository: SecurityRepository,
    private val clientServiceFactory: ClientServiceFactory,
    private val sharedPreferences: SharedPreferences
) {

    companion object {
        private const val PREF_SHARED_INBOX_ONBOARDING_WAS_SHOWN = "PREF_SHARED_INBOX_ONBOARDING_WAS_SHOWN"
    }

    /**
     * Needs getMyContact to return a contact, because the !! throws otherwise; the server call is
     * the only failure that becomes Error.
     */
    suspend fun createTeam(info: TeamInboxInfo): CreateTeamResult {
        val myContact = contactControl.getMyContact()!!

        val keyPair = securityRepository.generateAsymmetricKeyPair()
        val teamInboxKey = generateTeamInboxKeyBundle(keyPair)
        // The creator is appended so they also receive an encrypted copy of the key; a creator
        // already in info.invitees would appear twice.
        val invitees = (info.invitees + myContact)

        val request = CreateTeamKt.request {
            associationId = info.associationId
            name = info.name
            location = info.location
            description = info.description
            // Only the public half is sent in clear; the private key travels only inside the
            // per-contact encrypted bundles.
            publicBoxKey = keyPair.publicKey.toBytes().toByteString()
            // The avatar field is left unset when no avatar data is given.
            info.avatarData?.let { this.avatarData = it }
            allowThirdPartyContact = info.allowThirdPartyContact
            allowTeleExpertiseRequest = info.allowTeleExpertiseRequest
            invitations += invitees.map { contact ->
                sharedTeamInvitation {
                    contactId = contact.contactId
                    // Only the creator's invitation is marked admin.
                    isAdmin = contact.contactId == myContact.contactId
                    key = encryptTeamInboxKey(teamInboxKey, myContact, contact)
                }
            }
        }

        // Any exception from the service is logged and turned into null, so the caller receives
        // Error without details.
        val team = try {
            teamInboxService.createTeam(request)
        } catch (e: Exception) {
            Timber.d(e, "error creating inboxteam")
            null
        }
        team?.teamId
        return team?.convertTo() ?: CreateTeamResult.Error
    }

    /**
     * Serializes the key bundle and encrypts it with a fresh nonce, the recipient's public box key
     * and the local user's private key. It returns the ciphertext with the nonce and the sender
     * and recipient ids and key versions.
     */
    fun encryptTeamInboxKey(
        teamInboxKey: KeyProtos.KeyBundleList,
        contactFrom: ContactsProto.ContactList.Contact,
        contactTo: ContactsProto.ContactList.Contact
    ): KeyProtos.EncryptedKeyBundle {
        val keyInfo = securityRepository.getUserSecretKeyInfo()

        val publicKey = contactTo.publicBoxKey.toByteArray()
        val clearBytes = teamInboxKey.toByteArray()

        // The nonce is stored in the bundle because decrypting the box needs the same nonce.
        val nonce = securityRepository.generateRandomNonce()
        val message = CryptoMessage(clearBytes, nonce)

        val encryptedData =
            securityRepository.encryptDataAsymmetric(message, publicKey, keyInfo.privateKey)

        return encryptedKeyBundle {
            subjectId = 1
            senderId = contactFrom.contactId
            senderKeyVersion = keyInfo.keyVersion
            recipientId = contactTo.contactId
            recipientKeyVersion = contactTo.keyVersion
            this.nonce = nonce.toByteString()
            this.encryptedBundle = encryptedData.toByteString()
        }
    }

    /**
     * Produces a one-entry bundle list: an ASYMMETRIC key at version 1 holding the new private
     * key.
     */
    fun generateTeamInboxKeyBundle(keyPair: KeyPair) =
        keyBundleList {
            bundles += KeyBundleListKt.keyBundle {
                type = KeyProtos.KeyBundleList.KeyBundle.Type.ASYMMETRIC
                keyVersion = 1
                secretKey = keyPair.privateKey.toBytes().toByteString()
            }
        }

    /**
     * Fetched from the factory on every access rather than cached.
     */
    val teamInboxService: TeamInboxService get() = clientServiceFactory.getService(TeamInboxService::class.java)

    sealed class CreateTeamResult {
        data class Active(
            val associationId: Int,
            val associationName: String,
            val teamId: Long,
            val teamName: String,
            val location: String,
            val description: String,
            val avatarUrl: String,
            val keys: List<EncryptedKeyInfo>?,
            val members: List<TeamsProto.TeamMemberInfo>?
        ) : CreateTeamResult()
        object Error : CreateTeamResult()
    }

    /**
     * Reads false when the key is absent, so a fresh install reports onboarding as not shown.
     */
    val sharedInboxOnboardingShown: Boolean get() =
        if (sharedPreferences.contains(PREF_SHARED_INBOX_ONBOARDING_WAS_SHOWN))
            sharedPreferences.getBoolean(PREF_SHARED_INBOX_ONBOARDING_WAS_SHOWN, false)
        else false

    /**
     * Writes true only if the key has never been stored; apply persists asynchronously, and
     * nothing here clears the flag.
     */
    fun setSharedInboxOnboardingShown() {
        if (!sharedPreferences.contains(PREF_SHARED_INBOX_ONBOARDING_WAS_SHOWN))
            sharedPreferences.edit().putBoolean(PREF_SHARED_INBOX_ONBOARDING_WAS_SHOWN, true).apply()
    }
}
