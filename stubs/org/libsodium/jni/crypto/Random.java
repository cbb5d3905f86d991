// Stand-in for libsodium-jni's org.libsodium.jni.crypto.Random: SecureRandom bytes.
package org.libsodium.jni.crypto;

import org.libsodium.jni.Sodium;

public class Random {
    public byte[] randomBytes(int n) {
        byte[] buffer = new byte[n];
        Sodium.randombytes(buffer, n);
        return buffer;
    }

    public byte[] randomBytes() {
        return randomBytes(32);
    }
}
