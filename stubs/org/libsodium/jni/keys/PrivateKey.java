// Stand-in for libsodium-jni's org.libsodium.jni.keys.PrivateKey: 32 key bytes.
package org.libsodium.jni.keys;

import org.libsodium.jni.crypto.Util;

public class PrivateKey {
    private final byte[] secretKey;

    public PrivateKey(byte[] secretKey) {
        Util.checkLength(secretKey, 32);
        this.secretKey = secretKey;
    }

    public byte[] toBytes() {
        return secretKey;
    }
}
