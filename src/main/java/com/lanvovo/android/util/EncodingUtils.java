/*
 * Hashing and hex-formatting helpers, plus a base64 alphabet with its reverse lookup table. String
 * inputs are encoded as UTF-8 before hashing, and every byte-array hash goes through hash(byte[],
 * String), which turns any failure into a logged error and a null result. convertToHex and md5
 * emit lowercase hex, while getHex emits uppercase. getFingerprint chains sha256 and getHex to lay
 * out a key digest as grouped text.
 */
package com.lanvovo.android.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import timber.log.Timber;

public final class EncodingUtils {

    public static final String[] UTF8_ENCODINGS = new String[]{"UTF-8", "utf-8", "UTF8", "utf8"};
    public static int firstValidEncoding = 0;

    /**
     * Writes each byte as two lowercase hex digits, high nibble first, e.g. the byte 0x3F becomes
     * "3f" and -1 becomes "ff".
     */
    public static String convertToHex(byte[] data) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // The & 0x0F mask drops the sign-extended bits that >>> leaves on a negative byte,
            // keeping only the high nibble.
            int halfbyte = (data[i] >>> 4) & 0x0F;
            int two_halfs = 0;
            // The body runs exactly twice per byte: two_halfs++ < 1 is true after the first pass
            // (0 < 1) and false after the second.
            do {
                if ((0 <= halfbyte) && (halfbyte <= 9)) {
                    buf.append((char) ('0' + halfbyte));
                } else {
                    buf.append((char) ('a' + (halfbyte - 10)));
                }
                halfbyte = data[i] & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the UTF-8 bytes of s, or an empty string if
     * anything throws.
     */
    public static String md5(String s) {
        String digest = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(s.getBytes(StandardCharsets.UTF_8));
            byte messageDigest[] = md.digest();

            StringBuffer hexString = new StringBuffer();

            for (byte byteItem : messageDigest) {
                // Masking with 0xFF stops sign extension, so -1 yields "ff" rather than
                // "ffffffff"; toHexString still gives a single "a" for 0x0A.
                String altHex = Integer.toHexString(0xFF & byteItem);
                // prepend the missing leading 0
                while (altHex.length() < 2) {
                    altHex = "0" + altHex;
                }
                hexString.append(altHex);
            }

            digest = hexString.toString();
        } catch (Exception e) {
            Timber.e(e, "Error performing the MD5");
        }

        return digest;
    }

    public static byte[] sha1(String input) {
        return hash(input, "SHA-1");
    }

    public static byte[] sha256(byte[] input) {
        return hash(input, "SHA-256");
    }

    public static byte[] sha256(String input) {
        return hash(input, "SHA-256");
    }

    /**
     * A null input throws inside the try and, like an unknown algorithm name, ends as a logged
     * error and a null return.
     */
    public static byte[] hash(String input, String type) {
        byte[] digest = null;

        try {
            digest = hash(input.getBytes(StandardCharsets.UTF_8), type);
        } catch (Exception e) {
            Timber.e(e, "Error generating hash " + type);
        }

        return digest;
    }

    static public byte[] hash(byte[] input, String type) {
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance(type);
            digest = md.digest(input);
        } catch (Exception e) {
            Timber.e(e, "Error generating hash " + type);
        }

        return digest;
    }

    /**
     * Takes the first 32 of the 64 uppercase hex digits of the SHA-256 as eight groups of four,
     * joined by " : " with a line break after the fourth group, e.g. "AB12 : CD34 : EF56 : 7890"
     * on each line.
     */
    public static String getFingerprint(byte[] keyHash) {
        String keyHashHex = getHex(sha256(keyHash));
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            builder.append(keyHashHex.substring(i * 4, i * 4 + 4));
            if (i < 7) {
                if (i == 3) {
                    builder.append("\n");
                } else {
                    builder.append(" : ");
                }
            }
        }

        return builder.toString();
    }

    /**
     * Two uppercase digits per byte, e.g. {0x0A, 0xFF} gives "0AFF".
     */
    public static String getHex(byte[] raw) {
        if (raw == null) {
            return null;
        }
        final String HEXES = "0123456789ABCDEF";
        final StringBuilder hex = new StringBuilder(2 * raw.length);
        for (final byte b : raw) {
            hex.append(HEXES.charAt((b & 0xF0) >> 4)).append(HEXES.charAt((b & 0x0F)));
        }
        return hex.toString();
    }

    private EncodingUtils() {
    }

    public final static byte[] base64Alphabet = new byte[]{
            (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F', (byte) 'G', (byte) 'H', (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N', (byte) 'O', (byte) 'P', (byte) 'Q', (byte) 'R',
            (byte) 'S', (byte) 'T', (byte) 'U', (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y', (byte) 'Z', (byte) 'a', (byte) 'b', (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f', (byte) 'g', (byte) 'h', (byte) 'i', (byte) 'j',
            (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n', (byte) 'o', (byte) 'p', (byte) 'q', (byte) 'r', (byte) 's', (byte) 't', (byte) 'u', (byte) 'v', (byte) 'w', (byte) 'x', (byte) 'y', (byte) 'z', (byte) '0', (byte) '1',
            (byte) '2', (byte) '3', (byte) '4', (byte) '5', (byte) '6', (byte) '7', (byte) '8', (byte) '9', (byte) '+', (byte) '/'};

    /**
     * Maps each base64 character's ASCII code back to its 6-bit index, e.g. 'A' to 0 and '/' to
     * 63; size 128 covers every ASCII code.
     */
    public final static byte[] base64AlphabetReverse = new byte[128];

    static {
        for (int i = 0; i < base64Alphabet.length; i++) {
            base64AlphabetReverse[base64Alphabet[i]] = (byte) i;
        }
    }

}
