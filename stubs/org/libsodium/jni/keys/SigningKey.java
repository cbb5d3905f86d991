// Stand-in for libsodium-jni's org.libsodium.jni.keys.SigningKey: an Ed25519 key from a 32-byte
// seed, signing with BouncyCastle.
package org.libsodium.jni.keys;

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.libsodium.jni.crypto.Random;
import org.libsodium.jni.crypto.Util;

public class SigningKey {
    private final byte[] seed;
    private final Ed25519PrivateKeyParameters secretKey;

    public SigningKey(byte[] seed) {
        Util.checkLength(seed, 32);
        this.seed = seed;
        secretKey = new Ed25519PrivateKeyParameters(seed, 0);
    }

    public SigningKey() {
        this(new Random().randomBytes(32));
    }

    public VerifyKey getVerifyKey() {
        return new VerifyKey(secretKey.generatePublicKey().getEncoded());
    }

    /** The detached 64-byte signature of message. */
    public byte[] sign(byte[] message) {
        Ed25519Signer signer = new Ed25519Signer();
        signer.init(true, secretKey);
        signer.update(message, 0, message.length);
        return signer.generateSignature();
    }

    public byte[] toBytes() {
        return seed;
    }
}
