// Backend stand-in: logging in to an existing account on a new install, part of Backend (its users and the
// phones' accepted codes, under its lock): the security key check (`account/check_security_key`) and the
// recovery (`account/recover`) against the key backup the account holds, and the support number the
// registration settings carry. Every answer comes from what was sent before.
package com.lanvovo.backend

import com.google.protobuf.ByteString
import com.lanvovo.protocol.Protos

class BackendLogin(private val users: Map<Long, Backend.User>, private val accepted: MutableMap<String, String>) {
    /** The number the registration settings give for the support team (the terms' "disagree" screen shows it). */
    var supportNumber = "+31 20 555 0100"

    /** An account's key backup: the SHA-256 (hex) of its security key and its key bundle sealed with that key. */
    class KeyBackup(val securityKeySha256: String, val encryptedKeyBundle: ByteArray)

    private val backups = HashMap<Long, KeyBackup>()

    /** What the user's web client uploads when it makes the account's security key (no route of the app's). */
    fun keepKeyBackup(uid: Long, securityKeySha256: String, encryptedKeyBundle: ByteArray) {
        backups[uid] = KeyBackup(securityKeySha256.lowercase(), encryptedKeyBundle)
    }

    /** The account of the phone a registration token (the code it authenticated with) proved. */
    private fun account(token: String): Backend.User {
        val phone = accepted[token] ?: fail(403, "unknown registration token", Protos.Error.ErrorCode.AUTH_ERROR)
        return users.values.firstOrNull { it.phone == phone } ?: fail(404, "no account for $phone", Protos.Error.ErrorCode.NOT_FOUND)
    }

    private fun matches(u: Backend.User, sha256: String) = backups[u.id]?.securityKeySha256 == sha256.lowercase()

    fun checkSecurityKey(r: Req): Protos.Recovery.SecurityKeyCheckResponse {
        val request = Protos.Recovery.SecurityKeyCheckRequest.parseFrom(r.body)
        return Protos.Recovery.SecurityKeyCheckResponse.newBuilder().setValid(matches(account(request.registrationToken), request.securityKeySha256)).build()
    }

    /** The account handed to the new install: its sign key replaced by the one sent, its key bundle for the key to open. */
    fun recover(r: Req): Protos.Recovery.RecoveryResponseV2 {
        val request = Protos.Recovery.RecoverRequestV2.parseFrom(r.body)
        if (request.publicSignKey.size() != 32) fail(400, "missing sign key")
        val u = account(request.registrationToken)
        if (!matches(u, request.securityKeySha256)) fail(403, "wrong security key", Protos.Error.ErrorCode.AUTH_ERROR)
        accepted.remove(request.registrationToken)
        u.reg = u.reg.toBuilder().setPublicSignKey(request.publicSignKey).build()
        return Protos.Recovery.RecoveryResponseV2.newBuilder().setUserId(u.id).setKeyVersion(u.keyVersion)
            .setEncryptedKeyBundle(ByteString.copyFrom(backups.getValue(u.id).encryptedKeyBundle)).build()
    }
}
