/*
 * Runs one internal-authenticate exchange with the chip and checks the returned signature against
 * the DG15 public key. authenticate drives the exchange, verifyRsa handles RSA keys, and result is
 * set along the way.
 */
package com.brisatra.nfc.mrtd.activeauth

import com.brisatra.nfc.AaStatus
import com.brisatra.nfc.mrtd.NfcDocument
import com.brisatra.nfc.mrtd.StatusWord
import com.brisatra.nfc.mrtd.lds.Dg15File
import com.brisatra.nfc.mrtd.securemessaging.CommandApdu
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.interfaces.RSAPublicKey

/**
 * ICAO 9303 active authentication: the chip signs a random challenge with the key of EF.DG15; an RSA
 * signature is checked as ISO/IEC 9796-2 with message recovery, an EC one as plain ECDSA with SHA-256.
 * result names the digest used.
 */
internal class ActiveAuthenticator(private val document: NfcDocument, private val dg15: Dg15File) {

    /**
     * Null until a signature check is reached.
     */
    var result: String? = null

    fun authenticate(): AaStatus {
        val challenge = ByteArray(8).also { SecureRandom().nextBytes(it) }
        val response = document.sendCommand(CommandApdu(0, 0x88, 0, 0, challenge, 0)) ?: return AaStatus.FAILED
        // A missing response or a status other than 9000 gives FAILED. A bad signature, or any
        // exception during verification, gives SIGNATURE_FAILED instead.
        if (StatusWord.toInt(response.trailer) != 0x9000) return AaStatus.FAILED
        val key = dg15.publicKey
        val valid = try {
            if (key is RSAPublicKey) verifyRsa(key, response.data, challenge) else {
                result = "SHA-256"
                Signature.getInstance("SHA256withPLAIN-ECDSA", "BC").run {
                    initVerify(key)
                    update(challenge)
                    verify(response.data)
                }
            }
        } catch (e: Exception) {
            false
        }
        return if (valid) AaStatus.SUCCESS else AaStatus.SIGNATURE_FAILED
    }

    private fun verifyRsa(key: RSAPublicKey, signature: ByteArray, challenge: ByteArray): Boolean {
        // Modulus length in bytes. toByteArray may add a sign byte or drop leading zeros, so m is
        // cut or padded to exactly size bytes.
        val size = (key.modulus.bitLength() + 7) / 8
        val m = BigInteger(1, signature).modPow(key.publicExponent, key.modulus).toByteArray().let {
            ByteArray(size - it.size.coerceAtMost(size)) + it.copyOfRange((it.size - size).coerceAtLeast(0), it.size)
        }
        val last = m[size - 1].toInt() and 0xff
        // A final byte of 0xBC is a one-byte trailer and means SHA-1; otherwise the second-to-last
        // byte names the hash.
        val trailer = if (last == 0xBC) 1 else 2
        val digest = if (last == 0xBC) "SHA-1" else when (m[size - 2].toInt() and 0xff) {
            0x34 -> "SHA-256"; 0x36 -> "SHA-384"; 0x35 -> "SHA-512"; 0x38 -> "SHA-224"; else -> "SHA-1"
        }
        result = digest
        val hashLength = MessageDigest.getInstance(digest).digestLength
        // Example: for a 1024-bit key with SHA-1, size is 128, hash is m[107..127) and recovered
        // is m[1..107); the challenge is appended to recovered before hashing.
        val hash = m.copyOfRange(size - trailer - hashLength, size - trailer)
        val recovered = m.copyOfRange(1, size - trailer - hashLength)
        return MessageDigest.getInstance(digest).digest(recovered + challenge).contentEquals(hash)
    }
}
