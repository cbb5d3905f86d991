/*
 * Keeps one channel's session keys and send sequence counter. wrap and unwrap each advance the
 * counter before computing the MAC. Every wrapped command therefore needs exactly one unwrap of
 * its response, in order, or the MACs stop matching. In AES mode the IV also comes from the
 * counter.
 */
package com.brisatra.nfc.mrtd.securemessaging

import com.brisatra.nfc.mrtd.Tlv
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.crypto.engines.AESEngine
import org.bouncycastle.crypto.engines.DESEngine
import org.bouncycastle.crypto.macs.CMac
import org.bouncycastle.crypto.macs.ISO9797Alg3Mac
import org.bouncycastle.crypto.params.KeyParameter

/**
 * ICAO 9303 secure messaging with the session keys of access control or chip authentication:
 * commands are encrypted and MACed, responses checked and decrypted. With aes the keys are AES
 * (CMAC, counter-derived IV), otherwise two-key 3DES (retail MAC, zero IV).
 */
class SecureMessaging(private val ksEnc: ByteArray, private val ksMac: ByteArray, ssc: ByteArray, private val aes: Boolean = false) {

    /**
     * Copied, so the caller's array never advances with it.
     */
    private var ssc = ssc.copyOf()
    private val block = if (aes) 16 else 8

    private fun increment() {
        // Increments big-endian with carry, so ...00 FF becomes ...01 00.
        for (i in ssc.indices.reversed()) if (++ssc[i] != 0.toByte()) break
    }

    /**
     * With 8-byte blocks, 5 bytes become 8 and 8 bytes become 16.
     */
    private fun pad(b: ByteArray): ByteArray = (b + 0x80.toByte()).let { it + ByteArray((block - it.size % block) % block) }

    /**
     * Cuts at the last 0x80; with no 0x80 the result is empty.
     */
    private fun unpad(b: ByteArray) = b.copyOfRange(0, b.indexOfLast { it == 0x80.toByte() }.coerceAtLeast(0))

    private fun cipher(mode: Int, data: ByteArray): ByteArray {
        val c = Cipher.getInstance(if (aes) "AES/CBC/NoPadding" else "DESede/CBC/NoPadding")
        val key = if (aes) SecretKeySpec(ksEnc, "AES") else SecretKeySpec(ksEnc + ksEnc.copyOfRange(0, 8), "DESede")
        // The AES IV is the counter encrypted under ksEnc, so it differs for each message; 3DES
        // uses a zero IV.
        val iv = if (aes) Cipher.getInstance("AES/ECB/NoPadding").run { init(Cipher.ENCRYPT_MODE, key); doFinal(ssc) } else ByteArray(8)
        c.init(mode, key, IvParameterSpec(iv))
        return c.doFinal(data)
    }

    fun mac(data: ByteArray): ByteArray {
        val mac = if (aes) CMac(AESEngine.newInstance(), 64) else ISO9797Alg3Mac(DESEngine())
        mac.init(KeyParameter(ksMac))
        // The counter goes in front of the data, tying each MAC to a single message.
        val input = pad(ssc + data)
        mac.update(input, 0, input.size)
        return ByteArray(mac.macSize).also { mac.doFinal(it, 0) }.copyOf(8)
    }

    fun wrap(command: CommandApdu): ByteArray {
        increment()
        // ORing CLA with 0x0C marks the command as protected.
        val header = byteArrayOf((command.cla or 0x0C).toByte()) + command.header().copyOfRange(1, 4)
        var body = ByteArray(0)
        val data = command.data
        if (data != null && data.isNotEmpty()) {
            val encrypted = cipher(Cipher.ENCRYPT_MODE, pad(data))
            // An even INS uses 87 with a leading 01 padding indicator; an odd INS uses 85 without
            // one.
            body += if (command.ins % 2 == 0) Tlv.encode(0x87, byteArrayOf(1) + encrypted) else Tlv.encode(0x85, encrypted)
        }
        command.ne?.let { body += Tlv.encode(0x97, byteArrayOf(it.toByte())) }
        // The MAC covers the padded header, then whichever data and 97 objects are present.
        body += Tlv.encode(0x8E, mac(pad(header) + body))
        // The trailing 00 Le accepts a response of any short length.
        return header + byteArrayOf(body.size.toByte()) + body + 0
    }

    /** The plain response; a response whose MAC does not match throws. */
    fun unwrap(response: ByteArray): ResponseApdu {
        increment()
        val objects = Tlv.read(response.copyOfRange(0, response.size - 2))
        // Every object except 8E, re-encoded in order, forms the MAC input.
        val macInput = objects.filter { it.first != 0x8E }.fold(ByteArray(0)) { acc, (t, v) -> acc + Tlv.encode(t, v) }
        val expected = objects.firstOrNull { it.first == 0x8E }?.second
        // Throws before anything is decrypted, with the counter already advanced.
        if (expected == null || !expected.contentEquals(mac(macInput))) throw SecurityException("Response MAC does not match")
        val encrypted = objects.firstOrNull { it.first == 0x87 }?.second?.let { it.copyOfRange(1, it.size) }
            ?: objects.firstOrNull { it.first == 0x85 }?.second
        val data = encrypted?.let { unpad(cipher(Cipher.DECRYPT_MODE, it)) } ?: ByteArray(0)
        // A protected 99 status takes precedence over the plain trailer.
        val status = objects.firstOrNull { it.first == 0x99 }?.second ?: response.copyOfRange(response.size - 2, response.size)
        return ResponseApdu(data + status)
    }
}
