/*
 * Runs the BAC handshake over the document's IsoDep link. It derives keys from the access key,
 * exchanges challenges and key halves with the chip, checks the chip's answer, and then builds
 * session keys. It sets the document's secureMessaging only when every step succeeds.
 * ChipAuthenticator reuses deriveKey for its 3DES keys.
 */
package com.brisatra.nfc.mrtd.bac

import com.brisatra.nfc.BacStatus
import com.brisatra.nfc.mrtd.NfcDocument
import com.brisatra.nfc.mrtd.securemessaging.CommandApdu
import com.brisatra.nfc.mrtd.securemessaging.ResponseApdu
import com.brisatra.nfc.mrtd.securemessaging.SecureMessaging
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.crypto.engines.DESEngine
import org.bouncycastle.crypto.macs.ISO9797Alg3Mac
import org.bouncycastle.crypto.params.KeyParameter

/**
 * ICAO 9303 Basic Access Control: keys from the MRZ's document number, birth and expiry dates with
 * their check digits, mutual authentication with the chip, then secure messaging on the document.
 */
internal class BasicAccessControl(private val document: NfcDocument) {

    /**
     * Any exception, whether from transceive, parsing or a cipher, becomes FAILED.
     */
    fun execute(accessKey: String): BacStatus {
        return try {
            // Only the first 16 of SHA-1's 20 bytes seed the keys.
            val seed = MessageDigest.getInstance("SHA-1").digest(accessKey.toByteArray()).copyOf(16)
            val kEnc = deriveKey(seed, 1)
            val kMac = deriveKey(seed, 2)
            // This serialises as 00 84 00 00 08, a GET CHALLENGE that asks the chip for 8 bytes.
            val rndIc = ResponseApdu(document.isoDep.transceive(CommandApdu(0, 0x84, 0, 0, null, 8).toBytes())).data
            val random = SecureRandom()
            val rndIfd = ByteArray(8).also { random.nextBytes(it) }
            val kIfd = ByteArray(16).also { random.nextBytes(it) }
            val eIfd = des(Cipher.ENCRYPT_MODE, kEnc, rndIfd + rndIc + kIfd)
            val answer = ResponseApdu(document.isoDep.transceive(CommandApdu(0, 0x82, 0, 0, eIfd + mac(kMac, eIfd), 40).toBytes()))
            // The answer must be 32 cipher bytes followed by their 8-byte MAC; a wrong length or a
            // wrong MAC fails before anything is decrypted.
            if (answer.data.size != 40 || !answer.data.copyOfRange(32, 40).contentEquals(mac(kMac, answer.data.copyOf(32)))) {
                return BacStatus.FAILED
            }
            val r = des(Cipher.DECRYPT_MODE, kEnc, answer.data.copyOf(32))
            // Decrypted, the answer is the chip random, then our random, then the chip key half,
            // so bytes 8 to 15 must echo rndIfd.
            if (!r.copyOfRange(8, 16).contentEquals(rndIfd)) return BacStatus.RANDOM_FAILED
            // The session seed is K.IFD xor the chip's key half, which sits in bytes 16 to 31.
            val sessionSeed = ByteArray(16) { (kIfd[it].toInt() xor r[16 + it].toInt()).toByte() }
            // The counter is the last four bytes of the chip's random, then the last four bytes of
            // ours.
            document.secureMessaging = SecureMessaging(
                deriveKey(sessionSeed, 1), deriveKey(sessionSeed, 2), rndIc.copyOfRange(4, 8) + rndIfd.copyOfRange(4, 8)
            )
            BacStatus.SUCCESS
        } catch (e: Exception) {
            BacStatus.FAILED
        }
    }

    companion object {
        /** A 16-byte 3DES key from a seed and counter (1 encryption, 2 MAC), with DES parity. */
        fun deriveKey(seed: ByteArray, counter: Int): ByteArray =
            MessageDigest.getInstance("SHA-1").digest(seed + byteArrayOf(0, 0, 0, counter.toByte())).copyOf(16).map {
                // Bit 0 is cleared, then set when the other bits hold an even count of ones, so
                // 0x00 becomes 0x01 and 0x03 becomes 0x02.
                val b = it.toInt() and 0xfe
                (b or if (Integer.bitCount(b) % 2 == 0) 1 else 0).toByte()
            }.toByteArray()

        fun des(mode: Int, key: ByteArray, data: ByteArray): ByteArray =
            Cipher.getInstance("DESede/CBC/NoPadding").run {
                // The 16-byte key is extended to K1 K2 K1 and used with a zero IV; input must
                // already be a multiple of 8 bytes.
                init(mode, SecretKeySpec(key + key.copyOf(8), "DESede"), IvParameterSpec(ByteArray(8)))
                doFinal(data)
            }

        fun mac(key: ByteArray, data: ByteArray): ByteArray {
            val mac = ISO9797Alg3Mac(DESEngine())
            mac.init(KeyParameter(key))
            // Pads to a multiple of 8: 40 bytes plus 0x80 make 41, and seven zeros bring it to 48.
            val input = (data + 0x80.toByte()).let { it + ByteArray((8 - it.size % 8) % 8) }
            mac.update(input, 0, input.size)
            return ByteArray(8).also { mac.doFinal(it, 0) }
        }
    }
}
