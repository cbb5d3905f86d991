/*
 * Decrypts case messages in two steps: it unwraps the matching case key through the team
 * repository, then decrypts the message symmetrically with that key through the security
 * repository. Unwrapped keys are kept in a map keyed by key id, so later messages under the same
 * key skip the team call.
 */
package com.lanvovo.android.cases.util

import android.content.Context
import com.lanvovo.android.cases.data.mapper.toEncryptedKeyInfo
import com.lanvovo.android.cases.data.model.CaseKey
import com.lanvovo.android.injection.entrypoints.util.CaseDecryptorEntryPoint
import com.lanvovo.android.model.CryptoMessage
import com.lanvovo.android.security.model.EncryptedKeyInfo
import com.lanvovo.android.security.repository.SecurityRepository
import com.lanvovo.android.teams.repository.TeamRepository
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber

class CaseDecryptor(context: Context, val caseId: String, val caseKeys: List<CaseKey>) {

    /**
     * Written only by getDecryptedKey; decryptedKeyMap below exposes this same instance typed as a
     * read-only Map.
     */
    private val _decryptedKeyMap = mutableMapOf<Int, ByteArray>()
    val decryptedKeyMap = _decryptedKeyMap as Map<Int, ByteArray>

    val hiltEntryPoint: CaseDecryptorEntryPoint =
        EntryPointAccessors.fromApplication(context, CaseDecryptorEntryPoint::class.java)
    val teamRepository: TeamRepository get() = hiltEntryPoint.teamRepository()
    val cryptoRepository: SecurityRepository get() = hiltEntryPoint.cryptoRepository()

    suspend fun decrypt(keyId: Int, message: CryptoMessage): ByteArray? {
        return try {
            // first throws when no key matches; that exception, like any other in this block, is
            // logged and turns into a null result.
            val caseKey = requireNotNull(caseKeys.first { it.keyId == keyId }) {
                "No 'CaseKey' found for keyId $keyId"
            }
            val encryptedInfo = caseKey.toEncryptedKeyInfo()
            val decryptedKey = getDecryptedKey(encryptedInfo)
            decryptedKey?.let { key ->
                cryptoRepository.decryptDataSymmetric(message, key)
            }
        } catch (e: Exception) {
            Timber.e(e, "error decrypting data")
            null
        }
    }

    // Decrypted keys are cached per key id
    suspend fun getDecryptedKey(encryptedKeyInfo: EncryptedKeyInfo): ByteArray? {
        // A null result is not stored, so a key that failed to unwrap is requested again on the
        // next call.
        return _decryptedKeyMap.getOrElse(encryptedKeyInfo.keyId) {
            teamRepository.decryptEncryptedKeyInfo(encryptedKeyInfo)
                ?.also { decryptedKey ->
                    _decryptedKeyMap[encryptedKeyInfo.keyId] = decryptedKey
                }
        }
    }
}
