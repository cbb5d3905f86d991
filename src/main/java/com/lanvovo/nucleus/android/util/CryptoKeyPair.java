/*
 * Holds a Curve25519 key pair for libsodium's crypto_box, either freshly generated or rebuilt from
 * a stored 32-byte secret key, and returns both keys as libsodium key objects.
 */
package com.lanvovo.nucleus.android.util;

import org.libsodium.jni.NaCl;
import org.libsodium.jni.Sodium;
import org.libsodium.jni.crypto.Point;
import org.libsodium.jni.crypto.Util;
import org.libsodium.jni.keys.KeyPair;
import org.libsodium.jni.keys.PrivateKey;
import org.libsodium.jni.keys.PublicKey;

public class CryptoKeyPair extends KeyPair {

    public byte[] secretKey;
    public byte[] publicKey;

    public CryptoKeyPair() {
        secretKey = Util.zeros(32);
        publicKey = Util.zeros(32);
        NaCl.sodium();
        // NaCl.sodium() is called first to make the native library ready before the keypair call
        // fills both 32-byte buffers.
        Sodium.crypto_box_curve25519xsalsa20poly1305_keypair(publicKey, secretKey);
    }

    /**
     * The public key stays null here, so getPublicKey derives it from the secret key each time it
     * is called.
     */
    public CryptoKeyPair(byte[] secretKey) {
        this.secretKey = secretKey;
        Util.checkLength(secretKey, 32);
    }

    @Override
    public PublicKey getPublicKey() {
        Point point = new Point();
        byte[] publicKeyBytes = null;
        if (publicKey == null) {
            publicKeyBytes = (point.mult(secretKey)).toBytes();
        } else {
            publicKeyBytes = publicKey;
        }
        return new PublicKey(publicKeyBytes);
    }

    @Override
    public PrivateKey getPrivateKey() {
        return new PrivateKey(this.secretKey);
    }
}
