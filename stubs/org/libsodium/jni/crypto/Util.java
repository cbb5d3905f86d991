// Stand-in for libsodium-jni's org.libsodium.jni.crypto.Util (see org.libsodium.jni.Sodium).
package org.libsodium.jni.crypto;

public class Util {
    public static byte[] zeros(int n) {
        return new byte[n];
    }

    public static void checkLength(byte[] data, int size) {
        if (data == null || data.length != size) throw new RuntimeException("Invalid size");
    }
}
