// Stand-in for libsodium-jni's org.libsodium.jni.keys.PublicKey: 32 key bytes.
package org.libsodium.jni.keys;

import org.libsodium.jni.crypto.Util;

public class PublicKey {
    private final byte[] publicKey;

    public PublicKey(byte[] publicKey) {
        Util.checkLength(publicKey, 32);
        this.publicKey = publicKey;
    }

    public byte[] toBytes() {
        return publicKey;
    }
}
