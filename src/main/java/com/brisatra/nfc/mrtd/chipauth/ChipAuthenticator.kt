/*
 * Runs chip authentication on an NFC document. It takes the first chip-authentication public key
 * in DG14 and generates an ephemeral key pair on that key's domain parameters. It then agrees a
 * shared secret with that key and sends the ephemeral public key to the chip. The last arc of the
 * protocol identifier picks 3DES or AES and the session key length. New session keys are derived,
 * and the document's secure messaging replaced, only after the chip answers 9000; any return
 * before that leaves it unchanged.
 */
package com.brisatra.nfc.mrtd.chipauth

import com.brisatra.nfc.CaStatus
import com.brisatra.nfc.mrtd.NfcDocument
import com.brisatra.nfc.mrtd.StatusWord
import com.brisatra.nfc.mrtd.Tlv
import com.brisatra.nfc.mrtd.bac.BasicAccessControl
import com.brisatra.nfc.mrtd.lds.Dg14File
import com.brisatra.nfc.mrtd.securemessaging.CommandApdu
import com.brisatra.nfc.mrtd.securemessaging.SecureMessaging
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.spec.X509EncodedKeySpec
import javax.crypto.KeyAgreement
import javax.crypto.interfaces.DHPublicKey
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.jce.interfaces.ECPublicKey

/**
 * ICAO 9303 chip authentication with the key of EF.DG14: an ephemeral (EC)DH key agreement, then
 * secure messaging with keys from the shared secret (3DES through MSE:Set KAT, AES through
 * MSE:Set AT and General Authenticate).
 */
internal class ChipAuthenticator {

    /**
     * Returns NOT_PRESENT when the document has no file 14 or its DG14 lists no key. When there
     * are several keys or protocol infos, only the first of each is used.
     */
    fun authenticate(document: NfcDocument): CaStatus {
        val dg14 = Dg14File(document.files[14]?.data ?: return CaStatus.NOT_PRESENT)
        val keyInfo = dg14.chipAuthPublicKeyInfos.firstOrNull() ?: return CaStatus.NOT_PRESENT
        // With no protocol info, the default identifier ends in arc 1, so cipher below is 1 and
        // the 3DES path with 16-byte keys is taken.
        val protocol = dg14.chipAuthInfos.firstOrNull()?.let { Dg14File.oid(it) } ?: "0.4.0.127.0.7.2.2.3.2.1"
        val ec = Dg14File.oid(keyInfo).endsWith(".2")
        val algorithm = if (ec) "EC" else "DH"
        val chipKey = KeyFactory.getInstance(algorithm, "BC")
            .generatePublic(X509EncodedKeySpec(SubjectPublicKeyInfo.getInstance(keyInfo.getObjectAt(1)).encoded))
        val pair = KeyPairGenerator.getInstance(algorithm, "BC").apply {
            // The ephemeral pair must lie on the chip key's curve or group, or the key agreement
            // below cannot combine the two.
            initialize(if (chipKey is ECPublicKey) chipKey.parameters else (chipKey as DHPublicKey).params)
        }.generateKeyPair()
        val secret = KeyAgreement.getInstance(if (ec) "ECDH" else "DH", "BC").run {
            init(pair.private)
            doPhase(chipKey, true)
            generateSecret()
        }
        val publicKey = pair.public
        // The chip gets an EC point in uncompressed form, or a DH value with its leading zero
        // bytes dropped, such as the sign byte BigInteger adds when the top bit is set.
        val ephemeral = if (publicKey is ECPublicKey) publicKey.q.getEncoded(false)
        else (publicKey as DHPublicKey).y.toByteArray().dropWhile { it == 0.toByte() }.toByteArray()
        val cipher = protocol.substringAfterLast('.').toInt()
        val aes = cipher > 1
        val response = if (aes) {
            // The DER encoding starts with a tag byte and a length byte; dropping those two leaves
            // only the identifier's content, which is wrapped in tag 0x80.
            val oid = ASN1ObjectIdentifier(protocol).encoded.let { it.copyOfRange(2, it.size) }
            document.sendCommand(CommandApdu(0, 0x22, 0x41, 0xA4, Tlv.encode(0x80, oid)))
            document.sendCommand(CommandApdu(0, 0x86, 0, 0, Tlv.encode(0x7C, Tlv.encode(0x80, ephemeral)), 0))
        } else {
            document.sendCommand(CommandApdu(0, 0x22, 0x41, 0xA6, Tlv.encode(0x91, ephemeral)))
        }
        if (response == null || StatusWord.toInt(response.trailer) != 0x9000) return CaStatus.FAILED
        // For example, a protocol ending in .4 gives 32-byte AES keys hashed with SHA-256, .3
        // gives 24 bytes, and .2 gives 16 bytes hashed with SHA-1.
        val length = when (cipher) { 3 -> 24; 4 -> 32; else -> 16 }
        // The send sequence counter starts at zero and is one cipher block long: 16 bytes for AES,
        // 8 for 3DES.
        document.secureMessaging = SecureMessaging(key(secret, 1, length, aes), key(secret, 2, length, aes), ByteArray(if (aes) 16 else 8), aes)
        document.caKeyName = if (ec) "ECDH" else "DH"
        document.caPublicKeyAlgorithm = algorithm
        document.deviceId = protocol
        return CaStatus.SUCCESS
    }

    /** ICAO 9303 key derivation: SHA-1 for 3DES and AES-128, SHA-256 for longer AES keys. */
    private fun key(secret: ByteArray, counter: Int, length: Int, aes: Boolean): ByteArray = when {
        // An AES key is the hash of the secret followed by the counter as four big-endian bytes,
        // cut to length. For length 24, the 32-byte SHA-256 digest keeps its first 24 bytes.
        !aes -> BasicAccessControl.deriveKey(secret, counter)
        else -> MessageDigest.getInstance(if (length == 16) "SHA-1" else "SHA-256")
            .digest(secret + byteArrayOf(0, 0, 0, counter.toByte())).copyOf(length)
    }
}
