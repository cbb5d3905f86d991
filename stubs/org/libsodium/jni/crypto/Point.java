// Stand-in for libsodium-jni's org.libsodium.jni.crypto.Point: a Curve25519 point (see Sodium).
package org.libsodium.jni.crypto;

import org.libsodium.jni.Sodium;

public class Point {
    private final byte[] point;

    /** The base point. */
    public Point() {
        this(null);
    }

    public Point(byte[] point) {
        this.point = point;
    }

    public Point mult(byte[] n) {
        byte[] result = new byte[32];
        if (point == null) Sodium.crypto_scalarmult_curve25519_base(result, n);
        else Sodium.crypto_scalarmult_curve25519(result, n, point);
        return new Point(result);
    }

    public byte[] toBytes() {
        if (point != null) return point;
        byte[] base = new byte[32];
        base[0] = 9;
        return base;
    }
}
