// Stand-in for libsodium-jni's org.libsodium.jni.NaCl (its native library does not load on the JVM):
// there is nothing to load, the cryptography is done with BouncyCastle.
package org.libsodium.jni;

public class NaCl {
    private static final Sodium SODIUM = new Sodium();

    public static Sodium sodium() {
        return SODIUM;
    }
}
