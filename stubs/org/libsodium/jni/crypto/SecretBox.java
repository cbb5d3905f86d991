// Stand-in for libsodium-jni's org.libsodium.jni.crypto.SecretBox: NaCl secretbox
// (XSalsa20-Poly1305) through org.libsodium.jni.Sodium, in the combined tag-then-ciphertext form.
package org.libsodium.jni.crypto;

import org.libsodium.jni.Sodium;

public class SecretBox {
    private final byte[] key;

    public SecretBox(byte[] key) {
        Util.checkLength(key, 32);
        this.key = key;
    }

    public byte[] encrypt(byte[] nonce, byte[] message) {
        return Sodium.secretbox(key, nonce, message);
    }

    /** Throws RuntimeException when the ciphertext fails verification. */
    public byte[] decrypt(byte[] nonce, byte[] ciphertext) {
        return Sodium.secretbox_open(key, nonce, ciphertext);
    }
}
