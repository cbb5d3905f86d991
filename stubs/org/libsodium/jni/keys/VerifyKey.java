// Stand-in for libsodium-jni's org.libsodium.jni.keys.VerifyKey: an Ed25519 public key, checked
// with BouncyCastle.
package org.libsodium.jni.keys;

import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.libsodium.jni.crypto.Util;

public class VerifyKey {
    private final byte[] key;

    public VerifyKey(byte[] key) {
        Util.checkLength(key, 32);
        this.key = key;
    }

    /** True for a valid detached signature; throws RuntimeException otherwise, as libsodium-jni does. */
    public boolean verify(byte[] message, byte[] signature) {
        Ed25519Signer signer = new Ed25519Signer();
        signer.init(false, new Ed25519PublicKeyParameters(key, 0));
        signer.update(message, 0, message.length);
        if (!signer.verifySignature(signature)) throw new RuntimeException("signature was forged or corrupted");
        return true;
    }

    public byte[] toBytes() {
        return key;
    }
}
