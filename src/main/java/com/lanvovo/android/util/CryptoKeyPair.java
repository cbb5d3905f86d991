/*
 * Holds a Curve25519 box key pair for libsodium, either generated fresh or built from a given
 * 32-byte secret key. With a supplied secret, publicKey stays null and getPublicKey derives it by
 * scalar multiplication on each call.
 */
package com.lanvovo.android.util;

import org.libsodium.jni.NaCl;
import org.libsodium.jni.Sodium;
import org.libsodium.jni.crypto.Point;
import org.libsodium.jni.crypto.Util;
import org.libsodium.jni.keys.KeyPair;
import org.libsodium.jni.keys.PrivateKey;
import org.libsodium.jni.keys.PublicKey;

public class CryptoKeyPair extends KeyPair {

    public byte[] publicKey;
    public byte[] secretKey;

    public CryptoKeyPair() {
        secretKey = Util.zeros(32);
        publicKey = Util.zeros(32);
        // Loads the sodium native library before the keypair call fills both zeroed buffers.
        NaCl.sodium();
        Sodium.crypto_box_curve25519xsalsa20poly1305_keypair(publicKey, secretKey);
    }

    public CryptoKeyPair(byte[] secretKey) {
        this.secretKey = secretKey;
        // Throws if the secret is not 32 bytes; the field is already assigned at that point.
        Util.checkLength(secretKey, 32);
    }

    @Override
    public PublicKey getPublicKey() {
        final Point point = new Point();
        byte[] publicKeyBytes = publicKey != null ? publicKey : point.mult(this.secretKey).toBytes();
        return new PublicKey(publicKeyBytes);
    }

    @Override
    public PrivateKey getPrivateKey() {
        return new PrivateKey(secretKey);
    }

}
