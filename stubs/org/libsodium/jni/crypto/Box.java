// Stand-in for libsodium-jni's org.libsodium.jni.crypto.Box: NaCl box
// (Curve25519-XSalsa20-Poly1305) through org.libsodium.jni.Sodium.
package org.libsodium.jni.crypto;

import org.libsodium.jni.Sodium;
import org.libsodium.jni.keys.PrivateKey;
import org.libsodium.jni.keys.PublicKey;

public class Box {
    private final SecretBox box;

    public Box(byte[] publicKey, byte[] privateKey) {
        Util.checkLength(publicKey, 32);
        Util.checkLength(privateKey, 32);
        box = new SecretBox(Sodium.crypto_box_beforenm(publicKey, privateKey));
    }

    public Box(PublicKey publicKey, PrivateKey privateKey) {
        this(publicKey.toBytes(), privateKey.toBytes());
    }

    public byte[] encrypt(byte[] nonce, byte[] message) {
        return box.encrypt(nonce, message);
    }

    public byte[] decrypt(byte[] nonce, byte[] ciphertext) {
        return box.decrypt(nonce, ciphertext);
    }
}
