/*
 * Round-trips data through a CryptoControl whose own keys are generated once per test instance: a
 * public-key box that a third key pair cannot open, a secret-key box that fails once one byte of
 * its cipher text changes, and a signature checked against the public signing key.
 */
package com.lanvovo.android.control

import androidx.test.core.app.ApplicationProvider
import com.lanvovo.android.persistence.strategy.PersistentStorageStrategy
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The crypto round trips through CryptoControl and the libsodium stand-in. */
@RunWith(RobolectricTestRunner::class)
class CryptoControlTest {
    private val crypto = CryptoControl(ApplicationProvider.getApplicationContext(),
        PersistentStorageStrategy(ApplicationProvider.getApplicationContext(), "test")).apply { generateKeys() }
    private val data = "hello".toByteArray()

    @Test
    fun boxOpensForTheRecipientOnly() {
        val bob = crypto.generateAsymmetricKeyPair()
        val sealed = crypto.encryptMessage(data, bob.publicKey.toBytes(), false)
        assertArrayEquals(data, crypto.decryptDataAsymmetric(sealed.cipherText, crypto.keyPair.publicKey, bob.privateKey, sealed.nonce))
        val eve = crypto.generateAsymmetricKeyPair()
        // The box was sealed for bob's public key, so opening it with eve's private key must throw
        // rather than return any bytes.
        assertTrue(runCatching { crypto.decryptDataAsymmetric(sealed.cipherText, crypto.keyPair.publicKey, eve.privateKey, sealed.nonce) }.isFailure)
    }

    @Test
    fun secretBoxRejectsATamperedCipherText() {
        val key = crypto.generateSymmetricKey()
        val sealed = crypto.encryptMessage(data, key, true)
        assertArrayEquals(data, crypto.decryptDataSymmetric(sealed.cipherText, key, sealed.nonce))
        // Bumps the first cipher text byte in place, so authenticated decryption of the same array
        // with the same key and nonce must now fail.
        sealed.cipherText[0] = (sealed.cipherText[0] + 1).toByte()
        assertTrue(runCatching { crypto.decryptDataSymmetric(sealed.cipherText, key, sealed.nonce) }.isFailure)
    }

    @Test
    fun signatureVerifiesWithThePublicSigningKey() {
        val signed = crypto.signMessage(data)
        // verify gets the first 64 bytes of signMessage's output as the signature, together with
        // the original unsigned data.
        assertTrue(crypto.publicSigningKey.verify(data, signed.copyOf(64)))
    }
}
