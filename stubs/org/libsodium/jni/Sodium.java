// Stand-in for libsodium-jni's org.libsodium.jni.Sodium: the NaCl primitives this app calls, done
// with BouncyCastle (X25519, XSalsa20, Poly1305).
package org.libsodium.jni;

import org.bouncycastle.crypto.engines.Salsa20Engine;
import org.bouncycastle.crypto.engines.XSalsa20Engine;
import org.bouncycastle.crypto.macs.Poly1305;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.math.ec.rfc7748.X25519;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

import java.security.SecureRandom;

public class Sodium {
    static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The size argument is ignored and the whole of buf is filled, whereas libsodium fills only
     * the first size bytes.
     */
    public static void randombytes(byte[] buf, int size) {
        RANDOM.nextBytes(buf);
    }

    /** Fills sk with a random secret key and pk with its public key; returns 0. */
    public static int crypto_box_curve25519xsalsa20poly1305_keypair(byte[] pk, byte[] sk) {
        RANDOM.nextBytes(sk);
        X25519.scalarMultBase(sk, 0, pk, 0);
        return 0;
    }

    /** q = n * p on Curve25519; returns 0. */
    public static int crypto_scalarmult_curve25519(byte[] q, byte[] n, byte[] p) {
        // This always returns 0, even for an all-zero result, where libsodium returns -1.
        X25519.scalarMult(n, 0, p, 0, q, 0);
        return 0;
    }

    public static int crypto_scalarmult_curve25519_base(byte[] q, byte[] n) {
        X25519.scalarMultBase(n, 0, q, 0);
        return 0;
    }

    /** The shared secret box key: HSalsa20 of the X25519 agreement under a zero nonce. */
    public static byte[] crypto_box_beforenm(byte[] pk, byte[] sk) {
        byte[] shared = new byte[32];
        // An all-zero shared secret is not rejected here, though libsodium's crypto_box_beforenm
        // fails on it.
        X25519.scalarMult(sk, 0, pk, 0, shared, 0);
        return hsalsa20(shared, new byte[16]);
    }

    static byte[] hsalsa20(byte[] key, byte[] in16) {
        int[] state = new int[16];
        int[] out = new int[16];
        state[0] = 0x61707865; state[5] = 0x3320646e; state[10] = 0x79622d32; state[15] = 0x6b206574;
        Pack.littleEndianToInt(key, 0, state, 1, 4);
        Pack.littleEndianToInt(key, 16, state, 11, 4);
        Pack.littleEndianToInt(in16, 0, state, 6, 4);
        Salsa20Engine.salsaCore(20, state, out);
        // salsaCore adds the input at the end; HSalsa20 takes words 0, 5, 10, 15, 6..9 without it.
        int[] idx = {0, 5, 10, 15, 6, 7, 8, 9};
        byte[] result = new byte[32];
        for (int i = 0; i < 8; i++) Pack.intToLittleEndian(out[idx[i]] - state[idx[i]], result, i * 4);
        return result;
    }

    /** NaCl secretbox in the combined form: 16-byte Poly1305 tag, then the XSalsa20 ciphertext. */
    public static byte[] secretbox(byte[] key, byte[] nonce, byte[] message) {
        XSalsa20Engine cipher = stream(key, nonce);
        byte[] polyKey = new byte[32];
        cipher.processBytes(polyKey, 0, 32, polyKey, 0);
        byte[] out = new byte[16 + message.length];
        cipher.processBytes(message, 0, message.length, out, 16);
        mac(polyKey, out, 16, message.length, out, 0);
        return out;
    }

    /** Opens a secretbox; throws RuntimeException when the tag does not match. */
    public static byte[] secretbox_open(byte[] key, byte[] nonce, byte[] box) {
        if (box.length < 16) throw new RuntimeException("Decryption failed. Ciphertext failed verification");
        XSalsa20Engine cipher = stream(key, nonce);
        byte[] polyKey = new byte[32];
        cipher.processBytes(polyKey, 0, 32, polyKey, 0);
        byte[] tag = new byte[16];
        mac(polyKey, box, 16, box.length - 16, tag, 0);
        if (!Arrays.constantTimeAreEqual(16, tag, 0, box, 0)) {
            throw new RuntimeException("Decryption failed. Ciphertext failed verification");
        }
        byte[] out = new byte[box.length - 16];
        cipher.processBytes(box, 16, out.length, out, 0);
        return out;
    }

    private static XSalsa20Engine stream(byte[] key, byte[] nonce) {
        if (key.length != 32 || nonce.length != 24) throw new RuntimeException("Invalid key or nonce length");
        XSalsa20Engine cipher = new XSalsa20Engine();
        cipher.init(true, new ParametersWithIV(new KeyParameter(key), nonce));
        return cipher;
    }

    private static void mac(byte[] polyKey, byte[] in, int off, int len, byte[] out, int outOff) {
        Poly1305 poly = new Poly1305();
        poly.init(new KeyParameter(polyKey));
        poly.update(in, off, len);
        poly.doFinal(out, outOff);
    }
}
