/*
 * Holds each team's decrypted key bundles in memory, keyed by team id, and saves or restores that
 * map as JSON through the security repository under one preference key. Two collectors started at
 * construction drive it. A TEAM_UPDATED envelope chains a reload worker with a network-bound
 * update worker for that team. Key-loaded events either schedule a reload or clear the map.
 * Updating a team fetches its encrypted bundle, decrypts it with the key that getSecretKeyInfo
 * picks, stores the result and rewrites the whole saved map. The same map also serves lookups by
 * team id and key selection for decryption.
 */
package com.lanvovo.android.teams.repository

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.workDataOf
import com.google.protobuf.InvalidProtocolBufferException
import com.lanvovo.android.Client
import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.client.repository.EnvelopeRepository
import com.lanvovo.android.security.InvalidKeyStateException
import com.lanvovo.android.security.KeyBundleDecryptionException
import com.lanvovo.android.security.model.EncryptedKeyInfo
import com.lanvovo.android.security.model.NoSecretKeyException
import com.lanvovo.android.security.model.SecretKeyInfo
import com.lanvovo.android.security.model.toEncryptedKeyInfo
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.teams.service.TeamService
import com.lanvovo.android.teams.workers.LoadTeamKeysWorker
import com.lanvovo.android.teams.workers.UpdateTeamKeysWorker
import com.lanvovo.android.util.fromJson
import com.lanvovo.android.util.logInitialized
import com.lanvovo.android.util.toJson
import com.lanvovo.broker.KeyProtos
import com.lanvovo.protocol.Protos
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class TeamRepository @Inject constructor(
    private var context: Context,
    applicationScope: CoroutineScope,
    private val client: Client,
    private val securityRepository: SecurityRepository,
    private val envelopeRepository: EnvelopeRepository,
    private val clientServiceFactory: ClientServiceFactory
) {

    /**
     * Maps team id to its decrypted bundle list. It stays empty until loadTeamKeys or
     * updateTeamKeys fills it, and it is cleared whenever the security keys report unloaded.
     */
    private val teamKeysMap = ConcurrentHashMap<Long, KeyProtos.KeyBundleList>()

    private val workManager: WorkManager = WorkManager.getInstance(context)

    init {
        // Collects envelopes for the lifetime of the application scope. Only TEAM_UPDATED triggers
        // work; every other type is ignored.
        applicationScope.launch {
            envelopeRepository.envelopeFlow.collect { envelope ->
                when (envelope.type) {
                    Protos.Envelope.Type.TEAM_UPDATED -> {
                        Timber.d("Protos.Envelope.Type.TEAM_UPDATED called.")
                        // Reload the stored team keys first, then fetch this team's keys once online.
                        val loadTeamKeys = OneTimeWorkRequest
                            .Builder(LoadTeamKeysWorker::class.java)
                            .build()
                        // The envelope's groupId is used as the team id. Because the unique work
                        // name embeds it, a second update for the same team replaces that team's
                        // pending chain, while different teams get separate chains.
                        val teamId = envelope.groupId
                        val updateTeamKeys = OneTimeWorkRequest
                            .Builder(UpdateTeamKeysWorker::class.java)
                            .setConstraints(
                                Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.CONNECTED).build()
                            )
                            .setInputData(workDataOf("team_id" to teamId))
                            .build()

                        // Awaiting the enqueue result suspends this collector, so the next
                        // envelope is handled only after this chain has been accepted by
                        // WorkManager.
                        workManager
                            .beginUniqueWork(
                                "work_id:update_team_keys_prefix_$teamId",
                                ExistingWorkPolicy.REPLACE,
                                loadTeamKeys
                            )
                            .then(updateTeamKeys)
                            .enqueue().result.await()
                    }
                    else -> {}
                }
            }
        }
        applicationScope.launch {
            // True schedules a reload from storage. False clears the map so no decrypted team keys
            // stay in memory once the user's keys are gone.
            securityRepository.keysLoadedFlow.collect { keysLoaded ->
                Timber.d("Crypto keys loaded: $keysLoaded")
                if (keysLoaded) {
                    scheduleTeamKeysLoaded()
                } else {
                    unloadTeamKeys()
                }
            }
        }

        logInitialized(TeamRepository::class.java)
    }

    /**
     * The fixed unique name with REPLACE means repeated calls leave only the latest load request
     * pending. The enqueue is not awaited.
     */
    fun scheduleTeamKeysLoaded() {
        workManager
            .beginUniqueWork(
                "work_id:load_team_keys", ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(LoadTeamKeysWorker::class.java).build()
            ).enqueue()
    }

    /**
     * Snapshot of the ids present at call time; later map changes do not alter the returned list.
     */
    val teamIds: List<Long> get() = Collections.list(teamKeysMap.keys())

    /**
     * Returns a copy of the team's bundles, or null when the team has no entry.
     */
    fun getTeamKeysById(teamId: Long): List<KeyProtos.KeyBundleList.KeyBundle>? {
        return teamKeysMap[teamId]?.bundlesList?.toList()
    }

    /**
     * Any exception from the service is logged and reported as null, the same result as no bundle.
     */
    suspend fun retrieveTeamKeys(teamId: Long): KeyProtos.EncryptedKeyBundle? {
        Timber.d("retrieveTeamKeys() called with teamId: %d", teamId)
        return try {
            getTeamService().retrieveTeamKeys(teamId)
        } catch (e: Exception) {
            Timber.e(e, "error retrieveTeamKeys with teamId: %d", teamId)
            null
        }
    }

    /**
     * Returns false when the fetch yields null or any step throws. When decryption returns null
     * (the InvalidKeyStateException case), the team's entry is removed and the save still runs, so
     * that outcome counts as success. Either way the entire map is written back, not just this
     * team.
     */
    suspend fun updateTeamKeys(teamId: Long): Boolean {
        Timber.d("updateTeamKeys() called with teamId: %d", teamId)
        try {
            val encryptedBundle = retrieveTeamKeys(teamId) ?: return false
            val decryptedBundleList = decryptEncryptedKeyBundle(encryptedBundle)
            if (decryptedBundleList != null) {
                teamKeysMap[teamId] = decryptedBundleList
                Timber.d("Team $teamId keys updated...")
            } else {
                Timber.d("Team $teamId keys removed...")
                teamKeysMap.remove(teamId)
            }
            saveTeamKeys()
            return true
        } catch (e: Exception) {
            Timber.e(e, "error updateTeamKeys: %d", teamId)
        }
        return false
    }

    /**
     * Once the map holds anything, storage is not read again until unloadTeamKeys clears it. A
     * failure to read storage is only logged and ends with true and an empty map. Only a parse
     * failure returns false. putAll merges, so an entry restored for an id already present
     * overwrites it.
     */
    fun loadTeamKeys(): Boolean {
        if (teamKeysMap.isNotEmpty()) {
            Timber.d("loadTeamKeys() already loaded with ${teamKeysMap.size} entries...${Collections.list(teamKeysMap.keys()).joinToString()}")
            return true
        }

        var serialized: ByteArray? = null
        try {
            if (securityRepository.hasKey("TEAMS.PREFS.TEAM_KEYS_MAP_PREF")) {
                serialized = securityRepository.restoreData("TEAMS.PREFS.TEAM_KEYS_MAP_PREF")
            }
        } catch (e: Exception) {
            Timber.d(e, "error loading team keys")
        }
        try {
            serialized?.let { serializedDataBytes ->
                val serializedData = String(serializedDataBytes)
                val restoredKeys = restoreTeamsMap(serializedData)
                teamKeysMap.putAll(restoredKeys)
            }
            Timber.d("loadTeamKeys() ended with ${teamKeysMap.size} entries...${Collections.list(teamKeysMap.keys()).joinToString()}")
            return true
        } catch (e: Exception) {
            Timber.e(e, "error deserializing the team keys map")
            return false
        }

    }

    fun unloadTeamKeys() {
        Timber.d("unloadTeamKeys() called")
        teamKeysMap.clear()
    }

    /**
     * JSON keys must be strings, so each team id becomes its decimal string, and its bundle list
     * becomes the protobuf bytes as a list of Byte; team 7 is saved as "7" with its byte list.
     * restoreTeamsMap reverses this. Every call overwrites the whole stored map.
     */
    fun saveTeamKeys() {
        Timber.d("saveTeamKeys() called")
        val mapToSerialize = LinkedHashMap<String, List<Byte>>()
        teamKeysMap.forEach { (teamId, keyBundleList) ->
            mapToSerialize[teamId.toString()] = keyBundleList.toByteArray().toList()
        }
        val serialized = mapToSerialize.toJson()
        securityRepository.storeData(
            "TEAMS.PREFS.TEAM_KEYS_MAP_PREF",
            serialized.toByteArray()
        )
    }


    @Throws(NoSecretKeyException::class)
    fun getSecretKeyInfo(encryptedKeyInfo: EncryptedKeyInfo): SecretKeyInfo {
        // First check if it is valid for the current user.
        val currentUserId = client.userId
        val currentKeyVersion = client.keyVersion
        if (encryptedKeyInfo.senderId == currentUserId
            && encryptedKeyInfo.senderKeyVersion == currentKeyVersion
        ) {
            return securityRepository.getUserSecretKeyInfo()
        }
        if (encryptedKeyInfo.recipientId == currentUserId
            && encryptedKeyInfo.recipientKeyVersion == currentKeyVersion
        ) {
            return securityRepository.getUserSecretKeyInfo()
        }

        // Then we match with our team keys:
        for ((teamId, keyBundleList) in teamKeysMap) {
            if (teamId == encryptedKeyInfo.senderId) {
                val secretKey = keyBundleList.bundlesList
                    .firstOrNull { it.keyVersion == encryptedKeyInfo.senderKeyVersion }
                if (secretKey != null) {
                    return SecretKeyInfo(
                        teamId,
                        secretKey.secretKey.toByteArray(),
                        encryptedKeyInfo.senderKeyVersion
                    )
                }

            }
            if (teamId == encryptedKeyInfo.recipientId) {
                val secretKey = keyBundleList.bundlesList
                    .firstOrNull { it.keyVersion == encryptedKeyInfo.recipientKeyVersion }
                if (secretKey != null) {
                    return SecretKeyInfo(
                        teamId,
                        secretKey.secretKey.toByteArray(),
                        encryptedKeyInfo.recipientKeyVersion
                    )
                }
            }
        }

        // All others
        if (encryptedKeyInfo.senderId == currentUserId) {
            return securityRepository.getUserSecretKeyInfo()
        } else if (encryptedKeyInfo.recipientId == currentUserId) {
            return securityRepository.getUserSecretKeyInfo()
        }
        throw NoSecretKeyException()
    }

    /**
     * Three outcomes reach the caller. An invalid key state returns null, which updateTeamKeys
     * treats as the team being removed. A failed decryption throws KeyBundleDecryptionException,
     * and bytes that are not a KeyBundleList throw InvalidProtocolBufferException; updateTeamKeys
     * turns both into false.
     */
    @Throws(InvalidProtocolBufferException::class, KeyBundleDecryptionException::class)
    suspend fun decryptEncryptedKeyBundle(encryptedKeyBundle: KeyProtos.EncryptedKeyBundle): KeyProtos.KeyBundleList? {
        val encryptedKeyInfo = try {
            encryptedKeyBundle.toEncryptedKeyInfo()
        } catch (e: InvalidKeyStateException) {
            Timber.e(e, "Invalid key...member removed from the team??")
            return null
        }
        val decryptedMessage = decryptEncryptedKeyInfo(encryptedKeyInfo)
            ?: throw KeyBundleDecryptionException("Unable to decrypt key bundle")
        return KeyProtos.KeyBundleList.parseFrom(decryptedMessage)
    }

    /**
     * The service is fetched from the factory on every call rather than held in a field.
     */
    fun getTeamService(): TeamService {
        return clientServiceFactory.getService(TeamService::class.java)
    }

    suspend fun decryptEncryptedKeyInfo(encryptedKeyInfo: EncryptedKeyInfo): ByteArray? {
        return try {
            val secretKeyInfo = getSecretKeyInfo(encryptedKeyInfo)
            val pubKeyContactId = getOtherContactId(secretKeyInfo.contactId, encryptedKeyInfo)
            securityRepository.decryptDataFromContact(
                encryptedKeyInfo.cryptoMessage,
                secretKeyInfo,
                pubKeyContactId
            )
        } catch (e: Exception) {
            Timber.e(e, "error decrypting key")
            null
        }
    }

    /**
     * Returns the side opposite the given id. If the id is the recipient, the sender is returned;
     * otherwise, including when the id matches neither side, the recipient is returned. Example:
     * sender 42 and recipient 9 with id 42 gives 9.
     */
    fun getOtherContactId(currentUserId: Long, encryptedKeyInfo: EncryptedKeyInfo): Long {
        return if (encryptedKeyInfo.recipientId == currentUserId) {
            encryptedKeyInfo.senderId
        } else {
            encryptedKeyInfo.recipientId
        }
    }

    companion object {
        /**
         * Parses what saveTeamKeys wrote. Entries with an empty byte list are logged and skipped.
         * A malformed bundle throws and aborts the whole restore, which loadTeamKeys reports as
         * false.
         */
        @Throws(InvalidProtocolBufferException::class)
        fun restoreTeamsMap(jsonData: String): Map<Long, KeyProtos.KeyBundleList> {
            val mapTeamIdToKeyList = LinkedHashMap<Long, KeyProtos.KeyBundleList>()
            val serialized = jsonData.fromJson(Map::class.java) as Map<String, List<Byte>>
            for ((teamId, encryptedBundleList) in serialized) {
                if (encryptedBundleList.isNotEmpty()) {
                    val bundleList =
                        KeyProtos.KeyBundleList.parseFrom(encryptedBundleList.toByteArray())
                    mapTeamIdToKeyList[teamId.toLong()] = bundleList
                } else {
                    Timber.e(IllegalStateException("Unable to restore team keys for teamId: ${teamId.toLong()}"))
                }
            }
            return mapTeamIdToKeyList
        }
    }

}
