// Stand-in for libsodium-jni's org.libsodium.jni.keys.KeyPair: a Curve25519 box key pair
// (see org.libsodium.jni.Sodium).
package org.libsodium.jni.keys;

import org.libsodium.jni.Sodium;
import org.libsodium.jni.crypto.Point;
import org.libsodium.jni.crypto.Util;

public class KeyPair {
    private byte[] publicKey;
    private final byte[] secretKey;

    /** A new random key pair. */
    public KeyPair() {
        secretKey = Util.zeros(32);
        publicKey = Util.zeros(32);
        Sodium.crypto_box_curve25519xsalsa20poly1305_keypair(publicKey, secretKey);
    }

    public KeyPair(byte[] secretKey) {
        Util.checkLength(secretKey, 32);
        this.secretKey = secretKey;
    }

    public PublicKey getPublicKey() {
        return new PublicKey(publicKey != null ? publicKey : new Point().mult(secretKey).toBytes());
    }

    public PrivateKey getPrivateKey() {
        return new PrivateKey(secretKey);
    }
}
